/*
 * Shows one line of user-typed text scrolling endlessly across a full-screen BulletTextView,
 * restyled from a settings panel and from numbered presets posted on EventBus. All styling lives
 * in one SettingsBean: panel listeners and the preset handler only write into it, then call
 * applyDanmuSettings, which pushes every setting onto the view, sets the window brightness and
 * restarts the scroll animator. initData wires everything up, and startScrolling runs before any
 * listener so the animator exists when it is retimed. Views come through findViewCached, and tap
 * handlers on the text and lock icons toggle the header, footer and lock state.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.ResIds;
import com.cysazo.laekjlr.jiliang.common.BaseActivity;
import com.cysazo.laekjlr.jiliang.entity.SettingsBean;
import com.cysazo.laekjlr.jiliang.entity.shareevent;
import com.cysazo.laekjlr.jiliang.util.TextWatcherAdapter;
import com.cysazo.laekjlr.jiliang.view.BulletTextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the BaseActivity hooks getLayoutId, initData and handleBackPressed, and is an EventBus
 * subscriber from initData until onDestroy.
 */
public final class DanMuActivity extends BaseActivity {
    /**
     * Created lazily by findViewCached; maps a view id to the view found for it, so repeat lookups
     * skip the hierarchy search.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * The single scroll animation, null until startScrolling runs; every method that touches it
     * checks for null first.
     */
    private ObjectAnimator animator;
    /**
     * Effect codes handed to settings as its text-type list: 1 from cbShadow, 2 from cbBrightness,
     * 3 from cbGlow, 4 from cbStroke, as read back by applyDanmuSettings.
     */
    private ArrayList<Integer> textTypes = new ArrayList<>(0);
    /**
     * Holds every display option; it is private, set here and never reassigned, so the null
     * fallbacks in the methods below are not reached as written.
     */
    private SettingsBean settings = new SettingsBean(10000, 200, Color.WHITE, Color.BLACK, 1, textTypes, 0, 1);
    /**
     * When true, the next applyDanmuSettings pass with code 4 active keeps the current mb colour
     * instead of resetting it to white; presets 2 to 4 set it, preset 5 clears it.
     */
    private boolean skipMbColor;
    /**
     * True after the lock icon is tapped; toggleHeadFoot then keeps the header and footer hidden.
     */
    private boolean locked;


    /**
     * Affects this window only: a value of 0 or less becomes 1, so the result is never 0, then it
     * is scaled from 0-255 to 0-1, e.g. 128 gives about 0.502 and 255 gives 1.0.
     */
    private final void setScreenBrightness(int value) {
        int brightness = value > 0 ? value : 1;
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = (float) brightness / 255;
        window.setAttributes(layoutParams);
    }

    /**
     * Reads the system level used when code 2 is off; a missing setting yields 0, which
     * setScreenBrightness lifts to 1, i.e. 1/255.
     */
    private final int getSystemBrightness() {
        ContentResolver cr = getContentResolver();
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(cr, android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // falls back to 0 when the setting is missing
        }
        return systemBrightness;
    }

    /**
     * Creates the linear, endless scroll of the text view's dx property and keeps it in animator
     * so applyDanmuSettings and the text watcher can retime it.
     */
    private final void startScrolling() {

        // Range runs from one screen width right of 0 to the text width plus one screen width left
        // of it, e.g. width 1080 and text width 2000 give 1080 to -3080, 4160 px per pass.
        ObjectAnimator objectAnim = ObjectAnimator.ofFloat(findViewCached(ResIds.tvBullet), "dx", 1f * getResources().getDisplayMetrics().widthPixels,
                -((BulletTextView) findViewCached(ResIds.tvBullet)).getTextWidth() - 1f * getResources().getDisplayMetrics().widthPixels);

        objectAnim.setInterpolator(new LinearInterpolator());
        // Duration is the time for one full pass, so 4160 px over the slowest 10000 ms moves the
        // text about 0.42 px per ms.
        objectAnim.setDuration(settings == null ? 2000 : settings.getDuration());
        // RESTART with INFINITE makes each pass jump back to the start value and repeat until
        // onDestroy cancels it.
        objectAnim.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnim.setRepeatMode(ObjectAnimator.RESTART);
        objectAnim.start();
        this.animator = objectAnim;
    }

