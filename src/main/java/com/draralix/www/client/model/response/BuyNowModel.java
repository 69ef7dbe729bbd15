/*
 * Pairs a list of cart entries, each a string, with one addressId; both have getters and setters
 * and read null until set.
 */
package com.draralix.www.client.model.response;

import java.util.List;

public class BuyNowModel {

    private List<String> carts;
    private String addressId;

    public List<String> getCarts() {
        return carts;
    }

    public void setCarts(List<String> carts) {
        this.carts = carts;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
