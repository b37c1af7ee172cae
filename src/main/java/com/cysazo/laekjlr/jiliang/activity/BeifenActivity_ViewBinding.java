package com.cysazo.laekjlr.jiliang.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysazo.laekjlr.jiliang.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BeifenActivity_ViewBinding implements Unbinder {
    /**
     * Binds the two fields first, then routes six ids to Onclick; an id added here without a
     * matching case there falls into the default branch and does nothing.
     */
    public BeifenActivity_ViewBinding(BeifenActivity target, View view) {
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // The local variable names do not match the ids they hold; only the id argument decides
        // which view is used.
        View tianqi = Utils.findRequiredView(view, R.id.shiwai, "method 'Onclick'");
        tianqi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        View shu = Utils.findRequiredView(view, R.id.shidu, "method 'Onclick'");
        shu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        View keep = Utils.findRequiredView(view, R.id.tianqi, "method 'Onclick'");
        keep.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        View look = Utils.findRequiredView(view, R.id.tigan, "method 'Onclick'");
        look.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        View hunyin = Utils.findRequiredView(view, R.id.shushixing, "method 'Onclick'");
        hunyin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        View about = Utils.findRequiredView(view, R.id.setting, "method 'Onclick'");
        about.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });

    }
    /**
     * Empty, so nothing is released on unbind.
     */
    public void unbind() {
    }
}
