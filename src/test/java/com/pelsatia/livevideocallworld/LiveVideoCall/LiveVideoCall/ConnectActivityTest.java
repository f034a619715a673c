package com.pelsatia.livevideocallworld.LiveVideoCall.LiveVideoCall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.BackendTest;
import com.pelsatia.livevideocallworld.Idle;
import com.pelsatia.livevideocallworld.OldDesign.Videocall.VideoCallActivity;
import com.pelsatia.livevideocallworld.utils.CommonClass;

import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AdConfig;
import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest extends BackendTest {
    /**
     * Set in connect() and launch() and shared by the tests; controller lets a test move the
     * screen's lifecycle by hand after launch.
     */
    Application app;
    AdConfig settings;
    ActivityController<ConnectActivity> controller;

    @Before
    public void connect() {
        app = RuntimeEnvironment.getApplication();
        settings = new AdConfig(app);
        settings.setThemeVersion("1");
        // An empty SocketId is what launch() waits to see replaced by the socket's own id.
        CommonClass.SocketId = "";
        CommonClass.videocounter = 0;
        CommonClass.GoAppCall = false;
        // Reset to 0 here; theRoomsOnlineCountStopsWithTheScreen sets it to 1 before launching.
        AdManager.pendingCount = 0;
        connectSocket();
        // Empties the backend's user list after the reconnect, so it starts without entries from
        // earlier tests.
        backend.users.clear();
    }

    @After
    public void dropSocket() {
        closeSocket();
    }

    ConnectActivity launch() {
        // Only create() runs at first, so the ripple animation can be cleared before start and
        // resume draw the screen.
        controller = Robolectric.buildActivity(ConnectActivity.class).create();
        // the ripple stand-in repeats for ever, which Robolectric would draw frame after frame
        controller.get().binding.rippleView.clearAnimation();
        // postCreate(null) and visible() finish the lifecycle that setup() would otherwise run in
        // one call.
        controller.start().postCreate(null).resume().visible();
        // Registration happens on socket threads; the wait idles the main looper until the stored
        // SocketId matches the app socket's id, and fails after 10 seconds.
        Idle.until(() -> CommonClass.SocketId.equals(AppController.apiService.id()), 10000, "registered");
        return controller.get();
    }

    /**
     * Takes the stranger's answers in arrival order, skipping any whose en differs, and returns
     * the data of the first match; each poll waits up to 10 seconds, so it fails once no answer
     * comes in that time.
     */
    static JSONObject next(LinkedBlockingQueue<JSONObject> answers, String en) throws Exception {
        for (JSONObject answer; (answer = answers.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (answer.getString("en").equals(en)) return answer.getJSONObject("data");
        }
        throw new AssertionError("no " + en);
    }

    @Test
    public void tapsFindAStrangerMatchRejectCallAndEndTheCall() throws Exception {
        CommonClass.GoAppCall = true; // as RoomActivityOne opens it
        ConnectActivity activity = launch();
        // the first tap only searches, then tells of no stranger
        activity.binding.connectButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.searchingLayout.getVisibility());
        // Five seconds of looper time let the search run out into the no-stranger dialog and set
        // the button back to Connect.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("No Stranger Found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("Connect", activity.binding.connectText.getText().toString());

        // a later tap asks for a stranger; another user asking too makes the pair
        activity.binding.connectButton.performClick();
        assertEquals("Disconnect", activity.binding.connectText.getText().toString());
        // The stranger is a separate socket.io client to the same backend, so the backend sees two
        // users asking.
        IO.Options own = new IO.Options();
        own.forceNew = true; // not the app's cached connection
        Socket stranger = IO.socket(backend.url(), own);
        LinkedBlockingQueue<JSONObject> answers = new LinkedBlockingQueue<>();
        // The listener is added before connect() so that no early answer is missed.
        stranger.on("res", args -> answers.add((JSONObject) args[0]));
        stranger.connect();
        try {
            Idle.until(stranger::connected, 10000, "the stranger connected");
            stranger.emit("req", new JSONObject().put("en", "mini_app_video_find_user")
                    .put("data", new JSONObject().put("from", "").put("package", "com.pelsatia.livevideocallworld")));
            JSONObject match = next(answers, "mini_app_video_find_user");
            // The data the stranger gets back carries a socketid equal to its own id.
            assertEquals(stranger.id(), match.getString("socketid"));
            Idle.until(() -> activity.binding.matchLayout.getVisibility() == View.VISIBLE, 10000, "the match panel");

            // back on the match panel rejects: the stranger is told
            activity.onBackPressed();
            assertEquals("Reject", next(answers, "Live_call_action").getString("action"));
        } finally {
            // Disconnecting in finally keeps a failed assertion from leaving the stranger's socket
            // open.
            stranger.disconnect();
        }

        // three seconds later the call starts in the pair's room
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The started intent targets CallActivity, with the backend url as its data and a room id
        // starting with room.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(backend.url(), call.getDataString());
        String room = call.getStringExtra("org.appspot.apprtc.ROOMID");
        assertTrue(room.startsWith("room"));

        // back from the call hangs up; ConnectActivity then shows the call-end panel with the time
        controller.pause().stop();
        // ConnectActivity is paused and stopped first, as it would be under the call, and the call
        // screen is then built by hand from the captured intent.
        CallActivity callActivity = Robolectric.buildActivity(CallActivity.class, call).setup().get();
        assertEquals(room, callActivity.binding.roomText.getText().toString());
        // 65 seconds of looper time should read as 00 : 01 : 05, which is one minute and five
        // seconds, both in the stored TimeCounter and on the end panel.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(65));
        callActivity.onBackPressed();
        assertTrue(callActivity.isFinishing());
        assertEquals(1, CommonClass.videocounter);
        assertEquals("00 : 01 : 05", CommonClass.TimeCounter);
        controller.restart().resume();
        assertEquals(View.VISIBLE, activity.binding.callEndLayout.getVisibility());
        assertEquals("00 : 01 : 05", activity.binding.callTimeText.getText().toString());

        // Connect shows beside the panel, and a tap on it searches again: the backend has the app waiting
        assertTrue(activity.binding.connectButton.isShown());
        activity.binding.connectButton.performClick();
        assertTrue(activity.binding.searchingLayout.isShown());
        assertEquals(View.GONE, activity.binding.idleLayout.getVisibility());
        // A video key in the backend's waiting map shows that the new search reached it.
        Idle.until(() -> backend.liveRooms.waiting.containsKey("video"), 10000, "a new search");
    }

    @Test
    public void callModeThreeOpensTheVideoCall() {
        // One connect attempt with receiver mode 3 makes the first tap start VideoCallActivity and
        // finish this screen.
        settings.setConnectAttempt(1);
        settings.setReceiverCallOnGoCall("3");
        ConnectActivity activity = launch();
        activity.binding.connectButton.performClick();
        assertEquals(VideoCallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRoomsOnlineCountStopsWithTheScreen() {
        AdManager.pendingCount = 1; // as a room card opens it
        ConnectActivity activity = launch();
        // After destroy, 12 seconds of looper time pass and the online count text must stay as it
        // was, so nothing keeps updating it.
        controller.pause().stop().destroy();
        String shown = activity.binding.onlineCountText.getText().toString();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(shown, activity.binding.onlineCountText.getText().toString());
    }

    @Test
    public void aGrantedPurchaseIsStored() {
        launch();
        assertFalse(settings.isPurchaseActive());
        // The backend grants 30 minutes to this app's socket id; the wait ends when the stored
        // purchase becomes active.
        backend.liveRooms.grantPurchase(CommonClass.SocketId, 30);
        Idle.until(settings::isPurchaseActive, 10000, "the purchase");
        assertEquals(30, settings.getPurchaseMinutes());
    }
}
