/*
 * Digests a password for login by delegating to HttpParamInterceptor's md5Decode32.
 */
package com.draralix.www.client.utils;

import com.draralix.www.client.di.HttpParamInterceptor;

/**
 * 密码摘要：32位小写 MD5，与请求签名用的是同一个实现
 */
public class DubSha1Md5 {

    public static String MD5(String content) {
        return HttpParamInterceptor.md5Decode32(content);
    }
}
