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

    public void setShopData(Map<String, Object> shopData) {
        this.shopData = shopData;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public void setReceiveArea(String receiveArea) {
        this.receiveArea = receiveArea;
    }

    public List<GoodDetailsModel.CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<GoodDetailsModel.CouponsBean> coupons) {
        this.coupons = coupons;
    }
}
