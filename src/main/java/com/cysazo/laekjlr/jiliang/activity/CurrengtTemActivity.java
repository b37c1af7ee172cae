/*
 * Shows the current and feels-like temperature for one city. The province, code and name are kept
 * in the PrefsStore file "weather_radar" under weather_province, weather_city_num and
 * weather_city; initData and onResume read them, with the field values as defaults. fetchWeather
 * requests weather for cityCode, and showWeather fills the two labels on success. Tapping the
 * title opens a province-city picker; onCitySelected then updateCityCode save a city that has a
 * code and fetch again, so onResume finds the same code and does not fetch twice.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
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

/**
 * 当前温度
 */
public class CurrengtTemActivity extends BaseActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Label for the current temperature; showWeather writes it.
     */
    @BindView(R.id.shishiTher)
    TextView shishiTher;
    /**
     * Label for the feels-like temperature.
     */
    @BindView(R.id.tiganTher)
    TextView tiganTher;
    /**
     * Shows the city name and opens the city picker when tapped.
     */
    @BindView(R.id.tv_main1_title)
    TextView tv_main1_title;
    /**
     * Defaults used until saved values replace them; the code is sent as "weathercn:" followed by
     * these digits.
     */
    private String cityCode = "101010100";
    private String provinceName = "北京";
    private String cityName = "北京";
    /**
     * Reassigned in initData and again on each onResume.
     */
    private PrefsStore prefs;
    /**
     * When no code is found, nothing is saved or fetched.
     */
    private void updateCityCode() {
        String code = CityCodeUtil.getCityCode(cityName);

        // All three keys are written before the fetch, so the next onResume reads back the code
        // already in cityCode and skips a second request.
        if (!TextUtils.isEmpty(code)) {
            cityCode = code;
            prefs.putString("weather_province", provinceName);
            prefs.putString("weather_city_num", cityCode);
            prefs.putString("weather_city", cityName);
            fetchWeather();
        }

    }

    @Override
    protected void initData() {
        this.prefs = new PrefsStore(context, "weather_radar");
        // Each saved value falls back to the current field, so the first launch uses the defaults
        // above.
        provinceName = prefs.getString("weather_province", provinceName);
        cityCode = prefs.getString("weather_city_num", cityCode);
        cityName = prefs.getString("weather_city", cityName);
        tv_main1_title.setText(cityName);
        fetchWeather();
        showInterstitialAd();
        showBannerAd(bannerView);
    }

    /**
     * The district is ignored; only the province and city names are kept, and only when the city
     * has a code, so an unmatched name never reaches the title.
     */
    private void onCitySelected(ProvinceEntity province, CityEntity city, CountyEntity district) {
        // The same lookup runs again inside updateCityCode, which then saves and fetches.
        if (TextUtils.isEmpty(CityCodeUtil.getCityCode(city.getName()))) {
            return;
        }
        provinceName = province.getName();
        cityName = city.getName();
        updateCityCode();
    }

    private void showWeather(XmWeatherModel weatherModel) {
        // Temperatures arrive as strings and are shown with a label and ℃ appended; for example,
        // the value "23" becomes 实时温度23℃. The unit field is only logged.
        XmWeatherModel.CurrentModel.TemperatureModel temperature=weatherModel.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLike=weatherModel.getCurrent().getFeelsLike();
        XmWeatherModel.ApiModel apiModel=weatherModel.getAqi();
        Log.d("TAG","apiModel: "+apiModel);
        Log.d("TAG","co: "+apiModel.getCo());
        String unit =feelsLike.getUnit();
        String feelslike=feelsLike.getValue();
        String currenttem=temperature.getValue();
        shishiTher.setText("实时温度"+currenttem+"℃");
        tiganTher.setText("体感温度"+feelslike+"℃");
        tv_main1_title.setText(cityName);
        Log.d("TAG","unit: "+unit);
        Log.d("TAG","unit: "+feelslike);
    }
    private void fetchWeather() {
        // A new Retrofit client with a Gson converter is built on every call, pointed at
        // AppConfig's weather base URL.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AppConfig.getWeatherBaseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        WeatherApi api = retrofit.create(WeatherApi.class);
        // Only the location argument varies: the default code 101010100 is sent as
        // weathercn:101010100.
        Call<XmWeatherModel> call = api.getWeather("0", "0", "weathercn:" + cityCode, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so they can update views and show toasts.
        call.enqueue(new Callback<XmWeatherModel>() {

            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                // isSuccessful covers 2xx codes. Other statuses show the toast here, while network
                // or parsing errors reach onFailure.
                if (response.isSuccessful()) {
                    showWeather(response.body());
                } else {
                    Toast.makeText(context, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, "天气查询错误！", Toast.LENGTH_LONG).show();
            }
        });
    }
    private void showCityPicker() {
        AddressPicker picker = new AddressPicker(context);
        // PROVINCE_CITY mode hides the district column; the listener still passes a district
        // argument, which onCitySelected ignores.
        picker.setAddressMode(AddressPicker.PROVINCE_CITY);
        picker.setOnAddressPickedListener((province, city, district) -> onCitySelected(province, city, district));
        picker.show();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_current;
    }
    @OnClick
    public void onClick(View v) {
        // A title tap opens the picker and also requests an interstitial; ic_back closes the
        // screen.
        switch (v.getId()) {
            case R.id.tv_main1_title:
                showCityPicker();
                showInterstitialAd();
                break;
            case R.id.ic_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloads the saved city in case another screen changed it. Only a different code replaces
        // the name, updates the title and fetches; a saved code equal to cityCode costs no
        // request.
        super.onResume();
        prefs = new PrefsStore(context, "weather_radar");
        provinceName = prefs.getString("weather_province", provinceName);
        String newCityName = prefs.getString("weather_city", cityName);
        // The title is set from the in-memory name first and is overwritten below only when the
        // code changed.
        tv_main1_title.setText(cityName);
        String newCityCode = prefs.getString("weather_city_num", cityCode);

        if (!newCityCode.equals(cityCode)) {
            cityCode = newCityCode;
            cityName = newCityName;
            tv_main1_title.setText(newCityName);
            fetchWeather();
        }
    }
}
