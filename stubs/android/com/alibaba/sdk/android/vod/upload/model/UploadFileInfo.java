package com.alibaba.sdk.android.vod.upload.model;

/** Stand-in for Aliyun VOD upload UploadFileInfo: one file added to a VODUploadClient, with its upload target. */
public class UploadFileInfo {

    private final String filePath;
    private final VodInfo vodInfo;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }
}
