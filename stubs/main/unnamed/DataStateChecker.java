// Small stand-in for a type of the ads SDK the app carried: the checker of the device's mobile data state.
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

public abstract class DataStateChecker {
    public abstract TriState isMobileDataEnabled(Context context, TelephonyManager telephonyManager);
}
