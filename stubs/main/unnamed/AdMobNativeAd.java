// Stand-in for the Google Mobile Ads SDK's NativeAd (named AdMobNativeAd): a loaded native ad.
package unnamed;

public class AdMobNativeAd {
    public final String adUnitId;
    public boolean destroyed;

    public AdMobNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnLoadedListener {
        void onNativeAdLoaded(AdMobNativeAd nativeAd);
    }
}
