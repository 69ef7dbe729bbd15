/*
 * Holds one followed entry with three separate follow ids, followUserId, followSpuId and
 * followShopId, each read-only and possibly null. The same kind of data appears both flat on the
 * top level (shop name, logo, location, totals) and in nested beans: spu, goods with its own shop,
 * shop and user. Which parts are filled is not checked here, so readers null-check any nested bean
 * before use.
 */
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
    /**
     * Totals are strings, so sorting or comparing them needs parsing first; as text, "10" sorts
     * before "9".
     */
    private String monthSaleTotal;
    private String goodTotal;
    /**
     * spu and goods are distinct types: SpuBean has spuId and goodCommentTotal, while GoodsBean
     * has commentTotal and a nested shop.
     */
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

    /**
     * ShopBean carries no id, so this top-level shopId is the only shop id in the class.
     */
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public String getFollowSpuId() {
        return followSpuId;
    }

    public String getFollowShopId() {
        return followShopId;
    }

    public String getLogo() {
        return logo;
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

    public String getGoodTotal() {
        return goodTotal;
    }

    public SpuBean getSpu() {
        return spu;
    }

    /**
     * goods and user have setters while spu and shop do not, so only goods and user can be
     * replaced through this class.
     */
    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public ShopBean getShop() {
        return shop;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The only nested bean that carries an item id.
     */
    public static class SpuBean {

        private String spuId;
        private String spuName;
        private String cover;
        private String price;
        private String goodCommentTotal;
        /**
         * goodRate and goodCommentTotal are only read here and stay as the text received.
         */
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

        public String getGoodRate() {
            return goodRate;
        }
    }

    /**
     * GoodsBean carries no item id; its nested shop holds the shop details for the item.
     */
    public static class GoodsBean {

        private String spuName;
        private String cover;
        private String price;
        private String commentTotal;
        private String goodRate;
        /**
         * A separate field from the top-level shop, so either may be null independently.
         */
        private ShopBean shop;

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

        public String getCommentTotal() {
            return commentTotal;
        }

        public String getGoodRate() {
            return goodRate;
        }

        public ShopBean getShop() {
            return shop;
        }
    }

    public static class ShopBean {

        /**
         * logo, the sales totals and distance have no setters, so only the shop name, location
         * parts and intro can be changed here.
         */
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

        public String getGoodTotal() {
            return goodTotal;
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
    }

    /**
     * Display data only: name and avatar can be changed, while genderText, age and signature are
     * read-only.
     */
    public static class UserBean {

        private String name;
        private String avatar;
        private String genderText;
        /**
         * age is text and must be parsed before it can be compared as a number.
         */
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

        public String getAge() {
            return age;
        }

        public String getSignature() {
            return signature;
        }
    }
}
