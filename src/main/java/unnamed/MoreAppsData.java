package unnamed;

import java.util.ArrayList;

/** The "more apps" the splash read from the config. */
public class MoreAppsData {
    public static ArrayList<MoreAppItem> apps = new ArrayList<>();
}
