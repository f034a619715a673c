// Stand-in for the Google Mobile Ads SDK's AdLoader (named NativeAdLoader): loads native ads
// without network, answers on the main looper, and gets no fill unless a test sets
// NativeAdLoader.fill.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdLoader {
    /** Number of coming native loads that get an ad; only tests set it. */
    public static int fill = 0;

    public final String adUnitId;
    public final AdMobNativeAd.OnLoadedListener onLoaded;
    public final AdMobListener adListener;

    public NativeAdLoader(String adUnitId, AdMobNativeAd.OnLoadedListener onLoaded, AdMobListener adListener) {
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
        this.adListener = adListener;
    }

    public void loadAd(AdMobRequest request) {
        // Unlike the real AdLoader, nothing is requested: a load fills only while fill is above
        // zero, and each filled load uses one.
        final boolean filled = fill > 0;
        if (filled) fill--;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    if (onLoaded != null) onLoaded.onNativeAdLoaded(new AdMobNativeAd(adUnitId));
                    if (adListener != null) adListener.onAdLoaded();
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(AdMobListener.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Builder {
        public final Context context;
        public final String adUnitId;
        public AdMobNativeAd.OnLoadedListener onLoaded;
        public AdMobListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(AdMobNativeAd.OnLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdMobListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(adUnitId, onLoaded, adListener);
        }
    }
}
