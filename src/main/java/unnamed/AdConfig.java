/*
 * Keeps the app's settings in one private SharedPreferences file, giving each setting a typed
 * setter and getter built on get, put, putInt and putBoolean. Getters fill unset keys with their
 * own defaults such as "", "0", "false", 0 or false. Because aliases share keys, setProfilePic,
 * saveProfileImage and setProfilePicture all change what getProfilePic and getProfileImage return.
 * Version name and code come from the package manager rather than the file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

/**
 * The app's settings, kept in SharedPreferences with one key per setting. SplashActivity stores
 * the server's config and the registration reply here; the screens read them back. Where callers
 * use two names for one setting, both go to the same key.
 */
public class AdConfig {

    /**
     * Every instance opens this same file, so values written through one AdConfig are visible to
     * all others in the process; renaming it would leave settings saved earlier unread.
     */
    public static final String PREFS_NAME = "app_settings";
    /** Address of the config POST; its default points at the backend stand-in on this machine. */
    public static final String KEY_CONFIG_URL = "config_url";
    /**
     * Returned by getConfigUrl only while config_url is unset; no named setter here writes that
     * key, so changing it takes a direct put with KEY_CONFIG_URL.
     */
    public static final String DEFAULT_CONFIG_URL = "http://127.0.0.1:8080/config";

    public Context context;
    public SharedPreferences prefs;

