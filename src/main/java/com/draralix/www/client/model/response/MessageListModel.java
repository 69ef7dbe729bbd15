/*
 * Holds one page of chat messages between users and shops: list holds the messages, and totalPages
 * and pageLimit describe the paging. Each ListBean carries both user and shop identities and both
 * avatars. poster tells which side sent a message, and contentType tells how to read its content.
 */
package com.draralix.www.client.model.response;

import java.util.List;

public class MessageListModel {

    private List<ListBean> list;
    /**
     * Ints default to 0 when unset, so a page count of 0 cannot be told apart from a missing one.
     */
    private int totalPages;
    private int pageLimit;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public static class ListBean {

        private String csMsgId;
        /**
         * "user" when a user posted the message; otherwise the shop side did.
         */
        private String poster;
        private String userId;
        private String shopId;
        private String userName;
        /**
         * Each row has fields for both avatars, whichever side posted it.
         */
        private String userAvatar;
        private String adminAvatar;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        private String createTime;
        /**
         * Text, an image URL, or the JSON of an IMGoodsModel, as contentType says.
         */
        private String content;
        /**
         * "text", "image" or "goods".
         */
        private String contentType;

        public String getCsMsgId() {
            return csMsgId;
        }

        public void setCsMsgId(String csMsgId) {
            this.csMsgId = csMsgId;
        }

        public String getPoster() {
            return poster;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getAdminAvatar() {
            return adminAvatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        /**
         * content and contentType both have setters, so a row can be built locally. Change them
         * together, or content will be read under the wrong type.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }
    }
}
