/*
 * Home tab that wires five views in fragment_home to the weather screens, and each tap starts its
 * activity through openOnClick. TianqiActivity and ShiduActivity run the same weather code, the
 * second with a humidity-only layout.
 */
package com.cysazo.laekjlr.jiliang.fragment;

import android.view.View;

import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.activity.CurrengtTemActivity;
import com.cysazo.laekjlr.jiliang.activity.KongqiActivity;
import com.cysazo.laekjlr.jiliang.activity.OutSideActivity;
import com.cysazo.laekjlr.jiliang.activity.ShiduActivity;
import com.cysazo.laekjlr.jiliang.activity.TianqiActivity;
import com.cysazo.laekjlr.jiliang.base.BaseFragment;

/**
 * 首页: the weather tools.
 */
public class HomeFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View root) {
        openOnClick(root, R.id.shiwai, OutSideActivity.class);
        openOnClick(root, R.id.shidu, ShiduActivity.class);
        openOnClick(root, R.id.tianqi, TianqiActivity.class);
        openOnClick(root, R.id.tigan, CurrengtTemActivity.class);
        openOnClick(root, R.id.shushixing, KongqiActivity.class);
    }
}
