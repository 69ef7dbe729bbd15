/*
 * Holds a token and a secret key; only the token has a setter.
 */
package com.draralix.www.client.model.response;

public class UserInfoModel {

    private String token;
    private String secretKey;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