    public AdConfig(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns def when the key is absent; a key holding a non-string value, such as the boolean
     * under registered, makes getString throw ClassCastException, so each key must keep one type.
     */
    public String get(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * apply updates the in-memory values at once and returns before the disk write finishes, so a
     * read right after sees the new value; nothing here reports a failed write.
     */
    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // Server and config addresses
    public String getConfigUrl() { return get(KEY_CONFIG_URL, DEFAULT_CONFIG_URL); }
    /**
     * Unset server_url reads back as an empty string, so callers see "" rather than null.
     */
    public void setServerUrl(String url) { put("server_url", url); }
    public String getServerUrl() { return get("server_url", ""); }
    /**
     * Reads s3_web_url through getImageBaseUrl, not server_url: after setS3WebUrl(x), getBaseUrl
     * returns x whatever setServerUrl stored.
     */
    public String getBaseUrl() { return getImageBaseUrl(); }
    public void setS3WebUrl(String url) { put("s3_web_url", url); }
    public String getImageBaseUrl() { return get("s3_web_url", ""); }
    /**
     * media_server and google_rtc_server_url are only written here; no getter in this class reads
     * them.
     */
    public void setMediaServer(String url) { put("media_server", url); }
    public void setGoogleRtcServerUrl(String url) { put("google_rtc_server_url", url); }

    // App config (config_data)
    public void setAppMode(String mode) { put("app_mode", mode); }
    /**
     * Unset app_mode reads as "0", which isAdEnabled treats as ads off.
     */
    public String getAppMode() { return get("app_mode", "0"); }

    /** Ads show once the server's App_mode is set and not "0" ("0" is also stored when no config arrived). */
    public boolean isAdEnabled() { return !getAppMode().equals("0"); }
    public boolean isAdsEnabled() { return isAdEnabled(); }
    public boolean shouldShowAds() { return isAdEnabled(); }

    public void setAdsDisplayClick(String interval) { put("ads_display_click", interval); }
    /**
     * Stored and returned as a string; with nothing saved callers get "3" and must parse it
     * themselves.
     */
    public String getAdInterval() { return get("ads_display_click", "3"); }
    public void setStartAppAds(String flag) { put("startapp_ads", flag); }
    /**
     * Flags here are strings, so "true" must be compared as text; the default is the string
     * "false", not a boolean.
     */
    public String getSplashAdSetting() { return get("startapp_ads", "false"); }
    public void setAppVersion(String version) { put("app_version", version); }
    public String getLatestVersion() { return get("app_version", "0"); }
    public void setForceDownload(String flag) { put("force_download", flag); }
    public String getForceUpdate() { return get("force_download", "false"); }
    public void setThemeVersion(String version) { put("theme_version", version); }
    /**
     * Reads the theme_version key that setThemeVersion writes, defaulting to "0".
     */
    public String getCallEndMode() { return get("theme_version", "0"); }
    public void setShowAdviceButton(String flag) { put("show_advice_btn", flag); }
    /**
     * Reads show_advice_btn as written by setShowAdviceButton, default "0".
     */
    public String getExtraButtonFlag() { return get("show_advice_btn", "0"); }
    public void setReceiverListTheme(String theme) { put("receiver_list_theme", theme); }
    public void setReceiverCallOnGoCall(String mode) { put("receiver_call_on_gocall", mode); }
    /**
     * Reads receiver_call_on_gocall, the key setReceiverCallOnGoCall writes; receiver_list_theme
     * has no getter.
     */
    public String getCallMode() { return get("receiver_call_on_gocall", "0"); }

    // Ad unit ids (Ads_Key)
    public void setAdmobAppId(String id) { put("am_app_id", id); }
    public void setAdmobInterstitial(String id) { put("am_interstitial", id); }
    public String getInterstitialAdId() { return get("am_interstitial", ""); }
    /**
     * Returns the interstitial id from am_interstitial, so both getters give the same string.
     */
    public String getAdUnitId() { return getInterstitialAdId(); }
    public void setAdmobNativeBigHome(String id) { put("am_native_big_home", id); }
    public String getAdmobNativeId() { return get("am_native_big_home", ""); }
    /**
     * am_native_big_home1 is only written; getAdmobNativeId reads am_native_big_home without the
     * 1.
     */
    public void setAdmobNativeBigHome1(String id) { put("am_native_big_home1", id); }
    public void setAdmobRectBigHome(String id) { put("am_rect_big_home", id); }
    /**
     * The banner getter reads am_rect_big_home, the key setAdmobRectBigHome writes, not
     * adaptive_banner.
     */
    public String getAdmobBannerId() { return get("am_rect_big_home", ""); }
    public void setAdaptiveBanner(String id) { put("adaptive_banner", id); }
    public String getAdaptiveBannerId() { return get("adaptive_banner", ""); }
    public void setStartAppKey(String id) { put("startapp_key", id); }
    public String getStartAppId() { return get("startapp_key", ""); }
    /**
     * am_fb_priority has no getter here, and of the fb_ keys below only fb_native and fb_banner
     * are read back.
     */
    public void setAdPriority(String priority) { put("am_fb_priority", priority); }
    public void setAdmobRewardedVideo(String id) { put("am_rewarded_video", id); }
    public String getRewardedAdId() { return get("am_rewarded_video", ""); }
    public void setFacebookAppId(String id) { put("fb_app_id", id); }
    public void setFacebookInterstitial(String id) { put("fb_interstitial", id); }
    public void setFacebookNativeBanner(String id) { put("fb_native_banner", id); }
    public void setFacebookNative(String id) { put("fb_native", id); }
    public String getFacebookNativeId() { return get("fb_native", ""); }
    public void setFacebookRectangle(String id) { put("fb_rectangle", id); }
    public void setFacebookBanner(String id) { put("fb_banner", id); }
    public String getFacebookBannerId() { return get("fb_banner", ""); }
    public void setFacebookRewardedVideo(String id) { put("fb_rewarded_video", id); }
    public void setNativeRectangle(String id) { put("native_rectangle", id); }

    // User (registration reply and profile screens)
    public void setUserId(String id) { put("user_id", id); }
    public String getUserId() { return get("user_id", ""); }
    public void setNickname(String nickname) { put("nickname", nickname); }
    public void saveNickname(String nickname) { setNickname(nickname); }
    public String getNickname() { return get("nickname", ""); }
    public void saveDisplayName(String name) { put("display_name", name); }
    public String getUserInfo() { return get("display_name", ""); }
    public void setAge(String age) { put("age", age); }
    public void setProfilePicture(String path) { put("profile_pic", path); }
    public void setProfilePic(String path) { setProfilePicture(path); }
    public void saveProfileImage(String path) { setProfilePicture(path); }
    public String getProfilePic() { return get("profile_pic", ""); }
    public String getProfileImage() { return getProfilePic(); }
    public void setRegistered(boolean registered) { putBoolean("registered", registered); }
    /**
     * Read with getBoolean to match putBoolean; false until setRegistered(true) runs.
     */
    public boolean isRegistered() { return prefs.getBoolean("registered", false); }
    public void setRated(String rated) { put("rated", rated); }
    /**
     * Kept as a string, so callers compare text; unset reads "false".
     */
    public String getRated() { return get("rated", "false"); }

    // Purchases (purchase_data)
    public void setPurchaseCallTime(int minutes) { putInt("purchase_call_time", minutes); }
    /**
     * setPurchaseMinutes and setPurchaseCallTime write the same int; getPurchaseMinutes reads it
     * back, 0 when unset.
     */
    public void setPurchaseMinutes(int minutes) { setPurchaseCallTime(minutes); }
    public int getPurchaseCallTime() { return prefs.getInt("purchase_call_time", 0); }
    public int getPurchaseMinutes() { return getPurchaseCallTime(); }
    public void setCallPurchased(boolean purchased) { putBoolean("purchase_active", purchased); }
    public void setPurchaseActive(boolean active) { setCallPurchased(active); }
    public boolean isPurchaseActive() { return prefs.getBoolean("purchase_active", false); }
    /**
     * No setter here writes free_call, so this stays false unless putBoolean("free_call", true) is
     * called directly.
     */
    public boolean isFreeCall() { return prefs.getBoolean("free_call", false); }
    public void setBroadcastExpireDate(String date) { put("broadcast_expire_date", date); }
    public void setBroadcastExpiry(String date) { setBroadcastExpireDate(date); }
    public void setBroadcastActive(boolean active) { putBoolean("broadcast_active", active); }
    public void setContactPackExpireAfter(int days) { putInt("contact_pack_expire_after", days); }
    public void setContactPackExpiry(int days) { setContactPackExpireAfter(days); }
    /**
     * A count of days stored as int, 0 when unset; getContactPackExpiry returns the same value.
     */
    public int getContactPackExpireAfter() { return prefs.getInt("contact_pack_expire_after", 0); }
    public int getContactPackExpiry() { return getContactPackExpireAfter(); }
    public void setContactPackActive(boolean active) { putBoolean("contact_pack_active", active); }

    // Rooms and calls
    public void setRoomId(String id) { put("room_id", id); }
    public String getChatRoomId() { return get("room_id", ""); }
    public void setRoomName(String name) { put("room_name", name); }
    public String getRoomName() { return get("room_name", ""); }
    /** Two digits, each a locked chat room position ("0" for none). */
    public void setRoomState(String state) { put("room_state", state); }
    /**
     * Unset, the default "23" reads as positions 2 and 3 locked under the two-digit rule above.
     */
    public String getRoomState() { return get("room_state", "23"); }
    public void setCallId(String id) { put("call_id", id); }
    /**
     * Returns call_id from setCallId; getCalleeId below returns the same.
     */
    public String getTargetUserId() { return get("call_id", ""); }
    public String getCalleeId() { return getTargetUserId(); }
    public void setConnectAttempt(int attempt) { putInt("connect_attempt", attempt); }
    public int getConnectAttempt() { return prefs.getInt("connect_attempt", 0); }

    // From the package
    public String getVersion() {
        PackageInfo info = packageInfo();
        // An empty string when packageInfo returned null, so callers never touch a null
        // PackageInfo.
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public PackageInfo packageInfo() {
        // Looks up this app's own package with no flags; NameNotFoundException or any other
        // exception is printed and turned into null.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
