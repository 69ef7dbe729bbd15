package com.draralix.www.client.model.im;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

/**
 * One chat message for ChatKit. A plain message carries text; an image message has an image set,
 * and a goods card has goods set, whose cover is then shown as the message image.
 */
public class Message implements IMessage, MessageContentType.Image {

    private String id;
    private String text;
    private User user;
    private Date createdAt;
    private Image image;
    private Goods goods;

    /**
     * Stamped with the current time.
     */
    public Message(String id, User user, String text) {
        this(id, user, text, new Date());
    }

    public Message(String id, User user, String text, Date createdAt) {
        this.id = id;
        this.user = user;
        this.text = text;
        this.createdAt = createdAt;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * The picture of an image message, or the cover of a goods card; null for plain text.
     */
    @Override
    public String getImageUrl() {
        if (image != null) {
            return image.getUrl();
        }
        if (goods != null) {
            return goods.getCover();
        }
        return null;
    }

    /**
     * The goods card's spuId, or null when this message is no goods card.
     */
    public String getSpuId() {
        return goods == null ? null : goods.getSpuId();
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public static class Image {

        private String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Goods {

        private String cover;
        private String name;
        private String price;
        private String spuId;

        public Goods(String cover, String name, String price, String spuId) {
            this.cover = cover;
            this.name = name;
            this.price = price;
            this.spuId = spuId;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getSpuId() {
            return spuId;
        }
    }
}
