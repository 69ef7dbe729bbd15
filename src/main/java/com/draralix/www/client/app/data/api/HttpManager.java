/*
 * Hands out the ApiService held by the HttpManager stored in the application object's httpManager
 * field; getInstance() never creates an instance itself.
 */
package com.draralix.www.client.app.data.api;

import com.draralix.www.client.app.data.api.service.ApiService;
import com.draralix.www.client.base.BaseApplication;

/**
 * 获取data API
 */

public class HttpManager {

    private ApiService apiService;

    private HttpManager() {
    }

    public HttpManager(ApiService apiService) {
        this.apiService = apiService;
    }

    public static HttpManager getInstance() {
        return BaseApplication.getApp().httpManager;
    }

    public ApiService getDataApi() {
        return apiService;
    }

}
