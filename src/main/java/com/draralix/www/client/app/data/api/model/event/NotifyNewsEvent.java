/*
 * Event object carrying one SessionListModel payload, set by the constructor and replaceable
 * through setResp; getResp returns null if null was passed in.
 */
package com.draralix.www.client.app.data.api.model.event;

/**
 * 用于接收推送的自定义消息
 */

public class NotifyNewsEvent {

    private com.draralix.www.client.model.response.SessionListModel resp;

    public com.draralix.www.client.model.response.SessionListModel getResp() {
        return resp;
    }

    public void setResp(com.draralix.www.client.model.response.SessionListModel resp) {
        this.resp = resp;
    }

    public NotifyNewsEvent(com.draralix.www.client.model.response.SessionListModel resp) {
        this.resp = resp;
    }
}
