// Small stand-in for a type of the ads SDK the app carried: the base of the mediation ad request configuration.
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class BaseAdRequestConfig {
    public final Context context;
    public final String adUnitId;
    public final Bundle mediationExtras;
    public final Bundle serverParameters;
    public final boolean isTesting;
    public final Location location;
    public final int maxAdContentRating;
    public final int taggedForChildDirectedTreatment;
    public final String adapterVersion;
    public final String threadPriority;

    public BaseAdRequestConfig(Context context, String adUnitId, Bundle mediationExtras, Bundle serverParameters, boolean isTesting, Location location, int maxAdContentRating, int taggedForChildDirectedTreatment, String adapterVersion, String threadPriority) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.mediationExtras = mediationExtras;
        this.serverParameters = serverParameters;
        this.isTesting = isTesting;
        this.location = location;
        this.maxAdContentRating = maxAdContentRating;
        this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
        this.adapterVersion = adapterVersion;
        this.threadPriority = threadPriority;
    }
}
