/*
 * Callback base for request results; only onData must be overridden, while onFail and onError
 * default to doing nothing.
 */
package com.draralix.www.client.di;

/**
 * 网络请求回调：onData 成功，onFail 服务端返回失败，onError 请求异常
 */
public abstract class HttpListener<T> {

    public abstract void onData(T t);

    public void onFail(T t) {
    }

    public void onError(Throwable e) {
    }
}
