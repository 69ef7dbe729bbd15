/*
 * Event carrying a page class name as a plain string, set once at construction and never changed.
 */
package com.draralix.www.client.app.data.api.model.event;

public class NotifyPageClose {

    private String pageClass;

    public NotifyPageClose(String pageClass) {
        this.pageClass = pageClass;
    }

    public String getPageClass() {
        return pageClass;
    }
}
