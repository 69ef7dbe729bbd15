/*
 * Carries what a share needs: title, text, a path and a URL, a video id or an order id, a numeric
 * showType and a QR code. Every field but qrcode has a setter, so the client can build or adjust a
 * share itself, while qrcode is read only.
 */
package com.draralix.www.client.model.response;

public class ShareModel {

    private String title;
    private String content;
    private String path;
    private String url;
    private String vid;
    private String orderId;
    /**
     * An int rather than a string, so it defaults to 0 until set.
     */
    private int showType;
    private String qrcode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getQrcode() {
        return qrcode;
    }
}
