// Stand-in for the Facebook SDK's FacebookSdk (named SdkSetup): records the app id and that it was
// initialized; nothing is sent.
package unnamed;

import android.content.Context;

public class SdkSetup {
    public static String applicationId;
    public static boolean initialized;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    /**
     * Unlike FacebookSdk, only sets a flag.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
