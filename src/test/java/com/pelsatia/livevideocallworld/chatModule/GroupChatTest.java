/*
 * Drives the group-chat screens under Robolectric against the test backend from BackendTest: the
 * nickname and photo screen, the room list and a single chat room. Before each test the AdConfig
 * session is pointed at the backend's socket and HTTP URLs and given a backend user's id and
 * nickname, and the socket is connected. After each test the static socket, the ad fill and the
 * SocketManager singleton are cleared. Socket replies arrive asynchronously, so tests poll a
 * condition with Idle.until and run the main looper before reading RecyclerView holders. Two tests
 * open a second raw socket.io client to play another room member.
 */
package com.pelsatia.livevideocallworld.chatModule;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.BackendTest;
import com.pelsatia.livevideocallworld.Idle;
import com.pelsatia.livevideocallworld.backend.Backend;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdConfig;
import unnamed.RewardedVideoAdLoader;
import unnamed.RoomItemBinding;
import unnamed.SocketManager;

@RunWith(RobolectricTestRunner.class)
public class GroupChatTest extends BackendTest {
    Application app;
    /**
     * Session settings read by the screens; the tests also read it back to see what a screen
     * saved, such as the nickname or the uploaded photo path.
     */
    AdConfig session;
    Backend.User me;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        session = new AdConfig(app);
        session.setServerUrl(backend.url());
        session.setS3WebUrl(backend.httpUrl());
        // Backend record of this device's user; tests check its nickname and pp fields to see what
        // the server stored.
        me = backend.user("device-me");
        session.setUserId(me.id);
        session.setNickname(me.nickname);
        // Opened for every test before any screen is built; dropSocket disconnects it afterwards.
        connectSocket();
    }

    @After
    public void dropSocket() {
        RewardedVideoAdLoader.fill = 0;
        // Disconnects before the reference is dropped, so the old connection is not left open once
        // the static no longer points at it.
        if (AppController.apiService != null) AppController.apiService.disconnect();
        AppController.apiService = null;
        SocketManager.instance = null;
    }

    /**
     * Peeks without consuming the started intent, so the same answer comes back when it is called
     * first in an Idle.until wait and then in an assertion; returns null when no activity was
     * started.
     */
    String nextScreen() {
        Intent next = shadowOf(app).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void keepingTheNicknameOpensTheRoomList() {
        GroupChatingResActivity screen = Robolectric.buildActivity(GroupChatingResActivity.class).setup().get();
        // Choosing to keep the current nickname and saving goes straight to the room list and
        // finishes this screen.
        screen.binding.choiceNew.performClick();
        screen.binding.saveButton.performClick();

        assertEquals(ChatRoomActivity.class.getName(), nextScreen());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNewNicknameIsCheckedAndSavedWithTheUploadedPhoto() {
        // Gives another backend user the nickname "Taken", so the later nickname check for "Taken"
        // is answered as already in use.
        backend.user("device-taken").nickname = "Taken";
        // The storage permissions are granted up front so the picker click leads to a started
        // picker rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GroupChatingResActivity screen = Robolectric.buildActivity(GroupChatingResActivity.class).setup().get();
        // Waits for the socket because the nickname check and the profile update below go over it.
        Idle.until(() -> AppController.apiService.connected(), 10000, "socket connected");

        // the picked photo is saved, posted to /upload and the answer's path kept
        screen.binding.pickerButton.performClick();
        // Keeps the picker request, so the result below is delivered to that same request.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Clears the picker from the started list, so nextScreen later sees only screens started
        // after a save.
        shadowOf(app).clearNextStartedActivities();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 x 30 PNG stands in for the picked photo.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://picker/photos/7");
        // the device's media store, which takes the saved file's row as it is given
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // Serves the PNG bytes when the screen opens the picked photo's URI.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        // Waits until the upload's answer has put a path into the session.
        Idle.until(() -> !session.getProfileImage().isEmpty(), 10000, "upload answered");
        assertEquals("/uploads/profile_img1.jpg", session.getProfileImage());
        // the server has the picture itself, scaled to 600 x 600
        byte[] stored = backend.groupChat.uploads.get("/uploads/profile_img1.jpg");
        // The 40 px wide source arrives at the server 600 px wide, so the screen scales the
        // picture up before posting it.
        assertEquals(600, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());

        screen.binding.nicknameInput.setText("Taken");
        screen.binding.saveButton.performClick();
        Idle.until(() -> "Nick Name Allready Exit.".equals(ShadowToast.getTextOfLatestToast()), 10000, "taken toast");
        // A taken nickname shows only the toast; no screen is started.
        assertNull(nextScreen());

        screen.binding.nicknameInput.setText("Neo");
        screen.binding.saveButton.performClick();
        Idle.until(() -> nextScreen() != null, 10000, "profile updated");
        assertEquals(ChatRoomActivity.class.getName(), nextScreen());
        assertEquals("Neo", session.getNickname());
        assertEquals("Neo", me.nickname);
        assertEquals("/uploads/profile_img1.jpg", me.pp);
    }

    @Test
    public void backFromThePickerSavingANewNicknameStillGetsItsAnswer() {
        // A profile image is already saved, so this save needs no upload.
        session.saveProfileImage("/uploads/profile_img1.jpg");
        ActivityController<GroupChatingResActivity> controller = Robolectric.buildActivity(GroupChatingResActivity.class).setup();
        Idle.until(() -> AppController.apiService.connected(), 10000, "socket connected");
        // the picker covered the screen, and the user came back
        controller.pause().stop().restart().resume();
        controller.get().binding.nicknameInput.setText("Trinity");
        controller.get().binding.saveButton.performClick();
        Idle.until(() -> nextScreen() != null, 10000, "profile updated");
        assertEquals(ChatRoomActivity.class.getName(), nextScreen());
        assertEquals("Trinity", session.getNickname());
    }

    RoomItemBinding card(ChatRoomActivity screen, int position) {
        // Runs the main looper first so pending adapter changes are laid out before the holder is
        // looked up.
        shadowOf(getMainLooper()).idle();
        RecyclerView.ViewHolder holder = screen.binding.roomList.findViewHolderForAdapterPosition(position);
        return ((ChatRoomActivity.RoomAdapter.RoomViewHolder) holder).binding;
    }

    @Test
    public void roomListLocksByTheRoomStateAndARewardedAdUnlocks() {
        session.setAppMode("1");
        // With room state "23", cards 2 and 3 are expected locked and cards 0 and 1 open.
        session.setRoomState("23");
        ChatRoomActivity screen = Robolectric.buildActivity(ChatRoomActivity.class).setup().get();
        Idle.until(() -> screen.binding.roomList.getAdapter() != null, 10000, "room list");
        assertEquals(4, screen.binding.roomList.getAdapter().getItemCount());
        assertEquals("Music", card(screen, 1).nameText.getText().toString());
        int[] locks = new int[4];
        for (int i = 0; i < 4; i++) locks[i] = card(screen, i).lockIcon.getVisibility();
        assertEquals(List.of(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), List.of(locks[0], locks[1], locks[2], locks[3]));

        // no ad: the room stays locked
        card(screen, 2).cardView.performClick();
        // pendingAdPosition stays 0 after the unfilled ad attempt, and both the lock and the
        // stored state are unchanged.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, card(screen, 2).lockIcon.getVisibility());
        assertEquals("23", session.getRoomState());
        assertEquals(0, screen.pendingAdPosition);

        // With the rewarded loader set to fill, the same click unlocks card 2 and the stored state
        // goes from "23" to "03".
        RewardedVideoAdLoader.fill = 1;
        card(screen, 2).cardView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, card(screen, 2).lockIcon.getVisibility());
        assertEquals("03", session.getRoomState());

        // An unlocked card now opens the chat room and passes the room's name as the room_name
        // extra.
        card(screen, 2).cardView.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Movies", chat.getStringExtra("room_name"));
    }

    @Test
    public void aNewRoomListWhileTheOldIsShownLeavesTheOldCardsTheirOwnRooms() throws Exception {
        session.setRoomState("23");
        ChatRoomActivity screen = Robolectric.buildActivity(ChatRoomActivity.class).setup().get();
        Idle.until(() -> screen.binding.roomList.getAdapter() != null, 10000, "room list");
        // Holds the fourth card's binding so it can be rebound after the new list has arrived.
        RoomItemBinding fourth = card(screen, 3);
        ChatRoomActivity.RoomAdapter shown = (ChatRoomActivity.RoomAdapter) screen.binding.roomList.getAdapter();
        // two rooms come in on the socket; before their adapter is set, the shown fourth card binds again
        JSONObject art = new JSONObject().put("roomname", "Art").put("banner_img", "").put("blur_banner", "").put("icon_img", "");
        // Delivers a grp_chatroom_list message straight to the screen's socket handler, with two
        // rooms where four are shown.
        screen.call(new JSONObject().put("en", "grp_chatroom_list").put("data", new JSONObject().put("room", new JSONArray().put(art).put(art))));
        // Rebinds the old holder through the adapter that was showing it, as a scroll or layout
        // pass would do before the new adapter takes over.
        shown.bindViewHolder((ChatRoomActivity.RoomAdapter.RoomViewHolder) screen.binding.roomList.getChildViewHolder(fourth.getRoot()), 3);
        // The card still shows the old fourth room and its count, so the old adapter kept its own
        // list; an adapter sharing the new two-room list would have no fourth item to bind.
        assertEquals("Travel", fourth.nameText.getText().toString());
        assertEquals(shown.rooms.get(3).getCount(), fourth.countText.getText().toString());
    }

    /**
     * Builds the {"en": event, "data": {...}} envelope that the test client emits on "req", as the
     * screen's own handler receives it.
     */
    static JSONObject req(String en, Map<String, Object> data) throws Exception {
        return new JSONObject().put("en", en).put("data", new JSONObject(data));
    }

    RecyclerView.ViewHolder row(ChatActivity screen, int position) {
        // Runs the main looper so newly added messages have holders; the lookup returns null for a
        // row that is not laid out.
        shadowOf(getMainLooper()).idle();
        return screen.binding.rvMessages.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void inARoomHistoryMessagesCountsAndLeaving() throws Exception {
        // The history dates use this UTC ISO format with milliseconds and the current time.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = iso.format(new Date());
        // Two stored messages, one from another user id and one from this device's id, so the
        // first loads as a received row and the second as a sent one.
        backend.groupChat.history.put("Travel", new CopyOnWriteArrayList<>(List.of(
                Map.of("user", "Ann", "msg", "hello", "date", now, "pp", "", "UserId", "9999"),
                Map.of("user", me.nickname, "msg", "earlier", "date", now, "pp", "", "UserId", me.id))));
        // The roomCount extra of "10" is the starting member count; the join below raises it to
        // "11" and the leave lowers it back to "10".
        Intent intent = new Intent(app, ChatActivity.class).putExtra("room_name", "Travel").putExtra("roomCount", "10");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Three rows are expected: the two history messages and a third log row.
        Idle.until(() -> screen.messages.size() == 3, 10000, "history");
        assertTrue(row(screen, 0) instanceof ChatActivity.MessageAdapter.ReceiveViewHolder);
        assertEquals("hello", ((ChatActivity.MessageAdapter.ReceiveViewHolder) row(screen, 0)).binding.tvMessage.getText().toString());
        assertTrue(row(screen, 1) instanceof ChatActivity.MessageAdapter.SendViewHolder);
        assertTrue(row(screen, 2) instanceof ChatActivity.MessageAdapter.LogViewHolder);

        Socket other = IO.socket(backend.url());
        try {
            other.connect();
            Idle.until(other::connected, 10000, "other connected");
            // The second client joins as Bob, which the screen shows as the status line "Bob
            // joined".
            other.emit("req", req("grp_room_join", Map.of("nickname", "Bob", "newroom", "Travel")));
            Idle.until(() -> "11".equals(screen.memberCount), 10000, "join counted");
            assertEquals("Bob joined", screen.binding.tvStatus.getText().toString());
            other.emit("req", req("grp_chat_msg", Map.of("nickname", "Bob", "msg", "hi all", "roomname", "Travel", "UserId", "9999")));
            Idle.until(() -> screen.messages.size() == 4, 10000, "other's message");
            assertTrue(row(screen, 3) instanceof ChatActivity.MessageAdapter.ReceiveViewHolder);

            screen.binding.etMessage.setText("hi Bob");
            screen.binding.btnSend.performClick();
            // Sending clears the input at once, before the server echoes the message.
            assertEquals("", screen.binding.etMessage.getText().toString());
            Idle.until(() -> screen.messages.size() == 5, 10000, "own message echoed");
            assertEquals("hi Bob", ((ChatActivity.MessageAdapter.SendViewHolder) row(screen, 4)).binding.tvMessage.getText().toString());
            // The server history grows from 2 to 4: Bob's message and the device's own.
            assertEquals(4, backend.groupChat.history.get("Travel").size());

            other.emit("req", req("grp_room_leave", Map.of("nickname", "Bob", "roomname", "Travel")));
            Idle.until(() -> "10".equals(screen.memberCount), 10000, "leave counted");
        } finally {
            other.close();
        }

        // Going back finishes the screen and takes this client out of the socket room
        // "grp:Travel", which the wait below checks on the server.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        Idle.until(() -> backend.io.getRoomOperations("grp:Travel").getClients().isEmpty(), 10000, "left the room");
    }

    @Test
    public void aRoomBackFromAPauseStillShowsNewMessages() throws Exception {
        Intent intent = new Intent(app, ChatActivity.class).putExtra("room_name", "Friends").putExtra("roomCount", "3");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // Waits until this screen is the one client in the room "grp:Friends" before pausing it.
        Idle.until(() -> backend.io.getRoomOperations("grp:Friends").getClients().size() == 1, 10000, "joined");
        // the screen went off and on again
        controller.pause().stop().restart().resume();
        Socket other = IO.socket(backend.url());
        try {
            other.connect();
            Idle.until(other::connected, 10000, "other connected");
            other.emit("req", req("grp_chat_msg", Map.of("nickname", "Bob", "msg", "still there?", "roomname", "Friends", "UserId", "9999")));
            // A message sent after pause, stop, restart and resume still reaches the screen's
            // list.
            Idle.until(() -> controller.get().messages.size() == 1, 10000, "the message");
        } finally {
            other.close();
        }
    }
}
