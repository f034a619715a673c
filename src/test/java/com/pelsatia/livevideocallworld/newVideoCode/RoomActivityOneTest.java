package com.pelsatia.livevideocallworld.newVideoCode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelsatia.livevideocallworld.BackendTest;
import com.pelsatia.livevideocallworld.Idle;
import com.pelsatia.livevideocallworld.LiveVideoCall.LiveVideoCall.ConnectActivity;
import com.pelsatia.livevideocallworld.utils.CommonClass;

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
            Idle.until(() -> activity.binding.loadingView.getVisibility() == View.GONE, 10000, "the rooms arrived");
            assertEquals(4, activity.rooms.size());
            assertEquals(backend.httpUrl() + "/rooms/usa.png", activity.rooms.get(1).getImageUrl());
            shadowOf(getMainLooper()).idle();

            RoomActivityOne.RoomAdapter.RoomViewHolder second = (RoomActivityOne.RoomAdapter.RoomViewHolder)
                    activity.binding.roomsRecycler.findViewHolderForAdapterPosition(1);
            assertEquals("Room 2", second.binding.txtRoomName.getText().toString());
            second.binding.roomCard.performClick();
            assertEquals(ConnectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(CommonClass.GoAppCall);
        } finally {
            closeSocket();
        }
    }
}
