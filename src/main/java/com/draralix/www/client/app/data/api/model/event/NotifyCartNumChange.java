/*
 * Event carrying a cart item count, set once at construction and never changed.
 */
package com.draralix.www.client.app.data.api.model.event;

public class NotifyCartNumChange {

    private int num;

    public NotifyCartNumChange(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
