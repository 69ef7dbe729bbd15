/*
 * Holds a cart entry's num, cart_id and sku_id as strings, each with a getter and setter. Because
 * num is text, it must be parsed before it can be used as a count.
 */
package com.draralix.www.client.model.response;

public class CartModel {

    private String num;
    private String cart_id;
    private String sku_id;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }
}
