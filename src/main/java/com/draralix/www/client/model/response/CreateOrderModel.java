/*
 * Holds a single order id string through a getter and a setter; it is null until set.
 */
package com.draralix.www.client.model.response;

public class CreateOrderModel {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
