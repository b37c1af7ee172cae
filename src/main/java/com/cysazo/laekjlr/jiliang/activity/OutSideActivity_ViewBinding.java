/*
 * Binds OutSideActivity's views. Each required id is looked up in source, type-checked and stored
 * in the matching package-private field of target, and a missing id throws. The title and the
 * ic_back view both forward clicks to target.onClick.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysazo.laekjlr.jiliang.R;

public class OutSideActivity_ViewBinding implements Unbinder {

    public OutSideActivity_ViewBinding(final OutSideActivity target, View source) {

        target.tv_shiwai = Utils.findRequiredViewAsType(source,R.id.tv_shiwai,"field 'tv_shiwai'",TextView.class);
        target.tv_fengxiang = Utils.findRequiredViewAsType(source,R.id.tv_fengxiang,"field 'tv_fengxiang'",TextView.class);
        // The title is fetched once as a View so the same object can be cast into the field and
        // also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = Utils.castView(view, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_fengsu = Utils.findRequiredViewAsType(source,R.id.tv_fengsu,"field 'tv_fengsu'",TextView.class);
        target.tv_nengjiandu = Utils.findRequiredViewAsType(source,R.id.tv_nengjiandu,"field 'tv_nengjiandu'",TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // ic_back has no field; onClick compares against this id to close the screen.
        view = Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Empty, so bound fields and listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
