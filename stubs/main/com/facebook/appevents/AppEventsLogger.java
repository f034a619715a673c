// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger: app activation is only
// recorded here; nothing is sent.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static Application activatedApp;

    public static void activateApp(Application application) {
        activatedApp = application;
    }
}
