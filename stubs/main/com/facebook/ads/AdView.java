// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AdView): a banner view that
// loads without network and gets no fill unless a test sets AdView.fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    /** Number of coming banner loads that get an ad; only tests set it. */
    public static int fill = 0;

    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        boolean filled = fill > 0;
        if (filled) fill--;
        config.answer(this, filled);
    }
}
