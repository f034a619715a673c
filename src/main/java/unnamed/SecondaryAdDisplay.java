package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * The StartApp interstitial that AdDisplay falls back to when no AdMob interstitial is ready;
 * loaded only while the config's StartApp_ads setting is not "false".
 */
public class SecondaryAdDisplay {

    public static StartAppAd startAppAd;
    public static boolean loading = false;

    public static void reportStatus(Context context, String status) {
        Log.e("SecondaryAdDisplay", "StartApp " + status);
        // Skips when a load is already running, when the AdConfig splash ad setting is "false", or
        // when a ready ad is already held.
        if (loading || new AdConfig(context).getSplashAdSetting().equals("false")
                || (startAppAd != null && startAppAd.isReady())) {
            return;
        }
        // Set before loading and cleared by both callbacks, so a failed load lets the next call
        // try again.
        loading = true;
        startAppAd = new StartAppAd(context.getApplicationContext());
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(StartAppAd ad) {
                loading = false;
            }

            @Override
            public void onFailedToReceiveAd(StartAppAd ad) {
                loading = false;
            }
        });
    }

    /** Shows a ready StartApp ad and runs next once it is hidden; false when none is ready. */
    public static boolean showThen(Activity act, final Runnable next) {
        if (startAppAd == null || !startAppAd.isReady()) {
            return false;
        }
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adDisplayed(StartAppAd ad) {
            }

            @Override
            public void adHidden(StartAppAd ad) {
                next.run();
            }

            @Override
            public void adNotDisplayed(StartAppAd ad) {
                // A failed display still runs next, so the caller's flow continues either way.
                next.run();
            }
        });
        return true;
    }
}
