/*
 * Binds KongqiActivity's views. The constructor looks up each id in source, checks its type,
 * stores it in the matching package-private field of target, and routes clicks on the title and
 * back views to target.onClick. The lookups throw if a required id is missing from the layout, so
 * every field is non-null once construction finishes.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysazo.laekjlr.jiliang.R;

public class KongqiActivity_ViewBinding implements Unbinder {

    public KongqiActivity_ViewBinding(final KongqiActivity target, View source) {
        View view;
        // The title view is both a field and a click source, so it is fetched once as a plain
        // View, then cast and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = Utils.castView(view, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.co = Utils.findRequiredViewAsType(source, R.id.co, "field 'co'", TextView.class);
        target.no2 = Utils.findRequiredViewAsType(source, R.id.no2, "field 'no2'", TextView.class);
        target.o3 = Utils.findRequiredViewAsType(source, R.id.o3, "field 'o3'", TextView.class);
        target.pm10 = Utils.findRequiredViewAsType(source, R.id.pm10, "field 'pm10'", TextView.class);
        target.pm25 = Utils.findRequiredViewAsType(source, R.id.pm25, "field 'pm25'", TextView.class);
        target.so2 = Utils.findRequiredViewAsType(source, R.id.so2, "field 'so2'", TextView.class);
        target.pm25_pragress = Utils.findRequiredViewAsType(source, R.id.pm25_pragress, "field 'pm25_pragress'", ProgressBar.class);
        target.o3_progress = Utils.findRequiredViewAsType(source, R.id.o3_progress, "field 'o3_progress'", ProgressBar.class);
        target.so2_progress = Utils.findRequiredViewAsType(source, R.id.so2_progress, "field 'so2_progress'", ProgressBar.class);
        target.no2_progress = Utils.findRequiredViewAsType(source, R.id.no2_progress, "field 'no2_progress'", ProgressBar.class);
        target.pm10_progress = Utils.findRequiredViewAsType(source, R.id.pm10_progress, "field 'pm10_progress'", ProgressBar.class);
        target.co_progress = Utils.findRequiredViewAsType(source, R.id.co_progress, "field 'co_progress'", ProgressBar.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // The back view has no field and only needs the shared click handler.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Left empty, so the target's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
