/*
 * Holds one page of a list reply through getters only; its fields stay null and zero until
 * something outside this class fills them.
 */
package com.draralix.www.client.app.data.api.model;

import java.util.List;

/**
 * 分页列表：list 当前页数据，page 当前页（从1开始），totalPages 总页数
 */

public class BaseListModel<T> {

    private List<T> list;
    private int page;
    private int totalPages;

    public List<T> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
