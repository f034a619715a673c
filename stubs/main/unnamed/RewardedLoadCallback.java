// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (named RewardedLoadCallback).
package unnamed;

public interface RewardedLoadCallback {
    void onAdLoaded();

    void onAdFailedToLoad(AdLoadError error);
}
