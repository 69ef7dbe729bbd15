/*
 * Holds a list response envelope with an int code, a message, a status string and a BaseListModel
 * page of items. The accessors guard against a missing data page, so callers get an empty list or
 * false instead of a NullPointerException.
 */
package com.draralix.www.client.app.data.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用<T>泛型方式，处理返回结果data为List的情况
 */

public class ResultListModel<T> {

    private int code;
    private BaseListModel<T> data;
    private String msg;
    private String status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<T> getList() {
        if (data != null) {
            return data.getList();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Success depends only on status matching this exact literal; code is not checked.
     */
    public boolean isSuccess() {
        return "SUCCESSS".equals(status);
    }

    public boolean isFirstPage() {
        if (data != null) {
            return data.getPage() == 1;
        } else {
            return false;
        }
    }

    /**
     * Compares the current page with totalPages: page 3 of 3 is the last page, and a one-page
     * result with page 1 and totalPages 1 is both first and last.
     */
    public boolean isLastPage() {
        if (data != null) {
            return data.getPage() == data.getTotalPages();
        } else {
            return false;
        }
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

    public BaseListModel<T> getData() {
        return data;
    }

    public void setData(BaseListModel<T> data) {
        this.data = data;
    }
}
