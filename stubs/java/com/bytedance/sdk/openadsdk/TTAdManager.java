package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Part of a plain stand-in for the ad SDK (an ad network is not rebuilt here): init succeeds and
 * every ad request answers no fill, so the app goes on.
 */
public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
