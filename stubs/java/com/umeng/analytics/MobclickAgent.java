package com.umeng.analytics;

/**
 * Stand-in for the analytics SDK's page tracker: a plain stand-in that keeps the mode and sends
 * nothing.
 */
public final class MobclickAgent {
    public enum PageMode { AUTO }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
