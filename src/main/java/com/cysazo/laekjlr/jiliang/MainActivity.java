/*
 * Main screen: three tab buttons drive a non-swipeable pager of three fragments, and a frame hosts
 * a banner ad. initData runs the page transition, initTabs, initViewPager and initBanner in that
 * order, and MainActivity_ViewBinding fills the view fields. currentTab holds the selected button
 * so onClickView can clear it before selecting the next. visitedPages records which pager
 * positions have been selected.
 */
package com.cysazo.laekjlr.jiliang;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysazo.laekjlr.jiliang.base.BaseFragment;
import com.cysazo.laekjlr.jiliang.common.AppConfig;
import com.cysazo.laekjlr.jiliang.common.BannerManager;
import com.cysazo.laekjlr.jiliang.common.BaseActivity;
import com.cysazo.laekjlr.jiliang.fragment.HomeFragment;
import com.cysazo.laekjlr.jiliang.fragment.SettingFragment;
import com.cysazo.laekjlr.jiliang.fragment.Tab2Fragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab buttons; MainActivity_ViewBinding assigns them and routes their clicks to onClickView.
     */
    @BindView(R.id.tab1)
    Button tab1;
    @BindView(R.id.tab2)
    Button tab2;
    @BindView(R.id.tab3)
    Button tab3;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Filled in initViewPager; a list index equals the pager position, which is the tab number
     * minus one.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Keys are pager positions as decimal strings such as "1"; values are always true and are
     * written only in onPageSelected.
     */
    private Map<String, Boolean> visitedPages = new HashMap<>();
    /**
     * The button shown as selected; initTabs sets it, and it must be non-null before onClickView
     * runs.
     */
    private Button currentTab;

    /**
     * Order matters: Home, Tab2 and Setting become positions 0, 1 and 2, which onClickView selects
     * for tab1, tab2 and tab3.
     */
    private void initViewPager() {
        this.fragments = new ArrayList<>();
        this.fragments.add(new HomeFragment());
        this.fragments.add(new Tab2Fragment());
        this.fragments.add(new SettingFragment());

        this.viewPager.setAdapter(new MainActivity.TabPagerAdapter(this.getSupportFragmentManager(), this.fragments));
        // With swiping off, pages change only through setCurrentItem, which onClickView calls.
        this.viewPager.setSwipeable(false);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records a position the first time it is selected; for example, tapping tab2
                // stores "1", and later selections of that page leave the map unchanged.
                if (!MainActivity.this.visitedPages.containsKey(String.valueOf(position))) {
                    MainActivity.this.visitedPages.put(String.valueOf(position), true);
                }

            }
        });
        this.viewPager.setSwipeable(false);
    }

    /**
     * Marks tab1 alone as selected, matching the pager's starting page 0, and seeds currentTab.
     */
    private void initTabs() {
            tab1.setSelected(true);
            tab2.setSelected(false);
            tab3.setSelected(false);
        this.currentTab = this.tab1;
    }
    private void initBanner(){
        // With ads closed, the banner frame stays empty and no interstitial is shown.
        if (AppConfig.adClosed){
            return;
        }
        BannerManager mBannerManager=BannerManager.getInstance();
        mBannerManager.setActivity(this);
        // The shared BannerManager is bound to this activity with auto refresh off before the
        // banner and interstitial are requested.
        mBannerManager.setAutoRefresh(false);

        showBannerAd(bannerView);
        this.showInterstitialAd();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @OnClick
    public void onClickView(View v) {
        // The old tab is cleared before the switch, so tapping the current tab clears it and then
        // reselects it. Tapping tab3 while on tab1 deselects tab1, moves the pager to 2 and
        // selects tab3.
        this.currentTab.setSelected(false);
        switch (v.getId()) {
            case R.id.tab1:
                this.viewPager.setCurrentItem(0);
                this.tab1.setSelected(true);
                this.currentTab = this.tab1;
                break;
            case R.id.tab2:
                this.viewPager.setCurrentItem(1);
                this.tab2.setSelected(true);
                this.currentTab = this.tab2;
                break;
            case R.id.tab3:
                this.viewPager.setCurrentItem(2);
                this.tab3.setSelected(true);
                this.currentTab = this.tab3;
                break;
        }

    }
    @Override
    protected void initData() {
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are set first so currentTab is ready before any click reaches onClickView.
        initTabs();
        initViewPager();
        initBanner();
    }
    /**
     * Serves the activity's fragment list directly: getCount is its size, 3, and getItem returns
     * the stored instance for a position rather than building a new one.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }
}
