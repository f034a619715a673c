/*
 * The start example that runs the whole app under Robolectric. main hands Host to JUnit so
 * Robolectric builds the Android environment, then exits with 0 or 1 by the result. Host starts
 * the local Backend and stores its config address in the app's preferences before the launcher
 * opens. It then follows the chain of started activities for up to six screens, drawing each one
 * to a PNG.
 */
package com.pelsatia.livevideocallworld.start;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelsatia.livevideocallworld.backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig;

/**
 * The start example (not a test): Robolectric is the app's host. It creates the app with its
 * Application, launches the manifest's launcher activity, lets the main looper run, and prints
 * each screen that opens, saving a PNG of it under target/start/.
 * Run: mvn -q test-compile exec:exec@start
 */
public final class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.out.println("start failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application started: " + app.getClass().getName());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<?> launcher;
            try {
                // If the launcher class is not on the classpath, the run stops without failing.
                launcher = Class.forName(launch.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("launcher activity not built yet: " + launch.getComponent().getClassName());
                return;
            }
            // the backend stand-in on this machine; the splash's config POST goes to it
            Backend backend = new Backend();
            System.out.println("backend stand-in: config POST " + backend.configUrl() + ", socket " + backend.url());
            // commit writes synchronously, so the address is in place before the launcher reads
            // it.
            app.getSharedPreferences(AdConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(AdConfig.KEY_CONFIG_URL, backend.configUrl()).commit();
            Activity current = open(launcher, launch, 1);
            // At most five more screens are followed after the launcher.
            for (int screen = 2; screen <= 6; screen++) {
                Intent next = null;
                // Each round advances the main looper 100 ms. When nothing has started, it also
                // sleeps 100 ms so background work such as network calls can finish. waited counts
                // looper time only, so up to 300 rounds are made.
                for (long waited = 0; next == null && waited < 30_000; waited += 100) {
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                    next = shadowOf(app).getNextStartedActivity();
                    if (next == null) Thread.sleep(100);
                }
                // The chain ends when no activity starts in time, or when the intent names no
                // component.
                if (next == null || next.getComponent() == null) break;
                current = open(Class.forName(next.getComponent().getClassName()), next, screen);
            }
            System.out.println("last screen: " + current.getClass().getSimpleName());
            backend.close();
        }

        @SuppressWarnings("unchecked")
        private static Activity open(Class<?> type, Intent intent, int screen) throws Exception {
            // setup() takes the activity through create, start and resume. The idle call then runs
            // anything those steps posted.
            Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
            shadowOf(getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            File dir = new File("target/start");
            dir.mkdirs();
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            // A decor view with no size has not been laid out. No PNG is written for it, though
            // its path is still printed.
            if (decor.getWidth() > 0 && decor.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            System.out.println("screen " + screen + ": " + type.getName() + " -> " + png);
            return activity;
        }
    }
}
