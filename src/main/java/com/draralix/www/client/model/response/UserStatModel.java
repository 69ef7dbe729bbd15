/*
 * Data holder for per-user counters: favorites, follows, history and orders, with orders further
 * split into not paid, not delivered, not received and refund counts. All counters are strings, so
 * a caller showing or comparing them must parse them and handle null for any count never set.
 */
package com.draralix.www.client.model.response;

public class UserStatModel {
    /**
     * These three counters are independent of each other and of the order fields below.
     */
    private String favoriteTotal;
    private String followTotal;
    private String historyTotal;
    private String orderTotal;
    /**
     * The order sub-counts are separate fields with no computed link to orderTotal; nothing here
     * keeps them summing to it, so each must be set from its own source value.
     */
    private String orderNotPaidTotal;
    private String orderNotDeliveredTotal;
    private String orderNotReceivedTotal;
    private String orderRefoundTotal;

    public String getFavoriteTotal() {
        return favoriteTotal;
    }

    public void setFavoriteTotal(String favoriteTotal) {
        this.favoriteTotal = favoriteTotal;
    }

    public String getFollowTotal() {
        return followTotal;
    }

    public void setFollowTotal(String followTotal) {
        this.followTotal = followTotal;
    }

    public String getHistoryTotal() {
        return historyTotal;
    }

    public void setHistoryTotal(String historyTotal) {
        this.historyTotal = historyTotal;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getOrderNotPaidTotal() {
        return orderNotPaidTotal;
    }

    public void setOrderNotPaidTotal(String orderNotPaidTotal) {
        this.orderNotPaidTotal = orderNotPaidTotal;
    }

    public String getOrderNotDeliveredTotal() {
        return orderNotDeliveredTotal;
    }

    public void setOrderNotDeliveredTotal(String orderNotDeliveredTotal) {
        this.orderNotDeliveredTotal = orderNotDeliveredTotal;
    }

    public String getOrderNotReceivedTotal() {
        return orderNotReceivedTotal;
    }

    public void setOrderNotReceivedTotal(String orderNotReceivedTotal) {
        this.orderNotReceivedTotal = orderNotReceivedTotal;
    }

    public String getOrderRefoundTotal() {
        return orderRefoundTotal;
    }

    public void setOrderRefoundTotal(String orderRefoundTotal) {
        this.orderRefoundTotal = orderRefoundTotal;
    }
}
