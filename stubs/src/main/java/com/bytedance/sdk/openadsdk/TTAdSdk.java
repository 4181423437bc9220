package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not
 * rebuilt here: init always succeeds (answering on the main thread), and every ad request answers that no ad is available
 * (see TTAdNative).
 */
public final class TTAdSdk {
    private static boolean sInitSuccess;
    private static TTAdConfig sConfig;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        sConfig = config;
        sInitSuccess = true;
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** Takes the new user data (the personalised-ads choice) into the running configuration. */
    public static void updateAdConfig(TTAdConfig config) {
        if (sConfig != null) {
            sConfig.data = config.data;
        }
    }
}
