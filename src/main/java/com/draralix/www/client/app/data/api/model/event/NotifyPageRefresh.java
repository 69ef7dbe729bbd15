/*
 * Event carrying one page name string, fixed at construction and returned unchanged by
 * getPageName.
 */
package com.draralix.www.client.app.data.api.model.event;

public class NotifyPageRefresh {

    private String pageName;

    public NotifyPageRefresh(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }
}
