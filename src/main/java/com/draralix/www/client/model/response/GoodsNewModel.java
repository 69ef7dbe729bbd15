/*
 * Groups products by day: each ListBean pairs a day string with its list of HomeGoodsModel
 * entries, reusing the same product model as other listings.
 */
package com.draralix.www.client.model.response;

import java.util.List;

public class GoodsNewModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String day;
        /**
         * Starts null until assigned, as the outer list does, so both need a check before
         * iterating.
         */
        private List<HomeGoodsModel> goods;

        public String getDay() {
            return day;
        }

        public List<HomeGoodsModel> getGoods() {
            return goods;
        }

        public void setGoods(List<HomeGoodsModel> goods) {
            this.goods = goods;
        }
    }
}
