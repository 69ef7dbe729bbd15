/*
 * Event pairing a city name with an area id; both are set at construction and returned unchanged,
 * and either may be null.
 */
package com.draralix.www.client.app.data.api.model.event;

public class NotifyLocationChange {

    private String cityName;
    private String areaId;

    public NotifyLocationChange(String cityName, String areaId) {
        this.cityName = cityName;
        this.areaId = areaId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaId() {
        return areaId;
    }
}
