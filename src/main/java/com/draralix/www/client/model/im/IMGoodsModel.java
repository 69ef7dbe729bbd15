/*
 * Holds a goods item for chat with a cover, name, price and spu_id as strings. spu_id has no
 * setter, so this class can only read it.
 */
package com.draralix.www.client.model.im;

public class IMGoodsModel {

    private String cover;
    private String name;
    private String price;
    private String spu_id;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpu_id() {
        return spu_id;
    }
}
