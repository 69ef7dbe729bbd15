/*
 * Holds one video's details: title, intro, cover, play path, counters, the owning shop id, follow
 * and like flags, and either an uploading user or a shop. Gson fills it by field name, except in
 * ShopBean, whose shopIdX field is mapped to the JSON key shopId through @SerializedName. The
 * flags are ints and the counters strings, and setters on likeFlag, likeTotal and followedFlag let
 * them be changed in place.
 */
package com.draralix.www.client.model.response;

import com.google.gson.annotations.SerializedName;

public class VideoDetailsModel {

    private String name;
    private String intro;
    private String cover;
    private String path;
    private String likeTotal;
    private String totalComment;
    private String shareTotal;
    /**
     * The top-level shopId sits beside shop.shopIdX; both are read from JSON keys named shopId, at
     * different levels.
     */
    private String shopId;
    private int followedFlag;
    private int likeFlag;
    /**
     * Null when the video belongs to a shop.
     */
    private UserBean user;
    /**
     * Has only a getter, so it is set from outside through deserialization, and the type allows it
     * to be null.
     */
    private ShopBean shop;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(String likeTotal) {
        this.likeTotal = likeTotal;
    }

    public String getTotalComment() {
        return totalComment;
    }

    public String getShareTotal() {
        return shareTotal;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getFollowedFlag() {
        return followedFlag;
    }

    public void setFollowedFlag(int followedFlag) {
        this.followedFlag = followedFlag;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ShopBean getShop() {
        return shop;
    }

    /**
     * Separate from VideoCommentListModel's UserBean, and carries a userId that that type lacks.
     */
    public static class UserBean {

        private String userId;
        private String name;
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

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
    }

    /**
     * shopIdX reads the JSON key shopId.
     */
    public static class ShopBean {

        /**
         * Without this the field would be read from a JSON key named shopIdX; the Java field can
         * be renamed without changing the mapping as long as the annotation stays.
         */
        @SerializedName("shopId")
        private String shopIdX;
        private String shopName;
        private String logo;

        public String getShopIdX() {
            return shopIdX;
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
    }
}
