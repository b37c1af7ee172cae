package com.bytedance.sdk.openadsdk;

/**
 * Part of a plain stand-in for the ad SDK (an ad network is not rebuilt here): init succeeds and
 * every ad request answers no fill, so the app goes on.
 */
public final class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
