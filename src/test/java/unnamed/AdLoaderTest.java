/*
 * Exercises AdLoader's native ad paths with the ad SDK classes made controllable through static
 * fill fields. Each test starts with every fill at 0 and the native and backup states and ads
 * reset, and with ads switched on through app mode "3". A load first puts a placeholder view in
 * the container, and after the main looper runs the reply either replaces it with an ad view or
 * leaves it. Preloads are stored in AdLoader's static fields and shown later in a template that
 * carries the ad.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.pelsatia.livevideocallworld.AdsWithAdmobNative.TemplateView;
import com.pelsatia.livevideocallworld.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoaderTest {

    Activity act;
    FrameLayout container;

    @Before
    public void setUp() {
        // These statics outlive a single test, so each test resets them to no fill and no stored
        // ads.
        NativeAd.fill = 0;
        AdMobBannerView.fill = 0;
        NativeAdLoader.fill = 0;
        AdLoader.nativeAdState = -1;
        AdLoader.nativeAd = null;
        AdLoader.nativeAdBackupState = -1;
        AdLoader.nativeAdBackup = null;
        act = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(act);
        new AdConfig(act).setAppMode("3");
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    int onlyChildId() {
        // Fails unless the container holds exactly one view, then returns that view's id.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0).getId();
    }

    @Test
    public void facebookNativeFailureFallsBackToAdMobBanner() {
        // Only the AdMob banner fills, so the Facebook native load fails and the banner takes the
        // placeholder's place once the looper runs.
        AdMobBannerView.fill = 1;
        AdLoader.loadNativeAd(act, container);
        assertEquals(R.id.ad_native_placeholder, onlyChildId());
        idle();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdMobBannerView);
    }

    @Test
    public void bothNetworksFailingLeaveTheBannerPlaceholder() {
        ImageView loading = new ImageView(act);
        // The fallback load hides the loading view at once, before any network answers.
        AdLoader.loadNativeAdWithFallback(act, container, loading);
        assertEquals(View.GONE, loading.getVisibility());
        idle();
        // With neither network filling, the banner placeholder is left as the container's one
        // view.
        assertEquals(R.id.ad_banner_placeholder, onlyChildId());
    }

    @Test
    public void adsOffLeaveTheContainerAlone() {
        // With app mode "0", nothing is added or removed even though the native ad would fill.
        new AdConfig(act).setAppMode("0");
        View own = new View(act);
        container.addView(own);
        NativeAd.fill = 1;
        AdLoader.loadNativeAd(act, container);
        idle();
        assertSame(own, container.getChildAt(0));
    }

    @Test
    public void preloadedNativeAdShowsOnlyOnceLoaded() {
        ImageView loading = new ImageView(act);
        AdLoader.preloadNativeAd(act);
        // The state is 0 both while the preload runs and after it fails.
        assertEquals(0, AdLoader.nativeAdState);
        idle();                                   // no fill: back to 0, placeholder stays
        assertEquals(0, AdLoader.nativeAdState);
        AdLoader.showPreloadedNativeAd(act, container, loading);
        // With no loaded ad the show call puts in the placeholder.
        assertEquals(R.id.ad_native_placeholder, onlyChildId());

        NativeAdLoader.fill = 1;
        AdLoader.preloadNativeAd(act);
        idle();
        // A filled preload moves the state to 1.
        assertEquals(1, AdLoader.nativeAdState);
        AdLoader.showPreloadedNativeAd(act, container, loading);
        // The loaded ad is shown in the large template and the small one is hidden.
        TemplateView large = container.findViewById(R.id.my_template_large);
        assertEquals(View.VISIBLE, large.getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.my_template_small).getVisibility());
        assertSame(AdLoader.nativeAd, large.nativeAd);
        assertNotNull(large.nativeAd);
    }

    @Test
    public void backupNativeAdStates() {
        AdLoader.showBackupNativeAd(act, container);
        assertEquals(R.id.ad_native_placeholder, onlyChildId());

        AdLoader.preloadBackupNativeAd(act);
        idle();
        // An empty backup preload ends in state 3, and a filled one in state 2.
        assertEquals(3, AdLoader.nativeAdBackupState);

        NativeAdLoader.fill = 1;
        AdLoader.preloadBackupNativeAd(act);
        idle();
        assertEquals(2, AdLoader.nativeAdBackupState);
        AdMobNativeAd first = AdLoader.nativeAdBackup;
        AdLoader.showBackupNativeAd(act, container);
        TemplateView large = container.findViewById(R.id.my_template_large);
        assertSame(first, large.nativeAd);

        // A new backup preload destroys the shown ad before the new answer arrives, so showing in
        // the meantime gives the placeholder; after the answer the state reads 3.
        AdLoader.preloadBackupNativeAd(act);      // the old ad is destroyed: until the answer, the placeholder
        assertTrue(first.destroyed);
        AdLoader.showBackupNativeAd(act, container);
        assertEquals(R.id.ad_native_placeholder, onlyChildId());
        idle();
        assertEquals(3, AdLoader.nativeAdBackupState);
    }
}
