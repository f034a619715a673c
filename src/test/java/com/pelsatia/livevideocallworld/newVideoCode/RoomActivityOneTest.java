package com.pelsatia.livevideocallworld.newVideoCode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.Idle;
import com.pelsatia.livevideocallworld.LiveVideoCall.LiveVideoCall.ConnectActivity;
import com.pelsatia.livevideocallworld.backend.Backend;
import com.pelsatia.livevideocallworld.utils.CommonClass;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig;
import unnamed.SocketManager;

@RunWith(RobolectricTestRunner.class)
public class RoomActivityOneTest {
    static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = new Backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void listsTheRoomsAndOpensConnectActivity() {
        new AdConfig(RuntimeEnvironment.getApplication()).setServerUrl(backend.url());
        AppController.apiService = null; // a closing screen of an earlier test may have made one
        SocketManager.instance = null;
        SocketManager.getInstance().init();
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
            SocketManager.instance.listeners.clear(); // no screen hears the close
            AppController.apiService.disconnect();
        }
    }
}
