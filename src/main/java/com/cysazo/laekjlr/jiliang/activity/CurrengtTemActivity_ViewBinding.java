package com.cysazo.laekjlr.jiliang.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.cysazo.laekjlr.jiliang.R;

public class CurrengtTemActivity_ViewBinding implements Unbinder {
    /**
     * The title is both a field and a click target; clicks on it and on ic_back go to onClick,
     * which switches on these two ids.
     */
    public CurrengtTemActivity_ViewBinding(CurrengtTemActivity target, View view) {
        target.shishiTher = c.c(view, R.id.shishiTher, "field 'shishiTher'", TextView.class);
        target.tiganTher = c.c(view, R.id.tiganTher, "field 'tiganTher'", TextView.class);
        View title = c.b(view, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = c.a(title, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
        title.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        target.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        View back = c.b(view, R.id.ic_back, "method 'onClick'");
        back.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });

    }
    /**
     * Empty, so nothing is released on unbind.
     */
    public void a() {
    }
}
