/*
 * Holds API endpoints and keys as static constants. MALL_API is read once, when the class is
 * initialized, from the api.base.url system property and falls back to the built-in address when
 * the property is unset.
 */
package com.draralix.www.client.app.data.api;

import java.util.Arrays;
import java.util.List;

/**
 * API配置
 */

public class ApiConfig {

    //接口地址：系统属性 api.base.url 可设置此地址
    public static final String MALL_API = System.getProperty("api.base.url", "http://mall-api.example");

    public static final String WXAPI_KEY = "YOUR_WX_APP_ID";
    //忽略日志
    public static final List<String> ignoreLogList = Arrays.asList(
            "/api/cs_session/list"
    );
    //阿里云的bucket
    public static final String ALIYUN_BUCKET = "app-bucket";

    private static final String BASE_TEST_CUNGUAN = "http://test.dev-server.example";
    public static final String BASE_URL = "http://api.app-server.example";
    private static final String BASE_HTTPS = "http://api.app-server.example";
}
