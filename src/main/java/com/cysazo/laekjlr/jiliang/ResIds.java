/*
 * Re-exports the R.id values below as constants of the same names, so callers can reach the views
 * through one class. Each field only copies the R.id field it names. Renaming a field here does
 * not rename the id in any layout, and the mix of camel and snake case follows those ids.
 */
package com.cysazo.laekjlr.jiliang;

/**
 * The view ids that DanMuActivity, AboutUsActivity and FeedbackActivity look up, each its R.id.
 */
public final class ResIds {
    public static final int bannerView = R.id.bannerView;
    public static final int btn_back = R.id.btn_back;
    public static final int cbBrightness = R.id.cbBrightness;
    public static final int cbGlow = R.id.cbGlow;
    public static final int cbShadow = R.id.cbShadow;
    public static final int cbStroke = R.id.cbStroke;
    public static final int etText = R.id.etText;
    public static final int flContainer = R.id.flContainer;
    public static final int foot = R.id.foot;
    public static final int head = R.id.head;
    public static final int ivBack = R.id.ivBack;
    public static final int ivLock = R.id.ivLock;
    public static final int ivLocks = R.id.ivLocks;
    public static final int ivSetting = R.id.ivSetting;
    public static final int nsv_setting = R.id.nsv_setting;
    public static final int rgBgColor = R.id.rgBgColor;
    public static final int rgBgPic = R.id.rgBgPic;
    public static final int rgDirection = R.id.rgDirection;
    public static final int rgFace = R.id.rgFace;
    public static final int rgSize = R.id.rgSize;
    public static final int rgSpeed = R.id.rgSpeed;
    public static final int rgTextColor = R.id.rgTextColor;
    public static final int topbar = R.id.topbar;
    public static final int tvBullet = R.id.tvBullet;
    public static final int tv_app_version = R.id.tv_app_version;
    public static final int tv_submit = R.id.tv_submit;
}
