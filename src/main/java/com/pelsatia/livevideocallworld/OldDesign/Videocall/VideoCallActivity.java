/*
 * Plays a randomly chosen video URL as an incoming video call, with the front camera's preview on
 * a surface drawn above it. onCreate mutes the music stream, shows a connecting dialog and wires
 * the VideoView listeners. When the video is prepared, the dialog goes, the end button appears and
 * the chronometer starts. An error, completion, the end button and Back each stop playback and the
 * timer before handing over to AdManager, and stopCallTimer writes the elapsed time into
 * CommonClass.TimeCounter. PreviewSurfaceCallback opens the camera when the surface is created,
 * restarts the preview on each change and releases the camera when the surface is destroyed;
 * onDestroy restores the saved volume.
 */
package com.pelsatia.livevideocallworld.OldDesign.Videocall;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.utils.CommonClass;

import java.util.Collections;
import java.util.Locale;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.LoadingDialog;
import unnamed.VideoUrls;

public class VideoCallActivity extends BaseActivity {

    /**
     * Opened in PreviewSurfaceCallback.surfaceCreated and set back to null in surfaceDestroyed.
     */
    public Camera camera;
    public VideoView videoView;
    public MediaController mediaController;
    public ImageView endButton;
    public Chronometer callTimer;
    /**
     * True while the preview runs, so surfaceChanged can stop an old preview before starting it
     * again.
     */
    public boolean isPreviewing;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public LoadingDialog waitDialog;
    public String currentVideoPath;
    public AudioManager audioManager;
    /**
     * Index of the opened front camera, which applyCameraDisplayOrientation uses.
     */
    public int cameraId = 0;
    /**
     * Flipped between 0 and 1 by the mute button; speakerOn is flipped the same way by the voice
     * button.
     */
    public int micMuted = 0;
    public int speakerOn = 0;
    /**
     * Seconds part of the last elapsed time worked out by stopCallTimer.
     */
    public int callSeconds = 0;
    /**
     * Music stream volume from before onCreate silenced it; onDestroy restores it.
     */
    public int savedVolume;

