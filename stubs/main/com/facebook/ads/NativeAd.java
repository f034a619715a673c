// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.NativeAd): loads without
// network and gets no fill unless a test sets NativeAd.fill.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    /** Number of coming native loads that get an ad; only tests set it. */
    public static int fill = 0;

    public final Context context;
    public final String placementId;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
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
