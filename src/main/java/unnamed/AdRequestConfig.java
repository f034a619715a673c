/*
 * Constructs the base request config by forwarding every argument to BaseAdRequestConfig except
 * rtbAdConfig. That argument is accepted but neither stored nor passed on, so this class adds no
 * state of its own.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AdRequestConfig extends BaseAdRequestConfig {
    public AdRequestConfig(final Context context, final String adUnitId, final Bundle mediationExtras, final Bundle serverParameters, final boolean isTesting, final Location location, final int maxAdContentRating, int taggedForChildDirectedTreatment,
                           final String adapterVersion, final RtbConfig rtbAdConfig,
                           final String threadPriority) {
        super(context, adUnitId, mediationExtras, serverParameters, isTesting, location, maxAdContentRating, taggedForChildDirectedTreatment, adapterVersion, threadPriority);
    }
}
