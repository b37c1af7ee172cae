package com.cysazo.laekjlr.jiliang.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.cysazo.laekjlr.jiliang.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BeifenActivity_ViewBinding implements Unbinder {
    /**
     * Binds the two fields first, then routes six ids to Onclick; an id added here without a
     * matching case there falls into the default branch and does nothing.
     */
    public BeifenActivity_ViewBinding(BeifenActivity target, View view) {
        target.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // The local variable names do not match the ids they hold; only the id argument decides
        // which view is used.
        View tianqi = c.b(view, R.id.shiwai, "method 'Onclick'");
        tianqi.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.Onclick(view);
            }
        });
        View shu = c.b(view, R.id.shidu, "method 'Onclick'");
        shu.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.Onclick(view);
            }
        });
        View keep = c.b(view, R.id.tianqi, "method 'Onclick'");
        keep.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.Onclick(view);
            }
        });
        View look = c.b(view, R.id.tigan, "method 'Onclick'");
        look.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.Onclick(view);
            }
        });
        View hunyin = c.b(view, R.id.shushixing, "method 'Onclick'");
        hunyin.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.Onclick(view);
            }
        });
        View about = c.b(view, R.id.setting, "method 'Onclick'");
        about.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.Onclick(view);
            }
        });

    }
    /**
     * Empty, so nothing is released on unbind.
     */
    public void a() {
    }
}
