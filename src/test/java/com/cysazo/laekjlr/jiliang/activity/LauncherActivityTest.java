/*
 * Robolectric tests of the launcher screen, which posts a config request to a mock server, sets
 * the static ad flag and the meizu and baidu values from the JSON answer, and then opens the main
 * screen and finishes. The server's address reaches the app through a system property set before
 * each test, and SdkInitializer.init runs on the test application first. The launch helper queues
 * the answers, starts the launcher and runs the looper until a next screen has been started.
 */
package com.cysazo.laekjlr.jiliang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cysazo.laekjlr.jiliang.MainActivity;
import com.cysazo.laekjlr.jiliang.common.AppConfig;
import com.cysazo.laekjlr.jiliang.helper.SdkInitializer;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.cysazo.laekjlr.jiliang.Looping;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * JUnit makes a new test instance, and so a new server, for each test; tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("jiliang.config.url", server.url("/").toString());
        SdkInitializer.init(RuntimeEnvironment.getApplication());
        // Ads start open, so a test can see the launcher close them.
        AppConfig.adClosed = false;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Starts the launcher with the given answers and runs it until it opens the next screen. */
    private Intent launch(Intent intent, MockResponse... answers) {
        for (MockResponse answer : answers) {
            server.enqueue(answer);
        }
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        // peek leaves the started intent queued, so the get below can still return it.
        Looping.until(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private boolean adClosedBy(String json) {
        launch(null, new MockResponse().setBody(json));
        return AppConfig.adClosed;
    }

    @Test
    public void configRequestPostsTheKeyAndOpensMainWithAdsClosed() throws Exception {
        Intent next = launch(null, new MockResponse().setBody("{\"code\":200,\"obj\":{\"status\":\"0\",\"huawei\":\"1.1\"}}"));
        // takeRequest returns the first request the server recorded.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/queryConfigByKey", request.getPath());
        // The key is sent as a form field in the POST body.
        assertEquals("key=" + AppConfig.getConfigKey(), request.getBody().readUtf8());
        assertTrue(AppConfig.adClosed);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("广告TAG").isEmpty());
    }

    @Test
    public void adSwitchRules() {
        // status "0" with this channel's entry "1.1" closes, whatever closeAd says
        assertTrue(adClosedBy("{\"code\":200,\"closeAd\":0,\"obj\":{\"status\":\"0\",\"huawei\":\"1.1\"}}"));
        // on huawei a closeAd other than -1 decides over the entry
        assertTrue(adClosedBy("{\"code\":200,\"closeAd\":1,\"obj\":{\"status\":\"1\",\"huawei\":\"1.0\"}}"));
        assertEquals(false, adClosedBy("{\"code\":200,\"closeAd\":0,\"obj\":{\"status\":\"1\",\"huawei\":\"1.1\"}}"));
        // no closeAd: the channel's entry decides
        assertTrue(adClosedBy("{\"code\":200,\"obj\":{\"status\":\"1\",\"huawei\":\"1.1\"}}"));
        // Entry 1.0 keeps ads open even with status 0, while entry 1.1 closed them above with
        // status 1.
        assertEquals(false, adClosedBy("{\"code\":200,\"obj\":{\"status\":\"0\",\"huawei\":\"1.0\"}}"));
        // no map, or a code other than 200: only closeAd == 1 closes
        assertTrue(adClosedBy("{\"code\":200,\"closeAd\":1}"));
        assertEquals(false, adClosedBy("{\"code\":200}"));
        // Code 500 ignores a map that closed the ads with code 200 in the first case.
        assertEquals(false, adClosedBy("{\"code\":500,\"obj\":{\"status\":\"0\",\"huawei\":\"1.1\"}}"));
        assertTrue(adClosedBy("{\"code\":500,\"closeAd\":1}"));
    }

    @Test
    public void meizuAndBaiduTakeNumbersAndKeepTheOldValueOtherwise() {
        // Both start at 7 so a kept value can be told apart: "3" is a number and replaces it, "x"
        // is not and leaves baidu at 7.
        AppConfig.meizuConfig = 7;
        AppConfig.baiduConfig = 7;
        adClosedBy("{\"code\":200,\"obj\":{\"meizu\":\"3\",\"baidu\":\"x\"}}");
        assertEquals(3, AppConfig.meizuConfig);
        assertEquals(7, AppConfig.baiduConfig);
    }

    @Test
    public void failedRequestIsRetriedTwiceThenTheAppGoesOn() {
        AppConfig.adClosed = true;
        // Four answers are queued but only three requests arrive: the first try and two retries,
        // all failing, so the code 200 answer is never read and the flag keeps its earlier true.
        Intent next = launch(null, new MockResponse().setResponseCode(500), new MockResponse().setResponseCode(500),
                new MockResponse().setResponseCode(500), new MockResponse().setBody("{\"code\":200,\"closeAd\":0}"));
        assertEquals(3, server.getRequestCount());
        assertTrue(AppConfig.adClosed);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withAdsOpenTheSplashAdIsRequestedAndItsNoFillOpensMain() {
        // Status 1 with entry 1.0 keeps ads open, so the splash ad is requested; the ad SDK
        // answers no fill, logged last, and the app moves on to the main screen.
        Intent next = launch(null, new MockResponse().setBody("{\"code\":200,\"obj\":{\"status\":\"1\",\"huawei\":\"1.0\"}}"));
        assertEquals(false, AppConfig.adClosed);
        List<ShadowLog.LogItem> adLogs = ShadowLog.getLogsForTag("广告TAG");
        assertTrue(adLogs.size() >= 2);
        assertTrue(adLogs.get(adLogs.size() - 1).msg.startsWith("no fill"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchThatOnlyBroughtTheTaskToFrontFinishesAtOnce() {
        // When the launch only brought an existing task to the front, the launcher finishes
        // without starting a screen or asking the server for config.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(0, server.getRequestCount());
    }
}
