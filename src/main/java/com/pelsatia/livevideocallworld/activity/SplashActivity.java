/*
 * Runs the app's startup chain. When a network is available, AuthTask gets seeds and key arrays
 * from the native library and stores them, then a POST to the config URL returns the socket server
 * address. The activity then connects to the socket, registers the device and requests the app
 * config, copying its values into the shared AdConfig session, MoreAppsData and VideoUrls. A
 * ten-second timer limits the wait for the config, and whichever path finishes first calls
 * waitThenLaunch. The launchStep field lets waitThenLaunch and launchNextScreen each run once, so
 * the next screen opens either directly or when the interstitial ad closes.
 */
package com.pelsatia.livevideocallworld.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.Exit.Animation_Activity;
import com.pelsatia.livevideocallworld.OldDesign.StartActivity;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.utils.CommonClass;
import com.pelsatia.livevideocallworld.utils.RxScheduler;
import com.pelsatia.livevideocallworld.utils.TimeAgo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AdListener;
import unnamed.BaseActivity;
import unnamed.SocketEvent;
import unnamed.AdRequest;
import unnamed.SocketListener;
import unnamed.AuthKeyStore;
import unnamed.SocketManager;
import unnamed.BindingUtils;
import unnamed.AdConfig;
import unnamed.NetworkMonitor;
import unnamed.NetworkDialog;
import unnamed.nd0;
import unnamed.MoreAppItem;
import unnamed.InterstitialAd;
import unnamed.MoreAppsData;
import unnamed.ActivitySplashBinding;
import unnamed.VideoUrls;

/**
 * Gets socket messages through call() and connection changes through onSocketEvent(), as the
 * listener that connectSocket registers.
 */
public class SplashActivity extends BaseActivity implements SocketListener {


    public JsonObjectRequest serverRequest;
    public RequestQueue requestQueue;
    /**
     * Built in fetchServerAddress and read by the request's getBody(), so it must be set before
     * the request is queued.
     */
    public String requestBody;
    public NetworkMonitor networkMonitor;
    /**
     * Null until the server address fetch has answered; then cancelled either by a config reply or
     * by onDestroy.
     */
    public CountDownTimer timeoutTimer;
    /**
     * Also published as AppController's prefs in onCreate, so values stored here are the ones
     * other screens read.
     */
    public AdConfig session;
    /**
     * Both are filled from the config's video_url and video_cnt just before LoadVideoListTask
     * reads them.
     */
    public String videoBaseUrl;
    public int videoCount;
    public String logTag = SplashActivity.class.getSimpleName(); // TAG
    public InterstitialAd interstitialAd;
    /**
     * Launch guard: 0 before anything, 1 once waitThenLaunch has scheduled its delay, 2 once
     * launchNextScreen has run. Each method checks its own value and then steps it, so repeat
     * calls from the timer, the config handler and the ad listener do nothing.
     */
    public int launchStep = 0;

    static {
        // Loads the library behind the native methods at the end of the class; it runs at class
        // initialisation, before any of them can be called.
        System.loadLibrary("conference-video");
    }

