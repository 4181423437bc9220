package book.reader.show.ad;

import android.content.Context;
import android.content.SharedPreferences;

import book.reader.show.App;

/**
 * Ad settings. The ids come from the server's config answer and are kept across launches; the
 * switches adDisable and vacation hold for this run only.
 */
public class AdConfig {
    /** Analytics app key, empty until the app is registered with the analytics service. */
    public static final String UmengId = "";
    /** True turns every ad off. */
    public static boolean adDisable = false;
    /** The server's vacation mode: 2 shows the full-screen ad on the main screen. */
    public static int vacation = 0;

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** "1" until the server has given an app id. */
    public static String getAdAppId() {
        return prefs().getString("appId", "1");
    }

    public static void setAdAppId(String appId) {
        put("appId", appId);
    }

    public static String getSplashCodeId() {
        return prefs().getString("splash", "");
    }

    public static void setSplashCodeId(String codeId) {
        put("splash", codeId);
    }

    public static String getVideoCodeId() {
        return prefs().getString("video", "");
    }

    public static void setVideoCodeId(String codeId) {
        put("video", codeId);
    }

    public static String getDialogCodeId() {
        return prefs().getString("dialog", "");
    }

    public static void setDialogCodeId(String codeId) {
        put("dialog", codeId);
    }

    public static String getBannerCodeId() {
        return prefs().getString("banner", "");
    }

    public static void setBannerCodeId(String codeId) {
        put("banner", codeId);
    }

    public static String getBannerCodeId_600x150() {
        return prefs().getString("banner600x150", "");
    }

    public static void setBannerCodeId_600x150(String codeId) {
        put("banner600x150", codeId);
    }
}
