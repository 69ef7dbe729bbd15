/*
 * Holds one pay card's name, read and written through its accessor pair.
 */
package com.draralix.www.client.model.response;

public class PayCardModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
