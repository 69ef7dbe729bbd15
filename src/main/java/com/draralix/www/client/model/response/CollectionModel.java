package com.draralix.www.client.model.response;

public class CollectionModel {

    private String name;
    private String shopId;
    private String followUserId;
    private String followSpuId;
    private String followShopId;
    private String logo;
    private String shopName;
    private String city;
    private String district;
    private String address;
    private String monthSaleTotal;
    private String goodTotal;
    private SpuBean spu;
    private GoodsBean goods;
    private ShopBean shop;
    private UserBean user;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public String getFollowSpuId() {
        return followSpuId;
    }

    public void setFollowSpuId(String followSpuId) {
        this.followSpuId = followSpuId;
    }

    public String getFollowShopId() {
        return followShopId;
    }

    public void setFollowShopId(String followShopId) {
        this.followShopId = followShopId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMonthSaleTotal() {
        return monthSaleTotal;
    }

    public void setMonthSaleTotal(String monthSaleTotal) {
        this.monthSaleTotal = monthSaleTotal;
    }

    public String getGoodTotal() {
        return goodTotal;
    }

    public void setGoodTotal(String goodTotal) {
        this.goodTotal = goodTotal;
    }

    public SpuBean getSpu() {
        return spu;
    }

    public void setSpu(SpuBean spu) {
        this.spu = spu;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class SpuBean {

        private String spuId;
        private String spuName;
        private String cover;
        private String price;
        private String goodCommentTotal;
        private String goodRate;

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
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

        public String getGoodCommentTotal() {
            return goodCommentTotal;
        }

        public void setGoodCommentTotal(String goodCommentTotal) {
            this.goodCommentTotal = goodCommentTotal;
        }

        public String getGoodRate() {
            return goodRate;
        }

        public void setGoodRate(String goodRate) {
            this.goodRate = goodRate;
        }
    }

    public static class GoodsBean {

        private String spuName;
        private String cover;
        private String price;
        private String commentTotal;
        private String goodRate;
        private ShopBean shop;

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

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }
    }

    public static class ShopBean {

        private String shopName;
        private String logo;
        private String city;
        private String district;
        private String address;
        private String monthSaleTotal;
        private String goodTotal;
        private String intro;
        /**
         * "0" when unknown.
         */
        private String distance;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMonthSaleTotal() {
            return monthSaleTotal;
        }

        public void setMonthSaleTotal(String monthSaleTotal) {
            this.monthSaleTotal = monthSaleTotal;
        }

        public String getGoodTotal() {
            return goodTotal;
        }

        public void setGoodTotal(String goodTotal) {
            this.goodTotal = goodTotal;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

    public static class UserBean {

        private String name;
        private String avatar;
        private String genderText;
        private String age;
        private String signature;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGenderText() {
            return genderText;
        }

        public void setGenderText(String genderText) {
            this.genderText = genderText;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
