/*
 * Holds a single key string, read and written through its accessors.
 */
package com.draralix.www.client.model.transform;

public class KeybordModel {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
