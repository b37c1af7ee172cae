/*
 * About page: initData titles the top bar, wires its back button to onBackPressed and writes a
 * fixed version string. Views are fetched through findCachedView, which remembers findViewById
 * results per id in a lazily created map.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.ResIds;
import com.cysazo.laekjlr.jiliang.base.BasePageActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

/**
 * 关于我们
 */
public final class AboutUsActivity extends BasePageActivity {
    /**
     * Created on the first lookup; maps each view id to the view found for it.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData() {
        ((QMUITopBarLayout) this.findCachedView(ResIds.topbar)).setTitle( "关于我们");
        ((QMUITopBarLayout) this.findCachedView(ResIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutUsActivity.this.onBackPressed();
            }
        });
        TextView view = (TextView) this.findCachedView(ResIds.tv_app_version);
        // The version text is a literal here, not read from the installed package.
        view.setText("V1.1");
    }

    /**
     * Second and later calls for an id return the stored view. A null result is stored too, so a
     * missing id is searched again each time and the caller gets null.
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
