package com.aliyun.player.source;

/** Stand-in for Aliyun player UrlSource: a video to play, by URL or path. */
public class UrlSource {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
