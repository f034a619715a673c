// Small stand-in for a type of the ads SDK the app carried: the flag registry: the flags the code reads and the store of their
// values (SharedPreferences) opened by initialize.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class FlagRegistry {
    public static final Flag<Boolean> ALTERNATE_QUEUE_ENABLED = new Flag<>("gads:alternate_queue:enabled", false);
    static SharedPreferences values;

    public static synchronized void initialize(Context context) {
        if (values == null) {
            values = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
        }
    }
}
