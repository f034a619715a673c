// Stand-in for the Google Mobile Ads SDK's InterstitialAd. Loads without network and answers on the
// main looper after the caller returns; no fill unless a test sets InterstitialAd.fill. A shown ad
// reports opened, then closed.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Number of coming interstitial loads that get an ad; only tests set it. */
    public static int fill = 0;

    public final Context context;
    public String adUnitId;
    public AdListener adListener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void load(String adUnitId, AdRequest request) {
        setAdUnitId(adUnitId);
        loadAd(request);
    }

    public void loadAd(AdRequest request) {
        // Unless a test has set fill, every load fails with no fill, where the SDK would request
        // an ad over the network.
        final boolean filled = fill > 0;
        if (filled) fill--;
        post(new Runnable() {
            @Override
            public void run() {
                loaded = filled;
                if (adListener == null) return;
                if (filled) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdMobListener.ERROR_CODE_NO_FILL);
                    adListener.onAdFailedToLoad(new AdError(AdMobListener.ERROR_CODE_NO_FILL, "No fill"));
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (adListener != null) adListener.onAdOpened();
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdClosed();
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
