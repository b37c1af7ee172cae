/*
 * Settings tab that makes the about and feedback views of fragment_setting open their activities.
 * Both ids must exist in that layout, because openOnClick calls the listener setter on the view
 * directly.
 */
package com.cysazo.laekjlr.jiliang.fragment;

import android.view.View;

import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.activity.AboutUsActivity;
import com.cysazo.laekjlr.jiliang.activity.FeedbackActivity;
import com.cysazo.laekjlr.jiliang.base.BaseFragment;

/**
 * 设置: about and feedback.
 */
public class SettingFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(View root) {
        openOnClick(root, R.id.about, AboutUsActivity.class);
        openOnClick(root, R.id.feedback, FeedbackActivity.class);
    }
}
