/*
 * Carries one product as shown in listings: identifiers, prices, sales and rating figures, stock,
 * and two nested structures for purchase options. skus lists each purchasable variant with its own
 * price and spec strings. specs groups option values under a spec name, one SpecsBeanX per group
 * holding its SpecsBean values. Only spuId, cover and price can be changed through setters; the
 * rest are read-only through this class.
 */
package com.draralix.www.client.model.response;

import java.util.List;

public class HomeGoodsModel {

    /**
     * An int here, unlike the String spuId in GoodRecommendModel and the order models, so code
     * comparing ids across them has to convert one side.
     */
    private int spuId;
    private String spuName;
    private String cover;
    private String price;
    private String originPrice;
    /**
     * The only fractional field; it stays 0.0 when never set.
     */
    private double soldProgress;
    private String soldTotal;
    private String sortId;
    private String commentTotal;
    private String goodRate;
    /**
     * An int, so an unset stock reads as 0 and cannot be told apart from an empty stock.
     */
    private int stock;
    private String minInCart;
    private String sn;
    private List<SkusBean> skus;
    private List<SpecsBeanX> specs;

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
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

    public String getOriginPrice() {
        return originPrice;
    }

    public double getSoldProgress() {
        return soldProgress;
    }

    public String getSoldTotal() {
        return soldTotal;
    }

    public String getSortId() {
        return sortId;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public String getGoodRate() {
        return goodRate;
    }

    public int getStock() {
        return stock;
    }

    public String getMinInCart() {
        return minInCart;
    }

    public String getSn() {
        return sn;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public List<SpecsBeanX> getSpecs() {
        return specs;
    }

    public static class SkusBean {

        private String skuId;
        private String price;
        private String specInfo;
        private String specMode;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public String getSpecMode() {
            return specMode;
        }
    }

    /**
     * One spec group whose specName labels the options in its own specs list, which has the same
     * field name as the outer list of groups.
     */
    public static class SpecsBeanX {

        private String specName;
        private List<SpecsBean> specs;

        public String getSpecName() {
            return specName;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public static class SpecsBean {

            private String value;
            private String mode;

            public String getValue() {
                return value;
            }

            public String getMode() {
                return mode;
            }
        }
    }
}
