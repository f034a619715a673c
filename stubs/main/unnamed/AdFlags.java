// Small stand-in for a type of the ads SDK the app carried: the flags of the ad service clients.
package unnamed;

public final class AdFlags {
    public static final Flag<Boolean> CACHE_SERVICE_FEATURE_CHECK = new Flag<>("gads:cache:feature_check", false);
}
