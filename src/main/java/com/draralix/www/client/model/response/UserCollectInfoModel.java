package com.draralix.www.client.model.response;

import java.util.List;

public class UserCollectInfoModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private VideoBean video;

        public VideoBean getVideo() {
            return video;
        }

        public static class VideoBean {

            private String videoId;
            private String name;
            private String intro;
            private String cover;
            private String aliVideoid;
            private String likeTotal;
            private String viewTotal;

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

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

            public String getAliVideoid() {
                return aliVideoid;
            }

            public void setAliVideoid(String aliVideoid) {
                this.aliVideoid = aliVideoid;
            }

            public String getLikeTotal() {
                return likeTotal;
            }

            public void setLikeTotal(String likeTotal) {
                this.likeTotal = likeTotal;
            }

            public String getViewTotal() {
                return viewTotal;
            }

            public void setViewTotal(String viewTotal) {
                this.viewTotal = viewTotal;
            }
        }
    }
}
