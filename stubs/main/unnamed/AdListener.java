// Stand-in for the Google Mobile Ads SDK's AdListener (SplashActivity's obfuscated fi0): the
// callbacks of an interstitial. SplashActivity's fi0 members map A = onAdClosed,
// C(int) = onAdFailedToLoad, J = onAdLoaded, I = onAdOpened, K = onAdClicked.
package unnamed;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }

    public void onRewardedVideoCompleted() {
    }
}
