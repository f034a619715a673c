/*
 * Saves each set of values as one '|'-joined string under the caller's name in private
 * preferences. A later call with the same name overwrites the earlier value.
 */
package unnamed;

import android.content.Context;

/** Keeps the auth keys the splash's AuthTask computes, in the "authentication" preferences. */
public class AuthKeyStore {

    public static void storeFiboKeys(String keys, String name, String mode, Context ctx, int seedA, int seedB) {
        // For example, storeFiboKeys("k", "n", "m", ctx, 3, 5) stores "k|m|3|5" under "n".
        // storeUserKeys below yields the same layout.
        store(ctx, name, keys + "|" + mode + "|" + seedA + "|" + seedB);
    }

    public static void storeUserKeys(String keys, String name, String mode, Context ctx, int seedC, int seedD) {
        store(ctx, name, keys + "|" + mode + "|" + seedC + "|" + seedD);
    }

    public static void storeFiboAuth(String keys, String name, Context ctx, int seedA, int seedB) {
        store(ctx, name, keys + "|" + seedA + "|" + seedB);
    }

    public static void storeUserAuth(String keys, String name, String mode, Context ctx) {
        store(ctx, name, keys + "|" + mode);
    }

    private static void store(Context ctx, String name, String value) {
        // apply() writes in the background and reports no failure. A '|' inside keys or mode makes
        // the joined parts ambiguous when split.
        ctx.getSharedPreferences("authentication", Context.MODE_PRIVATE).edit().putString(name, value).apply();
    }
}