    /**
     * Wires the lock, unlock, text-tap and back icons; the locked flag they set decides what
     * toggleHeadFoot does.
     */
    private final void setupClickListeners() {
        // Locking shows the unlock icon, then toggleHeadFoot sees locked and hides the header and
        // footer.
        findViewCached(ResIds.ivLock).setOnClickListener(v -> {
            locked = true;

            findViewCached(ResIds.ivLocks).setVisibility(View.VISIBLE);

            toggleHeadFoot();
            showInterstitialAd();
            showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
        });


        // Clearing the flag first makes toggleHeadFoot hide this icon and bring the bars, hidden
        // while locked, back to visible.
        findViewCached(ResIds.ivLocks).setOnClickListener(v -> {
            locked = false;

            toggleHeadFoot();
            showInterstitialAd();
            showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
        });


        // The flip only lasts while locked; when unlocked, toggleHeadFoot hides the unlock icon
        // again at once and toggles the bars instead.
        if (findViewCached(ResIds.tvBullet) != null) {
            findViewCached(ResIds.tvBullet).setOnClickListener(v -> {
                View ivLocks = findViewCached(ResIds.ivLocks);
                ivLocks.setVisibility(ivLocks.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                toggleHeadFoot();
                showInterstitialAd();
                showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
            });
        }


        // Closes the screen directly, so the settings-panel check in handleBackPressed does not
        // run.
        findViewCached(ResIds.ivBack).setOnClickListener(v -> finish());
    }

    /**
     * Keeps the scrolling view in sync with the edit box on every change.
     */
    private final void setupTextWatcher() {
        EditText text = (EditText) findViewCached(ResIds.etText);
        if (text != null)
            text.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    BulletTextView bulletView = (BulletTextView) DanMuActivity.this.findViewCached(ResIds.tvBullet);
                    if (bulletView != null) {
                        bulletView.setText(String.valueOf(s));
                    }
                    // The end of the range depends on the text width, so it is recomputed after
                    // setText changes the text.
                    if (animator != null) {
                        animator.setFloatValues(1f * getResources().getDisplayMetrics().heightPixels,
                                -((BulletTextView) findViewCached(ResIds.tvBullet)).getTextWidth() - 1f * getResources().getDisplayMetrics().widthPixels);
                    }
                    // Calling start() again begins a new pass with the updated values, so edited
                    // text is shown from the start of its scroll.
                    if (animator != null) {
                        animator.start();
                    }
                }
            });
    }

    /**
     * Attaches one listener per option control; each writes a field of settings and calls
     * applyDanmuSettings, which restyles the whole view rather than just the changed property.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final void setupOptionListeners() {
        // Only opens the panel; handleBackPressed is what closes it.
        View ivSetting = findViewCached(ResIds.ivSetting);
        if (ivSetting != null)
            ivSetting.setOnClickListener(v -> findViewCached(ResIds.nsv_setting).setVisibility(View.VISIBLE));

        ((RadioGroup) findViewCached(ResIds.rgDirection)).setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.textsp) {
                settings.setPx(2);
            } else if (checkedId == R.id.textzc) {
                settings.setPx(1);
            }
            applyDanmuSettings();
            showInterstitialAd();
            showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
        });
        ((RadioGroup) findViewCached(ResIds.rgSpeed)).setOnCheckedChangeListener((group, checkedId) -> {
            // Each option sets milliseconds per full pass, so text1 is slowest at 10000 ms and
            // text5 is five times faster at 2000 ms.
            switch (checkedId) {
                case R.id.text1:
                    settings.setDuration(10000);
                    break;
                case R.id.text2:
                    settings.setDuration(8000);
                    break;
                case R.id.text3:
                    settings.setDuration(6000);
                    break;
                case R.id.text4:
                    settings.setDuration(4000);
                    break;
                case R.id.text5:
                    settings.setDuration(2000);
                    break;
            }
            applyDanmuSettings();
            showInterstitialAd();
            showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
        });
        RadioGroup rgSize = (RadioGroup) findViewCached(ResIds.rgSize);
        if (rgSize != null)
            rgSize.setOnCheckedChangeListener((group, checkedId) -> {
                // Sizes go in steps of 200 and reach the view through setTextSize in
                // applyDanmuSettings.
                switch (checkedId) {
                    case R.id.size1:
                        settings.setSize(200);
                        break;
                    case R.id.size2:
                        settings.setSize(400);
                        break;
                    case R.id.size3:
                        settings.setSize(600);
                        break;
                    case R.id.size4:
                        settings.setSize(800);
                        break;
                    case R.id.size5:
                        settings.setSize(1000);
                        break;
                }
                applyDanmuSettings();
                showInterstitialAd();
                showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
            });
        ((RadioGroup) findViewCached(ResIds.rgFace)).setOnCheckedChangeListener((group, checkedId) -> {
            // Face numbers 1 to 6 pick an asset font in applyDanmuSettings; any other value keeps
            // the current typeface.
            switch (checkedId) {
                case R.id.face1:
                    settings.setFace(1);
                    break;
                case R.id.face2:
                    settings.setFace(2);
                    break;
                case R.id.face3:
                    settings.setFace(3);
                    break;
                case R.id.face4:
                    settings.setFace(4);
                    break;
                case R.id.face5:
                    settings.setFace(5);
                    break;
                case R.id.face6:
                    settings.setFace(6);
                    break;
            }
            applyDanmuSettings();

            showInterstitialAd();
            showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
        });
        ((CheckBox) findViewCached(ResIds.cbShadow)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            Integer item = 1;
            if (isChecked) {
                ArrayList<Integer> texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.add(item);
                }
            } else {
                ArrayList<Integer> texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.remove(item);
                }
            }
            applyDanmuSettings();
            showInterstitialAd();
            showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
        });
        ((CheckBox) findViewCached(ResIds.cbBrightness)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Code 2 makes applyDanmuSettings pin the window at full brightness.
            Integer item = 2;
            if (isChecked) {
                ArrayList<Integer> texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.add(item);
                }
            } else {
                ArrayList<Integer> texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.remove(item);
                }
            }
            applyDanmuSettings();
            showInterstitialAd();
            showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
        });
        ((CheckBox) findViewCached(ResIds.cbGlow)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Code 3 turns on the yy effect with the c3dc colour.
            Integer item = 3;
            if (isChecked) {
                ArrayList<Integer> texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.add(item);
                }
            } else {
                ArrayList<Integer> texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.remove(item);
                }
            }
            applyDanmuSettings();
            showInterstitialAd();
            showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
        });
        ((CheckBox) findViewCached(ResIds.cbStroke)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Code 4 turns on the mb effect, whose colour applyDanmuSettings resets to white
            // unless skipMbColor is set.
            Integer item = 4;
            if (isChecked) {
                ArrayList<Integer> texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.add(item);
                }
            } else {
                ArrayList<Integer> texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.remove(item);
                }
            }
            applyDanmuSettings();
            showInterstitialAd();
            showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
        });
        ((RadioGroup) findViewCached(ResIds.rgTextColor)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.textwrite) {
                    settings.setTextcolor(Color.WHITE);
                } else if (checkedId == R.id.textyellow) {
                    settings.setTextcolor(Color.parseColor("#FFEB3C"));
                } else if (checkedId == R.id.textred) {
                    settings.setTextcolor(Color.parseColor("#FE0000"));
                } else if (checkedId == R.id.textgreen) {
                    settings.setTextcolor(Color.parseColor("#0DCA3C"));
                } else if (checkedId == R.id.textblue) {
                    settings.setTextcolor(Color.parseColor("#0076FE"));
                } else if (checkedId == R.id.textsh) {
                    settings.setTextcolor(Color.parseColor("#FD8000"));
                } else if (checkedId == R.id.textll) {
                    settings.setTextcolor(Color.parseColor("#3DCBCC"));
                } else if (checkedId == R.id.textblack) {
                    settings.setTextcolor(Color.BLACK);
                } else if (checkedId == R.id.texthh) {
                    settings.setTextcolor(Color.parseColor("#D33556"));
                }

                applyDanmuSettings();

                showInterstitialAd();
                showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
            }
        });
        // Each colour choice also resets the picture to 0, because applyDanmuSettings uses the
        // solid colour only when no picture is set; an unmatched id still clears the picture.
        RadioGroup rgBgColor = (RadioGroup) findViewCached(ResIds.rgBgColor);
        if (rgBgColor != null)
            rgBgColor.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.bgwrite) {
                    settings.setBgcolor(Color.WHITE);
                    settings.setBgpic(0);
                } else if (checkedId == R.id.bgyellow) {
                    settings.setBgcolor(Color.parseColor("#FFEB3C"));
                    settings.setBgpic(0);
                } else if (checkedId == R.id.bgred) {
                    settings.setBgcolor(Color.parseColor("#FE0000"));
                    settings.setBgpic(0);
                } else if (checkedId == R.id.bggreen) {
                    settings.setBgcolor(Color.parseColor("#0DCA3C"));
                    settings.setBgpic(0);
                } else if (checkedId == R.id.bgblue) {
                    settings.setBgcolor(Color.parseColor("#0076FE"));
                    settings.setBgpic(0);
                } else if (checkedId == R.id.bgsh) {
                    settings.setBgcolor(Color.parseColor("#FD8000"));
                    settings.setBgpic(0);
                } else if (checkedId == R.id.bgll) {
                    settings.setBgcolor(Color.parseColor("#3DCBCC"));
                    settings.setBgpic(0);
                } else if (checkedId == R.id.bgblack) {
                    settings.setBgcolor(Color.BLACK);
                    settings.setBgpic(0);
                } else if (checkedId == R.id.bghh) {
                    settings.setBgcolor(Color.parseColor("#D33556"));
                    settings.setBgpic(0);
                } else {
                    settings.setBgpic(0);
                }

                applyDanmuSettings();

                showInterstitialAd();
                showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
            });

        // Picture numbers 1 to 7 map to mipmap pic1 to pic7 in applyDanmuSettings and take
        // precedence over the background colour; unlike the other listeners this one makes no ad
        // calls.
        RadioGroup rgBgPic = (RadioGroup) findViewCached(ResIds.rgBgPic);
        if (rgBgPic != null)
            rgBgPic.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.bgpic1:
                        settings.setBgpic(1);
                        break;
                    case R.id.bgpic2:
                        settings.setBgpic(2);
                        break;
                    case R.id.bgpic3:
                        settings.setBgpic(3);
                        break;
                    case R.id.bgpic4:
                        settings.setBgpic(4);
                        break;
                    case R.id.bgpic5:
                        settings.setBgpic(5);
                        break;
                    case R.id.bgpic6:
                        settings.setBgpic(6);
                        break;
                    case R.id.bgpic7:
                        settings.setBgpic(7);
                        break;
                }
                applyDanmuSettings();
            });
        // Runs once when setup ends, on top of the same two calls in initData.
        showInterstitialAd();
        showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
    }

    /**
     * Pushes all of settings onto the text view in a fixed order, then sets window brightness and
     * the animator, so callers can invoke it after any change without tracking what changed.
     */
    private final void applyDanmuSettings() {
        ((BulletTextView) findViewCached(ResIds.tvBullet)).setIsfill(true);
        if (findViewCached(ResIds.tvBullet) != null) {
            ((BulletTextView) findViewCached(ResIds.tvBullet)).setTextColor(settings == null ? Color.WHITE : settings.getTextcolor());
        }
        if (findViewCached(ResIds.tvBullet) != null) {
            ((BulletTextView) findViewCached(ResIds.tvBullet)).setTextSize(settings == null ? 200 : settings.getSize());
        }
        // A nonzero picture wins over bgcolor; a picture number outside 1 to 7 leaves the old
        // background in place.
        if (settings == null || settings.getBgpic() != 0) {
            Integer bgpic = settings != null ? settings.getBgpic() : null;

            if (bgpic != null && bgpic == 1) {
                findViewCached(ResIds.tvBullet).setBackground(ContextCompat.getDrawable(this, R.mipmap.pic1));
            } else if (bgpic != null && bgpic == 2) {
                findViewCached(ResIds.tvBullet).setBackground(ContextCompat.getDrawable(this, R.mipmap.pic2));
            } else if (bgpic != null && bgpic == 3) {
                findViewCached(ResIds.tvBullet).setBackground(ContextCompat.getDrawable(this, R.mipmap.pic3));
            } else if (bgpic != null && bgpic == 4) {
                findViewCached(ResIds.tvBullet).setBackground(ContextCompat.getDrawable(this, R.mipmap.pic4));
            } else if (bgpic != null && bgpic == 5) {
                findViewCached(ResIds.tvBullet).setBackground(ContextCompat.getDrawable(this, R.mipmap.pic5));
            } else if (bgpic != null && bgpic == 6) {
                findViewCached(ResIds.tvBullet).setBackground(ContextCompat.getDrawable(this, R.mipmap.pic6));
            } else if (bgpic != null && bgpic == 7) {
                findViewCached(ResIds.tvBullet).setBackground(ContextCompat.getDrawable(this, R.mipmap.pic7));
            }
        } else {
            // Reached only with picture 0, e.g. after a colour choice or preset 1.
            if (findViewCached(ResIds.tvBullet) != null) {
                findViewCached(ResIds.tvBullet).setBackgroundColor(settings == null ? Color.BLACK : settings.getBgcolor());
            }
        }
        // Direction 2 rotates to 270 degrees and 1 to 360; any other value keeps the previous
        // rotation.
        Integer px = settings != null ? settings.getPx() : null;

        if (px != null && px == 2) {
            ((BulletTextView) findViewCached(ResIds.tvBullet)).setDegrees(270);
        } else if (px != null && px == 1) {
            ((BulletTextView) findViewCached(ResIds.tvBullet)).setDegrees(360);
        }

        // The chosen font file is loaded from assets again on every pass, even when the face is
        // unchanged.
        Integer face = settings != null ? settings.getFace() : null;

        if (face != null && face == 1) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Gabriola.ttf");
            if (findViewCached(ResIds.tvBullet) != null) {
                ((BulletTextView) findViewCached(ResIds.tvBullet)).settype(typeface);
            }
        } else if (face != null && face == 2) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "STZHONGS.TTF");
            if (findViewCached(ResIds.tvBullet) != null) {
                ((BulletTextView) findViewCached(ResIds.tvBullet)).settype(typeface);
            }
        } else if (face != null && face == 3) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "FZSTK.TTF");
            if (findViewCached(ResIds.tvBullet) != null) {
                ((BulletTextView) findViewCached(ResIds.tvBullet)).settype(typeface);
            }
        } else if (face != null && face == 4) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "SIMYOU.TTF");
            if (findViewCached(ResIds.tvBullet) != null) {
                ((BulletTextView) findViewCached(ResIds.tvBullet)).settype(typeface);
            }
        } else if (face != null && face == 5) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fzcyt.ttf");
            if (findViewCached(ResIds.tvBullet) != null) {
                ((BulletTextView) findViewCached(ResIds.tvBullet)).settype(typeface);
            }
        } else if (face != null && face == 6) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "STCAIYUN.TTF");
            if (findViewCached(ResIds.tvBullet) != null) {
                ((BulletTextView) findViewCached(ResIds.tvBullet)).settype(typeface);
            }
        }
        // Codes 1 and 3 both enable the yy effect; with both set, code 3's c3dc colour wins
        // because it is set after code 1's black.
        boolean hasShadow = false;
        boolean hasGlow = false;
        if (settings != null) {
            ArrayList<Integer> texttype = settings.getTexttype();
            hasShadow = texttype != null && texttype.contains(1);
        }
        if (settings != null) {
            ArrayList<Integer> texttype = settings.getTexttype();
            hasGlow = texttype != null && texttype.contains(3);
        }
        ((BulletTextView) findViewCached(ResIds.tvBullet)).setIsyy(hasShadow || hasGlow);
        if (hasShadow)
            ((BulletTextView) findViewCached(ResIds.tvBullet)).setTextyyColor(Color.BLACK);
        if (hasGlow)
            ((BulletTextView) findViewCached(ResIds.tvBullet)).setTextyyColor(ContextCompat.getColor(this, R.color.c3dc));

        ((BulletTextView) findViewCached(ResIds.tvBullet)).setIsmb(settings != null && (settings.getTexttype() != null && settings.getTexttype().contains(4)));
        // Every pass with code 4 resets the stroke colour to white, except one pass after
        // skipMbColor was set. The flag can stay set from a preset that cleared code 4 until code
        // 4 is next turned on.
        if (settings != null && (settings.getTexttype() != null && settings.getTexttype().contains(4))) {
            // a preset may have set its own stroke colour; keep it once
            if (skipMbColor) {
                skipMbColor = false;
            } else {
                ((BulletTextView) findViewCached(ResIds.tvBullet)).setTextmbColor(Color.WHITE);
            }
        }
        // Without code 2 the window follows the system level, read fresh on each pass.
        setScreenBrightness(settings != null && (settings.getTexttype() != null && settings.getTexttype().contains(2)) ? 255 : getSystemBrightness());
        // Duration and range are refreshed and the animator restarted, so speed and size changes
        // take effect at once with a new pass.
        if (animator != null) {
            animator.setDuration(settings == null ? 2000 : settings.getDuration());
        }
        if (animator != null) {
            animator.setFloatValues(1f * getResources().getDisplayMetrics().heightPixels,
                    -((BulletTextView) findViewCached(ResIds.tvBullet)).getTextWidth() - 1f * getResources().getDisplayMetrics().widthPixels);
        }
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * When locked, the header and footer are always hidden; otherwise the unlock icon is hidden
     * and the pair is flipped based on the header alone, e.g. a visible header makes both hidden.
     */
    private final void toggleHeadFoot() {
        View head;
        if (locked) {
            head = findViewCached(ResIds.head);
        } else {
            findViewCached(ResIds.ivLocks).setVisibility(View.GONE);


            head = findViewCached(ResIds.head);
            boolean headVisible = head.getVisibility() == View.VISIBLE;

            // Returning here keeps the hide steps below for the case where the bars were visible
            // or the screen is locked.
            if (!headVisible) {
                head.setVisibility(View.VISIBLE);

                findViewCached(ResIds.foot).setVisibility(View.VISIBLE);

                return;
            }
        }
        head.setVisibility(View.GONE);

        findViewCached(ResIds.foot).setVisibility(View.GONE);
    }

    /**
     * Applies a numbered preset posted on EventBus, delivered on the main thread because it
     * changes views. Presets 1 and 5 set their own effect colours and apply at once; 2 to 4 fall
     * through to shared code after the switch; any other number just re-applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void GetMsgEvent(shareevent event) {
        // Every preset sets direction 2, size 400 and a 10000 ms pass, then differs in colour,
        // font, effects and background.
        switch (event.getShareStrr()) {
            case 5:
                settings.setPx(2);

                settings.setSize(400);
                settings.setTextcolor(getResources().getColor(R.color.cd33));
                settings.setFace(4);
                // Clears the list and leaves only code 3, so preset 5 shows just the yy effect in
                // the c3dc colour set below.
                ArrayList<Integer> texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.clear();
                }

                texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.add(3);
                }


                skipMbColor = false;
                settings.setBgpic(4);
                settings.setDuration(10000);
                ((BulletTextView) findViewCached(ResIds.tvBullet)).setTextyyColor(getResources().getColor(R.color.c3dc));

                ((BulletTextView) findViewCached(ResIds.tvBullet)).setIsfill(true);
                applyDanmuSettings();
                return;
            // Clears all effects; the view background set here is replaced when applyDanmuSettings
            // applies picture 3.
            case 4:
                settings.setPx(2);
                settings.setSize(400);
                settings.setTextcolor(getResources().getColor(R.color.white));
                settings.setFace(4);

                texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.clear();
                }
                skipMbColor = true;
                settings.setBgpic(3);
                findViewCached(ResIds.tvBullet).setBackground(getDrawable(R.mipmap.pic2));

                settings.setDuration(10000);

                break;
            // Same as preset 4 apart from font 1 and picture 2.
            case 3:
                settings.setPx(2);
                settings.setSize(400);
                settings.setTextcolor(getResources().getColor(R.color.white));
                settings.setFace(1);

                texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.clear();
                }
                skipMbColor = true;
                settings.setBgpic(2);
                findViewCached(ResIds.tvBullet).setBackground(getDrawable(R.mipmap.pic2));

                settings.setDuration(10000);

                break;
            // Same pattern with the cd33 colour, font 6 and picture 1.
            case 2:
                settings.setPx(2);

                settings.setSize(400);
                settings.setTextcolor(getResources().getColor(R.color.cd33));
                settings.setFace(6);

                texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.clear();
                }

                skipMbColor = true;
                settings.setBgpic(1);
                findViewCached(ResIds.tvBullet).setBackground(getDrawable(R.mipmap.pic1));

                settings.setDuration(10000);

                break;
            // The only preset with a solid black background and code 4. It leaves skipMbColor
            // alone, but the mb colour ends up white either way: white is set below, and
            // applyDanmuSettings either keeps it once or sets white itself.
            case 1:


                settings.setPx(2);

                settings.setSize(400);
                settings.setTextcolor(getResources().getColor(R.color.red));
                settings.setFace(1);

                texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.clear();
                }

                texttype = settings.getTexttype();
                if (texttype != null) {
                    texttype.add(4);
                }

                settings.setDuration(10000);

                settings.setBgcolor(getResources().getColor(R.color.black));
                settings.setBgpic(0);

                ((BulletTextView) findViewCached(ResIds.tvBullet)).setTextyyColor(getResources().getColor(R.color.white));
                ((BulletTextView) findViewCached(ResIds.tvBullet)).setTextmbColor(getResources().getColor(R.color.white));
                ((BulletTextView) findViewCached(ResIds.tvBullet)).setIsfill(true);
                applyDanmuSettings();
                return;
            // Unknown preset numbers change no settings.
            default:
                applyDanmuSettings();
                return;
        }
        ((BulletTextView) findViewCached(ResIds.tvBullet)).setTextyyColor(getResources().getColor(R.color.white));
        ((BulletTextView) findViewCached(ResIds.tvBullet)).setTextmbColor(getResources().getColor(R.color.cd33));
        ((BulletTextView) findViewCached(ResIds.tvBullet)).setIsfill(true);
        // Shared tail for presets 2 to 4: their effect list is empty, so neither colour set just
        // above shows yet, but with skipMbColor set, turning on code 4 later keeps this cd33 mb
        // colour for that pass.
        applyDanmuSettings();
    }

    /**
     * Layout resource for this screen, supplied to BaseActivity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_danmu;
    }

    /**
     * Registering first lets presets arrive, and startScrolling runs before the listeners so the
     * animator exists when they first retime it.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        setupClickListeners();
        startScrolling();
        setupTextWatcher();
        setupOptionListeners();
        showInterstitialAd();
        showBannerAd((FrameLayout) findViewCached(ResIds.flContainer));
    }

    /**
     * Caches each lookup by id. A null result is stored but reads back as null, so a missing id is
     * searched again on every call; the cache is never cleared, so the same view objects are
     * returned for the screen's lifetime.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Unregistering stops presets from reaching a destroyed screen, and cancelling ends the
     * endless animation so it no longer updates the view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Back first closes the settings panel and scrolls it to the top so it reopens there; only
     * with the panel hidden does the default back handling run.
     */
    @Override
    protected void handleBackPressed() {
        View nsvSetting = findViewCached(ResIds.nsv_setting);
        if (nsvSetting.getVisibility() == View.VISIBLE) {
            nsvSetting.setVisibility(View.GONE);

            nsvSetting.scrollTo(0, 0);
        } else {
            super.handleBackPressed();
        }
    }
}
