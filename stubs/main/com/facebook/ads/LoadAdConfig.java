// Stand-in for the Facebook Audience Network SDK's load configs (what buildLoadAdConfig() builds):
// carries the listener that a load reports to.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdConfig {
    public AdListener listener;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    /**
     * Answers on the main looper after the caller returns: loaded when filled is true, otherwise
     * a no-fill error (no network is used).
     */
    public void answer(final Ad ad, final boolean filled) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (filled) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, new AdError(AdError.NO_FILL, "No fill"));
                }
            }
        });
    }
}
