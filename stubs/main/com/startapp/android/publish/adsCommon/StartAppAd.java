// Stand-in for the StartApp SDK (com.startapp.android.publish.adsCommon.StartAppAd): an
// interstitial that loads without network, gets no fill unless a test sets StartAppAd.fill, and
// reports hidden once shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd {
    /** Number of coming loads that get an ad; only tests set it. */
    public static int fill = 0;
    public static boolean splashDisabled;
    public static boolean autoInterstitialDisabled;

    public final Context context;
    public boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialDisabled = true;
    }

    public void loadAd(final AdEventListener listener) {
        final boolean filled = fill > 0;
        if (filled) fill--;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = filled;
                if (filled) {
                    listener.onReceiveAd(StartAppAd.this);
                } else {
                    listener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(final AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        listener.adDisplayed(this);
        // adHidden follows on the next main-looper turn right after the ad is displayed, unlike
        // the real SDK, where it comes only when the user closes the interstitial.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adHidden(StartAppAd.this);
            }
        });
        return true;
    }
}
