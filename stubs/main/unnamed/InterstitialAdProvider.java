// Stand-in for the Google Mobile Ads SDK's way of getting an interstitial for a context
// (InterstitialAdProvider): makes the InterstitialAd stand-in.
package unnamed;

import android.content.Context;

public class InterstitialAdProvider {
    public static InterstitialAd create(Context context) {
        return new InterstitialAd(context);
    }
}
