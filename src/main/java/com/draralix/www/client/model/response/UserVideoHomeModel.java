/*
 * Holds a user's profile header: id, name, avatar, gender text, age, signature, follow state and
 * three totals. Every value is a string, the counts and followedFlag included, so callers compare
 * or parse them as text. Setters cover only the id, name, avatar and followedFlag, so the follow
 * state can be changed without touching the rest.
 */
package com.draralix.www.client.model.response;

public class UserVideoHomeModel {

    private String userId;
    private String name;
    private String avatar;
    private String genderText;
    private String age;
    private String signature;
    /**
     * A string here, unlike the int followedFlag in VideoDetailsModel, so it must be compared as
     * text.
     */
    private String followedFlag;
    private String totalLike;
    private String totalFollow;
    private String totalFans;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public String getGenderText() {
        return genderText;
    }

    public String getAge() {
        return age;
    }

    public String getSignature() {
        return signature;
    }

    public String getFollowedFlag() {
        return followedFlag;
    }

    public void setFollowedFlag(String followedFlag) {
        this.followedFlag = followedFlag;
    }

    public String getTotalLike() {
        return totalLike;
    }

    public String getTotalFollow() {
        return totalFollow;
    }

    public String getTotalFans() {
        return totalFans;
    }
}
