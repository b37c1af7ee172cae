package com.cysazo.laekjlr.jiliang.activity;

import com.cysazo.laekjlr.jiliang.R;

/**
 * 湿度: TianqiActivity's screen with the humidity alone.
 */
public class ShiduActivity extends TianqiActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shidu;
    }
}
