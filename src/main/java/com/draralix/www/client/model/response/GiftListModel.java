/*
 * Describes one gift entry: its id and name, a cover picture with a fallback content picture,
 * three score strings, a prize-piece id, and an int model that picks between redeeming with a
 * score and picking up a prize piece. Every field is a String or an int, so the whole object can
 * be written through Java serialization.
 */
package com.draralix.www.client.model.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * members changes it, and previously serialized copies can then fail to deserialize.
 */
public class GiftListModel implements Serializable {

    private String giftId;
    private String name;
    private String cover;
    /**
     * Used as the picture when cover is empty.
     */
    private String content;
    /**
     * The three scores are kept as strings exactly as received, so callers must parse them before
     * doing any arithmetic.
     */
    private String likeScore;
    private String creditScore;
    private String beLikedScore;
    private String prizePieceId;
    /**
     * 0 to redeem the gift with a score, 1 to pick up a prize piece.
     */
    private int model;

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLikeScore() {
        return likeScore;
    }

    public String getCreditScore() {
        return creditScore;
    }

    public String getBeLikedScore() {
        return beLikedScore;
    }

    public String getPrizePieceId() {
        return prizePieceId;
    }

    public void setPrizePieceId(String prizePieceId) {
        this.prizePieceId = prizePieceId;
    }

    public int getModel() {
        return model;
    }

    /**
     * No range check is made: any int is stored, though only 0 and 1 carry the meanings given on
     * the field.
     */
    public void setModel(int model) {
        this.model = model;
    }
}
