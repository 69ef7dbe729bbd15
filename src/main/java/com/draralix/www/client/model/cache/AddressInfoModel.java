/*
 * Holds one chosen location: two float coordinates plus region names and an area id, each set
 * through a plain setter. Being Serializable, an instance can be stored whole or passed between
 * components.
 */
package com.draralix.www.client.model.cache;

import java.io.Serializable;

/**
 * The chosen location, stored with Hawk under "LOCATION_ADDRESS" and posted on EventBus when it
 * changes. An unset lat or lon reads as 0.
 */
public class AddressInfoModel implements Serializable {

    /**
     * As a float, a value near 116 moves in steps of about 0.0000076, so a coordinate keeps
     * roughly five decimal places.
     */
    private float lat;
    private float lon;
    private String province;
    private String cityName;
    private String area;
    private String areaId;

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public float getLon() {
        return lon;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
