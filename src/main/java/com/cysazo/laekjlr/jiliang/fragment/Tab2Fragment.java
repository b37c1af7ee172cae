/*
 * Tab whose fragment_tab2 layout has a single entry, the danmu view, which opens DanMuActivity
 * when tapped.
 */
package com.cysazo.laekjlr.jiliang.fragment;

import android.view.View;

import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.activity.DanMuActivity;
import com.cysazo.laekjlr.jiliang.base.BaseFragment;

/**
 * 弹幕: the entry to the scrolling-text display.
 */
public class Tab2Fragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView(View root) {
        openOnClick(root, R.id.danmu, DanMuActivity.class);
    }
}
