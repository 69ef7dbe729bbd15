/*
 * Event carrying a home page index, set once at construction and never changed afterwards.
 */
package com.draralix.www.client.app.data.api.model.event;

public class NotifyChangeHomeIndex {

    private int index;

    public NotifyChangeHomeIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
