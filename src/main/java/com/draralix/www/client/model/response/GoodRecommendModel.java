/*
 * Holds a list of recommended product entries, each carrying an id, name, cover image, price and
 * sold count, all as strings. The outer class only wraps the list, and rows are read through
 * ListBean getters. spuName and soldTotal have getters but no setter, so nothing in this class's
 * methods changes them.
 */
package com.draralix.www.client.model.response;

import java.util.List;

public class GoodRecommendModel {

    /**
     * Starts null until assigned, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String spuId;
        private String spuName;
        private String cover;
        private String price;
        private String soldTotal;

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getSpuName() {
            return spuName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSoldTotal() {
            return soldTotal;
        }
    }
}
