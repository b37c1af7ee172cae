/*
 * A single shared instance loads 360 by 60 express banners. A caller sets the activity, which is
 * used to create the loader and to drop late results, and then calls showBanner with a container.
 * A loaded banner replaces the container's children, and with autoRefresh on, the same call is
 * posted again 30 seconds later.
 */
package com.cysazo.laekjlr.jiliang.common;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cysazo.laekjlr.jiliang.base.AdSdkManager;

import java.util.List;

/**
 * Loads a banner for the current activity into a container; with auto refresh on, a shown banner
 * is reloaded every 30 seconds.
 */
public final class BannerManager {
    private static final String BANNER_CODE_ID = "YOUR_BANNER_CODE_ID";
    private static final BannerManager INSTANCE = new BannerManager();
    /**
     * Shared by every caller, so the last setActivity wins, and a late callback checks that newer
     * activity.
     */
    private Activity activity;
    private boolean autoRefresh;

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void showBanner(FrameLayout container) {
        AdSlot slot = new AdSlot.Builder().setCodeId(BANNER_CODE_ID).setExpressViewAcceptedSize(360, 60).build();
        AdSdkManager.get().createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w("BannerManager", "banner: " + code + " " + message);
                // Emptying the container on error removes an earlier banner instead of leaving it
                // shown.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads.isEmpty() || activity == null || activity.isFinishing()) {
                    return;
                }
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                if (autoRefresh) {
                    // The next refresh is scheduled only after a success, so one error ends the
                    // cycle.
                    container.postDelayed(() -> showBanner(container), 30000);
                }
            }
        });
    }
}
