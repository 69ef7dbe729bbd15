/*
 * Collects the string keys passed to KV for stored values, such as GLOBAL_CITY_INFO used by
 * GlobalConfig, plus PIC_URL, an image address prefix rather than a key. IS_FIRST is the one field
 * not declared final, so code can reassign it at runtime.
 */
package com.draralix.www.client.app;

/**
 * 本地存储的key值
 */

public class LocalStorageKeys {

    public static final String WX_APPID = "YOUR_WX_APP_ID";

    public static final String SEARCH_LIST = "SEARCH_LIST";

    public static String IS_FIRST = "is_first";

    public static final String IS_FIRST_START_IN = "IS_FIRST_START_IN";

    public static final String TOKEN = "token";

    public static final String SECRETKEY = "secretKey";

    public static final String LOCATION_ADDRESS = "LOCATION_ADDRESS";

    public static final String APP_VERSION_CODE = "APP_VERSION_CODE";

    public static final String GLOBAL_CITY_INFO = "GLOBAL_CITY_INFO";

    public static final String CURRENT_CITY_INFO = "CURRENT_CITY_INFO";

    //图片路径前缀
    public static final String PIC_URL = "https://app-bucket.example/";

    //屏幕宽度
    public static final String APP_WINDOW_WIDTH = "APP_WINDOW_WIDTH";

    //屏幕高度
    public static final String APP_WINDOW_HEIGHT = "APP_WINDOW_HEIGHT";

    //状态栏高度
    public static final String APP_STATUS_HEIGHT = "APP_STATUS_HEIGHT";


}
