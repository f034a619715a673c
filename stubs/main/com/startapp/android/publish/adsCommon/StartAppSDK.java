// Stand-in for the StartApp SDK (com.startapp.android.publish.adsCommon.StartAppSDK): init only
// records the app id; nothing is sent.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String appId;
    public static boolean returnAds;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
        StartAppSDK.returnAds = returnAds;
    }
}
