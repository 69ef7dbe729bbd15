/*
 * Models a cart grouped by shop: the top list holds one ListBean per shop, and each shop holds its
 * CartsBean items. Besides the cart data, both levels keep a client-side tick flag, so a screen
 * can track selection per item and per shop. The flags are plain booleans, and nothing here keeps
 * the shop flag in step with its items, so callers must update it when items change.
 */
package com.draralix.www.client.model.response;

import java.util.List;

public class CartListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String shopId;
        private String shopName;
        private String logo;
        /**
         * Set on the client only: whether every item of this shop is ticked.
         */
        private boolean isSelect_shop;
        /**
         * Reads null until set, so check it before iterating.
         */
        private List<CartsBean> carts;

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

        public String getLogo() {
            return logo;
        }

        public boolean getIsSelect_shop() {
            return isSelect_shop;
        }

        /**
         * Example: ticking the last of three items should set this true, and unticking any one
         * should set it false; this setter makes no such check.
         */
        public void setIsSelect_shop(boolean isSelect_shop) {
            this.isSelect_shop = isSelect_shop;
        }

        public List<CartsBean> getCarts() {
            return carts;
        }

        public void setCarts(List<CartsBean> carts) {
            this.carts = carts;
        }

        public static class CartsBean {

            /**
             * cartId has no setter, so this class only reads it.
             */
            private String cartId;
            private String spuId;
            private String spuName;
            private String cover;
            private String price;
            /**
             * num and price are strings, so a quantity "2" and a price "9.90" must be parsed
             * before multiplying.
             */
            private String num;
            /**
             * Set on the client only: whether this item is ticked.
             */
            private boolean isSelect;

            public String getCartId() {
                return cartId;
            }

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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public boolean getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
