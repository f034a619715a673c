// Small stand-in for a type of the ads SDK the app carried: the features of the ad cache service.
package unnamed;

public final class CacheFeatures {
    public static final ApiFeature REQUIRED_FEATURE = new ApiFeature("ads_cache_service", 1);
    public static final ApiFeature[] ALL_FEATURES = {REQUIRED_FEATURE};
}
