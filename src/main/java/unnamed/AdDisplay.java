package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Shows the shared AdMob interstitial between screens. reportStatus keeps one loading; a show call
 * runs its next step when the ad closes, or at once when no interstitial (nor SecondaryAdDisplay's
 * StartApp ad) is ready.
 */
public class AdDisplay {

    /**
     * The interstitial shared by every screen; it is replaced on each new load.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Set while a request is in flight and cleared on load or failure, so reportStatus starts at
     * most one load at a time.
     */
    public static boolean loading = false;
    /** The step to run once the interstitial on screen is closed. */
    public static Runnable afterClose;

    /** Logs the caller's status and starts loading an interstitial unless one is ready or loading. */
    public static void reportStatus(Context context, String status) {
        Log.e("AdDisplay", "Interstitial " + status);
        if (loading || (interstitialAd != null && interstitialAd.isLoaded())) {
            return;
        }
        // Set before the request, so a call that arrives during the load returns at the check
        // above.
        loading = true;
        // The application context keeps this static ad from holding on to the calling activity.
        interstitialAd = new InterstitialAd(context.getApplicationContext());
        interstitialAd.setAdUnitId(new AdConfig(context).getInterstitialAdId());
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(AdManager.hexAppId).build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loading = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loading = false;
            }

            @Override
            public void onAdClosed() {
                // The step is cleared before it runs, so it runs once, and a show it starts can
                // set a new afterClose.
                Runnable next = afterClose;
                afterClose = null;
                if (next != null) {
                    next.run();
                }
            }
        });
    }

    /** Shows a ready ad and runs next when it closes; with none ready runs next now and loads one. */
    public static void showThen(Activity act, Runnable next) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // A step still waiting from an earlier show is replaced here.
            afterClose = next;
            interstitialAd.show();
        } else if (!SecondaryAdDisplay.showThen(act, next)) {
            next.run();
            // next runs first, then a load starts for the following show.
            reportStatus(act, "Missing");
        }
    }

    /**
     * Starts newAct after the ad; act also finishes only when redir is "true", "True" or "TRUE".
     * redir must not be null.
     */
    public static void showInterstitialThenStart(final Activity act, final Class newAct, final String redir) {
        showThen(act, new Runnable() {
            @Override
            public void run() {
                act.startActivity(new Intent(act, newAct));
                if ((redir.equals("true")) || (redir.equals("True")) || (redir.equals("TRUE"))) {
                    act.finish();
                }
            }
        });
    }

    /**
     * Finishes act after the ad only for flag "true", "True" or "TRUE"; any other value keeps it
     * open. flag must not be null.
     */
    public static void showInterstitialThenFinish(final Activity act, final String flag) {
        showThen(act, new Runnable() {
            @Override
            public void run() {
                if ((flag.equals("true")) || (flag.equals("True")) || (flag.equals("TRUE"))) {
                    act.finish();
                }
            }
        });
    }

    /** The ad on leaving a screen by back: the screen finishes after it. */
    public static void showSplashAd(final Activity act) {
        showThen(act, new Runnable() {
            @Override
            public void run() {
                act.finish();
            }
        });
    }

    /**
     * Shows a ready ad with no step of its own; with none ready it only starts a load.
     */
    public static void showInterstitial(Context context) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            reportStatus(context, "Missing");
        }
    }
}
