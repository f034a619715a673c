/*
 * Tests AdManager's choice of when to show the interstitial and what to do around it, and its
 * bitmap blur. The choice depends on the session's app mode and click interval, the static adCount
 * and whether AdDisplay holds a loaded interstitial, and the redirect flag decides whether the
 * activity finishes. When an ad shows, the finish or the next screen waits for it to close, which
 * happens once the main looper runs. The reset clears the statics shared by AdManager, AdDisplay
 * and SecondaryAdDisplay before each test.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {

    @Before
    public void reset() {
        AdManager.adCount = 0;
        AdDisplay.interstitialAd = null;
        AdDisplay.loading = false;
        AdDisplay.afterClose = null;
        SecondaryAdDisplay.startAppAd = null;
        SecondaryAdDisplay.loading = false;
        InterstitialAd.fill = 0;
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Ads on as the server's config turns them on, with a filled interstitial ready to show. */
    static Activity adsOnWithInterstitial(String interval) {
        Activity act = activity();
        AdConfig config = new AdConfig(act);
        config.setAppMode("2");
        config.setAdsDisplayClick(interval);
        InterstitialAd.fill = 1;
        AdManager.reportLoadFailure(act);
        shadowOf(getMainLooper()).idle();
        assertTrue(AdDisplay.interstitialAd.isLoaded());
        return act;
    }

    @Test
    public void adShowsOnlyWhenCountIsNonzeroMultipleOfInterval() {
        Activity act = adsOnWithInterstitial("3");
        // A count of 0 shows no ad, even though 0 is a multiple of every interval; the call still
        // raises the count to 1.
        AdManager.showAdThenFinish(act, "false");             // adCount 0: no ad
        assertEquals(1, AdManager.adCount);
        AdManager.adCount = 2;
        // 2 is not a multiple of 3, so no ad shows and the next screen starts at once.
        AdManager.showAdThenStart(act, Activity.class, "false"); // 2: no ad, next screen at once
        assertEquals(3, AdManager.adCount);
        assertTrue(AdDisplay.interstitialAd.isLoaded());
        assertEquals(Activity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // 3 % 3 == 0, so the ad shows and uses up the loaded interstitial, and the finish waits
        // until the looper closes it.
        AdManager.showAdThenFinish(act, "true");              // 3: the ad shows, finish waits for close
        assertEquals(4, AdManager.adCount);
        assertFalse(AdDisplay.interstitialAd.isLoaded());
        assertFalse(act.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }

    @Test
    public void redirectFlagFinishesOnlyForItsThreeSpellings() {
        // With ads off no ad ever shows, so the flag alone decides the finish: "true", "True" and
        // "TRUE" finish the activity.
        for (String flag : new String[]{"true", "True", "TRUE"}) {
            Activity act = activity();
            AdManager.showAdThenFinish(act, flag);
            assertTrue(flag, act.isFinishing());
        }
        // Any other spelling, mixed-case "tRUE" included, leaves the activity open, while
        // showAdThenStart still starts the next screen.
        for (String flag : new String[]{"tRUE", "false", "yes"}) {
            Activity act = activity();
            AdManager.showAdThenStart(act, Activity.class, flag);
            assertFalse(flag, act.isFinishing());
            assertTrue(shadowOf(act).getNextStartedActivity() != null);
        }
    }

    @Test
    public void startWithAdShowsRegardlessOfIntervalAndStartsAfterClose() {
        Activity off = activity();
        // With ads off the next screen starts at once, the "true" flag finishes the activity and
        // the count is untouched.
        AdManager.startWithAd(off, Activity.class, "true");
        assertTrue(shadowOf(off).getNextStartedActivity() != null);
        assertTrue(off.isFinishing());
        assertEquals(0, AdManager.adCount);

        Activity act = adsOnWithInterstitial("3");
        AdManager.adCount = 1;
        // The ad shows although 2 is not a multiple of the interval 3, and the next screen waits
        // for it to close; the "false" flag leaves the activity open.
        AdManager.startWithAd(act, Activity.class, "false");
        assertEquals(2, AdManager.adCount);
        assertFalse(AdDisplay.interstitialAd.isLoaded());
        assertNull(shadowOf(act).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertFalse(act.isFinishing());
    }

    @Test
    public void handleSplashFinishesAtOnceUnlessAdsAndSplashAdAreOn() {
        Activity off = activity();
        AdManager.handleSplash(off);
        assertTrue(off.isFinishing());

        Activity noSplash = adsOnWithInterstitial("3");
        // With the splash ad turned off the splash finishes at once and the loaded interstitial is
        // kept.
        new AdConfig(noSplash).setStartAppAds("false");
        AdManager.handleSplash(noSplash);
        assertTrue(noSplash.isFinishing());
        assertTrue(AdDisplay.interstitialAd.isLoaded());

        // A fresh activity reads the same stored config, with app mode "2" still set by the
        // earlier helper, so turning the splash ad on shows the interstitial and the finish waits
        // for it to close.
        Activity act = activity();
        new AdConfig(act).setStartAppAds("true");
        AdManager.handleSplash(act);
        assertFalse(AdDisplay.interstitialAd.isLoaded());
        assertFalse(act.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }

    @Test
    public void blurKeepsScaledSizeRejectsSmallRadiusAndKeepsUniformImage() {
        Bitmap src = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.rgb(40, 120, 200));
        // Scale 0.25 takes 400 x 200 to 100 x 50 before blurring with radius 3.
        Bitmap blurred = AdManager.blurBitmap(src, 0.25f, 3);
        assertEquals(100, blurred.getWidth());
        assertEquals(50, blurred.getHeight());
        // Checks every seventh pixel in each direction; blurring one uniform colour must return
        // that same colour.
        for (int x = 0; x < 100; x += 7) {
            for (int y = 0; y < 50; y += 7) {
                assertEquals(Color.rgb(40, 120, 200), blurred.getPixel(x, y));
            }
        }
        // A radius of 0 returns null instead of a bitmap.
        assertNull(AdManager.blurBitmap(src, 0.25f, 0));
    }
}
