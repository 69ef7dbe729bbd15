package com.draralix.www.client.model.response;

import java.util.List;

public class HomeGoodsModel {

    private int spuId;
    private String spuName;
    private String cover;
    private String price;
    private String originPrice;
    private double soldProgress;
    private String soldTotal;
    private String sortId;
    private String commentTotal;
    private String goodRate;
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

    public void setSpuName(String spuName) {
        this.spuName = spuName;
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

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public double getSoldProgress() {
        return soldProgress;
    }

    public void setSoldProgress(double soldProgress) {
        this.soldProgress = soldProgress;
    }

    public String getSoldTotal() {
        return soldTotal;
    }

    public void setSoldTotal(String soldTotal) {
        this.soldTotal = soldTotal;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(String goodRate) {
        this.goodRate = goodRate;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getMinInCart() {
        return minInCart;
    }

    public void setMinInCart(String minInCart) {
        this.minInCart = minInCart;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    public List<SpecsBeanX> getSpecs() {
        return specs;
    }

    public void setSpecs(List<SpecsBeanX> specs) {
        this.specs = specs;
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

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public String getSpecMode() {
            return specMode;
        }

        public void setSpecMode(String specMode) {
            this.specMode = specMode;
        }
    }

    public static class SpecsBeanX {

        private String specName;
        private List<SpecsBean> specs;

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public void setSpecs(List<SpecsBean> specs) {
            this.specs = specs;
        }

        public static class SpecsBean {

            private String value;
            private String mode;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }
        }
    }
}
