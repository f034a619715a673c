package unnamed;

import android.app.Activity;

/**
 * Loads and shows a rewarded ad on demand. The callback hears onAdClosed once the ad was watched
 * (or at once when ads are off), onAdFailed when none loads, and onAdDismissed when a loaded ad
 * cannot be shown. The redirect flag ("true", "True" or "TRUE") finishes the activity after a
 * watched ad.
 */
public class AdShower {

    public static void showRewardedAd(final Activity act, final String redir, final AdCallback callback) {
        // With ads off the callback hears onAdClosed at once and the redirect flag is not applied.
        if (!new AdConfig(act).isAdEnabled()) {
            callback.onAdClosed();
            return;
        }
        // A new loader on every call; nothing is kept between calls.
        final RewardedVideoAdLoader loader = new RewardedVideoAdLoader(act, new AdConfig(act).getRewardedAdId());
        loader.load(new AdRequestParams.Builder().build(), new RewardedLoadCallback() {
            @Override
            public void onAdLoaded() {
                loader.show(act, new RewardedShowCallback() {
                    @Override
                    public void onAdShown() {
                    }

                    @Override
                    public void onAdDismissed() {
                        // The callback hears first; a null redir throws only after it.
                        callback.onAdClosed();
                        if ((redir.equals("true")) || (redir.equals("True")) || (redir.equals("TRUE"))) {
                            act.finish();
                        }
                    }

                    @Override
                    public void onAdFailedToShow(AdShowError error) {
                        // A show failure reaches onAdDismissed, not onAdFailed, and leaves the
                        // activity open.
                        callback.onAdDismissed();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                callback.onAdFailed();
            }
        });
    }
}
