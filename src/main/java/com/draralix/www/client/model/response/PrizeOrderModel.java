/*
 * Holds a list of prize orders, each with the receiver's contact and address, creation time, a
 * status label, express company and tracking number, and the prize's name and cover. The outer
 * list has a setter so it can be swapped whole, while each entry is read-only apart from its
 * prize.
 */
package com.draralix.www.client.model.response;

import java.io.Serializable;
import java.util.List;

public class PrizeOrderModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implements Serializable so an entry can go through Java serialization; every field it holds
     * must be serializable too, prize included, or writing the entry throws
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {

        private String prizeOrderId;
        private String receiveMan;
        private String receivePhone;
        private String receiveArea;
        private String receiveAddress;
        private String createTime;
        private String statusText;
        private String expressCorp;
        private String expressNum;
        private PrizeBean prize;

        public String getPrizeOrderId() {
            return prizeOrderId;
        }

        public String getReceiveMan() {
            return receiveMan;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getReceiveArea() {
            return receiveArea;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getExpressCorp() {
            return expressCorp;
        }

        public String getExpressNum() {
            return expressNum;
        }

        public PrizeBean getPrize() {
            return prize;
        }

        /**
         * Kept Serializable because ListBean holds it as a field.
         */
        public static class PrizeBean implements Serializable {

            private String name;
            private String cover;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
