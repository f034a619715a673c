package com.pelsatia.livevideocallworld.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs work from socket threads on the main thread. */
public class RxScheduler {

    public interface Task {
        void run(Object ignored);
    }

    public static void runOnUi(Task task) {
        // The task is posted to the main thread's queue, never run inline. It always receives
        // null.
        new Handler(Looper.getMainLooper()).post(() -> task.run(null));
    }
}