    /**
     * Maps the display rotation to degrees, then sets the preview orientation from that and the
     * camera's mounting angle. For example, a back camera mounted at 90 on a display at ROTATION_0
     * gets (90 - 0 + 360) % 360 = 90, and a front camera at 270 gets (360 - 270) % 360 = 90.
     */
    public static void applyCameraDisplayOrientation(Activity activity, int cameraIndex, Camera targetCamera) {
        int degrees;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraIndex, cameraInfo);
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        // Front camera preview is mirrored, so its rotation is compensated in the opposite direction
        targetCamera.setDisplayOrientation(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - (cameraInfo.orientation + degrees) % 360) % 360 : ((cameraInfo.orientation - degrees) + 360) % 360);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The video starts silent until the speaker button is pressed; onDestroy gives the stream
        // back its volume.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // Resets the shared counters in CommonClass before the call starts; stopCallTimer later
        // overwrites TimeCounter.
        CommonClass.videocounter = 1;
        CommonClass.TimeCounter = "00:00:00";

        callTimer = findViewById(R.id.chronometer);

        surfaceView = findViewById(R.id.surfaceView1);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new PreviewSurfaceCallback());
        // Older camera preview code needs push buffers.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Puts the preview surface above the window, so it stays visible over the VideoView.
        surfaceView.setZOrderOnTop(true);
        videoView = findViewById(R.id.video);
        endButton = findViewById(R.id.end);
        try {
            // Any failure while building or showing the dialog is printed, and the screen goes on
            // without it.
            LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
            builder.setBackgroundColor(R.color.black);
            builder.setMessageColor(R.color.white);
            builder.setTitleColor(R.color.white);
            builder.setTitle("Please Wait");
            builder.setMessage("Connecting Call");
            // Back can cancel the dialog, but a touch outside it cannot.
            builder.setCancelable(true);
            builder.setCanceledOnTouchOutside(false);
            builder.setSize(120);
            builder.setGravity(Gravity.END);
            waitDialog = builder.build();
            waitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a null controller, setMediaController shows no playback controls over the video.
        mediaController = null;
        // The end button stays hidden until the video is prepared, and it becomes visible when
        // playback starts.
        endButton.setVisibility(View.GONE);
        // With no URLs the screen goes straight to onBackPressed at the end, which stops the timer
        // and hands over to AdManager.
        if (VideoUrls.list != null && VideoUrls.list.size() != 0) {
            // Shuffling the shared list in place and taking its first entry picks a random URL
            // each time, and the list is left in the shuffled order.
            Collections.shuffle(VideoUrls.list);
            currentVideoPath = VideoUrls.list.get(0);
            videoView.setVideoURI(Uri.parse(currentVideoPath));
            videoView.setMediaController(mediaController);
            videoView.requestFocus();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The connecting dialog goes away only once the video is ready, and the timer
                    // starts together with playback.
                    waitDialog.dismiss();
                    endButton.setVisibility(View.VISIBLE);
                    videoView.start();
                    startCallTimer();
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    try {
                        // The isPlaying check guards pause and stop; an exception here is printed
                        // and does not keep the timer from stopping.
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            videoView.stopPlayback();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    stopCallTimer();
                    // The same teardown as on completion and on the end button.
                    AdManager.showAdThenFinish(VideoCallActivity.this, "true");
                    // Handled here, so the VideoView does not also call its completion listener.
                    return true;
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            videoView.stopPlayback();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    stopCallTimer();
                    AdManager.showAdThenFinish(VideoCallActivity.this, "true");
                }
            });
            endButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            videoView.stopPlayback();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    stopCallTimer();
                    AdManager.showAdThenFinish(VideoCallActivity.this, "true");
                }
            });
            final ImageView muteButton = findViewById(R.id.mute_btn);
            muteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each press flips micMuted and the icon; the return keeps the second branch
                    // from undoing the first in the same press.
                    if (micMuted == 0) {
                        micMuted = 1;
                        muteButton.setImageResource(R.drawable.ic_mike_off);
                        return;
                    }
                    micMuted = 0;
                    muteButton.setImageResource(R.drawable.ic_mike_on);
                }
            });
            final ImageView voiceButton = findViewById(R.id.voice_btn);
            voiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first press sets the music stream to index 100 and the next sets it back
                    // to 0, switching the icon each time.
                    if (speakerOn == 0) {
                        speakerOn = 1;
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);
                        voiceButton.setImageResource(R.drawable.speaker_on);
                        return;
                    }
                    speakerOn = 0;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    voiceButton.setImageResource(R.drawable.speaker_off);
                }
            });
            // Returning skips the onBackPressed call below once a video has been set up.
            return;
        }
        onBackPressed();
    }

    /**
     * Resets the display and makes now the chronometer's base, so elapsed time counts from this
     * call.
     */
    public void startCallTimer() {
        callTimer.setText("00:00:00");
        callTimer.setBase(SystemClock.elapsedRealtime());
        callTimer.start();
    }

    public void stopCallTimer() {
        callTimer.stop();
        // Example: an elapsed time of 3,725,000 ms gives hours 1, a remainder of 125,000, minutes
        // 2 and callSeconds 5, stored as "01 : 02 : 05".
        long elapsedMillis = SystemClock.elapsedRealtime() - callTimer.getBase();
        int hours = (int) (elapsedMillis / 3600000L);
        long remainderMillis = elapsedMillis - 3600000 * hours;
        // remainderMillis is less than one hour here, so casting it to int before dividing cannot
        // overflow.
        int minutes = (int) remainderMillis / 60000;
        callSeconds = (int) (remainderMillis - 60000 * minutes) / 1000;
        CommonClass.TimeCounter = String.format(Locale.getDefault(), "%02d : %02d : %02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(callSeconds));
    }

    /**
     * Goes through all cameras, so with several front cameras the last one found is opened and the
     * earlier ones are released. Returns null if there are none or if opening fails.
     */
    public Camera openFrontCamera() {
        Camera frontCamera = null;
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int cameraCount = Camera.getNumberOfCameras();
            for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                Camera.getCameraInfo(camIdx, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    if (frontCamera != null) {
                        frontCamera.release();
                        frontCamera = null;
                    }
                    frontCamera = Camera.open(camIdx);
                    // Records the index of the camera just opened, which
                    // applyCameraDisplayOrientation later reads.
                    cameraId = camIdx;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return frontCamera;
    }

    @Override
    public void onBackPressed() {
        try {
            if (videoView.isPlaying()) {
                videoView.pause();
                videoView.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopCallTimer();
        // Back does not call super; whether the screen closes depends on handleSplash.
        AdManager.handleSplash(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this screen as the app-wide current activity.
        AppController.getInstance().currentActivity = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the volume saved in onCreate, undoing the mute and any change from the speaker
        // button.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    }

    /**
     * Ties the camera's lifetime to the preview surface: open on create, restart the preview on
     * change, release on destroy.
     */
    public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
        public PreviewSurfaceCallback() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The result is null without a usable front camera; the screen then goes on without a
            // preview.
            camera = openFrontCamera();
            if (camera != null) {
                camera.getParameters().getSupportedFocusModes().contains("auto");
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // A running preview must be stopped before the display surface is set again.
            if (isPreviewing) {
                camera.stopPreview();
                isPreviewing = false;
            }
            try {
                // If no camera was opened, these calls throw inside the try; the exception is
                // printed and no preview starts.
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                isPreviewing = true;
                // Orientation is set after the preview starts, using the cameraId recorded by
                // openFrontCamera.
                VideoCallActivity.applyCameraDisplayOrientation(VideoCallActivity.this, cameraId, VideoCallActivity.this.camera);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (camera != null) {
                // Stopping and releasing the camera frees it; setting the field to null lets
                // surfaceCreated open a camera again when the surface returns.
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            // Reset even when there was no camera, so the next surfaceChanged does not try to stop
            // a preview.
            isPreviewing = false;
        }
    }
}
