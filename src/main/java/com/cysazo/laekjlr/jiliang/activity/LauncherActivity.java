/*
 * Runs the launch screen. It fetches a remote config that decides whether ads are off, then after
 * a short delay either shows a full-screen splash ad or goes straight to MainActivity. Control
 * flows from initData to fetchAdConfig (up to three tries), then to startSplashDelayed,
 * initAdAndShow and loadSplashAd, and the paths through them end in openMainActivity, which also
 * finishes this screen. The static AppConfig.adClosed flag carries the decision between these
 * steps; it is written by the config reply, by an empty splash code id and by a failed ad SDK
 * init.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.cysazo.laekjlr.jiliang.MainActivity;
import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.base.AdSdkManager;
import com.cysazo.laekjlr.jiliang.common.AppConfig;
import com.cysazo.laekjlr.jiliang.entity.AdConfigModel;
import com.cysazo.laekjlr.jiliang.base.BasePageActivity;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BasePageActivity {
    private TTAdNative splashAdNative;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Attempt counter for fetchAdConfig, starting at 1.
     */
    private int retryCount = 1;
    private void openMainActivity() {
        // Finishing here removes the launcher from the back stack, and the overridden finish
        // suppresses the exit animation.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AppConfig.getConfigKey());
        // RxLife.asOnMain delivers results on the main thread and drops them once this activity is
        // destroyed, so the Handler in startSplashDelayed is created on the main looper.
        request.asClass(AdConfigModel.class).as(RxLife.asOnMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> map = adConfigModel.getObj();
                    if (map != null) {
                        // Rule order: status "0" together with "1.1" under this channel's key
                        // closes ads. Otherwise, huawei and vivo builds follow closeAd when it is
                        // not -1, and any other case closes ads only when the channel's value is
                        // "1.1", ignoring case. Example: channel "vivo", closeAd 0 and map {status
                        // "1", vivo "1.1"} take the second rule and leave ads on.
                        if("0".equals(map.get("status"))&&"1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))){
                            AppConfig.adClosed = true;
                        }else{
                            String channel = getString(R.string.channel);
                            if (adConfigModel.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                AppConfig.adClosed = adConfigModel.getCloseAd() == 1;
                            } else {
                                AppConfig.adClosed = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            }
                        }

                        String meizu = map.get("meizu");
                        // Missing, empty or non-numeric values leave the previous meizuConfig in
                        // place, and the same holds for baiduConfig below.
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AppConfig.meizuConfig = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = map.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AppConfig.baiduConfig = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppConfig.adClosed = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.adClosed = adConfigModel.getCloseAd() == 1;
                }
                // Runs for every reply, including non-200 codes, so any reply moves the launch on.
                startSplashDelayed();
            }

            @Override
            public void onError(Throwable e) {
                // Trace: the first failure raises retryCount to 2 and retries, and the second
                // raises it to 3 and retries. The third sees 3 > 2 and continues without a config,
                // leaving adClosed at whatever value it already held.
                if (retryCount > 2) {
                    startSplashDelayed();
                } else {
                    retryCount += 1;
                    fetchAdConfig();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // A launch that only brings an existing task to the front finishes at once, so the config
        // fetch and splash do not run a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The session counters are reset before any ad decision for this launch.
        AppConfig.sessionCount = 0;
        AppConfig.sessionStep = 0;
        fetchAdConfig();
    }
    @Override
    public void finish() {
        super.finish();
        // Zero animations make the switch to MainActivity, or a bare exit, happen without a
        // transition.
        overridePendingTransition(0, 0);
    }

    private void initUmengAnalytics() {
        // 参数依次为 context、app key、channel、设备类型（默认设置为1 不用改）、password
        UMConfigure.init(this, AppConfig.UMENG_APP_KEY, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Analytics are started only when ads are on. Each branch either loads the splash or opens
     * MainActivity.
     */
    private void initAdAndShow() {
        //检查广告开关
        if(!AppConfig.adClosed){
            //初始化友盟的统计
            initUmengAnalytics();
            Log.i("广告TAG", "开始初始化");
            // If the ad SDK is already initialised, for example from an earlier launch in the same
            // process, the splash loads at once; otherwise it loads from the init success
            // callback.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        //设置不显示广告了
                        AppConfig.adClosed = true;

                        openMainActivity();
                    }
                });
            }
        }else{
            openMainActivity();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must run before any content is added to the window; placing these
        // calls ahead of super.onCreate keeps them first.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    private void loadSplashAd() {
        //创建TTAdNative对象,用于调用广告请求接口
        splashAdNative = AdSdkManager.get().createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot;
        // The requested image size is 1080 by 1920 pixels. An empty code id never reaches this
        // point, because startSplashDelayed then closes ads and initAdAndShow opens MainActivity
        // instead.
        adSlot = new AdSlot.Builder()
                    .setCodeId(AppConfig.getSplashCodeId())
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        //请求广告
        splashAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                openMainActivity();
            }

            @Override
            public void onTimeout() {
                openMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    openMainActivity();
                    return;
                }
                //在获取到广告后展示
                View view = ad.getSplashView();
                // The view is added only while the launcher is still alive; otherwise the app
                // moves straight on.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);

                    // When adClosed is set by this point, the ad is still shown, but both the
                    // container and the ad view ignore taps.
                    if(AppConfig.adClosed){
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);

                    }

                } else {
                    openMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {

                        Log.d("广告TAG", "onAdSkip");
                        openMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        openMainActivity();
                    }
                });
                // A download listener is attached only for ads whose interaction is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {

                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }


                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Detaches the splash view before the activity is torn down.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    private void startSplashDelayed(){
        // An empty splash code id forces adClosed, so initAdAndShow skips straight to
        // MainActivity.
        if(TextUtils.isEmpty(AppConfig.getSplashCodeId())){
            AppConfig.adClosed = true;
        }


        // Waits one second, on the thread that called this method, before deciding whether to show
        // an ad.
        new Handler().postDelayed(()->{

                initAdAndShow();

        }, 1000);
    }
}
