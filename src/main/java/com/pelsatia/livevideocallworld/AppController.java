/*
 * Application subclass that holds app-wide state, reached through the static instance set in
 * onCreate: ad preferences, a lazily built Volley queue, a lazily built socket and two banner
 * bitmaps prepared at startup. onCreate must run before registerDevice, because registration reads
 * prefs. initSdk prepares, initialises and connects the socket manager in that order, and
 * onTerminate disconnects it.
 */
package com.pelsatia.livevideocallworld;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.appevents.AppEventsLogger;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.Random;

import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.SdkSetup;
import unnamed.ServerConfig;
import unnamed.SocketManager;

public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    public static AppController instance;
    /**
     * Set to 1 when registerDevice starts; nothing shown here resets it.
     */
    public int registrationState = 0;
    public int baseSize = 720;
    public Activity currentActivity;
    public static Socket apiService;
    /**
     * Global request queue
     */
    public RequestQueue requestQueue;
    public AdConfig prefs;
    public Bitmap scaledBanner, blurredBanner;
    public boolean isActive;

    /**
     * Creates the socket for ServerConfig.SERVER_URL on the first call. If the URL fails to parse,
     * the error is printed and null is returned, and creation is tried again on the next call.
     */
    public static Socket getApiService() {
        if (apiService == null) {
            try {
                apiService = IO.socket(ServerConfig.SERVER_URL);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        return apiService;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public void initSdk(Context ctx) {
        SocketManager.getInstance().prepare();
        SocketManager.getInstance().init(ctx);
        SocketManager.getInstance().connect();
    }


    /**
     * Sends the device registration event through the socket manager.
     */
    public void registerDevice() {
        try {
            // Set before the payload is built, so the state reads 1 even if building or emitting
            // throws.
            getInstance().registrationState = 1;
            String DeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            JSONObject payload = new JSONObject();
            payload.put("DeviceId", DeviceId);
            payload.put("app_name", getString(R.string.app_name1));
            payload.put("package", "com.pelsatia.livevideocallworld");
            payload.put("version", "" + prefs.getVersion());
            payload.put("d_type", "Android");
            payload.put("kurento", "google1");
            // The socket manager gets an envelope whose en field names the event and whose data
            // field carries the device payload.
            JSONObject toSend = new JSONObject();
            toSend.put("en", "Mini_App_register");
            toSend.put("data", payload);
            SocketManager.getInstance().emit(toSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Every request gets the class-name tag before it is queued on the shared queue.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Random rn = new Random();
        int    n = 3*1000 + 1;
        int i = rn.nextInt(n);

        prefs = new AdConfig(this);
        SdkSetup.setApplicationId("YOUR_FACEBOOK_APP_ID");
        SdkSetup.initialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        try {
            Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_banner);
            // With baseSize 720 the banner is scaled to a 360 by 360 square. The blurred copy is
            // made from that scaled bitmap, and any failure leaves both fields null.
            getInstance().scaledBanner = Bitmap.createScaledBitmap(bmp, baseSize * 50 / 100, baseSize * 50 / 100, false);
            getInstance().blurredBanner = AdManager.blurBitmap(getInstance().scaledBanner, 1f, 30);
        } catch (Exception er) {
            er.printStackTrace();
        }

    }

    @Override
    public void onTerminate() {
        SocketManager.getInstance().disconnect();
        super.onTerminate();
    }


}
