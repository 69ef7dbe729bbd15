/*
 * Holds a list of favourite entries, each wrapping one video; the outer list has a setter so it
 * can be replaced whole.
 */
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

        /**
         * The favourited video, in the fields the video lists use.
         */
        private VideoListModel.ListBean video;

        public VideoListModel.ListBean getVideo() {
            return video;
        }
    }
}
