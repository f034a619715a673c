/*
 * Checks the live-video room list screen against the test backend. Each test opens its own socket
 * and closes it in a finally block, since there is no @Before here. The rooms come from the
 * backend's liveRooms data keyed by the app's package name, and image URLs are built on the
 * backend's HTTP URL. One test counts full-list rebinds driven by the main looper's clock, and
 * another adds a fifth room to the backend and restores the list afterwards.
 */
package com.pelsatia.livevideocallworld.newVideoCode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatia.livevideocallworld.BackendTest;
import com.pelsatia.livevideocallworld.Idle;
import com.pelsatia.livevideocallworld.LiveVideoCall.LiveVideoCall.ConnectActivity;
import com.pelsatia.livevideocallworld.utils.CommonClass;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class RoomActivityOneTest extends BackendTest {
    @Test
    public void listsTheRoomsAndOpensConnectActivity() {
        connectSocket();
        try {
            RoomActivityOne activity = Robolectric.buildActivity(RoomActivityOne.class).setup().get();
            // The loading view being hidden is taken as the sign that the room list has arrived.
            Idle.until(() -> activity.binding.loadingView.getVisibility() == View.GONE, 10000, "the rooms arrived");
            assertEquals(4, activity.rooms.size());
            assertEquals(backend.httpUrl() + "/rooms/usa.png", activity.rooms.get(1).getImageUrl());
            // Lays out the list so the second holder exists before it is looked up.
            shadowOf(getMainLooper()).idle();

            RoomActivityOne.RoomAdapter.RoomViewHolder second = (RoomActivityOne.RoomAdapter.RoomViewHolder)
                    activity.binding.roomsRecycler.findViewHolderForAdapterPosition(1);
            assertEquals("Room 2", second.binding.txtRoomName.getText().toString());
            // Clicking a card starts ConnectActivity and sets the static GoAppCall flag.
            second.binding.roomCard.performClick();
            assertEquals(ConnectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(CommonClass.GoAppCall);
        } finally {
            closeSocket();
        }
    }

    @Test
    public void eachRoundOfCountsRebindsTheRoomsOnce() {
        connectSocket();
        try {
            RoomActivityOne activity = Robolectric.buildActivity(RoomActivityOne.class).setup().get();
            Idle.until(() -> activity.binding.roomsRecycler.getAdapter() != null, 10000, "the rooms arrived");
            // A one-element array, so the anonymous observer can change the count.
            int[] rebinds = {0};
            activity.binding.roomsRecycler.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    rebinds[0]++;
                }
            });
            // a round: the counts run 2 s, then the next shuffle comes 5 s later
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertEquals(4, rebinds[0]);
        } finally {
            closeSocket();
        }
    }

    @Test
    public void moreThanFourRoomsAreAllShown() {
        String app = "com.pelsatia.livevideocallworld";
        // Copies the four stored rooms and appends a fifth before the socket connects, so the list
        // the screen receives has five.
        List<Object> five = new ArrayList<>((List<?>) backend.liveRooms.rooms.get(app));
        five.add(Map.of("room", "Kenya", "banner_img", "", "icon_img", "", "info", "Talk to Kenya", "portrait_banner", ""));
        // put returns the old four-room list, which the finally block puts back so later tests see
        // four rooms again.
        Object four = backend.liveRooms.rooms.put(app, five);
        connectSocket();
        try {
            RoomActivityOne activity = Robolectric.buildActivity(RoomActivityOne.class).setup().get();
            Idle.until(() -> activity.binding.roomsRecycler.getAdapter() != null, 10000, "the rooms arrived");
            assertEquals(5, activity.binding.roomsRecycler.getAdapter().getItemCount());
            // Scrolls so the fifth card gets a holder; off-screen positions have none.
            activity.binding.roomsRecycler.scrollToPosition(4);
            shadowOf(getMainLooper()).idle();
            RoomActivityOne.RoomAdapter.RoomViewHolder fifth = (RoomActivityOne.RoomAdapter.RoomViewHolder)
                    activity.binding.roomsRecycler.findViewHolderForAdapterPosition(4);
            assertEquals("Room 5", fifth.binding.txtRoomName.getText().toString());
        } finally {
            backend.liveRooms.rooms.put(app, four);
            closeSocket();
        }
    }
}
