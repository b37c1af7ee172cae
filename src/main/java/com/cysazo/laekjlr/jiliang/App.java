/*
 * Sets up process-wide state before any screen runs. attachBaseContext installs MultiDex, then
 * onCreate stores the instance in a static field. It then initializes the swipe-back manager,
 * SdkInitializer, LitePal, DbManager and the Umeng pre-init, in that order. getContext returns
 * null until onCreate has run.
 */
package com.cysazo.laekjlr.jiliang;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.cysazo.laekjlr.jiliang.common.AppConfig;
import com.cysazo.laekjlr.jiliang.helper.SdkInitializer;
import com.cysazo.laekjlr.jiliang.util.db.DbManager;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;
    public static App getContext(){
        return instance;
    }

    /**
     * Returns the temp folder under the external cache directory, creating it and any missing
     * parents when it is absent.
     */
    public String getTempPath() {
        File file= new File(this.getExternalCacheDir().getAbsolutePath() + "/" + "temp");
        if (!file.exists() || file.isFile()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    public String getDatabasesPath(){
        // Sibling of the external cache folder: for a cache at X/cache this returns X/databases,
        // without creating it.
        return this.getExternalCacheDir().getParent()+"/databases";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers so getContext already returns this app while they run.
        instance = this;
        new Handler(App.getContext().getMainLooper());
        QMUISwipeBackActivityManager.init(this);
        SdkInitializer.init(this);
        LitePal.initialize(this);
        DbManager.getInstance().init(this);
        UMConfigure.preInit(this,AppConfig.UMENG_APP_KEY, getString(R.string.channel));

    }
}
