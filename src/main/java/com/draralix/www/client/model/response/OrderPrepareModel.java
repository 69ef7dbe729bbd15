/*
 * Holds the figures and receiver details for an order about to be placed: shop data keyed by shop
 * id, money totals kept as strings, the receiver's name, phone and address, and the coupons on
 * offer. Only addressId has a setter, so a screen can change the chosen address while every other
 * value stays as it came in.
 */
package com.draralix.www.client.model.response;

import java.util.List;
import java.util.Map;

public class OrderPrepareModel {

    private String addressId;
    /**
     * Keyed by shop id.
     */
    private Map<String, Object> shopData;
    private String totalDiscount;
    private String totalFee;
    private String expressFee;
    private String totalAmount;
    private String receiveMan;
    private String receivePhone;
    private String receiveAddress;
    /**
     * Province, city and district separated by spaces.
     */
    private String receiveArea;
    /**
     * Reuses the coupon type from GoodDetailsModel, so coupons here and on the goods page share
     * one shape.
     */
    private List<GoodDetailsModel.CouponsBean> coupons;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public Map<String, Object> getShopData() {
        return shopData;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public List<GoodDetailsModel.CouponsBean> getCoupons() {
        return coupons;
    }
}
