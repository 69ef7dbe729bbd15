/*
 * Holds one coupon's name, amount, minimum limit and validity window, all as strings. Only amount
 * has a setter, so this code only reads the rest.
 */
package com.draralix.www.client.model.response;

public class CardBagModel {

    private String couponName;
    private String amount;
    private String minLimit;
    private String startTime;
    private String endTime;

    public String getCouponName() {
        return couponName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMinLimit() {
        return minLimit;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
