/*
 * Drives the more-apps exit screens through Robolectric. Each test seeds a shared list of four app
 * entries, opens a fully set-up screen and clicks its views. It then checks list sizes,
 * visibilities and the next started activity or intent data. All tests share the paused main
 * looper, whose clock is advanced by fixed delays so animations and posted work finish before the
 * asserts. MoreAppsData.apps is static, so it is refilled before every test, and one test empties
 * it to reach a second exit path.
 */
package com.pelsatia.livevideocallworld.Exit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatia.livevideocallworld.OldDesign.StartActivity;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.activity.Thankyou;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.MoreAppItem;
import unnamed.MoreAppsData;

/** The more-apps exit screens, and the screens around them. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreensTest {

    /**
     * Runs before each test so every screen starts from exactly four apps, whatever an earlier
     * test left in the static list; clearing first stops entries piling up across tests.
     */
    @Before
    public void fourApps() {
        MoreAppsData.apps.clear();
        for (int i = 1; i <= 4; i++) {
            MoreAppItem app = new MoreAppItem();
            app.setAppName("App " + i);
            app.setIcon("");
            app.setPrimaryIcon("");
            // The first app's package name becomes the market link that the grid click is checked
            // against.
            app.setPackageName("example.app" + i);
            MoreAppsData.apps.add(app);
        }
    }

    /**
     * setup() takes the screen through create, start, resume and visible, so its bindings and
     * adapters exist before a test touches them.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Pops the next intent the screen started and names it by target class, or by its data URI
     * when it has no component, as for a market link; if nothing was started,
     * getNextStartedActivity returns null and the call throws.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getData().toString();
    }

    /**
     * Advances the paused main looper's clock by ms, so delayed posts and animations due within
     * that time run.
     */
    static void after(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Gives the list an exact 900 by 1600 size and lays it out so its first child view exists;
     * without this getChildAt(0) can return null.
     */
    static void clickFirstApp(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 1600);
        list.getChildAt(0).findViewById(R.id.itemLayout).performClick();
    }

    @Test
    public void animationScreenShowsPreviewAndFullGridAndExits() {
        Animation_Activity activity = open(Animation_Activity.class);
        assertEquals(6, count(activity.binding.previewRecycler));   // the preview shows from the start
        // Opening the full grid animates, and one second of looper time lets the preview finish
        // hiding.
        activity.binding.introButton.performClick();
        after(1000);
        assertEquals(View.GONE, activity.binding.previewLayout.getVisibility());
        assertEquals(20, count(activity.binding.fullRecycler));   // the apps five times
        clickFirstApp(activity.binding.fullRecycler);
        assertEquals("market://details?id=example.app1", next(activity));
        activity.binding.startButton.performClick();
        assertEquals(StartActivity.class.getName(), next(activity));
        // Back from the full grid returns to the six-item preview and hides the grid, its header
        // and the start button once 800 ms have passed.
        activity.binding.backButton.performClick();
        after(800);
        assertEquals(6, count(activity.binding.previewRecycler));
        assertEquals(View.VISIBLE, activity.binding.previewLayout.getVisibility());
        for (View full : new View[]{activity.binding.fullRecycler, activity.binding.fullHeader, activity.binding.startButton}) {
            assertEquals(View.GONE, full.getVisibility());
        }

        activity.onBackPressed();   // not rated yet
        // With no rating yet, back shows the rating dialog, and a 2-star submit is answered by the
        // toast.
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(2);
        rating.findViewById(R.id.submitButton).performClick();
        assertEquals("Rating Submit successful..", ShadowToast.getTextOfLatestToast());
        // Once rated, back shows the exit dialog instead, and its exit button goes to
        // NewExitActivity while there are apps to show.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitButton).performClick();
        assertEquals(NewExitActivity.class.getName(), next(activity));
        // With the app list empty, the same exit button goes to Thankyou instead.
        MoreAppsData.apps.clear();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitButton).performClick();
        assertEquals(Thankyou.class.getName(), next(activity));
    }

    @Test
    public void newExitScreenShowsPreviewAndFullGridAndExits() {
        NewExitActivity activity = open(NewExitActivity.class);
        assertEquals(6, count(activity.binding.previewList));
        // Show all swaps the preview for the full list after a second of looper time.
        activity.binding.showAllButton.performClick();
        after(1000);
        assertEquals(View.GONE, activity.binding.previewLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.fullList.getVisibility());
        assertEquals(20, count(activity.binding.fullList));
        clickFirstApp(activity.binding.fullList);
        assertEquals("market://details?id=example.app1", next(activity));
        activity.binding.showLessButton.performClick();
        after(800);
        assertEquals(6, count(activity.binding.previewList));
        assertEquals(View.VISIBLE, activity.binding.previewLayout.getVisibility());
        for (View full : new View[]{activity.binding.fullList, activity.binding.fullHeader, activity.binding.fullExitButton}) {
            assertEquals(View.GONE, full.getVisibility());
        }

        // The exit button both starts Thankyou and finishes this screen.
        activity.binding.exitButton.performClick();
        assertEquals(Thankyou.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
        // Thankyou is built separately, because Robolectric records started intents without
        // launching them.
        Thankyou thankyou = open(Thankyou.class);
        thankyou.findViewById(R.id.closeButton).performClick();
        assertTrue(thankyou.isFinishing());
    }

    @Test
    public void skipTestingContinuesToStart() {
        // Continue on the skip screen goes to StartActivity and closes the skip screen.
        SkipTestingActivity activity = open(SkipTestingActivity.class);
        activity.findViewById(R.id.ad_continue).performClick();
        assertEquals(StartActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitTestingClosesTheApp() {
        // Only finishing is checked here; no next screen is asserted.
        ExitTestingActivity activity = open(ExitTestingActivity.class);
        activity.findViewById(R.id.ad_continue).performClick();
        assertTrue(activity.isFinishing());
    }
}
