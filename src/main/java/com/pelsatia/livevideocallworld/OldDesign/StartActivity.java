/*
 * Runs the app's home screen: it lays out the page, fills three native ad slots and a banner,
 * offers a store update when the saved version code is below the latest one, and sends every tap
 * through one click handler. Taps that open the main, room or option screens store an action code
 * in pendingAction, then pass through the runtime permission check, and only then reach
 * openNextScreen. A rewarded video ad drives the gift icon: a load failure plays the heartbeat
 * animation, a loaded ad plays the gift animation, and tapping the icon shows the ad or starts a
 * new load. While the screen is resumed, a handler sends a live user list request over the socket
 * every 20 seconds. Clicks, back, onPause and onDestroy clear that handler. Back shows a rating
 * dialog until the user submits a rating, and after that it shows the skip dialog.
 */
package com.pelsatia.livevideocallworld.OldDesign;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.Exit.NewExitActivity;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.activity.Thankyou;
import com.pelsatia.livevideocallworld.chatModule.ChatRoomActivity;
import com.pelsatia.livevideocallworld.chatModule.GroupChatingResActivity;
import com.pelsatia.livevideocallworld.newVideoCode.RegisterActivity;
import com.pelsatia.livevideocallworld.newVideoCode.RoomActivityOne;
import com.pelsatia.livevideocallworld.utils.CommonClass;
import com.pelsatia.livevideocallworld.utils.RxScheduler;

import org.json.JSONObject;

import unnamed.ActivityStartNewmainBinding;
import unnamed.AdConfig;
import unnamed.AdLoadError;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdRequestParams;
import unnamed.AdShowError;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.MessageDialog;
import unnamed.MoreAppsData;
import unnamed.RatingDialogBinding;
import unnamed.RewardedLoadCallback;
import unnamed.RewardedShowCallback;
import unnamed.RewardedVideoAdLoader;
import unnamed.SkipDialogBinding;
import unnamed.SocketManager;

/**
 * Acts as its own click listener, so the single onClick below tells the registered views apart by
 * their view id.
 */
