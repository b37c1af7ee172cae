package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Part of a plain stand-in for the ad SDK (an ad network is not rebuilt here): init succeeds and
 * every ad request answers no fill, so the app goes on.
 */
public final class TTAdSdk {
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void init(Context context, String appId, InitCallback callback) {
        initSuccess = true;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
