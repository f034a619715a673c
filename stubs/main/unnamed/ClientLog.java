// Small stand-in for a type of the ads SDK the app carried: the log of the SDK's HTTP client.
package unnamed;

import android.util.Log;

public final class ClientLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
