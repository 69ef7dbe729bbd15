package com.cretin.tools.cityselect.model;

/** Stand-in for cretin CitySelect CityModel: a city's name and the caller's own data for it. */
public class CityModel {

    private final String cityName;
    private final Object extra;

    public CityModel(String cityName, Object extra) {
        this.cityName = cityName;
        this.extra = extra;
    }

    public String getCityName() {
        return cityName;
    }

    public Object getExtra() {
        return extra;
    }
}
