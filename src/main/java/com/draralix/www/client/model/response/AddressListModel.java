/*
 * Carries one saved delivery address: contact and phone, region names with an area id, street
 * text, coordinates, postcode and a default flag, all as strings. man, postcode and defaultFlag
 * have no setters, so this class only reads them. Serializable lets a whole address be stored or
 * passed between components.
 */
package com.draralix.www.client.model.response;

import java.io.Serializable;

public class AddressListModel implements Serializable {

    private String addressId;
    private String man;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    private String areaId;
    /**
     * lon and lan are kept as text and read null when unset, so callers parse them before using
     * them as numbers.
     */
    private String lon;
    private String lan;
    private String postcode;
    private String defaultFlag;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getMan() {
        return man;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLan() {
        return lan;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }
}
