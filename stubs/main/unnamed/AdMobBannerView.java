// Stand-in for the Google Mobile Ads SDK's AdView (named AdMobBannerView): a banner view that
// loads without network, answers on the main looper after loadAd returns, and gets no fill unless
// a test sets AdMobBannerView.fill.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdMobBannerView extends FrameLayout {
    /** Number of coming banner loads that get an ad; only tests set it. */
    public static int fill = 0;

    public AdMobSize adSize;
    public String adUnitId;
    public AdMobListener adListener;

    public AdMobBannerView(Context context) {
        super(context);
    }

    public void setAdSize(AdMobSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdMobListener adListener) {
        this.adListener = adListener;
    }

    /**
     * An unset size or unit id passes here; the SDK's AdView throws on load.
     */
    public void loadAd(AdMobRequest request) {
        final boolean filled = fill > 0;
        if (filled) fill--;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) return;
                if (filled) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdMobListener.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
