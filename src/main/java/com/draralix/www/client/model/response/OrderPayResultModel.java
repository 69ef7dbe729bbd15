package com.draralix.www.client.model.response;

public class OrderPayResultModel {

    /**
     * 1 when the order is paid.
     */
    private int payFlag;

    public int getPayFlag() {
        return payFlag;
    }
}
