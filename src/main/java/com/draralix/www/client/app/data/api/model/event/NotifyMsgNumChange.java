/*
 * Event carrying an unread message count; MainService posts it with the summed unread total of all
 * sessions.
 */
package com.draralix.www.client.app.data.api.model.event;

public class NotifyMsgNumChange {

    private int num;

    public NotifyMsgNumChange(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
