package com.pelsatia.livevideocallworld;

import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

public class JniHandler {

    /**
     * Function to return a string with the Os build version
     *
     * @return The Os build Version
     */
    @Keep
    public static String getBuildVersion() {
        return (Build.VERSION.RELEASE);
    }

    /**
     * Logs a status message coming from native code
     *
     */
    @Keep
    private void updateStatus(String value) {
        // A message containing "error" in any letter case goes to the error log. A null value
        // throws.
        if (value.toLowerCase().contains("error")) {
            Log.e("JniHandler", "Native Err: " + value);
        } else
            Log.i("JniHandler", "Native Msg: " + value);
    }

    /**
     * Function to return the free memory of the runtime.
     *
     * @return free memory available
     */
    @Keep
    public long getRuntimeMemorySize() {
        // This is the free part of the heap as currently allocated, not the most the heap may grow
        // to.
        return Runtime.getRuntime().freeMemory();
    }
}
