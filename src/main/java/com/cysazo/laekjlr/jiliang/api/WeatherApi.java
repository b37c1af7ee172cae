/*
 * Declares the weather request as a Retrofit GET on wtr-v3/weather/all, resolved against the
 * caller's base URL. Each argument is sent as a string query parameter under its annotated name,
 * and the Gson converter maps the JSON to XmWeatherModel.
 */
package com.cysazo.laekjlr.jiliang.api;

import com.cysazo.laekjlr.jiliang.entity.XmWeatherModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The weather service: the full reading of one location, given as "weathercn:" plus its city code.
 */
public interface WeatherApi {
    @GET("wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(@Query("latitude") String latitude,
                                    @Query("longitude") String longitude,
                                    @Query("locationKey") String locationKey,
                                    @Query("days") String days,
                                    @Query("appKey") String appKey,
                                    @Query("sign") String sign,
                                    @Query("isGlobal") String isGlobal,
                                    @Query("locale") String locale);
}
