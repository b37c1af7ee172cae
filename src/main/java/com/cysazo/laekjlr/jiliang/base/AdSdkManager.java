/*
 * Static wrapper over TTAdSdk: init starts the SDK with the app context and this app id, and get
 * returns the SDK's ad manager.
 */
package com.cysazo.laekjlr.jiliang.base;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cysazo.laekjlr.jiliang.App;

/**
 * Starts the ad SDK and hands out its manager.
 */
public final class AdSdkManager {
    private static final String AD_APP_ID = "YOUR_AD_APP_ID";

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), AD_APP_ID, callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
