/*
 * Robolectric tests that drive the app's main and secondary screens by clicking their views and
 * checking which screen each click starts, plus whether ad requests are logged. Every activity
 * goes through the start helper, which sets it up and then lets the main looper run. Every click
 * goes through click, which does the same, so assertions see a settled screen. Which screen was
 * started is read from the shadow's queue of started intents. The static ad flag is set before
 * each test, so only the last test, which clears it, sees ads.
 */
package com.cysazo.laekjlr.jiliang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cysazo.laekjlr.jiliang.activity.AboutUsActivity;
import com.cysazo.laekjlr.jiliang.activity.BeifenActivity;
import com.cysazo.laekjlr.jiliang.activity.CurrengtTemActivity;
import com.cysazo.laekjlr.jiliang.activity.DanMuActivity;
import com.cysazo.laekjlr.jiliang.activity.FeedbackActivity;
import com.cysazo.laekjlr.jiliang.activity.KongqiActivity;
import com.cysazo.laekjlr.jiliang.activity.OutSideActivity;
import com.cysazo.laekjlr.jiliang.activity.ShiduActivity;
import com.cysazo.laekjlr.jiliang.activity.TianqiActivity;
import com.cysazo.laekjlr.jiliang.common.AppConfig;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        // The flag is a shared static field, so it is set afresh before every test rather than
        // relying on what an earlier test left.
        AppConfig.adClosed = true;
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start and resume to a visible state before
        // the looper is run.
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper through the next frames, so layout and click debouncing are done. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(View view) {
        view.performClick();
        settle();
    }

    /** Clicks the view with id and returns the class name of the screen it started. */
    private static String opens(Activity activity, int id) {
        click(activity.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each call sees only what its
        // own click started; if the click started nothing, the null intent makes this throw.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsSwitchThePagerAndMoveTheSelection() {
        MainActivity main = start(MainActivity.class);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        View tab1 = main.findViewById(R.id.tab1);
        View tab2 = main.findViewById(R.id.tab2);
        View tab3 = main.findViewById(R.id.tab3);
        // The first tab starts selected; each click below must move the pager to that tab's index,
        // 0 to 2, and take the selection from the tab chosen before.
        assertTrue(tab1.isSelected());
        click(tab2);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab2.isSelected());
        assertFalse(tab1.isSelected());
        click(tab3);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tab3.isSelected());
        assertFalse(tab2.isSelected());
        click(tab1);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tab1.isSelected());
        assertFalse(tab3.isSelected());
    }

    @Test
    public void eachTabsEntriesOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        assertEquals(OutSideActivity.class.getName(), opens(main, R.id.shiwai));
        assertEquals(ShiduActivity.class.getName(), opens(main, R.id.shidu));
        assertEquals(TianqiActivity.class.getName(), opens(main, R.id.tianqi));
        assertEquals(CurrengtTemActivity.class.getName(), opens(main, R.id.tigan));
        assertEquals(KongqiActivity.class.getName(), opens(main, R.id.shushixing));
        assertEquals(DanMuActivity.class.getName(), opens(main, R.id.danmu));
        // The about and feedback entries are used only after switching to the third tab.
        click(main.findViewById(R.id.tab3));
        assertEquals(AboutUsActivity.class.getName(), opens(main, R.id.about));
        assertEquals(FeedbackActivity.class.getName(), opens(main, R.id.feedback));
    }

    @Test
    public void aboutUsShowsTitleAndVersionAndGoesBack() {
        AboutUsActivity about = start(AboutUsActivity.class);
        QMUITopBarLayout topbar = about.findViewById(R.id.topbar);
        assertEquals("关于我们", topbar.getTopBar().getTitleView().getText().toString());
        assertEquals("V1.1", ((android.widget.TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        ViewGroup bar = topbar.getTopBar();
        // The back button is not looked up by id; instead every alpha image button in the top bar
        // is clicked, and one of them must finish the screen.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof QMUIAlphaImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackSubmitThanksAndCloses() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // Submitting needs no typed text: the thanks toast appears and the screen finishes without
        // running the looper.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // A second instance is needed for the back button because the first one is already
        // finishing.
        FeedbackActivity again = start(FeedbackActivity.class);
        again.findViewById(R.id.btn_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void beifenShowsItsTitleAndItsEntriesOpenTheirScreens() {
        BeifenActivity beifen = start(BeifenActivity.class);
        assertEquals("首页", ((QMUITopBarLayout) beifen.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString());
        assertEquals(OutSideActivity.class.getName(), opens(beifen, R.id.shiwai));
        assertEquals(ShiduActivity.class.getName(), opens(beifen, R.id.shidu));
        assertEquals(TianqiActivity.class.getName(), opens(beifen, R.id.tianqi));
        assertEquals(CurrengtTemActivity.class.getName(), opens(beifen, R.id.tigan));
        assertEquals(KongqiActivity.class.getName(), opens(beifen, R.id.shushixing));
        // The setting entry brings in a view holding the about and feedback entries.
        click(beifen.findViewById(R.id.setting));
        assertTrue(beifen.findViewById(R.id.about).isShown());
        assertEquals(FeedbackActivity.class.getName(), opens(beifen, R.id.feedback));
        // Back first takes the settings view away again, so the about entry is gone from the
        // hierarchy and the setting entry shows once more.
        beifen.onBackPressed();
        settle();
        assertNull(beifen.findViewById(R.id.about));
        assertTrue(beifen.findViewById(R.id.setting).isShown());
    }

    @Test
    public void bannerAndInterstitialAreRequestedOnlyWhileAdsAreOpen() {
        start(MainActivity.class);
        start(FeedbackActivity.class);
        // With ads closed, starting the main and feedback screens logs nothing under the banner or
        // base activity tags.
        assertTrue(ShadowLog.getLogsForTag("BannerManager").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("BaseActivity").isEmpty());
        AppConfig.adClosed = false;
        start(MainActivity.class);
        // After the flag is cleared, one start of the main screen logs exactly one line under each
        // tag.
        assertEquals(1, ShadowLog.getLogsForTag("BannerManager").size());
        assertEquals(1, ShadowLog.getLogsForTag("BaseActivity").size());
    }
}
