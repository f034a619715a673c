// Stand-in for the Google Mobile Ads SDK's rewarded ad (named RewardedVideoAdLoader). Loads
// without network and answers on the main looper; no fill unless a test sets
// RewardedVideoAdLoader.fill. A shown ad reports shown, then dismissed.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class RewardedVideoAdLoader {
    /** Number of coming rewarded loads that get an ad; only tests set it. */
    public static int fill = 0;

    public final Context context;
    public final String adUnitId;
    public boolean loaded;

    public RewardedVideoAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void load(AdRequestParams params, final RewardedLoadCallback callback) {
        final boolean filled = fill > 0;
        if (filled) fill--;
        InterstitialAd.post(new Runnable() {
            @Override
            public void run() {
                loaded = filled;
                if (filled) {
                    callback.onAdLoaded();
                } else {
                    callback.onAdFailedToLoad(new AdLoadError(AdMobListener.ERROR_CODE_NO_FILL, "No fill"));
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardedShowCallback callback) {
        if (!loaded) {
            callback.onAdFailedToShow(new AdShowError(1, "The ad is not ready"));
            return;
        }
        loaded = false;
        // The real rewarded ad reports dismissal only when the user closes it; here it always
        // follows on the next post.
        callback.onAdShown();
        InterstitialAd.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdDismissed();
            }
        });
    }
}
