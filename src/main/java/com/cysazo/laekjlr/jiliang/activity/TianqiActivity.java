/*
 * Shows the current weather of one city and lets the user switch cities. initData restores the
 * city code and name from the weather_radar preferences, wires the title to a province and city
 * picker, and then calls loadWeather. A picked city is turned into a code through CityCodeUtil,
 * saved, shown, and loaded again. loadWeather sends an asynchronous Retrofit request and passes a
 * successful body to showWeather, which subclasses reuse with layouts that may lack the
 * temperature view.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.cysazo.laekjlr.jiliang.R;
import com.cysazo.laekjlr.jiliang.api.WeatherApi;
import com.cysazo.laekjlr.jiliang.common.AppConfig;
import com.cysazo.laekjlr.jiliang.common.BaseActivity;
import com.cysazo.laekjlr.jiliang.entity.XmWeatherModel;
import com.cysazo.laekjlr.jiliang.util.CityCodeUtil;
import com.cysazo.laekjlr.jiliang.util.PrefsStore;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 天气: temperature and humidity of the city kept in the "weather_radar" store, which the other
 * weather screens share. Tapping the title picks another city.
 */
public class TianqiActivity extends BaseActivity {
    private PrefsStore prefs;
    /**
     * Default code, paired with the default name below; initData replaces both with the saved
     * values when they exist.
     */
    private String cityNum = "101010100";
    private String city = "北京";
    private TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tianqi;
    }

    @Override
    protected void initData() {
        // The picker writes to this same store, so the last city picked is restored on the next
        // start.
        prefs = new PrefsStore(context, "weather_radar");
        cityNum = prefs.getString("weather_city_num", cityNum);
        city = prefs.getString("weather_city", city);
        title = findViewById(R.id.tv_main1_title);
        title.setText(city);
        title.setOnClickListener(v -> showCityPicker());
        findViewById(R.id.ic_back).setOnClickListener(v -> finish());
        // Runs last because the request reads cityNum, which has only just been restored.
        loadWeather();
    }

    private void showCityPicker() {
        AddressPicker picker = new AddressPicker(context);
        picker.setAddressMode(AddressPicker.PROVINCE_CITY);
        picker.setOnAddressPickedListener((province, pickedCity, district) -> {
            String code = CityCodeUtil.getCityCode(pickedCity.getName());
            // A name with no row in city_code gives an empty code, and then the pick is ignored:
            // nothing is saved, and the previous city and title stay.
            if (!TextUtils.isEmpty(code)) {
                cityNum = code;
                city = pickedCity.getName();
                // The province is saved as well, though this class reads back only the code and
                // the name.
                prefs.putString("weather_province", province.getName());
                prefs.putString("weather_city_num", cityNum);
                prefs.putString("weather_city", city);
                title.setText(city);
                loadWeather();
            }
        });
        picker.show();
    }

    /** Shows the humidity, and the temperature where the layout has it. */
    protected void showWeather(XmWeatherModel weatherModel) {
        XmWeatherModel.CurrentModel current = weatherModel.getCurrent();
        TextView temperature = findViewById(R.id.tv_wendu);
        // A layout without tv_wendu, such as one that shows humidity alone, gets null here and
        // skips the temperature.
        if (temperature != null) {
            // For example, value 25 with unit ℃ gives 温度：25℃.
            temperature.setText("温度：" + current.getTemperature().getValue() + current.getTemperature().getUnit());
        }
        TextView humidity = findViewById(R.id.tv_shidu);
        humidity.setText("湿度：" + current.getHumidity().getValue() + current.getHumidity().getUnit());
    }

    private void loadWeather() {
        // A new Retrofit is built on each load, and its base URL is read from AppConfig, so the
        // jiliang.weather.url property takes effect on the next load.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.getWeatherBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The location key is the city code with a weathercn: prefix, such as weathercn:101010100,
        // and one day is asked for.
        retrofit.create(WeatherApi.class)
                .getWeather("0", "0", "weathercn:" + cityNum, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn")
                .enqueue(new Callback<XmWeatherModel>() {
                    @Override
                    public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                        // A non-2xx status shows the same toast as a network failure in onFailure.
                        if (response.isSuccessful()) {
                            showWeather(response.body());
                        } else {
                            Toast.makeText(context, "天气查询错误！", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                        Toast.makeText(context, "天气查询错误！", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
