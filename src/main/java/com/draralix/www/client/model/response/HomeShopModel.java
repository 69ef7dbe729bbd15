/*
 * Describes one shop for listing: identity, logo and name, counts of goods, followers and likes,
 * and location as address, city, district and distance. Every field is a String, counts and
 * distance included, so any arithmetic or sorting on them needs parsing first. Only shopId,
 * shopName, likeTotal, address, city and district have setters.
 */
package com.draralix.www.client.model.response;

public class HomeShopModel {

    private String shopId;
    private String logo;
    private String shopName;
    private String goodTotal;
    private String followTotal;
    private String likeTotal;
    private String address;
    private String city;
    private String district;
    private String distance;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getLogo() {
        return logo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodTotal() {
        return goodTotal;
    }

    public String getFollowTotal() {
        return followTotal;
    }

    public String getLikeTotal() {
        return likeTotal;
    }

    /**
     * likeTotal is the only count with a setter, so it is the one total that can be changed in
     * place on a held instance.
     */
    public void setLikeTotal(String likeTotal) {
        this.likeTotal = likeTotal;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getDistance() {
        return distance;
    }
}
