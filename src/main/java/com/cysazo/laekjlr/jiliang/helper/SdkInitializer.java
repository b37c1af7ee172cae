/*
 * Builds one OkHttp client with 10-second connect and read timeouts and registers it with RxHttp
 * under the config base URL. RxHttp requests can then use relative paths, but only after this has
 * run.
 */
package com.cysazo.laekjlr.jiliang.helper;

import android.app.Application;

import com.cysazo.laekjlr.jiliang.common.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up the HTTP layer that LauncherActivity's config request goes through.
 */
public final class SdkInitializer {
    public static void init(Application application) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client, AppConfig.getConfigBaseUrl());
    }
}
