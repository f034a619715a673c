/*
 * Robolectric tests of SplashActivity against the local Backend inherited from BackendTest, in
 * which the splash reads its config, registers over a socket, stores settings in AdConfig and then
 * opens the next screen after two seconds. Before each test, pointAtBackend aims the stored config
 * URL at that backend and clears the static socket state. launch tears down any previous splash
 * before building the next, and nextScreen waits in real time for launchStep 1 before advancing
 * the main looper. Failure cases remove or corrupt entries in the backend's config and handler
 * maps, restoring them in finally blocks because later tests read the same maps.
 */
package com.pelsatia.livevideocallworld.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.Exit.Animation_Activity;
import com.pelsatia.livevideocallworld.BackendTest;
import com.pelsatia.livevideocallworld.Idle;
import com.pelsatia.livevideocallworld.OldDesign.StartActivity;
import com.pelsatia.livevideocallworld.backend.Backend;
import com.pelsatia.livevideocallworld.utils.CommonClass;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdConfig;
import unnamed.MoreAppsData;
import unnamed.ServerConfig;
import unnamed.SocketManager;
import unnamed.VideoUrls;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends BackendTest {
    Application app;
    ActivityController<SplashActivity> controller;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(AdConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(AdConfig.KEY_CONFIG_URL, backend.configUrl()).commit();
        // An empty SocketId marks the not-yet-registered state that one test waits to see change.
        CommonClass.SocketId = "";
        // a new socket for this test's backend (the app's onTerminate disconnected the last one)
        AppController.apiService = null;
        SocketManager.instance = null;
    }

    SplashActivity launch() {
        // Tears down the previous splash first, so only the latest one is live when a test
        // launches several times.
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return controller.get();
    }

    /** Lets the splash read the config, then its two seconds pass; the screen it opened. */
    Intent nextScreen(SplashActivity splash) {
        // The config answer arrives on another thread, so this waits up to 15 seconds of real
        // time; the two-second delay runs on the virtual main looper and has to be idled
        // explicitly.
        Idle.until(() -> splash.launchStep == 1, 15000, "the splash read the config");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    SharedPreferences settings() {
        return app.getSharedPreferences(AdConfig.PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void cleanStartReachesStartActivityWithConfigAndVideos() {
        SplashActivity splash = launch();
        Intent next = nextScreen(splash);

        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        AdConfig session = new AdConfig(app);
        // The server URL comes from the config, the socket id from the API service's connection,
        // and the user id from registration; the backend's config gives app mode 1, an
        // interstitial id, and twelve video URLs from /videos/01/01.mp4 to /videos/12/12.mp4.
        assertEquals("http://127.0.0.1:" + backend.port, session.getServerUrl());
        assertEquals(AppController.apiService.id(), CommonClass.SocketId);
        assertFalse(session.getUserId().isEmpty());
        assertEquals("1", session.getAppMode());
        assertEquals("am-interstitial", session.getInterstitialAdId());
        assertEquals(12, VideoUrls.list.size());
        assertEquals(backend.httpUrl() + "/videos/01/01.mp4", VideoUrls.list.get(0));
        assertEquals(backend.httpUrl() + "/videos/12/12.mp4", VideoUrls.list.get(11));
        // the native library's keys reached AuthKeyStore
        assertTrue(app.getSharedPreferences("authentication", Context.MODE_PRIVATE)
                .getString("authenticationlivevideocallworld", "").startsWith("["));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void moreAppsInTheConfigOpenAnimationActivity() {
        // A single MoreApps entry makes the splash open Animation_Activity instead of
        // StartActivity and fills MoreAppsData.apps with one item; finally empties the entry
        // again.
        Map<String, Object> config = (Map<String, Object>) backend.start.configs.get("com.pelsatia.livevideocallworld");
        config.put("MoreApps", List.of(Map.of("App_Name", "Other", "Icon", "i.png", "Primary_Icon", "p.png", "Package", "com.other")));
        try {
            Intent next = nextScreen(launch());
            assertEquals(Animation_Activity.class.getName(), next.getComponent().getClassName());
            assertEquals(1, MoreAppsData.apps.size());
        } finally {
            config.put("MoreApps", List.of());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aConfigItCannotReadStillMovesOn() {
        Map<String, Object> config = (Map<String, Object>) backend.start.configs.get("com.pelsatia.livevideocallworld");
        // A non-numeric video_cnt, and separately a missing Ads_Key, still reach StartActivity;
        // each value is put back before the next case runs.
        config.put("video_cnt", "twelve");
        try {
            assertEquals(StartActivity.class.getName(), nextScreen(launch()).getComponent().getClassName());
        } finally {
            config.put("video_cnt", "12");
        }
        Object keys = config.remove("Ads_Key");
        try {
            assertEquals(StartActivity.class.getName(), nextScreen(launch()).getComponent().getClassName());
        } finally {
            config.put("Ads_Key", keys);
        }
    }

    @Test
    public void withoutConfigAnswerTheTimeoutStoresAppModeZeroAndMovesOn() {
        // With the config handler removed, the socket still registers but no config answer comes;
        // 10 seconds of looper time let the timeout store app mode 0, and 2 more let the delayed
        // navigation start StartActivity.
        Backend.Handler config = backend.handlers.remove("Mini_App_config");
        try {
            SplashActivity splash = launch();
            Idle.until(() -> !CommonClass.SocketId.isEmpty(), 15000, "registered");
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

            assertEquals("0", new AdConfig(app).getAppMode());
            assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.on("Mini_App_config", config);
        }
    }

    @Test
    public void freshInstallWhoseConfigAddressIsClosedMovesOnAfterTheTimeout() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once yields a port that nothing is listening
        // on, so both the config URL and ServerConfig.SERVER_URL point at a closed address.
        try (ServerSocket socket = new ServerSocket(0)) { closedPort = socket.getLocalPort(); }
        settings().edit().putString(AdConfig.KEY_CONFIG_URL, "http://127.0.0.1:" + closedPort + "/config").commit();
        ServerConfig.SERVER_URL = "http://127.0.0.1:" + closedPort;   // nothing answers, as at ServerConfig's default

        SplashActivity splash = launch();
        // The request's failure is detected by timeoutTimer being set; after the timeout, the
        // server URL stays empty and app mode is 0.
        Idle.until(() -> splash.timeoutTimer != null, 15000, "the config request failed");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("", new AdConfig(app).getServerUrl());
        assertEquals("0", new AdConfig(app).getAppMode());
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheNetworkDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, and after 15 seconds only the network dialog is
        // showing, with no screen opened.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registerAnswerPurchaseBranches() {
        // Fixing ANDROID_ID ties every launch to one backend user whose purchase data the test
        // edits between launches; each launch registers again and stores what the backend sends.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-p");
        Backend.User user = backend.user("device-p");
        // Expiry dates use UTC ISO format with milliseconds, and one day ahead is now plus
        // 86,400,000 ms.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        AdConfig session = new AdConfig(app);

        // unpaid: empty purchase_data
        nextScreen(launch());
        assertEquals(user.id, session.getUserId());
        assertEquals(0, session.getPurchaseCallTime());
        assertFalse(session.isPurchaseActive());

        // broadcast expiring tomorrow, contact pack for 7 days
        user.purchase = Map.of("purchase_call_time", 30,
                "brodcast", Map.of("expire_date", iso.format(new Date(System.currentTimeMillis() + 86_400_000L))),
                "contack_pack", Map.of("expire_after", 7));
        // A purchase_call_time of 30 with a future brodcast expiry and a 7-day contack_pack makes
        // the purchase active and turns both flags on.
        nextScreen(launch());
        assertEquals(30, session.getPurchaseCallTime());
        assertTrue(session.isPurchaseActive());
        assertTrue(settings().getBoolean("broadcast_active", false));
        assertTrue(settings().getBoolean("contact_pack_active", false));

        // broadcast expired yesterday
        user.purchase = Map.of("purchase_call_time", 30,
                "brodcast", Map.of("expire_date", iso.format(new Date(System.currentTimeMillis() - 86_400_000L))));
        // An expiry one day in the past turns broadcast_active off; reading with a default of true
        // makes the check fail if the flag is missing.
        nextScreen(launch());
        assertFalse(settings().getBoolean("broadcast_active", true));
    }
}
