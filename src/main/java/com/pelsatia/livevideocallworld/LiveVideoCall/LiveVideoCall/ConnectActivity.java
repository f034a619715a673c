/*
 * Lets a user start a random, room-based or targeted video call from a single connect button,
 * through a shared socket connection. A click goes through global call flags, network state,
 * stored session values and the panels now on screen, and ends in a room-join or find-user emit, a
 * jump to another call screen, or a timed wait that ends in a dialog. Socket replies come back
 * into call(), which resets the button, stores registration and purchase data in the session, and
 * shows the match panel when a find-user reply carries this device's socket id. The listener is
 * added in onResume and removed in onDestroy. startVideoCall reads media and data-channel settings
 * from the launching intent or from shared preferences, and passes them as extras to CallActivity.
 */
package com.pelsatia.livevideocallworld.LiveVideoCall.LiveVideoCall;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.OldDesign.Videocall.VideoCallActivity;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.utils.CommonClass;
import com.pelsatia.livevideocallworld.utils.RxScheduler;
import com.pelsatia.livevideocallworld.utils.TimeAgo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.ActivityMakecallNewBinding;
import unnamed.AdLoader;
import unnamed.BaseActivity;
import unnamed.SocketEvent;
import unnamed.SocketListener;
import unnamed.SocketManager;
import unnamed.BindingUtils;
import unnamed.AdConfig;
import unnamed.NetworkMonitor;
import unnamed.MessageDialog;
import unnamed.NetworkDialog;
import unnamed.UserFoundRunnable;

/**
 * Shown with the activity_makecall_new layout. The connect button's text doubles as state:
 * "Connect" means idle and "Disconnect" means a search has been sent. The call-end, match,
 * searching, idle and connect panels are switched on and off to show the current phase.
 */
public class ConnectActivity extends BaseActivity implements SocketListener {
    /**
     * Default shared preferences, assigned in onCreate after defaults are written. startVideoCall
     * and the three get*Setting helpers read from it, so none of them may run before onCreate.
     */
    public SharedPreferences preferences;
    public NetworkMonitor connectionChecker;
    public ActivityMakecallNewBinding binding;
    /**
     * Session store built in onCreate. It holds the user id, nickname, picture, room name, call
     * mode, purchase minutes and pack flags that call() writes and onClickEvent reads.
     */
    public AdConfig userSession;
    /**
     * Released by onBackPressed and onDestroy only while it is playing. A player that is paused or
     * stopped is left as it is.
     */
    public MediaPlayer ringtonePlayer;
    /**
     * Preference keys read from string resources in onCreate. startVideoCall uses them for
     * resolution, fps and bitrate, which are stored as strings rather than booleans.
     */
    public String resolutionKey;
    public String fpsKey;
    public String maxBitrateKey;
    public String maxBitrateValueKey;
    public String audioBitrateKey;
    public String audioBitrateValueKey;
    /**
     * Set in onCreate to the session's server URL value. startVideoCall then looks that value up
     * as a preference key and falls back to the same session value.
     */
    public String serverUrlKey;

    /**
     * Static entry point that only forwards to startVideoCall on the given activity, with the same
     * arguments in the same order.
     */
    public static void launchCall(ConnectActivity activity, String room, boolean commandLineRun,
                                  boolean loopback, boolean useValuesFromIntent, int runTimeMs) {
        activity.startVideoCall(room, commandLineRun, loopback, useValuesFromIntent, runTimeMs);
    }

