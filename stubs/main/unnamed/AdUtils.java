// Small stand-in for a type of the ads SDK the app carried: the SDK's device helpers.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AdUtils {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
