// Stand-in for the Google Mobile Ads SDK's AdListener as AdLoader names it (AdMobListener).
package unnamed;

public abstract class AdMobListener {
    /** Error code 3 is "no fill". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
