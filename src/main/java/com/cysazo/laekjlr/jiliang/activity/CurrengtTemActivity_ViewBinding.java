/*
 * Binds CurrengtTemActivity's views: the two temperature labels, the title and the banner frame go
 * into fields. The title and back icon get debouncing listeners that call onClick, which switches
 * on the view id. Missing ids make the lookups throw.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysazo.laekjlr.jiliang.R;

public class CurrengtTemActivity_ViewBinding implements Unbinder {
    public CurrengtTemActivity_ViewBinding(CurrengtTemActivity target, View view) {
        target.shishiTher = Utils.findRequiredViewAsType(view, R.id.shishiTher, "field 'shishiTher'", TextView.class);
        target.tiganTher = Utils.findRequiredViewAsType(view, R.id.tiganTher, "field 'tiganTher'", TextView.class);
        // The title is both a field and a click target, so it is found once, cast into the field,
        // then given the listener.
        View title = Utils.findRequiredView(view, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = Utils.castView(title, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
        title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // The back icon is not stored; its listener lets onClick finish the activity.
        View back = Utils.findRequiredView(view, R.id.ic_back, "method 'onClick'");
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }
    public void unbind() {
    }
}
