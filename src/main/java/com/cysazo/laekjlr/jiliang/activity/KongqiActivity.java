/*
 * Shows six air-quality readings for one city, each as text plus a progress bar, and lets the user
 * change the city by tapping the title. initData restores the province, city name and city code
 * from the "weather_radar" store, falling back to the field defaults, then loadAirQuality requests
 * data for cityNum asynchronously and showAqi fills the views when the reply arrives. A pick from
 * the city picker goes through onCitySelected and resolveCity, which save the new city under the
 * same keys and reload. OutSideActivity reads and writes the same store and keys, so a city chosen
 * on either screen becomes the starting city for the other.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.api.WeatherApi;
import com.cysazo.laekjlr.jiliang.common.AppConfig;
import com.cysazo.laekjlr.jiliang.common.BaseActivity;
import com.cysazo.laekjlr.jiliang.entity.XmWeatherModel;
import com.cysazo.laekjlr.jiliang.util.CityCodeUtil;
import com.cysazo.laekjlr.jiliang.util.PrefsStore;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KongqiActivity extends BaseActivity {
    @BindView(R.id.tv_main1_title)
    TextView tv_main1_title;
    @BindView(R.id.pm25)
    TextView pm25;
    @BindView(R.id.o3)
    TextView o3;
    @BindView(R.id.so2)
    TextView so2;
    @BindView(R.id.no2)
    TextView no2;
    @BindView(R.id.pm10)
    TextView pm10;
    @BindView(R.id.co)
    TextView co;
    @BindView(R.id.pm25_pragress)
    ProgressBar pm25_pragress;
    @BindView(R.id.o3_progress)
    ProgressBar o3_progress;
    @BindView(R.id.so2_progress)
    ProgressBar so2_progress;
    @BindView(R.id.no2_progress)
    ProgressBar no2_progress;
    @BindView(R.id.pm10_progress)
    ProgressBar pm10_progress;
    @BindView(R.id.co_progress)
    ProgressBar co_progress;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private PrefsStore prefs;
    /**
     * These defaults apply only when the store has no saved value; cityNum is what the request
     * sends, while province and city are for display and saving.
     */
    private String cityNum = "101010100";
    private String province = "北京";
    private String city = "北京";
    @Override
    protected int getLayoutId() {
        return R.layout.actvitiy_kongqi;
    }

    @Override
    protected void initData() {
        // The store must exist before the three reads below and before resolveCity writes to it.
        // The reads come before loadAirQuality because the request is built from cityNum.
        prefs = new PrefsStore(context, "weather_radar");
        province = prefs.getString("weather_province", province);
        cityNum = prefs.getString("weather_city_num", cityNum);
        city = prefs.getString("weather_city", city);
        tv_main1_title.setText(city);
        loadAirQuality();
        showInterstitialAd();
        showBannerAd(bannerView);
    }

    @OnClick({R.id.back, R.id.tv_main1_title})
    public void onClick(View v) {
        // One handler serves both bound views, and the branch is chosen by view id.
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_main1_title) {
            showCityPicker();
        }
    }
    /**
     * Maps the picked name to a code. If no code is found, nothing is saved and no request is
     * sent. cityNum, the store and the title keep the previous city.
     */
    private void resolveCity() {
        String cityCode = CityCodeUtil.getCityCode(city);
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }
        cityNum = cityCode;
        tv_main1_title.setText(city);
        prefs.putString("weather_province", province);
        prefs.putString("weather_city_num", cityNum);
        prefs.putString("weather_city", city);
        // Reloads with the new cityNum; the previous readings stay on screen until the reply
        // arrives.
        loadAirQuality();
    }
    private void onCitySelected(ProvinceEntity province, CityEntity city, CountyEntity district) {
        this.province = province.getName();
        this.city = city.getName();
        resolveCity();
    }
    /**
     * Each pollutant value is shown as text and also truncated to an int for its bar. For example,
     * "35.8" gives progress 35. A missing or non-numeric value gives progress 0. A null aqi block
     * leaves every field unchanged.
     */
    private void showAqi(XmWeatherModel weatherModel) {
        XmWeatherModel.ApiModel apiModel=weatherModel.getAqi();
        if (apiModel == null) {
            return;
        }
        co.setText(apiModel.getCo());
        co_progress.setProgress(toProgress(apiModel.getCo()));
        no2.setText(apiModel.getNo2());
        no2_progress.setProgress(toProgress(apiModel.getNo2()));
        o3.setText(apiModel.getO3());
        o3_progress.setProgress(toProgress(apiModel.getO3()));
        pm10.setText(apiModel.getPm10());
        pm10_progress.setProgress(toProgress(apiModel.getPm10()));
        pm25.setText(apiModel.getPm25());
        pm25_pragress.setProgress(toProgress(apiModel.getPm25()));
        so2.setText(apiModel.getSo2());
        so2_progress.setProgress(toProgress(apiModel.getSo2()));
    }

    /**
     * Float.parseFloat throws NullPointerException for null and NumberFormatException for empty or
     * non-numeric text, and both map to 0. The cast truncates toward zero, and "NaN" parses but
     * casts to 0.
     */
    private static int toProgress(String value) {
        try {
            return (int) Float.parseFloat(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    private void loadAirQuality() {
        // A new Retrofit client is built on every load; the Gson converter turns the response body
        // into XmWeatherModel.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AppConfig.getWeatherBaseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        WeatherApi weatherApi = retrofit.create(WeatherApi.class);
        // Only the third argument varies: for cityNum "101010100" it is "weathercn:101010100". The
        // other values are fixed strings.
        Call<XmWeatherModel> call = weatherApi.getWeather(
                "0",
                "0",
                "weathercn:" + cityNum,
                "1",
                "YOUR_APP_KEY",
                "YOUR_SIGN",
                "false",
                "zh_cn"
        );

        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so showAqi can touch views directly.
        call.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                // isSuccessful is true only for HTTP 2xx; any other status shows the same toast as
                // a network failure.
                if (response.isSuccessful()) {
                    XmWeatherModel aqiModel = response.body();
                    showAqi(aqiModel);
                } else {
                    Toast.makeText(context, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context,"天气查询错误！",Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * The picker's callback goes to onCitySelected, which updates the title, saves the city and
     * reloads when the name has a code.
     */
    private void showCityPicker() {
        AddressPicker picker = new AddressPicker(context);
        picker.setAddressMode(AddressPicker.PROVINCE_CITY);
        picker.setOnAddressPickedListener((province, city, district) -> onCitySelected(province, city, district));
        picker.show();
    }

}
