/*
 * Holds a video's top-level comments, each with its author, its replies and a client-side flag for
 * showing them. Each reply names its own author and, through toCommentId and toUser, the comment
 * or user it answers. One UserBean type serves comment authors, reply authors and reply targets.
 */
package com.draralix.www.client.model.response;

import java.util.List;

public class VideoCommentListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One top-level comment with its reply thread.
     */
    public static class ListBean {

        private String videoCommentId;
        private String content;
        private String createTime;
        private UserBean user;
        /**
         * Starts null and has no setter, so it is only filled from outside the class; code that
         * lists replies must handle null.
         */
        private List<RepliesBean> replies;
        /**
         * Set on the client only: whether the replies are shown.
         */
        private boolean up;

        public String getVideoCommentId() {
            return videoCommentId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<RepliesBean> getReplies() {
            return replies;
        }

        public boolean isUp() {
            return up;
        }

        public void setUp(boolean up) {
            this.up = up;
        }

        /**
         * Only a name and an avatar; with no user id, a comment's author cannot be linked to a
         * profile from this type alone.
         */
        public static class UserBean {

            private String name;
            private String avatar;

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
         * A reply in the thread under a ListBean; replies go no deeper, since RepliesBean has no
         * replies list of its own.
         */
        public static class RepliesBean {

            private String videoCommentId;
            private String toCommentId;
            private String content;
            private String createTime;
            /**
             * Reuses the outer UserBean, so user and toUser have the same fields.
             */
            private UserBean user;
            /**
             * Null when the reply answers the comment itself rather than another user.
             */
            private UserBean toUser;

            public String getVideoCommentId() {
                return videoCommentId;
            }

            public String getToCommentId() {
                return toCommentId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public UserBean getToUser() {
                return toUser;
            }
        }
    }
}
