/*
 * Holds the four strings of a video upload response: a request id, a video id, an upload
 * credential and an upload address, each set and read independently.
 */
package com.draralix.www.client.model.response;

public class VideoUploadModel {

    /**
     * Field names start with capitals, so any reflection-based mapper that matches by field name
     * expects the keys RequestId, VideoId, UploadAuth and UploadAddress exactly.
     */
    private String RequestId;
    private String VideoId;
    private String UploadAuth;
    private String UploadAddress;

    public String getUploadAddress() {
        return UploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.UploadAddress = uploadAddress;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        this.VideoId = videoId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        this.RequestId = requestId;
    }

    public String getUploadAuth() {
        return UploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.UploadAuth = uploadAuth;
    }
}
