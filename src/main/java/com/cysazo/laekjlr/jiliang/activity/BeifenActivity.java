/*
 * Home menu screen: each entry button opens its own activity through Onclick, while the settings
 * entry adds SettingFragment into the entries container instead. initData sets the title and the
 * transition, then calls initAds. initAds does nothing when AppConfig.adClosed is set; otherwise
 * it shows a banner through BannerManager and an interstitial.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.common.AppConfig;
import com.cysazo.laekjlr.jiliang.common.BannerManager;
import com.cysazo.laekjlr.jiliang.common.BaseActivity;
import com.cysazo.laekjlr.jiliang.fragment.SettingFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BeifenActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beifen;
    }

    /**
     * intent stays null unless a case sets it. The setting and default branches return first, so
     * startActivity runs only with a target; for example, tigan opens CurrengtTemActivity.
     */
    @OnClick
    public void Onclick(View view){
        Intent intent=null;
        switch (view.getId()) {
            case R.id.shiwai:
                intent=new Intent(this,OutSideActivity.class);
                break;
            case R.id.shidu:
                intent=new Intent(this,ShiduActivity.class);
                break;

            case R.id.tianqi:
                intent=new Intent(this,TianqiActivity.class);
                break;

            case R.id.tigan:
                intent=new Intent(this, CurrengtTemActivity.class);
                break;
            case R.id.shushixing:
                intent=new Intent(this, KongqiActivity.class);
                break;
            case R.id.setting:
                // addToBackStack lets the back key pop the fragment and return to this menu
                // instead of closing the activity.
                getSupportFragmentManager().beginTransaction().add(R.id.entries, new SettingFragment()).addToBackStack(null).commit();
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void initData() {
        topbar.setTitle("首页");
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initAds();
    }


    private void initAds() {
        if (AppConfig.adClosed){
            return;
        }
        BannerManager mBannerManager = BannerManager.getInstance();
        mBannerManager.setActivity(this);
        mBannerManager.setAutoRefresh(false);
        mBannerManager.setActivity(this);
        // The banner is shown directly through the manager, with the frame bound from the layout.
        mBannerManager.showBanner(bannerView);
        showInterstitialAd();
    }
}
