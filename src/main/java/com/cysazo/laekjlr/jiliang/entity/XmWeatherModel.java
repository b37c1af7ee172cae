/*
 * Gson target for the weather response. The field names match the JSON keys, and Gson fills the
 * private fields, so there are no setters. current holds temperature, feels-like, pressure and
 * humidity as value and unit strings, plus wind direction and speed. aqi holds pollutant values. A
 * key missing from the JSON leaves its field null, and TianqiActivity.showWeather reads current,
 * temperature and humidity without checking for null.
 */
package com.cysazo.laekjlr.jiliang.entity;

/**
 * The weather service's answer, as its JSON names it: the current reading and the air quality.
 */
public class XmWeatherModel {
    private CurrentModel current;
    private ApiModel aqi;

    public CurrentModel getCurrent() {
        return current;
    }

    public ApiModel getAqi() {
        return aqi;
    }

    /** One value with its unit, such as {"unit":"℃","value":"25"}. */
    public static class Reading {
        /**
         * Both are kept as strings, so a number is shown exactly as the service sent it, unparsed.
         */
        private String value;
        private String unit;

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private FeelsLikeModel feelsLike;
        private Wind wind;
        private Pressure pressure;
        private Reading humidity;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public Wind getWind() {
            return wind;
        }

        public Pressure getPressure() {
            return pressure;
        }

        public Reading getHumidity() {
            return humidity;
        }

        /**
         * These subclasses of Reading add nothing; they only mark which reading a field holds, and
         * they parse the same value and unit shape.
         */
        public static class TemperatureModel extends Reading {
        }
    }

    public static class FeelsLikeModel extends Reading {
    }

    public static class Pressure extends Reading {
    }

    /**
     * Wind is not a Reading itself; it nests two of them.
     */
    public static class Wind {
        private Reading direction;
        private Reading speed;

        public Reading getDirection() {
            return direction;
        }

        public Reading getSpeed() {
            return speed;
        }
    }

    /** Pollutant concentrations, each a number as a string. */
    public static class ApiModel {
        /**
         * Every concentration stays a string, so a caller must parse it before comparing or doing
         * arithmetic.
         */
        private String co;
        private String no2;
        private String o3;
        private String pm10;
        private String pm25;
        private String so2;

        public String getCo() {
            return co;
        }

        public String getNo2() {
            return no2;
        }

        public String getO3() {
            return o3;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm25() {
            return pm25;
        }

        public String getSo2() {
            return so2;
        }
    }
}