    /** Waits two seconds, then shows the interstitial if it is ready or opens the next screen */
    public void waitThenLaunch(String message) {
        // Only the first caller gets through; later calls from the timer or the config path return
        // at once, so only one delayed launch is scheduled.
        if (launchStep != 0) return;
        launchStep++;
        Log.e(logTag, message);
        AdManager.reportLoadFailure(this);

        // new Handler() binds to the calling thread's Looper; callers reach here from the timer's
        // onFinish, LoadVideoListTask.onPostExecute or RxScheduler.runOnUi. The 2000 ms delay
        // keeps the splash on screen before it leaves.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The folder under external storage is created only when it does not exist yet.
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fake Video Call");
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                // If the first branch is taken, leaving the screen is left to the ad listener's
                // onAdClosed() callback set in initAds.
                if (session.shouldShowAds() && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    launchNextScreen();
                }
            }
        }, 2000);
    }

    /** Navigate to the correct next screen */
    public void launchNextScreen() {
        // Runs only after waitThenLaunch moved launchStep to 1, and only once, so an ad closing
        // after a direct launch does nothing.
        if (launchStep != 1) return;
        launchStep++;
        // finish() only marks the splash to close; the new activity still starts from it below,
        // and the splash is not left in the back stack.
        finish();
        AdManager.reportLoadFailure(this);

        Intent launchIntent;
        // A non-empty more-apps list, filled only from the config's MoreApps array, routes to
        // Animation_Activity; if no config arrived, the list is still the empty one from onCreate
        // and StartActivity opens.
        if (MoreAppsData.apps.size() != 0) {
            launchIntent = new Intent(SplashActivity.this, Animation_Activity.class);
        } else {
            launchIntent = new Intent(SplashActivity.this, StartActivity.class);
        }
        startActivity(launchIntent);
    }

    @Override
    public void call(Object... args) {
        JSONObject data = (JSONObject) args[0];
        Log.e(logTag, "" + data);
        try {
            String eventName = data.getString("en");
            switch (eventName) {
                // Registration reply: the socket id is stored every time. The profile and purchase
                // data are stored, and the config is requested, only while registrationState is 0.
                case "Mini_App_register":
                    JSONObject registerData = data.getJSONObject("data");
                    CommonClass.SocketId = registerData.getString("socketid");
                    if (AppController.getInstance().registrationState == 0) {
                        session.setUserId(registerData.getString("Id"));
                        session.setNickname(registerData.getString("nickname"));
                        // Age is a fixed "23", not read from the reply.
                        session.setAge("23");
                        session.setProfilePicture(registerData.getString("pp"));
                        JSONObject purchaseData = registerData.getJSONObject("purchase_data");
                        // An empty purchase_data object takes the else branch, which resets the
                        // call time to 0 and the purchased flag to false.
                        if (purchaseData.length() != 0) {
                            session.setPurchaseCallTime(purchaseData.getInt("purchase_call_time"));
                            // Any nonzero call time, e.g. 30, counts as purchased; 0 clears the
                            // flag.
                            if (session.getPurchaseCallTime() != 0) {
                                session.setCallPurchased(true);
                            } else {
                                session.setCallPurchased(false);
                            }
                            // Broadcast and contact pack sit in separate try blocks, so a missing
                            // "brodcast" key keeps the earlier broadcast values and the contact
                            // pack is still read.
                            try {
                                JSONObject broadcast = purchaseData.getJSONObject("brodcast");
                                if (broadcast.length() != 0) {
                                    // The server's expire_date goes through TimeAgo before being
                                    // stored and then parsed with the pattern below; if parsing
                                    // fails the active flag keeps its previous value.
                                    String expireAgo = new TimeAgo().locale(SplashActivity.this).getDate(broadcast.getString("expire_date"));
                                    session.setBroadcastExpireDate(expireAgo);
                                    Date currentDate = Calendar.getInstance().getTime();
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a");
                                    try {
                                        Date expireDate = sdf.parse(expireAgo);
                                        // Active only while the current time is strictly before
                                        // expiry; an equal or past time marks it inactive.
                                        if (currentDate.compareTo(expireDate) < 0) {
                                            session.setBroadcastActive(true);
                                        } else {
                                            session.setBroadcastActive(false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // With no broadcast data, a fixed past date is stored and the
                                    // broadcast is marked inactive.
                                    session.setBroadcastExpireDate("02/09/2020 12:42:50 PM");
                                    session.setBroadcastActive(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                JSONObject contactPack = purchaseData.getJSONObject("contack_pack");
                                if (contactPack.length() != 0) {
                                    // Any nonzero expire_after marks the pack active; 0 marks it
                                    // inactive.
                                    session.setContactPackExpireAfter(contactPack.getInt("expire_after"));
                                    if (session.getContactPackExpireAfter() != 0) {
                                        session.setContactPackActive(true);
                                    } else {
                                        session.setContactPackActive(false);
                                    }
                                } else {
                                    session.setContactPackExpireAfter(0);
                                    session.setContactPackActive(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            session.setPurchaseCallTime(0);
                            session.setCallPurchased(false);
                        }
                        // Sent only after the profile is stored, so the config request carries the
                        // user id set just above.
                        sendConfigMessage();
                    }
                    break;
                case "Mini_App_config":
                    JSONObject configData = data.getJSONObject("data");
                    // Set to 0 here so that LoadVideoListTask.onPostExecute, started below, goes
                    // on to launch.
                    AppController.getInstance().registrationState = 0;
                    // Cancelling the timer stops its onFinish from forcing App_mode to "0" and
                    // launching early. Once cancelled, launch on this path depends on
                    // LoadVideoListTask, or on the catches below when the config can't be read.
                    RxScheduler.runOnUi(x -> {
                        try {
                            timeoutTimer.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    // Setters run in order, so a missing key keeps the values already set and
                    // skips every later one; the splash then moves on with what it has.
                    try {
                        JSONObject innerConfig = configData.getJSONObject("config_data");
                        session.setS3WebUrl(innerConfig.getString("s3_web_url"));
                        session.setAppMode(innerConfig.getString("App_mode"));
                        session.setAdsDisplayClick(innerConfig.getString("Ads_display_click"));
                        session.setStartAppAds(innerConfig.getString("StartApp_ads"));
                        session.setAppVersion(innerConfig.getString("App_version"));
                        session.setForceDownload(innerConfig.getString("force_download"));
                        session.setThemeVersion(innerConfig.getString("Theme_version"));
                        session.setShowAdviceButton(innerConfig.getString("show_advice_btn"));
                        session.setReceiverListTheme(innerConfig.getString("Receiver_List_theme"));
                        session.setReceiverCallOnGoCall(innerConfig.getString("Receiver_call_On_GoCall"));
                        session.setMediaServer(innerConfig.getString("kureto_media_server"));
                        session.setGoogleRtcServerUrl(innerConfig.getString("GoogleRTC_server_url"));
                        JSONObject adsData = innerConfig.getJSONObject("Ads_Key");
                        session.setAdmobAppId(adsData.getString("AM_AppID"));
                        session.setAdmobInterstitial(adsData.getString("AM_INTERTITIAL"));
                        session.setAdmobNativeBigHome(adsData.getString("AM_NATIVE_BIG_HOME"));
                        session.setAdmobNativeBigHome1(adsData.getString("AM_NATIVE_BIG_HOME1"));
                        session.setAdmobRectBigHome(adsData.getString("AM_RECT_BIG_HOME"));
                        session.setAdaptiveBanner(adsData.getString("ADAPTIVE BANNER"));
                        session.setStartAppKey(adsData.getString("StartAppAds"));
                        session.setAdPriority(adsData.getString("AM_FB_Priority"));
                        session.setAdmobRewardedVideo(adsData.getString("AM_Rewarded_Video"));
                        session.setFacebookAppId(adsData.getString("FB_AppID"));
                        session.setFacebookInterstitial(adsData.getString("FB_INTERSTITIAL"));
                        session.setFacebookNativeBanner(adsData.getString("FB_NATIVE_BANNER"));
                        session.setFacebookNative(adsData.getString("FB_NATIVE"));
                        // The Facebook rectangle reads the same AM_RECT_BIG_HOME key as the AdMob
                        // rectangle above.
                        session.setFacebookRectangle(adsData.getString("AM_RECT_BIG_HOME"));
                        session.setFacebookBanner(adsData.getString("FB_BANNER"));
                        session.setFacebookRewardedVideo(adsData.getString("FB_Rewarded_Video"));
                        // Native_Rectangle has its own try, so a missing key doesn't skip the
                        // MoreApps and video settings that follow.
                        try {
                            session.setNativeRectangle(adsData.getString("Native_Rectangle"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            JSONArray moreApps = innerConfig.getJSONArray("MoreApps");
                            // The list is replaced before filling, so a repeated config reply
                            // starts fresh instead of appending; an empty array leaves it empty
                            // and the launch goes to StartActivity.
                            MoreAppsData.apps = new ArrayList<>();
                            if (moreApps.length() != 0) {
                                for (int i = 0; i < moreApps.length(); i++) {
                                    JSONObject appObj = moreApps.getJSONObject(i);
                                    MoreAppItem moreApp = new MoreAppItem();
                                    moreApp.setAppName(appObj.getString("App_Name"));
                                    moreApp.setIcon(appObj.getString("Icon"));
                                    moreApp.setPrimaryIcon(appObj.getString("Primary_Icon"));
                                    moreApp.setPackageName(appObj.getString("Package"));
                                    MoreAppsData.apps.add(moreApp);
                                }
                            }
                            // The video settings share a try with MoreApps, so a failure in either
                            // one skips the video list and launches through the catch instead.
                            videoBaseUrl = innerConfig.getString("video_url");
                            // video_cnt arrives as a string; a non-numeric value throws here and
                            // takes the catch path.
                            videoCount = Integer.parseInt(innerConfig.getString("video_cnt"));
                            // The launch happens from this task's onPostExecute, so it waits until
                            // the URL list is built.
                            new LoadVideoListTask().execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RxScheduler.runOnUi(x -> waitThenLaunch("11111111111111111111111111111111111"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RxScheduler.runOnUi(x -> waitThenLaunch("11111111111111111111111111111111111"));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startTimeoutAndConnect() {
        // Counts down 10 seconds with a tick every second. If no config reply cancels it first,
        // onFinish forces App_mode to "0" and launches with whatever the session already holds.
        timeoutTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e(logTag, "TYAG");
            }

            @Override
            public void onFinish() {
                session.setAppMode("0");
                waitThenLaunch("11111111111111111111111111111111111");
            }
        }.start();
        // The timer is started before connecting, so a socket that never connects is still covered
        // by it.
        connectSocket();
    }

    /** Registers this activity as socket listener and connects */
    public void connectSocket() {
        // The listener is attached before connect() is called, so onSocketEvent can receive the
        // connection event.
        SocketManager.getInstance().init();
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    /**
     * Key setup: onPreExecute gets seeds and key arrays from the native methods on the main
     * thread, doInBackground stores them through AuthKeyStore, and onPostExecute starts the server
     * address fetch.
     */
    public class AuthTask extends AsyncTask<Void, Integer, String> {
        public int seedA;
        public int seedB;
        public int seedC;
        public int seedD;
        public int multiValue;
        public int plusValue;
        public String keysA;
        public String keysB;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The native calls run in this order. seedA and seedB feed returnfibo, seedC and seedD
            // feed returnUser, and the same seeds are passed again to the store calls.
            seedA = IncValue();
            seedB = decCode();
            int[] arrayA = returnfibo(seedA, "com.pelsatia.livevideocallworld", seedB);
            seedC = IncValue();
            seedD = decCode();
            multiValue = MultiValue();
            plusValue = PlusValue();
            int[] arrayB = returnUser(seedC, seedD);
            // Arrays.toString turns e.g. {4, 7} into "[4, 7]", the text form handed to the store
            // calls.
            keysA = Arrays.toString(arrayA);
            keysB = Arrays.toString(arrayB);
        }

        @Override
        public String doInBackground(Void... arg0) {

            // Each store call has its own try, so one failure still lets the later ones run.
            try {
                AuthKeyStore.storeFiboKeys(keysA, "authentication" + multiValue,
                        DescMode("com.pelsatia.livevideocallworld"), SplashActivity.this.getApplicationContext(), seedA, seedB);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AuthKeyStore.storeUserKeys(keysB, "authentication" + plusValue,
                        DescMode("com.pelsatia.livevideocallworld"), SplashActivity.this.getApplicationContext(), seedC, seedD);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AuthKeyStore.storeFiboAuth(keysA, "authentication" + DescMode("com.pelsatia.livevideocallworld"), SplashActivity.this.getApplicationContext(), seedA, seedB);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AuthKeyStore.storeUserAuth(keysB, "authentication", DescMode("com.pelsatia.livevideocallworld") + seedC + seedD, SplashActivity.this.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The return value is unused; onPostExecute only needs the background work to have
            // finished.
            return null;

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs after doInBackground whether or not the stores succeeded, so the config fetch
            // follows either way; getConfigUrl supplies the address for the POST.
            startServerFetch(SplashActivity.this, session.getConfigUrl());
        }
    }

    /**
     * Builds VideoUrls.list from videoBaseUrl and videoCount in the background, then launches.
     */
    public class LoadVideoListTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The list is replaced on the main thread before the loop, so each run starts from an
            // empty list.
            VideoUrls.list = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Counts from 1 to videoCount; if videoCount is 0 or less the list stays empty and the
            // launch still happens.
            for (int i = 1; i <= videoCount; i++) {
                // Single digits are zero-padded: with base "B", i = 3 gives "B03/03.mp4" and i =
                // 12 gives "B12/12.mp4".
                if (i <= 9) {
                    String value = "0" + i;
                    String finalUrl = videoBaseUrl + value + "/" + value + ".mp4";
                    VideoUrls.list.add(finalUrl);
                    Log.e("TAG", finalUrl);
                } else {
                    String finalUrl = videoBaseUrl + i + "/" + i + ".mp4";
                    VideoUrls.list.add(finalUrl);
                    Log.e("TAG", finalUrl);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e("size", "" + VideoUrls.list.size());
            // Launches only while registrationState is 0, the value the config handler set just
            // before starting this task.
            if (AppController.getInstance().registrationState == 0) {
                waitThenLaunch("11111111111111111111111111111111111");
            }
        }
    }

    /** Emit configuration message to server */
    public void sendConfigMessage() {
        // Sends {"en": "Mini_App_config", "data": {package, Id, app_name}}; a reply with the same
        // "en" is handled in call().
        try {
            JSONObject data = new JSONObject();
            data.put("package", "com.pelsatia.livevideocallworld");
            data.put("Id", session.getUserId());
            data.put("app_name", getString(R.string.app_name1));
            JSONObject message = new JSONObject();
            message.put("en", "Mini_App_config");
            message.put("data", data);
            SocketManager.getInstance().emit(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disconnectSocket() {
        // Only removes this listener; no disconnect is called here. It runs from onPause, onStop
        // and onDestroy, so socket replies that come after the splash is hidden are not handled
        // here.
        SocketManager.getInstance().removeListener(this);
    }

    /** Creates the interstitial ad and starts loading it */
    public final void initAds() {
        try {
            interstitialAd=new InterstitialAd(this);
            // If either call throws, the catch leaves interstitialAd as whatever was assigned, possibly
            // null, and the calls in the second try are then also caught.
            interstitialAd.setAdUnitId(session.getInterstitialAdId());
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        // The AdRequest is built outside the try, so it is still prepared when creating the ad
        // failed.
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        // AdManager.hexAppId is added as a test device on each request.
        adBuilder.addTestDevice(AdManager.hexAppId);
        AdRequest adRequestConfig = adBuilder.build();
        try {
            interstitialAd.loadAd(adRequestConfig);
            // The listener is set after loadAd. When waitThenLaunch shows the ad, onAdClosed is
            // the path to the next screen.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e("Staps", " -> 3");
                    launchNextScreen();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("Staps", " -> 2");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // A failed load only logs; waitThenLaunch then finds isLoaded() false and
                    // launches directly.
                    Log.e("TAG", "CALL-> 10");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = BindingUtils.setContentView(this, R.layout.activity_splash);

        nd0.F(true);
        nd0.c();


        // Created here, before AuthTask can reach fetchServerAddress, which adds its request to
        // this queue.
        requestQueue= Volley.newRequestQueue(this);
        networkMonitor = new NetworkMonitor(this);
        // Must exist before initAds, which reads the interstitial ad id from it.
        session = new AdConfig(this);
        AppController.getInstance().prefs = session;
        // Starts empty, so launchNextScreen picks StartActivity unless a config reply fills the
        // list.
        MoreAppsData.apps = new ArrayList<>();

        // Preload ads


        AdManager.initStartApp(this);
        initAds();

        // get device width
        try {
            // Display width in pixels; a failure is caught and leaves baseSize as it was.
            AppController.getInstance().baseSize = getWindowManager().getDefaultDisplay().getWidth();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Set before the network dialog below, which is built from currentActivity.
        AppController.getInstance().currentActivity = SplashActivity.this;

        // Fetch the server address from origin



        if (networkMonitor.isConnected())
            new AuthTask().execute();
        else {
            // Without a connection the chain never starts: only the network dialog is shown, and
            // no timer or launch is scheduled from here.
            try {
                NetworkDialog.Builder networkAlert = new NetworkDialog.Builder(AppController.getInstance().currentActivity);
                networkAlert.build().show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void startServerFetch(SplashActivity activity, String configUrl) {
        // Static entry used by AuthTask.onPostExecute; it forwards to the instance method.
        activity.fetchServerAddress(configUrl);
    }

    /**
     * POSTs {"package": ...} to the given URL and reads URL and PORT from the JSON reply.
     */
    public final void fetchServerAddress(String serverAddr) {


        try {
            JSONObject data = new JSONObject();
            data.put("package", "com.pelsatia.livevideocallworld");
            // If building the body fails, requestBody stays as before and getBody() returns null when it
            // is null.
            requestBody = data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri.Builder uri = Uri.parse(serverAddr).buildUpon();
        serverRequest = new JsonObjectRequest(Request.Method.POST, uri.toString(), null,
                new Response.Listener<JSONObject>() {


                    @Override
                    public void onResponse(JSONObject result) {
                        try {
                            Log.e("Server", result.getString("URL") + ":" + result.getString("PORT"));
                            session.setServerUrl(result.getString("URL") + ":" + result.getString("PORT"));
                            // A reply without URL or PORT throws before this line, so neither the
                            // timer nor the socket connect is started.
                            startTimeoutAndConnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // On any request error the chain still goes on to the timer and socket, using
                // whatever server address the session already holds.
                startTimeoutAndConnect();
                error.printStackTrace();
                NetworkResponse response = error.networkResponse;
                if (error instanceof ServerError && response != null) {
                    try {
                        // A server error with a body has that body decoded with the charset from
                        // its headers and parsed as JSON; the parsed object is not kept.
                        String jsonString = new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers));
                        new JSONObject(jsonString);
                        Log.e("", "");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (error instanceof NetworkError
                        || error instanceof ServerError
                        || error instanceof AuthFailureError
                        || error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {


                } else if (error instanceof TimeoutError) {

                }
            }
        }) {

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                try {
                    // The JSON body is sent as UTF-8 bytes, matching the content type from getBodyContentType().
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (Exception uee) {
                    VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }
        };
        // Uses a 30-second timeout with 0 retries, so a slow server gets a single attempt before
        // onErrorResponse runs.
        serverRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets queued requests be cancelled together through
        // requestQueue.cancelAll("MY_TAG").
        serverRequest.setTag("MY_TAG");
        requestQueue.add(serverRequest);
    }

    @Override
    public void onSocketEvent(SocketEvent connectionEvent) {
        // Only a connected event sends registration; other events pass without action.
        if (connectionEvent.isConnected()) {
            Log.e("TAG", connectionEvent.id());
            try {
                // Reset to 0 so the registration reply in call() stores the profile and requests
                // the config.
                AppController.getInstance().registrationState = 0;
                // ANDROID_ID identifies the device in the registration payload.
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                JSONObject data = new JSONObject();
                data.put("DeviceId", deviceId);
                data.put("app_name", getString(R.string.app_name1));
                data.put("package", "com.pelsatia.livevideocallworld");
                data.put("version", "" + session.getVersion());
                data.put("d_type", "Android");
                data.put("kurento", "google1");
                JSONObject message = new JSONObject();
                message.put("en", "Mini_App_register");
                message.put("data", data);
                SocketManager.getInstance().emit(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A timer still counting must not launch the next screen from a destroyed splash.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        disconnectSocket();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because the listener is removed on pause, replies that arrive while the interstitial
        // covers the screen are not handled here.
        disconnectSocket();
    }

    @Override
    public void onStop() {
        super.onStop();
        disconnectSocket();
    }

    /**
     * These are implemented by the library loaded in the static block; AuthTask is their only
     * caller in this class.
     */
    public native String DescMode(String authentication);

    public native int IncValue();

    public native int MultiValue();

    public native int PlusValue();

    public native int decCode();

    public native int[] returnUser(int plusCode, int multiCode);

    public native int[] returnfibo(int index, String packageName, int randomCode);


}
