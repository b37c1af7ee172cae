/*
 * Binds BeifenActivity's views: the top bar and banner frame go into target fields. Six entry
 * views are found only to attach listeners, and each forwards its click to Onclick, which tells
 * them apart by id. Every lookup throws if its id is missing from the root view, so the layout
 * must contain all eight ids.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysazo.laekjlr.jiliang.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BeifenActivity_ViewBinding implements Unbinder {
    public BeifenActivity_ViewBinding(BeifenActivity target, View view) {
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // The clickable entries are kept only as locals; the debouncing listeners filter rapid
        // repeat clicks before Onclick sees them.
        View shiwai = Utils.findRequiredView(view, R.id.shiwai, "method 'Onclick'");
        shiwai.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        View shidu = Utils.findRequiredView(view, R.id.shidu, "method 'Onclick'");
        shidu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        View tianqi = Utils.findRequiredView(view, R.id.tianqi, "method 'Onclick'");
        tianqi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        View tigan = Utils.findRequiredView(view, R.id.tigan, "method 'Onclick'");
        tigan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        View shushixing = Utils.findRequiredView(view, R.id.shushixing, "method 'Onclick'");
        shushixing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        // The setting entry goes to the same Onclick, which adds a fragment for it instead of
        // starting an activity.
        View setting = Utils.findRequiredView(view, R.id.setting, "method 'Onclick'");
        setting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });

    }
    /**
     * Nothing is released; the fields and listeners remain set after unbind.
     */
    public void unbind() {
    }
}
