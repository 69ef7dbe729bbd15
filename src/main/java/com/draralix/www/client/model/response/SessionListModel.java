package com.draralix.www.client.model.response;

import java.util.List;

/**
 * One page of chat sessions (cs_session/list). For a user each session is a shop; for a manager
 * it is a user. unreadNum counts the other side's messages not yet read.
 */
public class SessionListModel {

    private List<ListBean> list;
    private int totalPages;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public static class ListBean {

        private String csSessionId;
        private String shopId;
        private String userId;
        /**
         * The other side's name and avatar: the shop's for a user, the user's for a manager.
         */
        private String name;
        private String avatar;
        /**
         * The last message's text, "[图片]" or "[商品]" for the other kinds.
         */
        private String content;
        private String updateTime;
        private int unreadNum;

        public String getCsSessionId() {
            return csSessionId;
        }

        public String getShopId() {
            return shopId;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUnreadNum() {
            return unreadNum;
        }
    }
}