public class StartActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate before any ad slot is filled or any listener is registered; every later
     * method reads its views through it.
     */
    public ActivityStartNewmainBinding binding;
    /**
     * Built in onCreate; supplies the app mode, registration state, user id, chat room id,
     * installed version code and the extra button flag.
     */
    public AdConfig userPrefs;
    /**
     * A second AdConfig on the same activity, read only for the latest version and the force
     * update flag.
     */
    public AdConfig versionPrefs;
    /**
     * Starts at 5 and is overwritten with the rating bar value when the rating dialog is
     * submitted; read and written through the static accessors below.
     */
    public float rating = 5;
    /**
     * Stays null until initVideoAds runs; showVideoAd checks for null before asking whether an ad
     * is loaded.
     */
    public RewardedVideoAdLoader adLoader;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper, and the
     * poller runs there.
     */
    public Handler handler = new Handler();
    /**
     * 20 * 1000 = 20000 ms, used both as the delay before the first poll after a resume and as the
     * gap between later polls.
     */
    public int pollDelay = 20 * 1000;
    /**
     * A new runnable is assigned on each onResume; the dialog buttons that keep the user here
     * repost whichever runnable was assigned last.
     */
    public Runnable liveUserPoller;
    // Screen to open once all permissions are granted (see openNextScreen)
    public int pendingAction = -1;
    /**
     * onRequestPermissionsResult checks grantResults[0..4] against this exact order.
     * checkPermissionsAndProceed tests the same five permissions, but in a different order.
     */
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Static read of the rating field, used when the submit button decides between the store and a
     * toast.
     */
    public static float getRating(StartActivity startActivity) {
        return startActivity.rating;
    }

    /**
     * Static write that also returns the assigned value.
     */
    public static float setRating(StartActivity startActivity, float rating) {
        return startActivity.rating = rating;
    }

    /**
     * Called when the rewarded ad fails to load. It clears any running animation before starting
     * the heartbeat, and it re-enables the icon so a tap reaches showVideoAd, which tries the load
     * again. Any exception is printed and ignored.
     */
    public void startHeartbeatAnimation() {
        try {
            binding.imgGift.clearAnimation();
            Animation mAnimation =
                    AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hartbit_animation);
            binding.imgGift.startAnimation(mAnimation);
            binding.imgGift.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the screen for an action code set in onClick: 0 for the advice button, 1 for start, 2
     * for done. The default -1 matches no case, so nothing opens. Every screen is started with
     * NEW_TASK and CLEAR_TOP.
     */
    public void openNextScreen(int action) {
        switch (action) {
            case 0:
                Log.e("TAG", userPrefs.getAppMode());
                // Only the app modes "3", "2" and "0" open MainActivity. With any other mode, for
                // example "1", the tap opens nothing and the user stays on this screen.
                if (userPrefs.getAppMode().equals("3") || userPrefs.getAppMode().equals("2") ||
                        userPrefs.getAppMode().equals("0")) {
                    startActivity(new Intent(StartActivity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                break;
            case 1:
                Log.e("TAG", userPrefs.getUserInfo());
                // The registration flag alone picks the target: RoomActivityOne when registered,
                // otherwise RegisterActivity.
                if (userPrefs.isRegistered()) {
                    startActivity(new Intent(StartActivity.this, RoomActivityOne.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    startActivity(new Intent(StartActivity.this, RegisterActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

                }
                break;
            case 2:
                Log.e("TAG", userPrefs.getAppMode());
                // Uses the same app mode gate as case 0, but opens OptionActivity.
                if (userPrefs.getAppMode().equals("3") || userPrefs.getAppMode().equals("2") ||
                        userPrefs.getAppMode().equals("0")) {
                    startActivity(new Intent(StartActivity.this, OptionActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                break;
        }
    }

    /**
     * From API 23, if any one of the five permissions is missing, all five are requested with code
     * 100 and the result arrives in onRequestPermissionsResult. Below API 23, permissions are
     * granted at install, so the pending screen opens at once.
     */
    public void checkPermissionsAndProceed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                            PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) !=
                            PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
                            PackageManager.PERMISSION_GRANTED) {
                // The request runs asynchronously. openNextScreen then runs only from
                // onRequestPermissionsResult, and only when all five come back granted.
                requestPermissions(permissions, 100);
            } else {
                openNextScreen(pendingAction);
            }
        } else {
            openNextScreen(pendingAction);

        }
    }

    /**
     * Builds the full-screen exit choice dialog shown on back. Cancel keeps the user here and
     * restarts the poller, exit leaves through an ad, and rate opens the store page.
     */
    public void showSkipDialog() {
        final Dialog skipDialog = new Dialog(this, R.style.fulldialog);
        SkipDialogBinding skipBinding =
                BindingUtils.inflate(LayoutInflater.from(this),
                        R.layout.skip_dialog, null, false);
        skipDialog.setContentView(skipBinding.getRoot());
        // The dialog is non-cancelable and ignores touches outside it, so only its three buttons,
        // each of which dismisses it first, can close it.
        skipDialog.setCancelable(false);
        skipDialog.setCanceledOnTouchOutside(false);
        // Shows the native ad that preloadNativeAd fetched in onCreate.
        AdLoader.showPreloadedNativeAd(this, skipBinding.adContainer, skipBinding.adPlaceholder);
        // The slide animation is set on the window attributes before show is called, so it applies
        // when the dialog appears.
        skipDialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        skipBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipDialog.dismiss();
                // The user stays here, so the live user poll stopped by back starts again.
                handler.postDelayed(liveUserPoller, pollDelay);
            }
        });
        skipBinding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipDialog.dismiss();
                // The exit screen is used only when MoreAppsData.apps has entries; with none the
                // thank-you screen opens instead.
                if (MoreAppsData.apps.size() != 0) {
                    AdManager.showAdThenStart(StartActivity.this, NewExitActivity.class, "false");
                } else {
                    AdManager.showAdThenStart(StartActivity.this, Thankyou.class, "false");
                }
            }
        });
        // Sends an ACTION_VIEW intent for the app's store page on the market scheme. When no
        // installed app handles that scheme, the ActivityNotFoundException is caught and the user
        // simply stays here with the dialog closed.
        skipBinding.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipDialog.dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.pelsatia.livevideocallworld"));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        skipDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Prepares ads before the layout is set, then sets the binding, which the version check
        // does not need but the ad slots and listeners after it do.
        super.onCreate(savedInstanceState);
        userPrefs = new AdConfig(this);
        AdManager.reportLoadFailure(this);
        AdManager.reportLoadFailureAlt(this);
        AdLoader.preloadNativeAd(this);
        binding = BindingUtils.setContentView(this, R.layout.activity_start_newmain);
        versionPrefs = new AdConfig(this);
        try {
            // Compares the installed version code with the latest version parsed as an integer.
            // For example, code 10 against "12" shows the dialog, while a non-numeric value
            // throws, is caught, and no dialog appears.
            if (userPrefs.getVersionCode() < Integer.parseInt(versionPrefs.getLatestVersion())) {
                showUpdateDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These ad calls need the binding set just above, because each one fills a container from
        // it.
        AdLoader.loadTemplateNativeAd(this, binding.nativeContainerOne);
        AdLoader.loadTemplateNativeAd(this, binding.nativeContainerTwo);
        AdLoader.loadTemplateNativeAd(this, binding.nativeContainerThree);
        AdLoader.loadBannerAd(this, binding.bannerContainer);
        // Every view registered here is handled by the switch in onClick.
        binding.imgStart.setOnClickListener(this);
        binding.imgRate1.setOnClickListener(this);
        binding.imgBannerOne.setOnClickListener(this);
        binding.imgBannerTwo.setOnClickListener(this);
        binding.imgBannerThree.setOnClickListener(this);
        binding.imgBannerFour.setOnClickListener(this);
        binding.imgBannerFive.setOnClickListener(this);
        binding.imgBannerSix.setOnClickListener(this);
        binding.imgBannerSeven.setOnClickListener(this);
        binding.done.setOnClickListener(this);
        binding.imgGift.setOnClickListener(this);
        // The flag is compared ignoring case. Any value other than "1" hides the view and
        // registers no listener, so its case in onClick cannot fire.
        if (userPrefs.getExtraButtonFlag().equalsIgnoreCase("1")) {
            binding.txtVideoCallAdvice.setVisibility(View.VISIBLE);
            binding.txtVideoCallAdvice.setOnClickListener(this);
        } else {
            binding.txtVideoCallAdvice.setVisibility(View.GONE);
        }
        // On first launch adLoader is still null, so this call starts the heartbeat, disables the
        // gift icon and begins the first rewarded load.
        showVideoAd();
    }

    /**
     * Each call builds a new loader that replaces the previous one, reading the rewarded ad id
     * from a fresh AdConfig. The load callback then re-enables the icon through one of the two
     * animations.
     */
    public final void initVideoAds() {
        Log.e("VideoAds", " AM Key " + new AdConfig(this).getRewardedAdId());
        adLoader = new RewardedVideoAdLoader(this, new AdConfig(this).getRewardedAdId());
        RewardedLoadCallback adListener = new RewardedLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdLoadError loadAdError) {
                Log.e("VideoAds", " AM Fail -> " + loadAdError);
                startHeartbeatAnimation();
            }

            @Override
            public void onAdLoaded() {
                Log.e("VideoAds", " AM Loaded ");
                // A loaded ad switches the icon to the gift animation; a later tap then takes the
                // show branch of showVideoAd.
                startGiftAnimation();
            }
        };
        adLoader.load(new AdRequestParams.Builder().build(), adListener);
    }

    /**
     * Shows the rewarded ad if one is loaded. Otherwise it plays the heartbeat, disables the icon
     * and starts a load.
     */
    public void showVideoAd() {
        try {
            if (adLoader != null && adLoader.isLoaded()) {
                RewardedShowCallback listener = new RewardedShowCallback() {
                    @Override
                    public void onAdDismissed() {
                        // When the shown ad is dismissed, this method runs again. If the loader no
                        // longer reports a loaded ad, the call falls to the else branch and starts
                        // the next load.
                        showVideoAd();
                    }

                    @Override
                    public void onAdShown() {

                    }

                    @Override
                    public void onAdFailedToShow(AdShowError adError) {
                    }

                };

                adLoader.show(this, listener);
            } else {
                Log.e("VideoAds", "Req");
                Animation mAnimation =
                        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hartbit_animation);
                binding.imgGift.startAnimation(mAnimation);
                // Disabling the icon ignores taps while the load runs, until one of the load
                // callbacks enables it again.
                binding.imgGift.setEnabled(false);
                initVideoAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hands the animation to RxScheduler.runOnUi and enables the icon so the next tap shows the
     * loaded ad. Any exception inside is printed and ignored.
     */
    public void startGiftAnimation() {
        RxScheduler.runOnUi(o -> {
            try {
                Animation mAnimation =
                        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.gift_animation);
                binding.imgGift.startAnimation(mAnimation);
                binding.imgGift.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void showUpdateDialog() {
        // The force flag is compared with "true" ignoring case. The forced variant cannot be
        // cancelled, sets no text on its negative button, and that button closes the task. The
        // other variant is cancellable and its Cancel button does nothing.
        if (versionPrefs.getForceUpdate().equalsIgnoreCase("true")) {
            MessageDialog.Builder builder = new MessageDialog.Builder(StartActivity.this);
            builder.setTitle("Version Update");
            builder.setMessage("Latest version are now available...\nPlease Update Now. ");
            builder.setPositiveButtonColor("#FF4081");
            builder.setPositiveButtonText("Update Now");
            builder.setNegativeButtonColor("#FFA9A7A8");
            builder.setIcon(R.drawable.dialog_gif6);
            builder.setCancelable(false);
            builder.setPositiveListener(new MessageDialog.OnButtonClickListener() {
                @Override
                public void onClick() {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.pelsatia.livevideocallworld"));
                    startActivity(i);
                }
            });
            builder.setNegativeListener(new MessageDialog.OnButtonClickListener() {
                @Override
                public void onClick() {
                    // finishAffinity finishes this activity and the activities below it in the
                    // task that share its affinity.
                    finishAffinity();
                }
            });
            builder.build();
        } else {
            MessageDialog.Builder builder = new MessageDialog.Builder(StartActivity.this);
            builder.setTitle("Version Update");
            builder.setMessage("Latest version are now available...\nPlease Update Now. ");
            builder.setPositiveButtonColor("#FF4081");
            builder.setPositiveButtonText("Update Now");
            builder.setNegativeButtonText("Cancel");
            builder.setNegativeButtonColor("#FFA9A7A8");
            builder.setIcon(R.drawable.dialog_gif6);
            // Unlike the forced variant, this dialog can be cancelled, so the user can simply
            // continue on this screen.
            builder.setCancelable(true);
            builder.setPositiveListener(new MessageDialog.OnButtonClickListener() {
                @Override
                public void onClick() {

                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.pelsatia.livevideocallworld"));
                    startActivity(i);
                }
            });
            builder.setNegativeListener(new MessageDialog.OnButtonClickListener() {
                @Override
                public void onClick() {

                }
            });
            builder.build();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the poller before any dialog appears. super is never called, so back never
        // finishes this activity directly; leaving goes through the dialog buttons.
        handler.removeCallbacksAndMessages(null);
        // The rated flag reads "false" until a rating is submitted. After a submit, back goes
        // straight to the skip dialog.
        if (new AdConfig(this).getRated().equalsIgnoreCase("false")) {
            final Dialog dialog = new Dialog(StartActivity.this, R.style.fulldialog);
            RatingDialogBinding ratingBinding =
                    BindingUtils.inflate(LayoutInflater.from(this),
                            R.layout.rating_dialog, null, false);
            dialog.setContentView(ratingBinding.getRoot());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            ratingBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Cancelling the rating dialog leads on to the skip dialog instead of
                    // returning to the screen.
                    showSkipDialog();
                }
            });
            ratingBinding.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Copies the rating bar's value into the rating field before the flag is saved
                    // and the branch below is chosen.
                    setRating(StartActivity.this, ratingBinding.ratingBar.getRating());
                    setRating(StartActivity.this, ratingBinding.ratingBar.getRating());
                    // The flag is saved before the branch, so both a high and a low rating mark
                    // the app as rated.
                    new AdConfig(StartActivity.this).setRated("true");
                    // For example, 4.0 or 5.0 opens the store page, and the poller then restarts
                    // from onResume on return. A 3.5 shows a toast and reposts the poller at once,
                    // since the user stays.
                    if (getRating(StartActivity.this) >= 4) {
                        Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.pelsatia.livevideocallworld"));
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(StartActivity.this, "Rating Submit successful..",
                                Toast.LENGTH_SHORT).show();
                        // The user stays here, so the live user poll stopped by back starts again.
                        handler.postDelayed(liveUserPoller, pollDelay);
                    }
                }
            });
            dialog.show();
        } else {
            showSkipDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Each case except imgStart clears the handler first, and imgStart clears it right after
        // setting its action code, so the live user poll stops before the user leaves. It resumes
        // on the next onResume, or when a dialog button that keeps the user here reposts it.
        switch (v.getId()) {
            case R.id.txtVideoCallAdvice:
                handler.removeCallbacksAndMessages(null);
                // pendingAction must be set before checkPermissionsAndProceed, which may open the
                // screen at once and reads it.
                pendingAction = 0;
                checkPermissionsAndProceed();
                break;
            case R.id.done:
                handler.removeCallbacksAndMessages(null);
                pendingAction = 2;
                checkPermissionsAndProceed();
                break;
            case R.id.imgStart:
                pendingAction = 1;
                handler.removeCallbacksAndMessages(null);
                checkPermissionsAndProceed();
                break;
            case R.id.imgRate1:
                handler.removeCallbacksAndMessages(null);
                // Sets the shared ChatCall flag before choosing the chat screen.
                CommonClass.ChatCall = true;
                // An empty saved chat room id opens GroupChatingResActivity; any other id opens
                // ChatRoomActivity.
                if (userPrefs.getChatRoomId().isEmpty() || userPrefs.getChatRoomId().equals("")) {
                    startActivity(new Intent(StartActivity.this, GroupChatingResActivity.class));
                } else {
                    startActivity(new Intent(StartActivity.this, ChatRoomActivity.class));
                }
                break;
            case R.id.imgGift:
                handler.removeCallbacksAndMessages(null);
                // The gift tap either shows a loaded ad or starts a new load, depending on
                // adLoader's state.
                showVideoAd();
                break;
            case R.id.imgBannerOne:
                handler.removeCallbacksAndMessages(null);
                startActivity(new Intent(StartActivity.this, AdviceActivity.class));
                break;
            case R.id.imgBannerTwo:
                handler.removeCallbacksAndMessages(null);
                startActivity(new Intent(StartActivity.this, AdviceInformationActivity.class));
                break;
            case R.id.imgBannerThree:
                handler.removeCallbacksAndMessages(null);
                startActivity(new Intent(StartActivity.this, InformationActivity.class));
                break;
            case R.id.imgBannerFour:
                handler.removeCallbacksAndMessages(null);
                startActivity(new Intent(StartActivity.this, DetailsActivity.class));
                break;
            case R.id.imgBannerFive:
                handler.removeCallbacksAndMessages(null);
                startActivity(new Intent(StartActivity.this, AdviceOneActivity.class));
                break;
            case R.id.imgBannerSix:
                handler.removeCallbacksAndMessages(null);
                startActivity(new Intent(StartActivity.this, AdviceTwoActivity.class));
                break;
            case R.id.imgBannerSeven:
                handler.removeCallbacksAndMessages(null);
                startActivity(new Intent(StartActivity.this, AdviceThreeActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here keeps a queued poll from running after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A permission denied for good, or one the system won't grant, gets no rationale; asking again
     * would only be refused at once, so the asking ends there.
     */
    public void requestPermissionsAgain(String deniedPermission) {
        // For example, camera denied once returns true and the full set is requested again. Camera
        // denied for good returns false, so no request is sent and no screen opens.
        if (shouldShowRequestPermissionRationale(deniedPermission)) {
            requestPermissions(this.permissions, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked, so the result of any permission request from this activity
        // is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests are only sent from API 23 upward, so older versions have nothing to handle.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // When the request is interrupted, grantResults can be empty; the index then throws, the
        // exception is caught, and nothing opens.
        try {
            // Indexes follow the order of the permissions field: camera, audio settings, record
            // audio, phone state, storage. Any one denied re-requests the whole set with the same
            // code 100, while the system still asks the user for it; all granted opens the
            // pending screen.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsAgain(this.permissions[0]);
            } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsAgain(this.permissions[1]);
            } else if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsAgain(this.permissions[2]);
            } else if (grantResults[3] != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsAgain(this.permissions[3]);
            } else if (grantResults[4] != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsAgain(this.permissions[4]);
            } else {
                // All five permissions granted opens the screen chosen by the last tap.
                openNextScreen(pendingAction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        // Also covers the case where the user leaves through a screen opened without clearing the
        // handler.
        super.onPause();
        // Polling stops while the screen is hidden; onResume starts it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        // Because onPause clears every callback, only one poll chain is active after each resume.
        super.onResume();
        // Every resume posts a fresh poller; clicks, back, onPause and onDestroy clear all pending
        // callbacks on this handler so polling stops once the user leaves through them.
        AppController.getInstance().currentActivity = StartActivity.this;
        // Requests the live user list over the socket every pollDelay ms
        handler.postDelayed(liveUserPoller = new Runnable() {
            @Override
            public void run() {
                // Reposts itself before doing the work, so a failure while building or sending the
                // request still keeps the 20 s cycle going.
                handler.postDelayed(liveUserPoller, pollDelay);
                try {
                    // Builds {"en": "Live_user_list", "data": {"from": userId}} and sends it
                    // through the shared SocketManager instance.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from", userPrefs.getUserId());
                    JSONObject socketRequest = new JSONObject();
                    socketRequest.put("en", "Live_user_list");
                    socketRequest.put("data", jsonObject);
                    SocketManager.getInstance().emit(socketRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, pollDelay);
    }


}
