/*
 * Event carrying an int login-state type, fixed at construction and read through getType.
 */
package com.draralix.www.client.app.data.api.model.event;

/**
 * 登录状态变化：1 登录，2 退出登录
 */
public class LoginStateChange {

    private int type;

    public LoginStateChange(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
