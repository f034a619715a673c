package unnamed;

/** One entry of the config's "MoreApps" list. */
public class MoreAppItem {
    public String appName;
    public String icon;
    public String primaryIcon;
    public String packageName;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPrimaryIcon(String primaryIcon) {
        this.primaryIcon = primaryIcon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
