package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Part of a plain stand-in for the ad SDK (an ad network is not rebuilt here): init succeeds and
 * every ad request answers no fill, so the app goes on.
 */
public final class TTAdNative {
    /** The error code of an answer with no ad. */
    private static final int NO_FILL = 20001;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        listener.onError(NO_FILL, "no fill for " + slot.getCodeId());
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_FILL, "no fill for " + slot.getCodeId());
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_FILL, "no fill for " + slot.getCodeId());
    }
}
