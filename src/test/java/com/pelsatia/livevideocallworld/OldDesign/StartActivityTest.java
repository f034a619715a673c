/*
 * Robolectric tests of StartActivity covering its banners, the permission request in front of the
 * start button, the rating and skip dialogs behind back, the update dialog, the rewarded-ad gift
 * and a live-user poll over a socket. Before every test, reset builds a fresh AdConfig and empties
 * the MoreAppsData and RewardedVideoAdLoader statics, because those statics outlive a test and
 * change what the activity shows. Navigation is read from the shadow's queue of started intents,
 * one popped per assertion by next. Only the socket test starts the class-wide Backend, and stop
 * closes it once after the last test.
 */
package com.pelsatia.livevideocallworld.OldDesign;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RatingBar;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.Exit.NewExitActivity;
import com.pelsatia.livevideocallworld.Idle;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.activity.Thankyou;
import com.pelsatia.livevideocallworld.backend.Backend;
import com.pelsatia.livevideocallworld.chatModule.ChatRoomActivity;
import com.pelsatia.livevideocallworld.chatModule.GroupChatingResActivity;
import com.pelsatia.livevideocallworld.newVideoCode.RegisterActivity;
import com.pelsatia.livevideocallworld.newVideoCode.RoomActivityOne;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdConfig;
import unnamed.MoreAppItem;
import unnamed.MoreAppsData;
import unnamed.RewardedVideoAdLoader;
import unnamed.SocketEvent;
import unnamed.SocketListener;
import unnamed.SocketManager;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Created lazily by the socket test and kept for the whole class, so the server starts at most
     * once and is closed only in stop.
     */
    static Backend backend;

    @AfterClass
    public static void stop() {
        if (backend != null) backend.close();
    }

    AdConfig config;

    @Before
    public void reset() {
        // The more-apps list and the loader's fill are static, so an app or fill left over from
        // one test would change the exit dialog or the gift in the next.
        config = new AdConfig(AppController.getInstance());
        MoreAppsData.apps.clear();
        RewardedVideoAdLoader.fill = 0;
    }

    static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    static String next(StartActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Intents aimed at a class carry a component, while the store-page intents carry only a
        // data URI, so the helper returns that URI string instead; if nothing was started, the
        // null intent throws a NullPointerException.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getData().toString();
    }

    /**
     * Grants five permissions on the application's shadow, the same count the start button is
     * shown requesting, so later checks find them already held.
     */
    static void grantAll() {
        shadowOf(AppController.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void bannersOpenTheirScreens() {
        StartActivity activity = start();
        int[] banners = {R.id.imgBannerOne, R.id.imgBannerTwo, R.id.imgBannerThree, R.id.imgBannerFour,
                R.id.imgBannerFive, R.id.imgBannerSix, R.id.imgBannerSeven, R.id.imgRate1};
        Class<?>[] screens = {AdviceActivity.class, AdviceInformationActivity.class, InformationActivity.class,
                DetailsActivity.class, AdviceOneActivity.class, AdviceTwoActivity.class, AdviceThreeActivity.class,
                GroupChatingResActivity.class};
        // The arrays are parallel; the last banner, imgRate1, opens the group chat list while no
        // room_id is stored.
        for (int i = 0; i < banners.length; i++) {
            activity.findViewById(banners[i]).performClick();
            assertEquals(screens[i].getName(), next(activity));
        }
        // With a room_id stored, the same banner goes straight to ChatRoomActivity instead.
        config.put("room_id", "7");
        activity.findViewById(R.id.imgRate1).performClick();
        assertEquals(ChatRoomActivity.class.getName(), next(activity));
    }

    @Test
    public void buttonsAskForThePermissionsThenOpenTheirScreens() {
        // Stored before start so the activity is built with the advice button switched on.
        config.setShowAdviceButton("1");
        StartActivity activity = start();
        activity.findViewById(R.id.imgStart).performClick();
        // Without permissions, the click only requests them, with request code 100 for five
        // permissions; Robolectric records this both as a requested permission and as a started
        // REQUEST_PERMISSIONS intent, and once that intent is popped no other screen is queued.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());   // no screen

        grantAll();
        // With every permission granted, the click routes on registration: RegisterActivity while
        // unregistered, and RoomActivityOne once setRegistered(true) is stored.
        activity.findViewById(R.id.imgStart).performClick();
        assertEquals(RegisterActivity.class.getName(), next(activity));
        config.setRegistered(true);
        activity.findViewById(R.id.imgStart).performClick();
        assertEquals(RoomActivityOne.class.getName(), next(activity));
        // No app mode has been stored in this test, and here the advice button reaches
        // MainActivity and done reaches OptionActivity.
        activity.findViewById(R.id.txtVideoCallAdvice).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        activity.findViewById(R.id.done).performClick();
        assertEquals(OptionActivity.class.getName(), next(activity));
        config.setAppMode("1");   // mode "1" opens neither
        activity.findViewById(R.id.done).performClick();
        activity.findViewById(R.id.txtVideoCallAdvice).performClick();
        // One null check covers both clicks, since neither of them queued an intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Feeds back a permission result the way the system's request-permissions screen does: the
     * names are the activity's own permissions field, and results holds one int per name, 0 for
     * granted and -1 for denied. It returns whatever the activity starts in response.
     */
    static Intent answer(StartActivity activity, Intent request, int... results) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", activity.permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void permissionAnswersOpenThePendingScreenOrAskAgainWhileTheSystemStillAsks() {
        StartActivity activity = start();
        activity.findViewById(R.id.imgStart).performClick();
        // Four grants and one denial, with no rationale to show, end the flow with nothing
        // started.
        assertNull(answer(activity, shadowOf(activity).getNextStartedActivity(), 0, 0, 0, 0, -1));   // denied for good

        // Once the system would still show a rationale for storage, the same denial makes the
        // activity request the permissions again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        activity.findViewById(R.id.imgStart).performClick();
        Intent again = answer(activity, shadowOf(activity).getNextStartedActivity(), 0, 0, 0, 0, -1);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", again.getAction());

        // After the grants, the answer to the repeated request opens the pending screen,
        // RegisterActivity.
        grantAll();
        assertEquals(RegisterActivity.class.getName(), answer(activity, again, 0, 0, 0, 0, 0).getComponent().getClassName());
    }

    /**
     * While the app is not yet rated, back opens the rating dialog; the helper sets the stars,
     * submits, and returns the dialog.
     */
    static Dialog rate(StartActivity activity, float stars) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.submitButton).performClick();
        return dialog;
    }

    @Test
    public void backRatesUntilRatedThenOffersTheSkipDialog() {
        StartActivity activity = start();
        // Three stars only stores rated as true and shows a toast, starting nothing; after rated
        // is cleared, four stars send the user to the store page.
        rate(activity, 3);
        assertEquals("Rating Submit successful..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("true", config.getRated());

        config.setRated("false");
        rate(activity, 4);
        assertEquals("market://details?id=com.pelsatia.livevideocallworld", next(activity));

        activity.onBackPressed();   // rated: the skip dialog
        Dialog skip = ShadowDialog.getLatestDialog();
        assertTrue(skip.isShowing());
        // Exit closes the skip dialog and opens Thankyou while the more-apps list is empty, and
        // NewExitActivity once the list holds one item.
        skip.findViewById(R.id.exitButton).performClick();
        assertFalse(skip.isShowing());
        assertEquals(Thankyou.class.getName(), next(activity));
        MoreAppsData.apps.add(new MoreAppItem());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitButton).performClick();
        assertEquals(NewExitActivity.class.getName(), next(activity));
        activity.onBackPressed();
        // The rate button opens the store page, while cancel only dismisses the dialog and starts
        // nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.rateButton).performClick();
        assertEquals("market://details?id=com.pelsatia.livevideocallworld", next(activity));
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogForcedOrNot() {
        config.setAppVersion("1");   // the installed version: no dialog
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Version 2 is newer than the installed 1, so a cancelable dialog appears; its positive
        // button opens the store page once the main looper runs the posted work.
        config.setAppVersion("2");
        StartActivity activity = start();
        AlertDialog optional = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(optional.isShowing());
        assertTrue(shadowOf(optional).isCancelable());
        optional.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=com.pelsatia.livevideocallworld", next(activity));

        // With forced download the new dialog cannot be cancelled, and its negative button
        // finishes the activity.
        config.setForceDownload("true");
        activity = start();
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(optional, forced);
        assertFalse(shadowOf(forced).isCancelable());
        forced.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void giftShowsTheRewardedAdThenLoadsTheNext() {
        // With fill set to 1, the loader created during onCreate reports loaded and the gift is
        // enabled.
        RewardedVideoAdLoader.fill = 1;
        StartActivity activity = start();   // loaded on create
        assertTrue(activity.binding.imgGift.isEnabled());
        RewardedVideoAdLoader shown = activity.adLoader;
        assertTrue(shown.isLoaded());

        // Clicking the gift shows the ad and uses it up; the dismissal runs as one posted task
        // that swaps in a new adLoader and disables the gift, and idling then lets that load end
        // without fill, which enables the gift again.
        activity.binding.imgGift.performClick();
        assertFalse(shown.isLoaded());
        shadowOf(getMainLooper()).runOneTask();   // dismissed: the next load starts
        assertNotSame(shown, activity.adLoader);
        assertFalse(activity.binding.imgGift.isEnabled());
        shadowOf(getMainLooper()).idle();   // which gets no fill
        assertFalse(activity.adLoader.isLoaded());
        assertTrue(activity.binding.imgGift.isEnabled());
    }

    /**
     * Runs against a real local Backend over a real socket, so the test mixes virtual time on the
     * main looper with short real sleeps and Idle.until waits for network answers.
     */
    @Test
    public void pollsTheLiveUsersOverTheSocketEvery20Seconds() throws Exception {
        if (backend == null) backend = new Backend();
        config.setServerUrl(backend.url());
        config.setUserId("1001");
        // Clearing the static apiService and SocketManager.instance forces a fresh socket aimed at
        // this backend; the finally block clears them again so later tests do not reuse it.
        AppController.apiService = null;
        SocketManager.instance = null;
        List<JSONObject> answers = new CopyOnWriteArrayList<>();
        // Collects each payload the socket delivers; the list is copy-on-write because answers
        // arrive on a socket thread while the test thread reads it.
        SocketManager.getInstance().addListener(new SocketListener() {
            public void call(Object... args) {
                answers.add((JSONObject) args[0]);
            }

            public void onSocketEvent(SocketEvent event) {
            }
        });
        SocketManager.getInstance().init();
        SocketManager.getInstance().connect();
        try {
            StartActivity activity = start();
            // 19 seconds of looper time send nothing, and the 300 ms sleep gives any stray answer
            // time to arrive; the 20th second fires the first poll, whose Live_user_list answer
            // reports a count of 0, and 20 more seconds bring the second.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(19));
            Thread.sleep(300);
            assertTrue(answers.isEmpty());
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Idle.until(() -> answers.size() == 1, 5000, "Live_user_list answer");
            assertEquals("Live_user_list", answers.get(0).getString("en"));
            assertEquals(0, answers.get(0).getJSONObject("data").getInt("count"));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
            Idle.until(() -> answers.size() == 2, 5000, "second poll");

            // Opening another screen from a banner stops the polling; 40 more seconds, two poll
            // periods, add nothing, so the count stays at 2.
            activity.findViewById(R.id.imgBannerOne).performClick();   // leaving stops the poll
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(40));
            Thread.sleep(300);
            assertEquals(2, answers.size());

            // A paused activity has no poller callback queued on its handler, and resuming it
            // queues one again.
            ActivityController<StartActivity> hidden = Robolectric.buildActivity(StartActivity.class).setup().pause();
            assertFalse(hidden.get().handler.hasCallbacks(hidden.get().liveUserPoller));   // none while hidden
            hidden.resume();
            assertTrue(hidden.get().handler.hasCallbacks(hidden.get().liveUserPoller));
        } finally {
            SocketManager.getInstance().disconnect();
            AppController.apiService = null;
            SocketManager.instance = null;
        }
    }
}
