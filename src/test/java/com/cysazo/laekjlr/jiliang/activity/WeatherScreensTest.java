/*
 * Robolectric tests of five weather screens, which read a city name and number from the
 * weather_radar preferences, request a reading from a mock server whose address comes from a
 * system property, and show its values. Each request names the place as a locationKey query
 * parameter built from the stored number. Tests queue the server's answer before starting a
 * screen, read the request back to check the place, and wait with Looping for text or toasts
 * because the answer arrives asynchronously. They also cover missing values, failures, the city
 * picker and reloading on resume.
 */
package com.cysazo.laekjlr.jiliang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cysazo.laekjlr.jiliang.Looping;
import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.common.AppConfig;
import com.cysazo.laekjlr.jiliang.util.PrefsStore;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeatherScreensTest {
    /**
     * One sample reading shared by all tests: 25 ℃ temperature, 27 ℃ felt, 40 % humidity, 1012
     * hPa, wind 90° at 12 km/h and six air values.
     */
    private static final String READING = "{\"current\":{\"temperature\":{\"unit\":\"℃\",\"value\":\"25\"},"
            + "\"feelsLike\":{\"unit\":\"℃\",\"value\":\"27\"},\"humidity\":{\"unit\":\"%\",\"value\":\"40\"},"
            + "\"pressure\":{\"unit\":\"hPa\",\"value\":\"1012\"},"
            + "\"wind\":{\"direction\":{\"unit\":\"°\",\"value\":\"90\"},\"speed\":{\"unit\":\"km/h\",\"value\":\"12\"}}},"
            + "\"aqi\":{\"co\":\"0.6\",\"no2\":\"21\",\"o3\":\"48\",\"pm10\":\"60\",\"pm25\":\"35.8\",\"so2\":\"4\"}}";
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(CurrengtTemActivity.class,
            KongqiActivity.class, OutSideActivity.class, TianqiActivity.class, ShiduActivity.class);
    private final MockWebServer server = new MockWebServer();
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("jiliang.weather.url", server.url("/").toString());
        AppConfig.adClosed = true;
        // The stored number 101020100 is what the first request of each screen must name, as
        // weathercn:101020100.
        prefs = new PrefsStore(RuntimeEnvironment.getApplication(), "weather_radar");
        prefs.putString("weather_city", "上海");
        prefs.putString("weather_city_num", "101020100");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen, MockResponse answer) {
        // The answer is queued before setup because each screen requests its reading while
        // starting.
        server.enqueue(answer);
        return Robolectric.buildActivity(screen).setup();
    }

    /** The location of the next weather request. */
    private String nextLocation() throws InterruptedException {
        // Waits at most five seconds; with no request it returns null rather than blocking, so the
        // check fails with a clear mismatch.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        return request == null ? null : request.getRequestUrl().queryParameter("locationKey");
    }

    private static String shownText(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the view with id shows text, and returns it. */
    private static String awaitText(Activity activity, int id) {
        Looping.until(() -> shownText(activity, id).length() > 0);
        return shownText(activity, id);
    }

    @Test
    public void eachScreenShowsTheReadingOfTheStoredCity() throws Exception {
        Activity current = open(CurrengtTemActivity.class, new MockResponse().setBody(READING)).get();
        assertEquals("weathercn:101020100", nextLocation());
        // Each text joins a label, the value and its unit, for example the label, 25 and ℃.
        assertEquals("实时温度25℃", awaitText(current, R.id.shishiTher));
        assertEquals("体感温度27℃", shownText(current, R.id.tiganTher));
        assertEquals("上海", shownText(current, R.id.tv_main1_title));

        Activity kongqi = open(KongqiActivity.class, new MockResponse().setBody(READING)).get();
        assertEquals("35.8", awaitText(kongqi, R.id.pm25));
        // The bar takes the whole part of 35.8, so it shows 35.
        assertEquals(35, ((ProgressBar) kongqi.findViewById(R.id.pm25_pragress)).getProgress());
        assertEquals("0.6", shownText(kongqi, R.id.co));
        assertEquals(48, ((ProgressBar) kongqi.findViewById(R.id.o3_progress)).getProgress());

        Activity outside = open(OutSideActivity.class, new MockResponse().setBody(READING)).get();
        assertEquals("温度：25℃", awaitText(outside, R.id.tv_shiwai));
        assertEquals("风向：90°", shownText(outside, R.id.tv_fengxiang));
        assertEquals("风速：12km/h", shownText(outside, R.id.tv_fengsu));
        assertEquals("气压：1012hPa", shownText(outside, R.id.tv_nengjiandu));

        Activity tianqi = open(TianqiActivity.class, new MockResponse().setBody(READING)).get();
        assertEquals("湿度：40%", awaitText(tianqi, R.id.tv_shidu));
        assertEquals("温度：25℃", shownText(tianqi, R.id.tv_wendu));

        Activity shidu = open(ShiduActivity.class, new MockResponse().setBody(READING)).get();
        assertEquals("湿度：40%", awaitText(shidu, R.id.tv_shidu));
        assertEquals("上海", shownText(shidu, R.id.tv_main1_title));
    }

    @Test
    public void kongqiShowsTheOtherReadingsWhenOneIsMissingOrNotANumber() throws Exception {
        Activity kongqi = open(KongqiActivity.class, new MockResponse().setBody(READING
                .replace("\"co\":\"0.6\",", "").replace("\"pm25\":\"35.8\"", "\"pm25\":\"-\"")
                .replace("\"so2\":\"4\"", "\"so2\":\"\""))).get();
        // With co removed, pm25 set to "-" and so2 empty, the screen still fills no2, so waiting
        // on it shows the parse went on.
        assertEquals("21", awaitText(kongqi, R.id.no2));
        assertEquals("-", shownText(kongqi, R.id.pm25));
        // A value that is not a number shows as given and leaves its bar at 0, while pm10's bar
        // still gets 60.
        assertEquals(0, ((ProgressBar) kongqi.findViewById(R.id.pm25_pragress)).getProgress());
        assertEquals(60, ((ProgressBar) kongqi.findViewById(R.id.pm10_progress)).getProgress());
    }

    @Test
    public void errorAnswerOrFailedRequestShowsTheErrorToast() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            // Clearing the toasts first makes the wait below see this screen's toast, not the
            // previous one.
            ShadowToast.reset();
            open(screen, new MockResponse().setResponseCode(500));
            Looping.until(() -> ShadowToast.getLatestToast() != null);
            assertEquals(screen.getSimpleName(), "天气查询错误！", ShadowToast.getTextOfLatestToast());
        }
        // With the server down the request fails outright instead of returning 500, and the same
        // toast must show.
        server.shutdown();
        ShadowToast.reset();
        Robolectric.buildActivity(OutSideActivity.class).setup();
        Looping.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("天气查询错误！", ShadowToast.getTextOfLatestToast());
    }

    private static void pick(Activity screen, String label) {
        // Tapping the city title opens a list dialog; the item whose text equals label is clicked,
        // and a missing label fails the test.
        screen.findViewById(R.id.tv_main1_title).performClick();
        Looping.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(label)) {
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void pickedKnownCityIsSavedAndRequestedAndAnUnknownOneIsNot() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(CurrengtTemActivity.class, KongqiActivity.class,
                OutSideActivity.class, TianqiActivity.class)) {
            // The number is reset each round because the previous round's pick saved a new one.
            prefs.putString("weather_city_num", "101020100");
            Activity screen = open(type, new MockResponse().setBody(READING)).get();
            assertEquals("weathercn:101020100", nextLocation());
            // Queued before the pick, since picking a known city requests a reading.
            server.enqueue(new MockResponse().setBody(READING));
            pick(screen, "广东 广州");
            // Picking 广东 广州 saves number 101280101 and only the city part, 广州, as the name.
            assertEquals(type.getSimpleName(), "weathercn:101280101", nextLocation());
            assertEquals("101280101", prefs.getString("weather_city_num", ""));
            assertEquals("广州", prefs.getString("weather_city", ""));

            pick(screen, "海南 三沙");
            // Picking 三沙 sends no request within 300 ms and leaves both stored values at 广州's.
            assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
            assertEquals("101280101", prefs.getString("weather_city_num", ""));
            assertEquals("广州", prefs.getString("weather_city", ""));
        }
    }

    @Test
    public void outsideAndCurrentReloadOnResumeWhenTheStoredCityChanged() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(OutSideActivity.class, CurrengtTemActivity.class)) {
            prefs.putString("weather_city", "上海");
            prefs.putString("weather_city_num", "101020100");
            ActivityController<? extends Activity> controller = open(type, new MockResponse().setBody(READING));
            assertEquals("weathercn:101020100", nextLocation());
            // The stored city changes while the screen is stopped; resuming must notice and
            // request the new number 101280601.
            controller.pause().stop();
            prefs.putString("weather_city", "深圳");
            prefs.putString("weather_city_num", "101280601");
            server.enqueue(new MockResponse().setBody(READING));
            controller.restart().start().resume();
            assertEquals(type.getSimpleName(), "weathercn:101280601", nextLocation());
            // The title shows the new city name after the reload.
            assertEquals("深圳", shownText(controller.get(), R.id.tv_main1_title));
        }
    }
}
