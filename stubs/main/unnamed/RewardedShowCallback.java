// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback for rewarded ads (named
// RewardedShowCallback).
package unnamed;

public interface RewardedShowCallback {
    void onAdShown();

    void onAdDismissed();

    void onAdFailedToShow(AdShowError error);
}
