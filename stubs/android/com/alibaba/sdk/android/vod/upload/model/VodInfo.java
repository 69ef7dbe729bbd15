package com.alibaba.sdk.android.vod.upload.model;

/** Stand-in for Aliyun VOD upload VodInfo: the title and description given with a file. */
public class VodInfo {

    private String title;
    private String desc;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
