package com.pelsatia.livevideocallworld.OldDesign.Videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelsatia.livevideocallworld.utils.CommonClass;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.VideoUrls;

@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {

    @After
    public void noVideos() {
        VideoUrls.list.clear();
    }

    @Test
    public void withoutVideosTheCallCloses() {
        VideoUrls.list.clear();
        assertTrue(Robolectric.buildActivity(VideoCallActivity.class).setup().get().isFinishing());
    }

    @Test
    public void aVideoPlaysWithTheCallControls() {
        VideoUrls.list.add("http://127.0.0.1/videos/01/01.mp4");
        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("http://127.0.0.1/videos/01/01.mp4", activity.currentVideoPath);
        assertEquals(View.GONE, activity.endButton.getVisibility());

        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(View.VISIBLE, activity.endButton.getVisibility());
        assertFalse(activity.waitDialog.isShowing());

        activity.endButton.performClick();
        assertEquals(1, CommonClass.videocounter);
        assertEquals("00 : 00 : 00", CommonClass.TimeCounter);
        assertTrue(activity.isFinishing());
    }
}
