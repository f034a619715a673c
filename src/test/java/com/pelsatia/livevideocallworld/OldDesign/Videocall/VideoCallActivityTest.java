/*
 * Robolectric tests of VideoCallActivity, which takes its video from the static VideoUrls list: an
 * empty list finishes the activity at once, a prepared video reveals the end button, and leaving
 * restores the music volume that was muted during the call. Because the list is static, noVideos
 * empties it after each test so one test's URL cannot reach the next.
 */
package com.pelsatia.livevideocallworld.OldDesign.Videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.SurfaceHolder;
import android.view.View;

import com.pelsatia.livevideocallworld.utils.CommonClass;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        // The URL is only stored as currentVideoPath here; the end button stays hidden until the
        // video is prepared.
        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("http://127.0.0.1/videos/01/01.mp4", activity.currentVideoPath);
        assertEquals(View.GONE, activity.endButton.getVisibility());

        // Preparation is simulated by calling the shadow's stored OnPreparedListener directly,
        // which shows the end button and dismisses the wait dialog.
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(View.VISIBLE, activity.endButton.getVisibility());
        assertFalse(activity.waitDialog.isShowing());

        // Ending the call leaves CommonClass.videocounter at 1, resets the timer text to zero and
        // finishes the activity.
        activity.endButton.performClick();
        assertEquals(1, CommonClass.videocounter);
        assertEquals("00 : 00 : 00", CommonClass.TimeCounter);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAFrontCameraTheCallGoesOnAndLeavingGivesBackTheVolume() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Music volume 7 is stored first so the test can see it drop to 0 at setup and return to 7
        // after pause, stop and destroy.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        VideoUrls.list.add("http://127.0.0.1/videos/01/01.mp4");
        ActivityController<VideoCallActivity> call = Robolectric.buildActivity(VideoCallActivity.class).setup();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));   // the call starts silent

        SurfaceHolder holder = call.get().surfaceHolder;
        // Drives each callback registered on the fake surface holder through create, a change to
        // 320 by 240, and destroy; with no camera available, camera stays null.
        for (SurfaceHolder.Callback preview : shadowOf(call.get().surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            preview.surfaceCreated(holder);   // this device has no camera
            preview.surfaceChanged(holder, 0, 320, 240);
            preview.surfaceDestroyed(holder);
        }
        assertNull(call.get().camera);
        call.pause().stop().destroy();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