    /**
     * The listener is added before connect(), so callbacks raised while connecting, such as
     * onSocketEvent, already reach this screen.
     */
    public void initSocket() {
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    /**
     * Every 5000 ms this animates the text from count to count plus or minus 11..50 over 2000 ms,
     * then schedules the next run, until the screen is destroyed. For example, count 3000 with an
     * even roll of 24 shows 3000 down to 2976, and an odd roll of 37 shows 3000 up to 3037.
     */
    public void animateCounter(final TextView counterText, final int count) {
        // The Handler is created on the calling thread's looper. Called from onCreate, it runs on
        // the main thread, which lets the runnable touch the TextView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ends the five-second chain once the activity is destroyed. Without this check
                // the handler would keep posting and animating a view that is no longer shown.
                if (isDestroyed()) return;
                Random ran = new Random();
                int min1 = 11;
                int max1 = 51;
                int random_number1 = ran.nextInt(max1 - min1) + min1;
                ValueAnimator animator;
                if (random_number1 % 2 == 0) {
                    animator = ValueAnimator.ofInt(count, count - random_number1);
                } else {
                    animator = ValueAnimator.ofInt(count, count + random_number1);
                }
                animator.setDuration(2000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        counterText.setText(animation.getAnimatedValue().toString());
                    }
                });
                animator.start();
                // The call passes the original count again, not the value just shown. Every cycle
                // therefore restarts from the first number, so the display wanders within 50 of it
                // instead of drifting. The next run is posted before this 2000 ms animation ends,
                // which leaves 3000 ms showing the final value.
                animateCounter(counterText, count);
            }
        }, 5000);
    }

    /**
     * Builds a MessageDialog that the user cannot dismiss by cancelling. Both the positive "Call
     * Again" button and the negative button share one listener, so either one finishes this
     * activity.
     */
    public void showNoStrangerDialog() {
        try {
            final MessageDialog.Builder builder = new MessageDialog.Builder(ConnectActivity.this);
            builder.setTitle("No Stranger Found");
            builder.setMessage("Room can't connect due to heavy traffic!! please connect other room.");
            builder.setPositiveButtonColor("#FF4081");
            builder.setPositiveButtonText("Call Again");
            builder.setNegativeButtonColor("#FFA9A7A8");
            builder.setIcon(R.drawable.dialog_gif6);
            builder.setCancelable(false);
            MessageDialog.OnButtonClickListener listener = new MessageDialog.OnButtonClickListener() {
                @Override
                public void onClick() {
                    ConnectActivity.this.finish();
                }
            };
            builder.setNegativeListener(listener);
            builder.setPositiveListener(listener);
            // Any exception while building the dialog is caught and ignored below. The activity
            // then stays open with no dialog shown.
            builder.build();
        } catch (Exception e) {

        }
    }

    /**
     * SocketListener callback for incoming socket messages. args[0] must be a JSONObject with an
     * "en" event name and a "data" payload. Three event names are handled, and any other name only
     * resets the button. View changes are posted through RxScheduler.runOnUi instead of being made
     * directly.
     */
    @Override
    public void call(Object... args) {

        // This cast and the log line are outside the try block. An empty args array or a non-JSON
        // first argument throws out of call() instead of reaching the catch at the end.
        JSONObject data = (JSONObject) args[0];
        Log.e("TAG = Con", data.toString());

        // Every incoming message, whatever its event name, puts the button back to "Connect" with
        // the camera icon before the event is dispatched.
        RxScheduler.runOnUi(o -> {
            binding.connectText.setText("Connect");
            binding.connectIcon.setImageResource(R.drawable.cam);
        });
        try {
            // A missing "en" or "data" field throws JSONException. That is caught at the bottom,
            // and the whole message is dropped after the button reset.
            String event = data.getString("en");
            if (event.equals("Live_purchase_pack")) {
                JSONObject object = data.getJSONObject("data");
                // Purchase-active is set before total_new_minute is read. If that field is
                // missing, the flag stays true, the minutes are not updated, and the toast is
                // skipped.
                RxScheduler.runOnUi(o -> {
                    try {
                        userSession.setPurchaseActive(true);
                        userSession.setPurchaseMinutes(object.getInt("total_new_minute"));
                        try {
                            Toast.makeText(this, "Purchase Successfully", Toast.LENGTH_SHORT).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else if (event.equals("mini_app_video_find_user")) {
                // Cleared for every find-user reply, before the socket-id check. onResume shows
                // the call-end panel only when this counter is 1, so a reply meant for another
                // device still clears it.
                CommonClass.videocounter = 0;
                JSONObject object = data.getJSONObject("data");

                // Only a reply whose socketid matches the id stored from the register event shows
                // the match panel. Replies for other sockets change nothing on screen.
                if (CommonClass.SocketId.equals(object.getString("socketid"))) {

                    RxScheduler.runOnUi(o -> {
                        binding.matchLayout.setVisibility(View.VISIBLE);
                        // An empty stored picture name shows the placeholder view. Otherwise the
                        // image view is shown and loaded.
                        if (userSession.getProfilePic().equals("")) {
                            binding.matchImage.setVisibility(View.GONE);
                            binding.matchPlaceholder.setVisibility(View.VISIBLE);
                        } else {
                            binding.matchImage.setVisibility(View.VISIBLE);
                            binding.matchPlaceholder.setVisibility(View.GONE);

                            // The main request loads base URL plus picture name. A second request
                            // for the bare picture name is attached as its thumbnail, and the pair
                            // is loaded into the match image.
                            RequestBuilder<Bitmap> thumbnailRequest = Glide.with(this).asBitmap();
                            thumbnailRequest.load(userSession.getImageBaseUrl() + userSession.getProfilePic());
                            RequestBuilder<Bitmap> thumb = Glide.with(this).asBitmap();
                            thumb.load(userSession.getProfilePic());
                            thumbnailRequest.thumbnail(thumb);
                            thumbnailRequest.into(binding.matchImage);
                        }
                        // After 3000 ms a UserFoundRunnable runs, built with this activity and the
                        // reply's data object. The Handler is made inside the UI runnable, so it
                        // posts to the main looper.
                        new Handler().postDelayed(new UserFoundRunnable(this, object), 3000);
                    });
                }
            } else if (event.equals("Mini_App_register")) {
                JSONObject object = data.getJSONObject("data");
                // The socket id is stored on every register event, before the registrationState check.
                // It therefore updates even when the profile fields below are left untouched.
                CommonClass.SocketId = object.getString("socketid");
                // Profile and purchase fields are written only while registrationState is 0.
                if (AppController.getInstance().registrationState == 0) {

                    // Each getString here throws if the key is missing. The outer catch then skips
                    // every field after the failing one, while those before it stay written.
                    userSession.setUserId(object.getString("Id"));
                    userSession.setNickname(object.getString("nickname"));
                    userSession.setAge("23");
                    userSession.setProfilePic(object.getString("pp"));

                    // A missing purchase_data object throws to the outer catch, so minutes and
                    // pack flags keep their earlier values. An empty object instead takes the else
                    // branch, which zeroes the minutes.
                    JSONObject purchase_data = object.getJSONObject("purchase_data");
                    if (purchase_data.length() != 0) {
                        userSession.setPurchaseMinutes(purchase_data.getInt("purchase_call_time"));
                        // Purchase is active only when the stored minutes are non-zero. For
                        // example, 0 gives false and 15 gives true. The value is read back from
                        // the session, not from the JSON.
                        if (userSession.getPurchaseMinutes() != 0) {
                            userSession.setPurchaseActive(true);
                        } else {
                            userSession.setPurchaseActive(false);
                        }

                        // The broadcast and contact-pack sections each have their own try. A
                        // malformed or missing broadcast object is logged, and contact-pack
                        // handling still runs.
                        try {
                            JSONObject object2 = purchase_data.getJSONObject("brodcast");
                            if (object2.length() != 0) {
                                TimeAgo timeAgo = new TimeAgo();
                                // TimeAgo formats expire_date for the device locale. The same text
                                // is stored as the expiry and then parsed below, so it has to
                                // match the "dd-MM-yyyy HH:mm:ss a" pattern.
                                String expire = timeAgo.locale(this).getDate(object2.getString("expire_date"));
                                userSession.setBroadcastExpiry(expire);


                                Calendar calendar = Calendar.getInstance();
                                Date date1 = calendar.getTime();
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a");

                                Date strDate = null;

                                try {
                                    // If the formatted text does not fit the pattern, parse
                                    // throws. The exception is logged, and the broadcast-active
                                    // flag keeps whatever value it had before.
                                    strDate = sdf.parse(expire);
                                    // The broadcast counts as active while the current time is
                                    // still before the parsed expiry, that is when compareTo
                                    // returns a negative number.
                                    if (date1.compareTo(strDate) < 0) {
                                        userSession.setBroadcastActive(true);
                                    } else {
                                        userSession.setBroadcastActive(false);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            } else {
                                // An empty broadcast object stores a fixed expiry text and marks
                                // the broadcast inactive, so no stale active flag survives.
                                userSession.setBroadcastExpiry("02/09/2020 12:42:50 PM");
                                userSession.setBroadcastActive(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            JSONObject object2 = purchase_data.getJSONObject("contack_pack");
                            if (object2.length() != 0) {
                                // expire_after is stored as an int. Any non-zero value marks the
                                // contact pack active, and 0 marks it inactive.
                                userSession.setContactPackExpiry(object2.getInt("expire_after"));
                                if (userSession.getContactPackExpiry() != 0) {
                                    userSession.setContactPackActive(true);
                                } else {
                                    userSession.setContactPackActive(false);
                                }
                            } else {
                                userSession.setContactPackExpiry(0);
                                userSession.setContactPackActive(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        userSession.setPurchaseMinutes(0);
                        userSession.setPurchaseActive(false);
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one of two socket requests, chosen by AdManager.pendingCount. A value of 1 joins the
     * session's named room, which matches the room mode onCreate sets up for the same value. Any
     * other value asks the server for a random user.
     */
    public void placeCall() {
        try {

            // Read once, so the branch follows the value at click time. onCreate reads the same
            // counter, so the room text it showed and the request sent here agree unless the
            // counter changed in between.
            int count = AdManager.pendingCount;
            if (count == 1) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from", userSession.getUserId());
                    jsonObject.put("package", "com.pelsatia.livevideocallworld");
                    jsonObject.put("name", userSession.getRoomName());

                    JSONObject mainObject = new JSONObject();
                    mainObject.put("en", "mini_app_roomjoin");
                    mainObject.put("data", jsonObject);
                    // Both branches send the same envelope: "en" names the event and "data"
                    // carries sender id and package. Only the room-join form adds the room name.
                    SocketManager.getInstance().emit(mainObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from", userSession.getUserId());
                    jsonObject.put("package", "com.pelsatia.livevideocallworld");

                    JSONObject mainObject = new JSONObject();
                    mainObject.put("en", "mini_app_video_find_user");
                    mainObject.put("data", jsonObject);
                    SocketManager.getInstance().emit(mainObject);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            showNetworkDialog();
            Toast.makeText(ConnectActivity.this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Sends a Reject action for the current caller and callee ids, marked as done by the caller.
     * The ids come from AppController's prefs rather than from userSession. Used by the reject
     * views and by back press while the match panel is visible.
     */
    public void rejectCall() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("caller", AppController.getInstance().prefs.getUserId());
            jsonObject.put("callee", AppController.getInstance().prefs.getCalleeId());
            jsonObject.put("action", "Reject");
            jsonObject.put("action_by", "caller");

            JSONObject mainObject = new JSONObject();
            mainObject.put("en", "Live_call_action");
            mainObject.put("data", jsonObject);
            SocketManager.getInstance().emit(mainObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a call request of the given type, "freecall" or "paidcall", as chosen in onClickEvent.
     * When pendingCount is 2 the request has no "to" field, so any user may answer. For every
     * other value it names the session's target user id.
     */
    public void sendCallRequest(String callType) {
        int count = AdManager.pendingCount;
        if (count == 2) {
            try {
                // Cleared before the emit in both branches; onResume clears it as well.
                AppController.getInstance().isActive = false;
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from", userSession.getUserId());
                    jsonObject.put("package", "com.pelsatia.livevideocallworld");
                    jsonObject.put("call_type", callType);

                    JSONObject mainObject = new JSONObject();
                    mainObject.put("en", "Live_video_find_user");
                    mainObject.put("data", jsonObject);
                    SocketManager.getInstance().emit(mainObject);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                showNetworkDialog();
                Toast.makeText(ConnectActivity.this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            try {
                AppController.getInstance().isActive = false;
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from", userSession.getUserId());
                    jsonObject.put("to", userSession.getTargetUserId());
                    jsonObject.put("package", "com.pelsatia.livevideocallworld");
                    jsonObject.put("call_type", callType);

                    JSONObject mainObject = new JSONObject();
                    mainObject.put("en", "Live_video_find_user");
                    mainObject.put("data", jsonObject);
                    SocketManager.getInstance().emit(mainObject);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                showNetworkDialog();
                Toast.makeText(ConnectActivity.this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Counterpart of initSocket, called from onDestroy, so socket messages stop reaching a
     * destroyed screen.
     */
    public void releaseSocket() {
        SocketManager.getInstance().removeListener(this);
    }

    /**
     * Reads every call setting and, if the server URL passes validateUrl, starts CallActivity with
     * the settings as extras. When useValuesFromIntent is true, booleans, ints and strings come
     * from this activity's launching intent. Otherwise they come from preferences, and string
     * resources supply the defaults.
     */
    public final void startVideoCall(String room, boolean commandLineRun, boolean loopback,
                                     boolean useValuesFromIntent, int runTimeMs) {
        // The server URL chosen here is checked by validateUrl at the end. A value that is not
        // http or https shows an error dialog and starts nothing.
        String roomUrl = preferences.getString(serverUrlKey, userSession.getServerUrl());

        // Video call enabled flag.
        boolean videoCallEnabled = getBooleanSetting(
                R.string.pref_videocall_key, "org.appspot.apprtc.VIDEO_CALL", R.string.pref_videocall_default, useValuesFromIntent);

        // Use screencapture option.
        boolean useScreencapture = getBooleanSetting(
                R.string.pref_screencapture_key, "org.appspot.apprtc.SCREENCAPTURE", R.string.pref_screencapture_default, useValuesFromIntent);

        // Use Camera2 option.
        boolean useCamera2 = getBooleanSetting(
                R.string.pref_camera2_key, "org.appspot.apprtc.CAMERA2", R.string.pref_camera2_default, useValuesFromIntent);

        // Get default codecs.
        String videoCodec =
                getStringSetting(R.string.pref_videocodec_key, "org.appspot.apprtc.VIDEOCODEC", R.string.pref_videocodec_default, useValuesFromIntent);
        String audioCodec =
                getStringSetting(R.string.pref_audiocodec_key, "org.appspot.apprtc.AUDIOCODEC", R.string.pref_audiocodec_default, useValuesFromIntent);

        // Check HW codec flag.
        boolean hwCodec = getBooleanSetting(
                R.string.pref_hwcodec_key, "org.appspot.apprtc.HWCODEC", R.string.pref_hwcodec_default, useValuesFromIntent);

        // Check Capture to texture.
        boolean captureToTexture = getBooleanSetting(
                R.string.pref_capturetotexture_key, "org.appspot.apprtc.CAPTURETOTEXTURE", R.string.pref_capturetotexture_default, useValuesFromIntent);

        // Check FlexFEC.
        boolean flexfecEnabled =
                getBooleanSetting(R.string.pref_flexfec_key, "org.appspot.apprtc.FLEXFEC", R.string.pref_flexfec_default, useValuesFromIntent);

        // Check Disable Audio Processing flag.
        boolean noAudioProcessing = getBooleanSetting(
                R.string.pref_noaudioprocessing_key, "org.appspot.apprtc.NOAUDIOPROCESSING", R.string.pref_noaudioprocessing_default, useValuesFromIntent);

        boolean aecDump = getBooleanSetting(
                R.string.pref_aecdump_key, "org.appspot.apprtc.AECDUMP", R.string.pref_aecdump_default, useValuesFromIntent);

        boolean saveInputAudioToFile =
                getBooleanSetting(R.string.pref_enable_save_input_audio_to_file_key, "org.appspot.apprtc.SAVE_INPUT_AUDIO_TO_FILE",
                        R.string.pref_enable_save_input_audio_to_file_default, useValuesFromIntent);

        // Check OpenSL ES enabled flag.
        boolean useOpenSLES = getBooleanSetting(
                R.string.pref_opensles_key, "org.appspot.apprtc.OPENSLES", R.string.pref_opensles_default, useValuesFromIntent);

        // Check Disable built-in AEC flag.
        boolean disableBuiltInAEC = getBooleanSetting(
                R.string.pref_disable_built_in_aec_key, "org.appspot.apprtc.DISABLE_BUILT_IN_AEC", R.string.pref_disable_built_in_aec_default, useValuesFromIntent);

        // Check Disable built-in AGC flag.
        boolean disableBuiltInAGC = getBooleanSetting(
                R.string.pref_disable_built_in_agc_key, "org.appspot.apprtc.DISABLE_BUILT_IN_AGC", R.string.pref_disable_built_in_agc_default, useValuesFromIntent);

        // Check Disable built-in NS flag.
        boolean disableBuiltInNS = getBooleanSetting(
                R.string.pref_disable_built_in_ns_key, "org.appspot.apprtc.DISABLE_BUILT_IN_NS", R.string.pref_disable_built_in_ns_default, useValuesFromIntent);

        // Check Disable gain control
        boolean disableWebRtcAGCAndHPF = getBooleanSetting(R.string.pref_disable_webrtc_agc_and_hpf_key,
                "org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", R.string.pref_disable_webrtc_agc_and_hpf_key, useValuesFromIntent);

        // Get video resolution from settings.
        int videoWidth = 0;
        // Zero means "not set". Intent values are only read when useValuesFromIntent is true.
        int videoHeight = 0;
        if (useValuesFromIntent) {
            videoWidth = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_WIDTH", 0);
            videoHeight = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_HEIGHT", 0);
        }
        // Preferences are used only when both sizes are zero. An intent giving width 640 and no
        // height keeps 640 by 0 and skips the preference.
        if (videoWidth == 0 && videoHeight == 0) {
            String resolution = preferences.getString(resolutionKey, getString(R.string.pref_resolution_default));
            // Splits on runs of spaces and 'x', so "1280 x 720" gives ["1280", "720"]. Any text
            // that does not split into exactly two parts leaves the size at 0 by 0.
            String[] dimensions = resolution.split("[ x]+");
            if (dimensions.length == 2) {
                try {
                    videoWidth = Integer.parseInt(dimensions[0]);
                    videoHeight = Integer.parseInt(dimensions[1]);
                } catch (NumberFormatException e) {
                    videoWidth = 0;
                    videoHeight = 0;
                    Log.e("ConnectActivity", "Wrong video resolution setting: " + resolution);
                }
            }
        }

        // Get camera fps from settings.
        int cameraFps = 0;
        if (useValuesFromIntent) {
            cameraFps = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_FPS", 0);
        }
        if (cameraFps == 0) {
            String fps = preferences.getString(fpsKey, getString(R.string.pref_fps_default));
            // The stored fps text must also split into two parts, and only the first is used. "30
            // fps" gives ["30", "fps"] and a rate of 30. A bare "30" gives one part, so the rate
            // stays 0.
            String[] fpsValues = fps.split("[ x]+");
            if (fpsValues.length == 2) {
                try {
                    cameraFps = Integer.parseInt(fpsValues[0]);
                } catch (NumberFormatException e) {
                    Log.e("ConnectActivity", "Wrong camera fps setting: " + fps);
                }
            }
        }

        // Check capture quality slider flag.
        boolean captureQualitySlider = getBooleanSetting(R.string.pref_capturequalityslider_key,
                "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", R.string.pref_capturequalityslider_default, useValuesFromIntent);

        // Get video and audio start bitrate.
        int videoStartBitrate = 0;
        if (useValuesFromIntent) {
            videoStartBitrate = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", 0);
        }
        // A start bitrate is taken only when the stored bitrate type differs from the default
        // type. The matching value string is then parsed with no catch around it, so a non-numeric
        // value throws out of startVideoCall.
        if (videoStartBitrate == 0) {
            String bitrateTypeDefault = getString(R.string.pref_maxvideobitrate_default);
            String bitrateType = preferences.getString(maxBitrateKey, bitrateTypeDefault);
            if (!bitrateType.equals(bitrateTypeDefault)) {
                String bitrateValue = preferences.getString(maxBitrateValueKey, getString(R.string.pref_maxvideobitratevalue_default));
                videoStartBitrate = Integer.parseInt(bitrateValue);
            }
        }

        int audioStartBitrate = 0;
        if (useValuesFromIntent) {
            audioStartBitrate = getIntent().getIntExtra("org.appspot.apprtc.AUDIO_BITRATE", 0);
        }
        // Audio follows the same rule as video: the default type leaves the start bitrate at 0,
        // and any other type parses the stored value string.
        if (audioStartBitrate == 0) {
            String bitrateTypeDefault = getString(R.string.pref_startaudiobitrate_default);
            String bitrateType = preferences.getString(audioBitrateKey, bitrateTypeDefault);
            if (!bitrateType.equals(bitrateTypeDefault)) {
                String bitrateValue = preferences.getString(audioBitrateValueKey, getString(R.string.pref_startaudiobitratevalue_default));
                audioStartBitrate = Integer.parseInt(bitrateValue);
            }
        }

        // Check statistics display option.
        boolean displayHud = getBooleanSetting(
                R.string.pref_displayhud_key, "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, useValuesFromIntent);

        boolean tracing = getBooleanSetting(
                R.string.pref_tracing_key, "org.appspot.apprtc.TRACING", R.string.pref_tracing_default, useValuesFromIntent);

        // Check Enable RtcEventLog.
        boolean rtcEventLogEnabled = getBooleanSetting(
                R.string.pref_enable_rtceventlog_key, "org.appspot.apprtc.ENABLE_RTCEVENTLOG", R.string.pref_enable_rtceventlog_default, useValuesFromIntent);

        // Get datachannel options
        boolean dataChannelEnabled = getBooleanSetting(R.string.pref_enable_datachannel_key, "org.appspot.apprtc.DATA_CHANNEL_ENABLED",
                R.string.pref_enable_datachannel_default, useValuesFromIntent);
        boolean ordered =
                getBooleanSetting(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED", R.string.pref_ordered_default, useValuesFromIntent);
        boolean negotiated = getBooleanSetting(
                R.string.pref_negotiated_key, "org.appspot.apprtc.NEGOTIATED", R.string.pref_negotiated_default, useValuesFromIntent);
        // Data-channel numbers go through getIntSetting, which falls back to the resource default
        // when the stored string does not parse.
        int maxRetrMs = getIntSetting(R.string.pref_max_retransmit_time_ms_key,
                "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default, useValuesFromIntent);
        int maxRetr = getIntSetting(R.string.pref_max_retransmits_key, "org.appspot.apprtc.MAX_RETRANSMITS",
                R.string.pref_max_retransmits_default, useValuesFromIntent);
        int id = getIntSetting(
                R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default, useValuesFromIntent);
        String protocol = getStringSetting(R.string.pref_data_protocol_key, "org.appspot.apprtc.PROTOCOL", R.string.pref_data_protocol_default,
                useValuesFromIntent);

        // Start the call activity.

        if (validateUrl(roomUrl)) {
            // In loopback mode the given room is replaced by a random decimal string from 0 to
            // 99,999,999. Each loopback call therefore gets a fresh room.
            if (loopback) {
                int maxval = 100000000;
                Random ran = new Random();
                room = Integer.toString(ran.nextInt(maxval));
            }
            // The server URL travels as the intent data. Room id and settings travel as extras
            // under the same keys the intent path reads.
            Uri uri = Uri.parse(roomUrl);
            Intent intent = new Intent(this, CallActivity.class);
            intent.setData(uri);
            intent.putExtra("org.appspot.apprtc.ROOMID", room);
            intent.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
            intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
            intent.putExtra("org.appspot.apprtc.SCREENCAPTURE", useScreencapture);
            intent.putExtra("org.appspot.apprtc.CAMERA2", useCamera2);
            intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
            intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
            intent.putExtra("org.appspot.apprtc.VIDEO_FPS", cameraFps);
            intent.putExtra("org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", captureQualitySlider);
            intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoStartBitrate);
            intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
            intent.putExtra("org.appspot.apprtc.HWCODEC", hwCodec);
            intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", captureToTexture);
            intent.putExtra("org.appspot.apprtc.FLEXFEC", flexfecEnabled);
            intent.putExtra("org.appspot.apprtc.NOAUDIOPROCESSING", noAudioProcessing);
            intent.putExtra("org.appspot.apprtc.AECDUMP", aecDump);
            intent.putExtra("org.appspot.apprtc.SAVE_INPUT_AUDIO_TO_FILE", saveInputAudioToFile);
            intent.putExtra("org.appspot.apprtc.OPENSLES", useOpenSLES);
            intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AEC", disableBuiltInAEC);
            intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AGC", disableBuiltInAGC);
            intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_NS", disableBuiltInNS);
            intent.putExtra("org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", disableWebRtcAGCAndHPF);
            intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioStartBitrate);
            intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
            intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
            intent.putExtra("org.appspot.apprtc.TRACING", tracing);
            intent.putExtra("org.appspot.apprtc.ENABLE_RTCEVENTLOG", rtcEventLogEnabled);
            intent.putExtra("org.appspot.apprtc.CMDLINE", commandLineRun);
            intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
            intent.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", dataChannelEnabled);

            // The data-channel detail extras are added only when the data channel is enabled. When
            // it is off, only the enabled flag is sent.
            if (dataChannelEnabled) {
                intent.putExtra("org.appspot.apprtc.ORDERED", ordered);
                intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs);
                intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS", maxRetr);
                intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol);
                intent.putExtra("org.appspot.apprtc.NEGOTIATED", negotiated);
                intent.putExtra("org.appspot.apprtc.ID", id);
            }

            // These file-related extras are copied only when this activity was launched with them
            // and intent values are in use. Preferences never supply them.
            if (useValuesFromIntent) {
                if (getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
                    String videoFileAsCamera = getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA");
                    intent.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA", videoFileAsCamera);
                }

                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
                    String saveRemoteVideoToFile = getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE");
                    intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE", saveRemoteVideoToFile);
                }

                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
                    int videoOutWidth =
                            getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0);
                    intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", videoOutWidth);
                }

                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
                    int videoOutHeight =
                            getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0);
                    intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", videoOutHeight);
                }
            }

            // Started for a result with request code 1.
            startActivityForResult(intent, 1);
        }
    }

    /**
     * When the socket reports an id that differs from the stored one, AppController.registerDevice
     * is called. An equal id does nothing. call() stores the id from each Mini_App_register
     * message, and that stored id is what this check compares against.
     */
    @Override
    public void onSocketEvent(SocketEvent event) {
        Log.e("dev_tag", "=" + event.id());
        if (CommonClass.SocketId.equals(event.id())) {
        } else {
            AppController.getInstance().registerDevice();
        }
    }

    /**
     * Back press acts in three steps. A visible call-end panel returns to the connect state
     * without leaving. A visible match panel sends a reject and stays. Otherwise the ringtone is
     * stopped, the video counter cleared, and the activity left.
     */
    @Override
    public void onBackPressed() {
        if (binding.callEndLayout.getVisibility() == View.VISIBLE) {
            binding.callEndLayout.setVisibility(View.GONE);
            binding.connectLayout.setVisibility(View.VISIBLE);
            binding.connectText.setText("Connect");
            binding.connectIcon.setImageResource(R.drawable.cam);
        } else if (binding.matchLayout.getVisibility() == View.VISIBLE) {
            rejectCall();
        } else {
            try {
                if (ringtonePlayer != null) {
                    // Release happens only while the player is playing. A paused or stopped player
                    // is not released here.
                    if (ringtonePlayer.isPlaying()) {
                        ringtonePlayer.pause();
                        ringtonePlayer.stop();
                        ringtonePlayer.release();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Cleared so that a later onResume of this screen does not show the call-end panel
            // again.
            CommonClass.videocounter = 0;
            super.onBackPressed();
        }
    }

    /**
     * Click handler shared by the connect text, icon and button. With GoAppCall true and
     * PremiumCall false, the first click starts a five-second wait that ends in the no-stranger
     * dialog. Every other case uses the same decision. Offline shows a toast and the network
     * dialog. A button already reading "Disconnect" outside the call-end panel only says "Please
     * Wait...". Call mode "3" opens VideoCallActivity. Otherwise the flags choose placeCall or a
     * free or paid sendCallRequest.
     */
    public void onClickEvent(View view) {
        if (CommonClass.GoAppCall) {
            if (CommonClass.PremiumCall) {
                if (connectionChecker.isConnected()) {
                    if (binding.callEndLayout.getVisibility() == View.VISIBLE) {
                        // Call mode "3" hands over to VideoCallActivity and finishes this screen.
                        // No socket request is sent from here.
                        if (userSession.getCallMode().equals("3")) {
                            binding.searchingLayout.setVisibility(View.VISIBLE);
                            binding.idleLayout.setVisibility(View.GONE);
                            startActivity(new Intent(ConnectActivity.this, VideoCallActivity.class));
                            // finish() only schedules teardown, so the text and icon reset after
                            // it still runs on the finishing screen.
                            finish();
                            binding.connectText.setText("Connect");
                            binding.connectIcon.setImageResource(R.drawable.cam);
                        } else {
                            if (CommonClass.PremiumCall) {
                                if (CommonClass.GoAppCall) {

                                    binding.searchingLayout.setVisibility(View.VISIBLE);
                                    binding.idleLayout.setVisibility(View.GONE);
                                    binding.connectText.setText("Disconnect");
                                    binding.connectIcon.setImageResource(R.drawable.diss_call);
                                    placeCall();
                                } else {
                                    // The request is sent only when a purchase is active with
                                    // non-zero minutes. In any other case nothing changes on
                                    // screen and no request is sent.
                                    if (userSession.isPurchaseActive()) {
                                        if (userSession.getPurchaseMinutes() != 0) {
                                            binding.searchingLayout.setVisibility(View.VISIBLE);
                                            binding.idleLayout.setVisibility(View.GONE);
                                            binding.connectText.setText("Disconnect");
                                            binding.connectIcon.setImageResource(R.drawable.diss_call);
                                            // The session's free-call flag picks the call type.
                                            // The type is stored in CommonClass.CallType before
                                            // the request is sent.
                                            if (userSession.isFreeCall()) {
                                                CommonClass.CallType = "freecall";
                                                sendCallRequest("freecall");
                                            } else {
                                                CommonClass.CallType = "paidcall";
                                                sendCallRequest("paidcall");
                                            }
                                        }
                                    }
                                }
                            } else {
                                binding.searchingLayout.setVisibility(View.VISIBLE);
                                binding.idleLayout.setVisibility(View.GONE);
                                binding.connectText.setText("Disconnect");
                                binding.connectIcon.setImageResource(R.drawable.diss_call);

                                placeCall();
                            }
                        }
                    } else {
                        // "Disconnect" on the button marks a search already sent. A second click
                        // then only shows "Please Wait..." instead of sending another request.
                        if (!binding.connectText.getText().equals("Disconnect")) {
                            if (userSession.getCallMode().equals("3")) {
                                startActivity(new Intent(ConnectActivity.this, VideoCallActivity.class));
                                finish();
                                binding.connectText.setText("Connect");
                                binding.connectIcon.setImageResource(R.drawable.cam);
                            } else {
                                if (CommonClass.PremiumCall) {
                                    if (CommonClass.GoAppCall) {
                                        binding.connectText.setText("Disconnect");
                                        binding.connectIcon.setImageResource(R.drawable.diss_call);
                                        placeCall();
                                    } else {
                                        if (userSession.isPurchaseActive()) {
                                            if (userSession.getPurchaseMinutes() != 0) {
                                                binding.connectText.setText("Disconnect");
                                                binding.connectIcon.setImageResource(R.drawable.diss_call);
                                                if (userSession.isFreeCall()) {
                                                    CommonClass.CallType = "freecall";
                                                    sendCallRequest("freecall");
                                                } else {
                                                    CommonClass.CallType = "paidcall";
                                                    sendCallRequest("paidcall");
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    binding.connectText.setText("Disconnect");
                                    binding.connectIcon.setImageResource(R.drawable.diss_call);
                                    placeCall();
                                }
                            }
                        } else {
                            Toast.makeText(this, "Please Wait...", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(ConnectActivity.this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
                    showNetworkDialog();
                }
            } else {
                // The connect-attempt value of 1 allows the normal call path. Any other value
                // takes the first-click wait below, which sets it to 1, so only later clicks can
                // place a call.
                if (userSession.getConnectAttempt() == 1) {
                    if (connectionChecker.isConnected()) {
                        if (binding.callEndLayout.getVisibility() == View.VISIBLE) {
                            if (userSession.getCallMode().equals("3")) {
                                binding.searchingLayout.setVisibility(View.VISIBLE);
                                binding.idleLayout.setVisibility(View.GONE);
                                startActivity(new Intent(ConnectActivity.this, VideoCallActivity.class));
                                finish();
                                binding.connectText.setText("Connect");
                                binding.connectIcon.setImageResource(R.drawable.cam);
                            } else {
                                if (CommonClass.PremiumCall) {
                                    if (CommonClass.GoAppCall) {

                                        binding.searchingLayout.setVisibility(View.VISIBLE);
                                        binding.idleLayout.setVisibility(View.GONE);
                                        binding.connectText.setText("Disconnect");
                                        binding.connectIcon.setImageResource(R.drawable.diss_call);
                                        placeCall();
                                    } else {
                                        if (userSession.isPurchaseActive()) {
                                            if (userSession.getPurchaseMinutes() != 0) {
                                                binding.searchingLayout.setVisibility(View.VISIBLE);
                                                binding.idleLayout.setVisibility(View.GONE);
                                                binding.connectText.setText("Disconnect");
                                                binding.connectIcon.setImageResource(R.drawable.diss_call);
                                                if (userSession.isFreeCall()) {
                                                    CommonClass.CallType = "freecall";
                                                    sendCallRequest("freecall");
                                                } else {
                                                    CommonClass.CallType = "paidcall";
                                                    sendCallRequest("paidcall");
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    binding.searchingLayout.setVisibility(View.VISIBLE);
                                    binding.idleLayout.setVisibility(View.GONE);
                                    binding.connectText.setText("Disconnect");
                                    binding.connectIcon.setImageResource(R.drawable.diss_call);

                                    placeCall();
                                }
                            }
                        } else {
                            if (!binding.connectText.getText().equals("Disconnect")) {
                                if (userSession.getCallMode().equals("3")) {
                                    startActivity(new Intent(ConnectActivity.this, VideoCallActivity.class));
                                    finish();
                                    binding.connectText.setText("Connect");
                                    binding.connectIcon.setImageResource(R.drawable.cam);
                                } else {
                                    if (CommonClass.PremiumCall) {
                                        if (CommonClass.GoAppCall) {
                                            binding.connectText.setText("Disconnect");
                                            binding.connectIcon.setImageResource(R.drawable.diss_call);
                                            placeCall();
                                        } else {
                                            if (userSession.isPurchaseActive()) {
                                                if (userSession.getPurchaseMinutes() != 0) {
                                                    binding.connectText.setText("Disconnect");
                                                    binding.connectIcon.setImageResource(R.drawable.diss_call);
                                                    if (userSession.isFreeCall()) {
                                                        CommonClass.CallType = "freecall";
                                                        sendCallRequest("freecall");
                                                    } else {
                                                        CommonClass.CallType = "paidcall";
                                                        sendCallRequest("paidcall");
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        binding.connectText.setText("Disconnect");
                                        binding.connectIcon.setImageResource(R.drawable.diss_call);

                                        placeCall();
                                    }
                                }
                            } else {
                                Toast.makeText(this, "Please Wait...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(ConnectActivity.this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
                        showNetworkDialog();
                    }
                } else {
                    // Stored in the session before the wait starts, so the next click, even after
                    // the dialog, takes the normal path.
                    userSession.setConnectAttempt(1);
                    binding.searchingLayout.setVisibility(View.VISIBLE);
                    binding.idleLayout.setVisibility(View.GONE);
                    binding.connectText.setText("Disconnect");
                    binding.connectIcon.setImageResource(R.drawable.diss_call);

                    // All three click targets are disabled for the 5000 ms wait, so repeated taps
                    // cannot start more waits or send a request meanwhile.
                    binding.connectText.setEnabled(false);
                    binding.connectIcon.setEnabled(false);
                    binding.connectButton.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.connectText.setEnabled(true);
                            binding.connectIcon.setEnabled(true);
                            binding.connectButton.setEnabled(true);

                            // The runnable already runs on the main looper, and the reset is still
                            // posted through runOnUi. Both buttons of the dialog shown next finish
                            // the activity.
                            RxScheduler.runOnUi(o -> {
                                binding.connectText.setText("Connect");
                                binding.connectIcon.setImageResource(R.drawable.cam);
                            });
                            showNoStrangerDialog();
                        }
                    }, 5000);
                }
            }
        } else {
            // GoAppCall false has no connect-attempt gate. It follows the same decision as the
            // premium branch, and with PremiumCall true the purchase check decides whether a
            // request is sent.
            if (connectionChecker.isConnected()) {
                if (binding.callEndLayout.getVisibility() == View.VISIBLE) {
                    if (userSession.getCallMode().equals("3")) {
                        binding.searchingLayout.setVisibility(View.VISIBLE);
                        binding.idleLayout.setVisibility(View.GONE);
                        startActivity(new Intent(ConnectActivity.this, VideoCallActivity.class));
                        finish();
                        binding.connectText.setText("Connect");
                        binding.connectIcon.setImageResource(R.drawable.cam);
                    } else {
                        if (CommonClass.PremiumCall) {
                            if (CommonClass.GoAppCall) {

                                binding.searchingLayout.setVisibility(View.VISIBLE);
                                binding.idleLayout.setVisibility(View.GONE);
                                binding.connectText.setText("Disconnect");
                                binding.connectIcon.setImageResource(R.drawable.diss_call);
                                placeCall();
                            } else {
                                if (userSession.isPurchaseActive()) {
                                    if (userSession.getPurchaseMinutes() != 0) {
                                        binding.searchingLayout.setVisibility(View.VISIBLE);
                                        binding.idleLayout.setVisibility(View.GONE);
                                        binding.connectText.setText("Disconnect");
                                        binding.connectIcon.setImageResource(R.drawable.diss_call);
                                        if (userSession.isFreeCall()) {
                                            CommonClass.CallType = "freecall";
                                            sendCallRequest("freecall");
                                        } else {
                                            CommonClass.CallType = "paidcall";
                                            sendCallRequest("paidcall");
                                        }
                                    }
                                }
                            }
                        } else {
                            binding.searchingLayout.setVisibility(View.VISIBLE);
                            binding.idleLayout.setVisibility(View.GONE);
                            binding.connectText.setText("Disconnect");
                            binding.connectIcon.setImageResource(R.drawable.diss_call);

                            placeCall();
                        }
                    }
                } else {
                    if (!binding.connectText.getText().equals("Disconnect")) {
                        if (userSession.getCallMode().equals("3")) {
                            startActivity(new Intent(ConnectActivity.this, VideoCallActivity.class));
                            finish();
                            binding.connectText.setText("Connect");
                            binding.connectIcon.setImageResource(R.drawable.cam);
                        } else {
                            if (CommonClass.PremiumCall) {
                                if (CommonClass.GoAppCall) {
                                    binding.connectText.setText("Disconnect");
                                    binding.connectIcon.setImageResource(R.drawable.diss_call);
                                    placeCall();
                                } else {
                                    if (userSession.isPurchaseActive()) {
                                        if (userSession.getPurchaseMinutes() != 0) {
                                            binding.connectText.setText("Disconnect");
                                            binding.connectIcon.setImageResource(R.drawable.diss_call);
                                            if (userSession.isFreeCall()) {
                                                CommonClass.CallType = "freecall";
                                                sendCallRequest("freecall");
                                            } else {
                                                CommonClass.CallType = "paidcall";
                                                sendCallRequest("paidcall");
                                            }
                                        }
                                    }
                                }
                            } else {
                                binding.connectText.setText("Disconnect");
                                binding.connectIcon.setImageResource(R.drawable.diss_call);

                                placeCall();
                            }
                        }
                    } else {
                        Toast.makeText(this, "Please Wait...", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(ConnectActivity.this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
                showNetworkDialog();
            }
        }
    }

    /**
     * Order matters. The session must exist before serverUrlKey is read from it, preferences
     * before any setting helper runs, and the binding before any view is touched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSession = new AdConfig(ConnectActivity.this);

        // Set default values for settings.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        resolutionKey = getString(R.string.pref_resolution_key);
        fpsKey = getString(R.string.pref_fps_key);
        maxBitrateKey = getString(R.string.pref_maxvideobitrate_key);
        maxBitrateValueKey = getString(R.string.pref_maxvideobitratevalue_key);
        audioBitrateKey = getString(R.string.pref_startaudiobitrate_key);
        audioBitrateValueKey = getString(R.string.pref_startaudiobitratevalue_key);
        serverUrlKey = userSession.getServerUrl();

        AdManager.reportLoadFailure(this);

        connectionChecker = new NetworkMonitor(this);


        // Inflates the layout and sets it as the content view. Every binding field used later
        // depends on this call.
        binding = BindingUtils.setContentView(this, R.layout.activity_makecall_new);

        AdLoader.preloadBackupNativeAd(this);

        // Starts in the connect state with the call-end panel hidden. onResume may switch to the
        // call-end panel after a call.
        binding.callEndLayout.setVisibility(View.GONE);
        binding.connectLayout.setVisibility(View.VISIBLE);
        AdLoader.loadTemplateNativeAdHidingView(this, binding.nativeAdContainer, binding.nativeAdPlaceholder);

        // A count of 1 is room mode: the status names the session's room and a fake online count
        // is shown. Any other value hides the count and shows the plain call prompt.
        int count = AdManager.pendingCount;
        if (count == 1) {
            Random rand = new Random();

            int min1 = 1100;
            int max1 = 5001;

            // nextInt(3901) gives 0 to 3900, so the count is 1100 to 5000. This starting number is
            // also the one animateCounter returns to on every cycle.
            int random_number1 = rand.nextInt(max1 - min1) + min1;
            binding.statusText.setText("You are join in " + userSession.getRoomName() + " room");
            binding.onlineCountText.setVisibility(View.VISIBLE);
            binding.onlineCountText.setText("" + random_number1);
            animateCounter(binding.onlineCountText, random_number1);

        } else {
            binding.onlineCountText.setVisibility(View.GONE);
            binding.statusText.setText("Click To Make Call");

        }

        // All three views share onClickEvent, so the disabling during the first-click wait has to
        // cover each of them.
        binding.connectText.setOnClickListener(this::onClickEvent);
        binding.connectIcon.setOnClickListener(this::onClickEvent);
        binding.connectButton.setOnClickListener(this::onClickEvent);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both reject views send the same Reject action as back press does while a match is shown.
        binding.rejectButton.setOnClickListener(v -> {
            rejectCall();
        });

        binding.rejectText.setOnClickListener(v -> rejectCall());

        binding.rippleView.startRippleAnimation();

        AnimationUtils.loadAnimation(this, R.anim.ring_expand);
        AnimationUtils.loadAnimation(this, R.anim.ring_shrink);

    }

    @Override
    public void onDestroy() {
        // The listener is removed after the platform teardown. No later socket message reaches
        // this screen.
        super.onDestroy();
        releaseSocket();
        try {
            if (ringtonePlayer != null) {
                if (ringtonePlayer.isPlaying()) {
                    ringtonePlayer.pause();
                    ringtonePlayer.stop();
                    ringtonePlayer.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // The listener is added on every resume, and connect() is called each time. The socket
        // listener is removed only in onDestroy.
        initSocket();
        // Marks this screen as AppController's current activity and clears isActive, the same flag
        // the call requests clear.
        AppController.getInstance().currentActivity = this;
        AppController.getInstance().isActive = false;
        try {
            // The call-end panel appears only when the session's call-end mode is not "0" and the
            // video counter is exactly 1. A find-user reply or a back press sets the counter to 0.
            if (!userSession.getCallEndMode().equalsIgnoreCase("0")) {
                if (CommonClass.videocounter == 1) {
                    AdLoader.showBackupNativeAd(this, binding.callEndAdContainer);
                    binding.callEndLayout.setVisibility(View.VISIBLE);
                    binding.matchLayout.setVisibility(View.GONE);
                    binding.connectLayout.setVisibility(View.GONE);
                    binding.searchingLayout.setVisibility(View.GONE);
                    binding.idleLayout.setVisibility(View.VISIBLE);
                    // The close button takes the screen back to the connect state, the same as
                    // back press does while this panel is visible.
                    binding.callEndCloseButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.callEndLayout.setVisibility(View.GONE);
                            binding.connectLayout.setVisibility(View.VISIBLE);
                            binding.connectText.setText("Connect");
                            binding.connectIcon.setImageResource(R.drawable.cam);
                        }
                    });
                    Log.e("TIME", "" + CommonClass.TimeCounter);
                    binding.callTimeText.setText(CommonClass.TimeCounter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the call-end check on every resume, so a match panel from before the user
        // left is not shown again.
        binding.matchLayout.setVisibility(View.GONE);

        // The platform onResume is called last, after the socket and panels are set up.
        super.onResume();


    }

    /**
     * Builds and shows a new network dialog on each call. Used when the connection check fails or
     * a call request throws.
     */
    public void showNetworkDialog() {
        new NetworkDialog.Builder(ConnectActivity.this).build().show();
    }

    /**
     * Get a value from the shared preference or from the intent, if it does not
     * exist the shared preference, return defaultValue.
     */
    public final boolean getBooleanSetting(
            int keyprefResId, String intent_name, int defaultId, boolean useFromIntent) {
        // The default string is parsed with Boolean.valueOf, so any text other than "true", in any
        // case, gives false. The intent path ignores preferences, and the preference path ignores
        // the intent.
        boolean defaultValue = Boolean.valueOf(getString(defaultId));
        if (useFromIntent) {
            return getIntent().getBooleanExtra(intent_name, defaultValue);
        } else {
            String key = getString(keyprefResId);
            return preferences.getBoolean(key, defaultValue);
        }
    }

    /**
     * Get a value from the shared preference or from the intent, if it does not
     * exist the shared preference, return defaultValue.
     */
    public final int getIntSetting(int keyprefResId, String intent_name, int defaultId, boolean useFromIntent) {
        // The default resource is parsed with no catch around it. A non-numeric default throws,
        // even when the stored value is valid.
        String defaultString = getString(defaultId);
        int defaultValue = Integer.parseInt(defaultString);
        if (useFromIntent) {
            return getIntent().getIntExtra(intent_name, defaultValue);
        } else {
            String key = getString(keyprefResId);
            // Stored as a string, not an int. "abc" logs the key and value and returns the
            // default, while "5" returns 5.
            String value = preferences.getString(key, defaultString);
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.e("ConnectActivity", "Wrong setting for: " + key + ":" + value);
                return defaultValue;
            }
        }
    }

    /**
     * Get a value from the shared preference or from the intent, if it does not
     * exist the shared preference, return defaultValue.
     */
    public final String getStringSetting(int keyprefResId, String intent_name, int defaultId, boolean useFromIntent) {
        String defaultString = getString(defaultId);
        if (useFromIntent) {
            // A missing intent extra gives null, which is replaced by the resource default. An
            // empty string is returned as it is.
            String value = getIntent().getStringExtra(intent_name);
            if (value != null) {
                return value;
            } else {
                return defaultString;
            }
        } else {
            String key = getString(keyprefResId);
            return preferences.getString(key, defaultString);
        }
    }

    /**
     * Validate URL is not null and has valid scheme
     */
    public final boolean validateUrl(String url) {
        // Only http and https URLs pass. Anything else shows a dialog that cannot be cancelled,
        // with the rejected URL in its text and a single OK button, and returns false, so
        // startVideoCall starts no call.
        if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
            return true;
        }

        new AlertDialog.Builder(this)
                .setTitle(getText(R.string.invalid_url_title))
                .setMessage(getString(R.string.invalid_url_text, url))
                .setCancelable(false)
                .setNeutralButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .create()
                .show();
        return false;
    }
}
