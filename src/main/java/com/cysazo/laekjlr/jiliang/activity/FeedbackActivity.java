/*
 * Feedback screen: submit shows a thank-you toast and closes the screen, and back closes it. Both
 * buttons and the banner frame are fetched through findCachedView. initData wires the two buttons,
 * then requests an interstitial and a banner.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.ResIds;
import com.cysazo.laekjlr.jiliang.common.BaseActivity;

import java.util.HashMap;

/**
 * 意见反馈
 */
public final class FeedbackActivity extends BaseActivity {
    /**
     * Lazily created by findCachedView; holds one entry per looked-up id, null results included.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        // Submit only shows the toast and finishes; no entered text is read or sent from here.
        this.findCachedView(ResIds.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Toast.makeText(FeedbackActivity.this, "谢谢您的宝贵意见~", Toast.LENGTH_LONG).show();
                FeedbackActivity.this.finish();
            }
        });
        this.findCachedView(ResIds.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeedbackActivity.this.finish();
            }
        });
        showInterstitialAd();
        // The banner frame is looked up through the same cache as the buttons.
        showBannerAd((FrameLayout) this.findCachedView(ResIds.bannerView));
    }

    /**
     * Works like AboutUsActivity: null results are stored, so a missing id is looked up again on
     * every call and initData receives null.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }
}
