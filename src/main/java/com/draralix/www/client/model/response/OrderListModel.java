/*
 * Holds a list of order summaries. Each has an id, total, status and refund flags, share and task
 * flags, delivery and express data, a shop, its goods and two optional PromoteTaskModel tasks.
 * Unlike in OrderDetailsModel, the nested ShopBean and GoodsBean here are plain types of their
 * own, not Parcelable. A ListBean therefore cannot be written to a Parcel as is, and its beans are
 * not interchangeable with the detail model's. Each row also carries a client-side scrolled flag
 * alongside the received data.
 */
package com.draralix.www.client.model.response;

import java.util.List;

public class OrderListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String orderId;
        private String totalAmount;
        private String flag;
        private String flagText;
        private String refoundFlag;
        /**
         * shareFlag appears only here; OrderDetailsModel carries shareCode but no shareFlag.
         */
        private String shareFlag;
        private String taskFlag;
        private String deliveryTime;
        private String expressCorpName;
        private String expressNo;
        private String shareCode;
        private ShopBean shop;
        private List<GoodsBean> goods;
        /**
         * The same PromoteTaskModel type that OrderDetailsModel writes to a parcel, so the task
         * objects can be passed on even though this row cannot.
         */
        private PromoteTaskModel promoteTask;
        private PromoteTaskModel walletRechargeTask;
        /**
         * Set on the client only, once the row has been bound.
         */
        private boolean scrolled;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getFlag() {
            return flag;
        }

        /**
         * setFlag changes only flag; flagText keeps its previous label until replaced.
         */
        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFlagText() {
            return flagText;
        }

        public String getRefoundFlag() {
            return refoundFlag;
        }

        public String getShareFlag() {
            return shareFlag;
        }

        public String getTaskFlag() {
            return taskFlag;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getExpressCorpName() {
            return expressCorpName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getShareCode() {
            return shareCode;
        }

        public ShopBean getShop() {
            return shop;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public PromoteTaskModel getPromoteTask() {
            return promoteTask;
        }

        public PromoteTaskModel getWalletRechargeTask() {
            return walletRechargeTask;
        }

        public boolean isScrolled() {
            return scrolled;
        }

        public void setScrolled(boolean scrolled) {
            this.scrolled = scrolled;
        }

        /**
         * Holds only id and name, fewer fields than the detail model's ShopBean, which also has
         * tel.
         */
        public static class ShopBean {

            private String shopId;
            private String shopName;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }

        /**
         * Same five string fields as OrderDetailsModel.GoodsBean but a distinct type, so
         * converting between them means copying field by field.
         */
        public static class GoodsBean {

            private String spuId;
            private String spuName;
            private String cover;
            private String amount;
            private String num;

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

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
