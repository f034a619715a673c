// Small stand-in for a type of the ads SDK the app carried: the SDK's log.
package unnamed;

import android.util.Log;

public final class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }
}
