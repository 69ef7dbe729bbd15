/*
 * Records one gift order: its id, a type string, status text, creation time, courier company and
 * tracking number, plus a nested gift summary and a nested delivery address. The outer class and
 * both static nested classes implement Serializable, and every field is a String or one of those
 * nested types, so a whole order serializes as one object graph. Only some fields have setters;
 * the rest can be filled only reflectively and stay null otherwise.
 */
package com.draralix.www.client.model.response;

import java.io.Serializable;

public class GiftOrderModel implements Serializable {

    private String giftOrderId;
    /**
     * "like", "be_like" or "credit".
     */
    private String type;
    private String statusText;
    private String createTime;
    private String expressCorp;
    private String expressNum;
    /**
     * There is no setter for gift, so it is null unless filled reflectively; callers reading
     * getGift().getName() and similar must check for null first.
     */
    private GiftBean gift;
    private AddressBean address;

    public String getGiftOrderId() {
        return giftOrderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpressCorp() {
        return expressCorp;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public GiftBean getGift() {
        return gift;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * Declared static so it can be created and serialized without an enclosing GiftOrderModel. A
     * non-static inner class would also carry a hidden reference to the outer object into
     * serialization.
     */
    public static class GiftBean implements Serializable {

        private String name;
        private String cover;
        private String likeScore;
        private String beLikedScore;
        private String creditScore;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLikeScore() {
            return likeScore;
        }

        public String getBeLikedScore() {
            return beLikedScore;
        }

        public String getCreditScore() {
            return creditScore;
        }
    }

    /**
     * Delivery details as three plain strings: recipient, phone and address text. The setters
     * store values as given, with no format check on the phone.
     */
    public static class AddressBean implements Serializable {

        private String man;
        private String phone;
        private String address;

        public String getMan() {
            return man;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Sets only the address text inside this bean. The outer GiftOrderModel.setAddress instead
         * replaces the whole AddressBean reference.
         */
        public void setAddress(String address) {
            this.address = address;
        }
    }
}
