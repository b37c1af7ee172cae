/*
 * Robolectric tests of the scrolling text screen: each test builds a fresh activity, taps setting
 * controls by id and checks both the settings bean the activity keeps and the visible effect on
 * the bullet text view. Private state such as the bean, the animator and the view's effect flags
 * is read by field name through reflection, so renaming those fields breaks these tests only when
 * they run. The last test posts presets on the default event bus instead of tapping.
 */
package com.cysazo.laekjlr.jiliang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.common.AppConfig;
import com.cysazo.laekjlr.jiliang.entity.SettingsBean;
import com.cysazo.laekjlr.jiliang.entity.shareevent;
import com.cysazo.laekjlr.jiliang.view.BulletTextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DanMuActivityTest {
    private ActivityController<DanMuActivity> controller;
    private DanMuActivity danmu;
    private BulletTextView bullet;

    @Before
    public void setUp() {
        AppConfig.adClosed = true;
        // The controller is kept so a test can destroy the activity and check what teardown does.
        controller = Robolectric.buildActivity(DanMuActivity.class).setup();
        danmu = controller.get();
        bullet = danmu.findViewById(R.id.tvBullet);
    }

    private SettingsBean settings() {
        return ReflectionHelpers.getField(danmu, "settings");
    }

    private <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }

    private void tap(int id) {
        danmu.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return danmu.findViewById(id).getVisibility();
    }

    @Test
    public void typedTextScrollsAndTheAnimationRepeats() {
        ((EditText) danmu.findViewById(R.id.etText)).setText("你好");
        assertEquals("你好", bullet.getText().toString());
        ObjectAnimator animator = field(danmu, "animator");
        assertTrue(animator.isStarted());
        // The pass repeats forever, so only destroying the activity must stop it.
        assertEquals(ObjectAnimator.INFINITE, shadowOf(animator).getActualRepeatCount());
        controller.destroy();
        assertFalse(animator.isStarted());
    }

    @Test
    public void directionRotatesTheText() {
        // Direction is stored as 1 or 2 and drawn as a rotation: 2 turns the text to 270 degrees,
        // 1 brings it back to 360.
        tap(R.id.textsp);
        assertEquals(2, settings().getPx());
        assertEquals(270, (int) field(bullet, "degrees"));
        tap(R.id.textzc);
        assertEquals(1, settings().getPx());
        assertEquals(360, (int) field(bullet, "degrees"));
    }

    @Test
    public void speedSetsTheDurationOfAPass() {
        // The speed entry sets one pass to 2000 ms both in the bean and on the running animator.
        tap(R.id.text5);
        assertEquals(2000, settings().getDuration());
        assertEquals(2000, ((ObjectAnimator) field(danmu, "animator")).getDuration());
    }

    @Test
    public void sizeSetsTheTextSize() {
        tap(R.id.size3);
        // The stored size is compared with the text size in pixels, within half a pixel.
        assertEquals(600, settings().getSize());
        assertEquals(600f, bullet.getTextSize(), 0.5f);
    }

    @Test
    public void fontLoadsItsAsset() {
        Typeface before = bullet.getTypeface();
        tap(R.id.face3);
        assertEquals(3, settings().getFace());
        // assertNotSame only proves a new Typeface instance was set, not which font it is.
        assertNotSame(before, bullet.getTypeface());
    }

    @Test
    public void effectsAddAndRemoveTheirCodes() {
        // Each effect toggles its code in the list: shadow and stroke add 1 and 4 and turn on the
        // view's two flags, glow recolours the shadow, and once shadow, glow and stroke are tapped
        // again only brightness's code 2 is left.
        tap(R.id.cbShadow);
        tap(R.id.cbStroke);
        assertTrue(settings().getTexttype().contains(1) && settings().getTexttype().contains(4));
        assertTrue(field(bullet, "isyy"));
        assertTrue(field(bullet, "ismb"));
        assertEquals(Color.BLACK, (int) field(bullet, "textyyColor"));
        tap(R.id.cbGlow);
        assertEquals(0xFF3DCBCC, (int) field(bullet, "textyyColor"));
        tap(R.id.cbBrightness);
        assertEquals(1f, danmu.getWindow().getAttributes().screenBrightness, 0.001f);
        tap(R.id.cbShadow);
        tap(R.id.cbGlow);
        tap(R.id.cbStroke);
        assertEquals("[2]", settings().getTexttype().toString());
        assertFalse(field(bullet, "isyy"));
        assertFalse(field(bullet, "ismb"));
    }

    @Test
    public void textColourColoursTheText() {
        tap(R.id.textred);
        assertEquals(0xFFFE0000, settings().getTextcolor());
        assertEquals(0xFFFE0000, bullet.getCurrentTextColor());
    }

    @Test
    public void backgroundColourReplacesThePicture() {
        // Choosing a colour after a picture resets the picture to 0 and sets a plain colour
        // background.
        tap(R.id.bgpic2);
        tap(R.id.bgblue);
        assertEquals(0xFF0076FE, settings().getBgcolor());
        assertEquals(0, settings().getBgpic());
        assertEquals(0xFF0076FE, ((ColorDrawable) bullet.getBackground()).getColor());
    }

    @Test
    public void backgroundPictureShowsBehindTheText() {
        tap(R.id.bgpic3);
        assertEquals(3, settings().getBgpic());
        assertTrue(bullet.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void lockHidesTheBarsAndTheTextTapTogglesThem() {
        // Locking hides both bars and shows the unlock icon; while locked, a tap on the text only
        // toggles that icon, and after unlocking a tap on the text hides the bars again.
        tap(R.id.ivLock);
        assertEquals(View.GONE, visibility(R.id.head));
        assertEquals(View.GONE, visibility(R.id.foot));
        assertEquals(View.VISIBLE, visibility(R.id.ivLocks));
        tap(R.id.tvBullet);
        assertEquals(View.GONE, visibility(R.id.ivLocks));
        assertEquals(View.GONE, visibility(R.id.head));
        tap(R.id.ivLocks);
        assertEquals(View.VISIBLE, visibility(R.id.head));
        assertEquals(View.VISIBLE, visibility(R.id.foot));
        assertEquals(View.GONE, visibility(R.id.ivLocks));
        tap(R.id.tvBullet);
        assertEquals(View.GONE, visibility(R.id.head));
        assertEquals(View.GONE, visibility(R.id.foot));
        tap(R.id.ivBack);
        assertTrue(danmu.isFinishing());
    }

    @Test
    public void backClosesTheOpenSettingsPanelFirst() {
        tap(R.id.ivSetting);
        assertEquals(View.VISIBLE, visibility(R.id.nsv_setting));
        // The scroll offset is set so the test can see back reset it to 0.
        danmu.findViewById(R.id.nsv_setting).scrollTo(0, 50);
        // The first back only closes the open settings panel; the second finishes the screen.
        danmu.onBackPressed();
        assertEquals(View.GONE, visibility(R.id.nsv_setting));
        assertEquals(0, danmu.findViewById(R.id.nsv_setting).getScrollY());
        assertFalse(danmu.isFinishing());
        danmu.onBackPressed();
        assertTrue(danmu.isFinishing());
    }

    @Test
    public void postedPresetIsApplied() {
        EventBus.getDefault().post(new shareevent(5));
        // Idling the main looper runs anything the event posted to the main thread before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, settings().getPx());
        assertEquals(4, settings().getBgpic());
        assertEquals(0xFFD33556, bullet.getCurrentTextColor());
        assertEquals("[3]", settings().getTexttype().toString());
        // Preset 1 replaces the whole effect list rather than adding to it: [3] becomes [4], and
        // the picture gives way to a black colour background.
        EventBus.getDefault().post(new shareevent(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFFFE0000, bullet.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) bullet.getBackground()).getColor());
        assertEquals("[4]", settings().getTexttype().toString());
    }
}
