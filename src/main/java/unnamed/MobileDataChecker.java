/*
 * On API 26 and up, reports whether mobile data is enabled, as a TriState.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.TelephonyManager;

@TargetApi(26)
public class MobileDataChecker extends DataStateChecker {

    @Override
    public final TriState isMobileDataEnabled(Context context, TelephonyManager telephonyManager) {
        AdRuntime.prepare();

        // Without the ACCESS_NETWORK_STATE permission, this returns ENUM_FALSE without asking
        // TelephonyManager. Only ENUM_TRUE or ENUM_FALSE ever comes back.
        return AdUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE") ? telephonyManager.isDataEnabled() ? TriState.ENUM_TRUE : TriState.ENUM_FALSE : TriState.ENUM_FALSE;
    }

}
