/*
 * Shows the current temperature, wind speed, wind direction and pressure for one city, and lets
 * the user pick another city by tapping the title. initData restores province, city name and code
 * from the "weather_radar" store, loadWeather requests the data asynchronously, and showWeather
 * writes the reply into four text views and the title. A pick is checked against CityCodeUtil in
 * onCitySelected, then resolveCity saves it under the same keys KongqiActivity uses and reloads.
 * onResume rereads the stored code, so a city saved by another screen using this store is picked
 * up when this one returns to the front.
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

public class OutSideActivity extends BaseActivity {
    @BindView(R.id.tv_shiwai)
    TextView tv_shiwai;
    @BindView(R.id.tv_fengxiang)
    TextView tv_fengxiang;
    @BindView(R.id.tv_main1_title)
    TextView tv_main1_title;
    @BindView(R.id.tv_fengsu)
    TextView tv_fengsu;
    @BindView(R.id.tv_nengjiandu)
    TextView tv_nengjiandu;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private PrefsStore prefs;
    /**
     * These defaults apply only when the store has no value; cityNum is what the request sends.
     */
    private String cityNum = "101010100";
    private String province = "北京";
    private String city = "北京";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outside;
    }

    @Override
    protected void initData() {
        // The reads happen before loadWeather because the request is built from cityNum.
        prefs = new PrefsStore(context, "weather_radar");
        province = prefs.getString("weather_province", province);
        cityNum = prefs.getString("weather_city_num", cityNum);
        city = prefs.getString("weather_city", city);
        tv_main1_title.setText(city);
        loadWeather();
        showInterstitialAd();
        showBannerAd(bannerView);
    }

    private void resolveCity() {
        String cityCode = CityCodeUtil.getCityCode(city);
        // With no code, nothing is saved and no request is made. onCitySelected has already
        // rejected such names, so this repeats the same lookup.
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }
        // cityNum is updated before saving so the store and the next request use the same code.
        cityNum = cityCode;
        prefs.putString("weather_province", province);
        prefs.putString("weather_city_num", cityNum);
        prefs.putString("weather_city", city);
        loadWeather();
    }

    /**
     * Unlike KongqiActivity, the title is not set on a match. showWeather sets it when the new
     * request returns. An unmatched name is dropped before it reaches city, so it never reaches the
     * title.
     */
    private void onCitySelected(ProvinceEntity province, CityEntity city, CountyEntity district) {
        if (TextUtils.isEmpty(CityCodeUtil.getCityCode(city.getName()))) {
            return;
        }
        this.province = province.getName();
        this.city = city.getName();
        resolveCity();
    }

    private void showWeather(XmWeatherModel weatherModel) {
        // Reads the current block's temperature, wind and feels-like parts up front; the
        // feels-like values are only logged.
        XmWeatherModel.CurrentModel.TemperatureModel temperatureModel=weatherModel.getCurrent().getTemperature();
        XmWeatherModel.Wind wind=weatherModel.getCurrent().getWind();
        XmWeatherModel.FeelsLikeModel feelsLikeModel=weatherModel.getCurrent().getFeelsLike();

        XmWeatherModel.ApiModel apiModel=weatherModel.getAqi();
        Log.d("TAG", "apiModel: "+apiModel);
        Log.d("TAG", "co: "+(apiModel != null ? apiModel.getCo() : null));
        String feelsLike_unit=feelsLikeModel.getUnit();
        String feelsLike_value=feelsLikeModel.getValue();

        String unit = temperatureModel.getUnit();
        String value = temperatureModel.getValue();
        // The value is shown as it comes with a fixed ℃ suffix, so a value "25" gives "温度：25℃".
        tv_shiwai.setText("温度："+value+"℃");

        String winddirection=wind.getDirection().getValue();
        String direction_unit=wind.getDirection().getUnit();
        String speed=wind.getSpeed().getValue();
        String speed_uints=wind.getSpeed().getUnit();



        XmWeatherModel.Pressure pressureModel=weatherModel.getCurrent().getPressure();
        String pressure_value=pressureModel.getValue();
        String pressure_unit=pressureModel.getUnit();
        // Pressure text is the value followed by the unit with no space: "1013" and "hPa" give
        // "气压：1013hPa". Wind speed and direction below follow the same pattern.
        tv_nengjiandu.setText("气压："+pressure_value+pressure_unit);

        tv_fengsu.setText("风速："+speed+speed_uints);

        tv_fengxiang.setText("风向："+winddirection+direction_unit);

        // The title follows the city field at reply time; onCitySelected updates that field before
        // the request is sent.
        tv_main1_title.setText(city);
        Log.d("TAG", "unit: "+feelsLike_unit);
        Log.d("TAG", "unit: "+feelsLike_value);
    }

    private void loadWeather() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AppConfig.getWeatherBaseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        WeatherApi weatherApi = retrofit.create(WeatherApi.class);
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

        // Callbacks arrive on the main thread, so showWeather can update views directly. Non-2xx
        // replies and network failures both show the same toast.
        call.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                if (response.isSuccessful()) {
                    XmWeatherModel weatherModel = response.body();
                    showWeather(weatherModel);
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

    private void showCityPicker() {
        AddressPicker picker = new AddressPicker(context);
        picker.setAddressMode(AddressPicker.PROVINCE_CITY);
        picker.setOnAddressPickedListener((province, city, district) -> onCitySelected(province, city, district));
        picker.show();
    }

    @OnClick({R.id.ic_back, R.id.tv_main1_title})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.tv_main1_title) {
            showCityPicker();
            // The interstitial is requested together with the picker on each title tap.
            showInterstitialAd();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        //城市编号变化时重新加载天气
        prefs = new PrefsStore(context, "weather_radar");
        province = prefs.getString("weather_province", province);
        String lastCity = prefs.getString("weather_city", city);
        tv_main1_title.setText(city);
        String lastCityNum = prefs.getString("weather_city_num", cityNum);
        // Only a change in the stored code triggers a reload. Example: KongqiActivity saves a new
        // city while this screen is paused, so the stored code differs from cityNum. cityNum and
        // city then take the stored values, the title updates and the weather reloads. With equal
        // codes, the title keeps the current city and nothing is requested.
        if (!lastCityNum.equals(cityNum)) {
            cityNum = lastCityNum;
            city = lastCity;
            tv_main1_title.setText(city);
            loadWeather();
        }
    }
}
