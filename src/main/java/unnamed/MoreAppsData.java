package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/** The "more apps" the splash read from the config. */
public class MoreAppsData {
    /**
     * Shared and static, and empty until the splash fills it. Every screen sees this one list.
     */
    public static ArrayList<MoreAppItem> apps = new ArrayList<>();

    /** Opens the store page of the package. */
    public static void openLink(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
