/*
 * Holds four banner strings: image, link type, link id and ad name. No constructor or setter
 * assigns them, so each stays null unless it is filled reflectively.
 */
package com.draralix.www.client.model.response;

public class CommonBannerModel {

    private String img;
    private String linkType;
    private String linkId;
    private String adName;

    public String getImg() {
        return img;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getAdName() {
        return adName;
    }
}
