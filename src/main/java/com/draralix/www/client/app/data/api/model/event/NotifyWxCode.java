/*
 * Event carrying one code string, fixed at construction and returned unchanged by getCode.
 */
package com.draralix.www.client.app.data.api.model.event;

public class NotifyWxCode {

    private String code;

    public NotifyWxCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
