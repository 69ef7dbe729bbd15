/*
 * Wraps a reply whose data is a single object of type T, next to a numeric code, a message and a
 * status string. isSuccess looks only at status, so code plays no part in deciding success.
 */
package com.draralix.www.client.app.data.api.model;

/**
 * 使用<T>泛型方式，处理返回结果data为单个对象的情况
 */

public class ResultModel<T> {

    private int code;
    private T data;
    private String msg;
    private String status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Same test as ResultListModel: an exact match of the status string.
     */
    public boolean isSuccess() {
        return "SUCCESSS".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
