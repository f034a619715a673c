/*
 * Static helpers that fill a caller's ViewGroup with ads; every loading or showing method checks
 * AdConfig.isAdsEnabled and touches the container only when it returns true. Many of them first
 * put a placeholder from PlaceholderFactory into the container, start an asynchronous load, and
 * replace the container's children from the load callback. Some chain a second request when the
 * first fails, such as a com.facebook.ads native ad falling back to an AdMobBannerView. Two static
 * slot pairs, nativeAd/nativeAdState and nativeAdBackup/nativeAdBackupState, let a preload call
 * store an ad that a later show call renders, so the preload must finish before its show call or
 * the show call leaves the placeholder. Every AdMobRequest is built with AdManager.hexAppId passed
 * to addDeviceId.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsatia.livevideocallworld.AdsWithAdmobNative.TemplateView;
import com.pelsatia.livevideocallworld.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class AdLoader {

    /**
     * Primary preload state, set by preloadNativeAd through setAdState: -1 before the first
     * preload, 0 while loading or after a failure, 1 once nativeAd holds a loaded ad;
     * showPreloadedNativeAd renders only on 1.
     */
    public static int nativeAdState = -1;
    /**
     * Holds the ad from the most recent successful preloadNativeAd; a later failure resets
     * nativeAdState to 0 but leaves this reference in place, so showPreloadedNativeAd ignores it.
     */
    public static AdMobNativeAd nativeAd = null;

    /**
     * Backup state for nativeAdBackup: -1 before any preload and while a new one loads, 2 once
     * loaded, 3 after a failed load.
     */
    public static int nativeAdBackupState = -1;
    /**
     * Filled by preloadBackupNativeAd and read by showBackupNativeAd, which uses it only while
     * nativeAdBackupState is 2.
     */
    public static AdMobNativeAd nativeAdBackup = null;


    /**
     * Builds an adaptive-size AdMobBannerView sized to the container's width in
     * density-independent units and swaps it in only after it loads, so the container's existing
     * children stay on failure, which is only logged. The context must be an Activity: the cast is
     * inside the try, so any other Context throws ClassCastException, which is printed and no ad
     * is requested.
     */
    public static void loadAdaptiveBanner(Context context, ViewGroup container) {

        if (new AdConfig(context).isAdsEnabled()) {
            try {
                Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = container.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Converts pixels to dp and truncates: a 1080 px wide container at density 2.625
                // gives 411.43, so adWidth is 411.
                int adWidth = (int) (adWidthPixels / density);
                final AdMobBannerView adView = new AdMobBannerView(context);

                adView.setAdSize(AdMobSize.getAdaptiveSize(context, adWidth));
                adView.setAdUnitId(new AdConfig(context).getAdaptiveBannerId());

                AdMobRequest.Builder builder = new AdMobRequest.Builder();
                builder.addDeviceId(AdManager.hexAppId);

                AdMobRequest adRequest = builder.build();

                adView.loadAd(adRequest);

                adView.setAdListener(new AdMobListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Log.e("Adaptive","Error -> "+errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e("Adaptive","Loaded -> ");
                        try {
                            // Clearing first keeps the container to one child, the banner
                            // replacing whatever it already held.
                            container.removeAllViews();
                            container.addView(adView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Requests a 50 dp high com.facebook.ads banner and inserts it only from onAdLoaded; onError
     * is empty, so on failure the container is unchanged and no fallback is tried.
     */
    public static void loadBannerAd(Context context, ViewGroup container) {

        if (new AdConfig(context).isAdsEnabled()) {
            try {
                final AdView adView = new AdView(context, new AdConfig(context).getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);

                // Request an ad
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        try {
                            Log.e("Native Ad", "Loaded");
                            container.removeAllViews();
                            container.addView(adView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                }).build());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shows a native placeholder at once, then requests a Facebook native ad; on success it
     * renders it at the HEIGHT_300 type through NativeAdView.render, and on error it requests a
     * LARGE AdMobBannerView instead. If that banner also fails, the placeholder stays, since its
     * onAdFailedToLoad only calls super.
     */
    public static void loadNativeAd(Context context, ViewGroup container) {

        if (new AdConfig(context).isAdsEnabled()) {

            container.removeAllViews();
            container.addView(new PlaceholderFactory().createNativePlaceholder(context));
            // A new NativeAd is created on each call; besides this local it is reachable only from
            // the listener, which passes it to NativeAdView.render.
            final NativeAd facebookAd = new NativeAd(context, new AdConfig(context).getFacebookNativeId());
            facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                // The fallback banner is built inside the error callback, so it is requested only
                // after the Facebook attempt has failed; any exception while building it is
                // printed and the placeholder remains.
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        final AdMobBannerView bannerView = new AdMobBannerView(context);
                        bannerView.setAdSize(AdMobSize.LARGE);
                        bannerView.setAdUnitId(new AdConfig(context).getAdmobBannerId());
                        AdMobRequest.Builder bannerBuilder = new AdMobRequest.Builder();
                        bannerBuilder.addDeviceId(AdManager.hexAppId);
                        AdMobRequest bannerRequest = bannerBuilder.build();
                        bannerView.loadAd(bannerRequest);
                        bannerView.setAdListener(new AdMobListener() {

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    container.removeAllViews();
                                    container.addView(bannerView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // If rendering or inserting the view throws, the catch prints it and the
                        // placeholder stays.
                        View adView = NativeAdView.render(context, facebookAd, NativeAdView.Type.HEIGHT_300);
                        Log.e("Native Ad", "Loaded");
                        container.removeAllViews();
                        container.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

            }).build());

        }

    }

    /**
     * Same flow as loadNativeAd with two differences: the loading icon is hidden first, even when
     * ads are disabled, and when the fallback banner also fails the native placeholder is swapped
     * for a banner-shaped placeholder.
     */
    public static void loadNativeAdWithFallback(Context context, ViewGroup container, ImageView loadingIcon) {

        loadingIcon.setVisibility(View.GONE);

        if (new AdConfig(context).isAdsEnabled()) {

            container.removeAllViews();
            container.addView(new PlaceholderFactory().createNativePlaceholder(context));
            final NativeAd facebookAd = new NativeAd(context, new AdConfig(context).getFacebookNativeId());
            facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        final AdMobBannerView bannerView = new AdMobBannerView(context);
                        bannerView.setAdSize(AdMobSize.LARGE);
                        bannerView.setAdUnitId(new AdConfig(context).getAdmobBannerId());
                        AdMobRequest.Builder bannerBuilder = new AdMobRequest.Builder();
                        bannerBuilder.addDeviceId(AdManager.hexAppId);
                        AdMobRequest bannerRequest = bannerBuilder.build();
                        bannerView.loadAd(bannerRequest);
                        bannerView.setAdListener(new AdMobListener() {

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                // Reached only after both the native request and the LARGE banner
                                // fallback failed; the banner placeholder marks that final state.
                                container.removeAllViews();
                                container.addView(new PlaceholderFactory().createBannerPlaceholder(context));
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    container.removeAllViews();
                                    container.addView(bannerView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        View adView = NativeAdView.render(context, facebookAd, NativeAdView.Type.HEIGHT_300);
                        Log.e("Native Ad", "Loaded");
                        container.removeAllViews();
                        container.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

            }).build());

        }

    }

    /**
     * Starts an AdMob native load whose result is kept in the static nativeAd for
     * showPreloadedNativeAd instead of being shown. The state goes to 0 before the request, to 1
     * with the ad on success and back to 0 on failure, so only state 1 marks a usable ad.
     */
    public static void preloadNativeAd(Context context) {
        if (new AdConfig(context).isAdsEnabled()) {
            setAdState(0);
            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, new AdConfig(context).getAdmobNativeId());
            builder.forNativeAd(new AdMobNativeAd.OnLoadedListener() {
                @Override
                public void onNativeAdLoaded(AdMobNativeAd loadedAd) {
                    Log.e("NativeAds", "Loaded");
                    setAdState(1);
                    nativeAd = loadedAd;
                }
            });
            builder.withAdListener(new AdMobListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e("NativeAds", "Error -> " + i);
                    // Failure resets to 0, not -1, so the state alone does not tell a failed
                    // preload from one still in flight.
                    setAdState(0);
                }

            });

            NativeAdLoader adLoader = builder.build();
            AdMobRequest.Builder requestBuilder = new AdMobRequest.Builder();
            requestBuilder.addDeviceId(AdManager.hexAppId);
            adLoader.loadAd(requestBuilder.build());
        }
    }

    /**
     * Renders the ad stored by preloadNativeAd into the large TemplateView of
     * am_activity_native_ads_temp, hiding the small one. It starts no request: when nativeAdState
     * is not 1 the container is left visible with the native placeholder. The loading image is
     * hidden first, whether or not ads are enabled.
     */
    public static void showPreloadedNativeAd(Context context, ViewGroup container, ImageView loading) {
        loading.setVisibility(View.GONE);
        if (new AdConfig(context).isAdsEnabled()) {
            container.setVisibility(View.VISIBLE);
            container.removeAllViews();
            container.addView(new PlaceholderFactory().createNativePlaceholder(context));
            // State 1 means nativeAd was set by a successful preload; states -1 and 0 fall through
            // to the placeholder.
            if (nativeAdState == 1) {
                container.setVisibility(View.VISIBLE);
                try {
                    View templateView = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, container, false);
                    TemplateView template = templateView.findViewById(R.id.my_template_large);
                    TemplateView templateSmall = templateView.findViewById(R.id.my_template_small);
                    templateSmall.setVisibility(View.GONE);
                    template.setVisibility(View.VISIBLE);
                    // The placeholder is removed only after inflation and the view lookups
                    // succeed, so an exception in them leaves the placeholder showing.
                    container.removeAllViews();
                    container.addView(templateView);
                    // Styles are set before the ad is bound, the same order every template path in
                    // this class uses.
                    template.setStyles(new TemplateStyle.Builder().build());
                    template.setNativeAd(nativeAd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads a fresh AdMob native ad on each call and, when it arrives, replaces the placeholder
     * with the large template bound to it. The inflated layout is created up front with both
     * templates hidden and is attached to the container only in the success callback.
     */
    public static void loadTemplateNativeAd(final Context context, final ViewGroup container) {
        if (new AdConfig(context).isAdsEnabled()) {
            LayoutInflater inflater = LayoutInflater.from(context);
            container.removeAllViews();
            container.addView(new PlaceholderFactory().createNativePlaceholder(context));

            // Inflating with attachToRoot false uses the container only for layout parameters; the
            // view is added later, once an ad exists.
            final View templateView = inflater.inflate(R.layout.am_activity_native_ads_temp, container, false);
            final TemplateView template = templateView.findViewById(R.id.my_template_large);
            final TemplateView templateSmall = templateView.findViewById(R.id.my_template_small);
            // The small template stays hidden throughout; only the large one is made visible on
            // success.
            templateSmall.setVisibility(View.GONE);

            template.setVisibility(View.GONE);

            AdConfig adConfig = new AdConfig(context);
            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, adConfig.getAdmobNativeId());
            builder.forNativeAd(new AdMobNativeAd.OnLoadedListener() {
                @Override
                public void onNativeAdLoaded(AdMobNativeAd loadedAd) {

                    TemplateStyle styles = new TemplateStyle.Builder().build();
                    container.removeAllViews();
                    container.addView(templateView);
                    template.setVisibility(View.VISIBLE);
                    template.setStyles(styles);
                    template.setNativeAd(loadedAd);
                }
            });
            builder.withAdListener(new AdMobListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e("NativeAds", "Error");
                    // The template is not in the container at this point, so hiding it leaves the
                    // native placeholder as what is shown.
                    template.setVisibility(View.GONE);
                }

            });

            NativeAdLoader adLoader = builder.build();
            AdMobRequest.Builder requestBuilder = new AdMobRequest.Builder();
            requestBuilder.addDeviceId(AdManager.hexAppId);
            adLoader.loadAd(requestBuilder.build());
        }
    }

    /**
     * Same load-and-bind flow as loadTemplateNativeAd, except that the loading image is hidden
     * first on every call, including when ads are disabled.
     */
    public static void loadTemplateNativeAdHidingView(final Context context, final ViewGroup container, ImageView loading) {

        loading.setVisibility(View.GONE);

        if (new AdConfig(context).isAdsEnabled()) {
            LayoutInflater inflater = LayoutInflater.from(context);
            container.removeAllViews();
            container.addView(new PlaceholderFactory().createNativePlaceholder(context));

            final View templateView = inflater.inflate(R.layout.am_activity_native_ads_temp, container, false);
            final TemplateView template = templateView.findViewById(R.id.my_template_large);
            final TemplateView templateSmall = templateView.findViewById(R.id.my_template_small);
            templateSmall.setVisibility(View.GONE);
            template.setVisibility(View.GONE);

            AdConfig adConfig = new AdConfig(context);
            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, adConfig.getAdmobNativeId());
            builder.forNativeAd(new AdMobNativeAd.OnLoadedListener() {
                @Override
                public void onNativeAdLoaded(AdMobNativeAd loadedAd) {
                    TemplateStyle styles = new TemplateStyle.Builder().build();
                    container.removeAllViews();
                    container.addView(templateView);
                    template.setVisibility(View.VISIBLE);
                    template.setStyles(styles);
                    template.setNativeAd(loadedAd);
                }
            });
            builder.withAdListener(new AdMobListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e("NativeAds", "Error");
                    template.setVisibility(View.GONE);
                }

            });

            NativeAdLoader adLoader = builder.build();
            AdMobRequest.Builder requestBuilder = new AdMobRequest.Builder();
            requestBuilder.addDeviceId(AdManager.hexAppId);
            adLoader.loadAd(requestBuilder.build());
        }
    }

    /**
     * Variant that inflates am_activity_native_ads_temp1, where only the large template is looked
     * up, and that makes the container visible before adding the placeholder. The given
     * NativeAdLayout is hidden at entry on every call; the ad is shown only through the container.
     */
    public static void loadTemplateNativeAdLayout(final Context context, final ViewGroup container, final NativeAdLayout nativeAdLayout) {

        nativeAdLayout.setVisibility(View.GONE);

        if (new AdConfig(context).isAdsEnabled()) {

            LayoutInflater inflater = LayoutInflater.from(context);
            container.setVisibility(View.VISIBLE);
            container.removeAllViews();
            container.addView(new PlaceholderFactory().createNativePlaceholder(context));

            final View templateView = inflater.inflate(R.layout.am_activity_native_ads_temp1, container, false);
            final TemplateView template = templateView.findViewById(R.id.my_template_large);
            template.setVisibility(View.GONE);

            AdConfig adConfig = new AdConfig(context);
            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, adConfig.getAdmobNativeId());
            builder.forNativeAd(new AdMobNativeAd.OnLoadedListener() {
                @Override
                public void onNativeAdLoaded(AdMobNativeAd loadedAd) {
                    TemplateStyle styles = new TemplateStyle.Builder().build();
                    container.removeAllViews();
                    container.addView(templateView);
                    template.setVisibility(View.VISIBLE);
                    template.setStyles(styles);
                    template.setNativeAd(loadedAd);
                }
            });
            builder.withAdListener(new AdMobListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    // Failure is not logged here and leaves the placeholder, as the template was
                    // never attached.
                    template.setVisibility(View.GONE);
                }

            });

            NativeAdLoader adLoader = builder.build();
            AdMobRequest.Builder requestBuilder = new AdMobRequest.Builder();
            requestBuilder.addDeviceId(AdManager.hexAppId);
            adLoader.loadAd(requestBuilder.build());
        }
    }

    /**
     * Returns the value it stored, which is then the current nativeAdState.
     */
    public static int setAdState(int adState) {
        nativeAdState = adState;
        return nativeAdState;
    }

    /**
     * Returns the value it stored, which is then the current nativeAdBackupState.
     */
    public static int setBackupAdState(int adState) {
        nativeAdBackupState = adState;
        return nativeAdBackupState;
    }

    /**
     * Destroys any previous backup ad, then loads a fresh one. Until the new load finishes,
     * nativeAdBackupState is -1, so showBackupNativeAd shows the placeholder, not the destroyed ad.
     */
    public static void preloadBackupNativeAd(final Context context) {
        if (new AdConfig(context).isAdsEnabled()) {
            setBackupAdState(-1);
            try {
                if (nativeAdBackup != null) {
                    // The old ad is destroyed before the new request, so if that request fails
                    // nativeAdBackup still points at the destroyed ad, and only the state of 3
                    // keeps showBackupNativeAd from using it.
                    nativeAdBackup.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AdConfig adConfig = new AdConfig(context);
                NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, adConfig.getAdmobNativeId());
                builder.forNativeAd(new AdMobNativeAd.OnLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(AdMobNativeAd loadedAd) {
                        // State 2 is the only value showBackupNativeAd accepts; a failure writes
                        // 3, which, like -1, sends it to the placeholder.
                        setBackupAdState(2);
                        nativeAdBackup = loadedAd;
                    }
                });
                builder.withAdListener(new AdMobListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        Log.e("NativeAds", "Error");
                        setBackupAdState(3);
                    }

                });

                NativeAdLoader adLoader = builder.build();
                AdMobRequest.Builder requestBuilder = new AdMobRequest.Builder();
                requestBuilder.addDeviceId(AdManager.hexAppId);
                adLoader.loadAd(requestBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders the preloaded backup ad in the large template of am_activity_native_ads_temp, or
     * puts the native placeholder in the container for any state other than 2. No request is made
     * here; a later call picks up a backup that finishes loading afterward.
     */
    public static void showBackupNativeAd(final Context context, final ViewGroup container) {
        if (new AdConfig(context).isAdsEnabled()) {
            if (nativeAdBackupState == 2) {
                try {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View templateView = inflater.inflate(R.layout.am_activity_native_ads_temp, container, false);
                    final TemplateView template = templateView.findViewById(R.id.my_template_large);
                    final TemplateView templateSmall = templateView.findViewById(R.id.my_template_small);
                    templateSmall.setVisibility(View.GONE);
                    // The container is cleared only after inflation and the lookups succeed; if
                    // they throw, whatever it held before stays.
                    container.removeAllViews();
                    container.addView(templateView);
                    TemplateStyle styles = new TemplateStyle.Builder().build();
                    template.setVisibility(View.VISIBLE);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAdBackup);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                container.removeAllViews();
                container.addView(new PlaceholderFactory().createNativePlaceholder(context));
            }
        }
    }

    /**
     * Small-template counterpart of loadTemplateNativeAd: it starts with a banner-shaped
     * placeholder, binds a fresh AdMob native ad into the small template on success, and on
     * failure hides the still-detached small template, leaving the placeholder. Exceptions while
     * setting up the request are caught and printed, which also leaves the placeholder.
     */
    public static void loadSmallTemplateNativeAd(final Context context, final ViewGroup container) {
        if (new AdConfig(context).isAdsEnabled()) {
            container.removeAllViews();
            container.addView(new PlaceholderFactory().createBannerPlaceholder(context));
            try {
                LayoutInflater inflater = LayoutInflater.from(context);
                final View templateView = inflater.inflate(R.layout.am_activity_native_ads_temp, container, false);
                final TemplateView templateSmall = templateView.findViewById(R.id.my_template_small);
                final TemplateView template = templateView.findViewById(R.id.my_template_large);
                // Both templates start hidden; only the small one is ever made visible here.
                template.setVisibility(View.GONE);
                templateSmall.setVisibility(View.GONE);
                AdConfig adConfig = new AdConfig(context);
                NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, adConfig.getAdmobNativeId());
                builder.forNativeAd(new AdMobNativeAd.OnLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(AdMobNativeAd loadedAd) {
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        container.removeAllViews();
                        container.addView(templateView);
                        templateSmall.setVisibility(View.VISIBLE);
                        templateSmall.setStyles(styles);
                        templateSmall.setNativeAd(loadedAd);
                    }
                });
                builder.withAdListener(new AdMobListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        templateSmall.setVisibility(View.GONE);
                    }

                });

                NativeAdLoader adLoader = builder.build();
                AdMobRequest.Builder requestBuilder = new AdMobRequest.Builder();
                requestBuilder.addDeviceId(AdManager.hexAppId);
                adLoader.loadAd(requestBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like loadSmallTemplateNativeAd, but a failed native load triggers a SMALL AdMobBannerView
     * request, and the loading image is hidden first even when ads are disabled. Native success
     * shows the small template, banner success shows the banner, and a double failure puts in a
     * new banner placeholder.
     */
    public static void loadSmallTemplateNativeAdWithFallback(final Context context, final ViewGroup container, ImageView loading) {

        loading.setVisibility(View.GONE);

        if (new AdConfig(context).isAdsEnabled()) {
            container.removeAllViews();
            container.addView(new PlaceholderFactory().createBannerPlaceholder(context));
            try {
                LayoutInflater inflater = LayoutInflater.from(context);
                final View templateView = inflater.inflate(R.layout.am_activity_native_ads_temp, container, false);
                final TemplateView templateSmall = templateView.findViewById(R.id.my_template_small);
                final TemplateView template = templateView.findViewById(R.id.my_template_large);
                template.setVisibility(View.GONE);
                templateSmall.setVisibility(View.GONE);
                AdConfig adConfig = new AdConfig(context);
                NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, adConfig.getAdmobNativeId());
                builder.forNativeAd(new AdMobNativeAd.OnLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(AdMobNativeAd loadedAd) {
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        container.removeAllViews();
                        container.addView(templateView);
                        templateSmall.setVisibility(View.VISIBLE);
                        templateSmall.setStyles(styles);
                        templateSmall.setNativeAd(loadedAd);
                    }
                });
                builder.withAdListener(new AdMobListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {

                        // The small template is still detached at this point; the banner request
                        // below decides what replaces the placeholder.
                        templateSmall.setVisibility(View.GONE);

                        try {
                            final AdMobBannerView bannerView = new AdMobBannerView(context);
                            bannerView.setAdSize(AdMobSize.SMALL);
                            bannerView.setAdUnitId(new AdConfig(context).getAdmobBannerId());
                            AdMobRequest.Builder bannerBuilder = new AdMobRequest.Builder();
                            bannerBuilder.addDeviceId(AdManager.hexAppId);
                            AdMobRequest bannerRequest = bannerBuilder.build();
                            bannerView.loadAd(bannerRequest);
                            bannerView.setAdListener(new AdMobListener() {

                                @Override
                                public void onAdFailedToLoad(int i) {
                                    super.onAdFailedToLoad(i);
                                    // Clearing before adding a fresh banner placeholder leaves one
                                    // child, the same shape the method started with.
                                    container.removeAllViews();
                                    container.addView(new PlaceholderFactory().createBannerPlaceholder(context));
                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        container.removeAllViews();
                                        container.addView(bannerView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });

                NativeAdLoader adLoader = builder.build();
                AdMobRequest.Builder requestBuilder = new AdMobRequest.Builder();
                requestBuilder.addDeviceId(AdManager.hexAppId);
                adLoader.loadAd(requestBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
