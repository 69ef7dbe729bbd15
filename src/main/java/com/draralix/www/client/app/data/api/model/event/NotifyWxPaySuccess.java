/*
 * Event carrying any payment result code as an int, not only success, so receivers must check
 * getCode.
 */
package com.draralix.www.client.app.data.api.model.event;

/**
 * 微信支付结果：0 成功，-1 失败，-2 取消
 */
public class NotifyWxPaySuccess {

    private int code;

    public NotifyWxPaySuccess(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
