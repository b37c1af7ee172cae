/*
 * Base for pages that show ads. showBannerAd hands the container to the shared BannerManager with
 * this activity. showInterstitialAd loads a 300 by 300 express interstitial and shows the first
 * one returned. Both return at once while AppConfig.adClosed is set. onBackPressed delegates to
 * handleBackPressed, whose default is the normal back behaviour, so a subclass can intercept back
 * by overriding that method alone.
 */
package com.cysazo.laekjlr.jiliang.common;

import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cysazo.laekjlr.jiliang.base.AdSdkManager;
import com.cysazo.laekjlr.jiliang.base.BasePageActivity;

import java.util.List;

/**
 * A page with a banner and an interstitial ad, both skipped while AppConfig.adClosed. Back goes
 * through handleBackPressed, which a page may override.
 */
public abstract class BaseActivity extends BasePageActivity {
    private static final String INTERSTITIAL_CODE_ID = "YOUR_INTERSTITIAL_CODE_ID";

    protected void showBannerAd(FrameLayout container) {
        if (AppConfig.adClosed) {
            return;
        }
        BannerManager bannerManager = BannerManager.getInstance();
        // The manager is shared, so this activity is set before every load; it is then used for
        // the loader and for the finishing check.
        bannerManager.setActivity(this);
        bannerManager.showBanner(container);
    }

    protected void showInterstitialAd() {
        if (AppConfig.adClosed) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(INTERSTITIAL_CODE_ID).setExpressViewAcceptedSize(300, 300).build();
        AdSdkManager.get().createAdNative(this).loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w("BaseActivity", "interstitial: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result, or a page that is already finishing, means the ad is dropped.
                if (!ads.isEmpty() && !isFinishing()) {
                    ads.get(0).showInteractionExpressAd(BaseActivity.this);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    protected void handleBackPressed() {
        super.onBackPressed();
    }
}
