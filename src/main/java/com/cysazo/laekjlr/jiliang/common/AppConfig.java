package com.cysazo.laekjlr.jiliang.common;

/**
 * App-wide switches and settings. adClosed is the one ad switch, settled by LauncherActivity from
 * the remote config. The system properties jiliang.config.url and jiliang.weather.url point the
 * config and weather requests at another server, such as one on this machine.
 */
public final class AppConfig {
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static boolean adClosed;
    public static int meizuConfig;
    public static int baiduConfig;
    public static int sessionCount;
    public static int sessionStep;

    public static String getConfigKey() {
        return "com.cysazo.laekjlr.jiliang";
    }

    public static String getSplashCodeId() {
        return "YOUR_SPLASH_CODE_ID";
    }

    public static String getConfigBaseUrl() {
        return System.getProperty("jiliang.config.url", "http://localhost:8801/");
    }

    public static String getWeatherBaseUrl() {
        return System.getProperty("jiliang.weather.url", "https://weatherapi.market.xiaomi.com");
    }
}
