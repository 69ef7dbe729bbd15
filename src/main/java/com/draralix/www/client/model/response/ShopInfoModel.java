/*
 * Holds a shop's profile (names, images, address, notices, counters, the follow, like and
 * favourite flags, photos and coupons) and can travel between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel form a pair that must list the fields in the same order
 * and with the same types, since a Parcel carries no field names. The platform calls CREATOR to
 * rebuild an instance from a Parcel. Setters exist for only a few fields, such as likeTotal and
 * likeFlag.
 */
package com.draralix.www.client.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopInfoModel implements Parcelable {

    private String shopName;
    private String logo;
    private String bg;
    private String intro;
    private String address;
    private String city;
    private String announce;
    /**
     * The fee and the totals are kept as strings, exactly as given, not as parsed numbers.
     */
    private String deliveryFee;
    private String sortName;
    private String workTime;
    private String shareCode;
    private String paymentCode;
    private String goodTotal;
    private String followTotal;
    private String likeTotal;
    private int followFlag;
    private int likeFlag;
    private int favoriteFlag;
    private List<String> photos;
    private List<GoodDetailsModel.CouponsBean> coupons;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: fifteen strings, then three
     * ints, then the two lists. Moving or adding a field on one side only shifts every later read,
     * so followFlag, for example, would get bytes meant for another field.
     */
    protected ShopInfoModel(Parcel in) {
        shopName = in.readString();
        logo = in.readString();
        bg = in.readString();
        intro = in.readString();
        address = in.readString();
        city = in.readString();
        announce = in.readString();
        deliveryFee = in.readString();
        sortName = in.readString();
        workTime = in.readString();
        shareCode = in.readString();
        paymentCode = in.readString();
        goodTotal = in.readString();
        followTotal = in.readString();
        likeTotal = in.readString();
        followFlag = in.readInt();
        likeFlag = in.readInt();
        favoriteFlag = in.readInt();
        // Pairs with writeStringList; a null list written there comes back as null here, not as an
        // empty list.
        photos = in.createStringArrayList();
        // Needs CouponsBean to be Parcelable with its own CREATOR, and pairs with writeTypedList
        // in writeToParcel.
        coupons = in.createTypedArrayList(GoodDetailsModel.CouponsBean.CREATOR);
    }

    /**
     * Called by the platform to rebuild instances; newArray only allocates an array of nulls of
     * the given size.
     */
    public static final Creator<ShopInfoModel> CREATOR = new Creator<ShopInfoModel>() {
        @Override
        public ShopInfoModel createFromParcel(Parcel in) {
            return new ShopInfoModel(in);
        }

        @Override
        public ShopInfoModel[] newArray(int size) {
            return new ShopInfoModel[size];
        }
    };

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogo() {
        return logo;
    }

    public String getBg() {
        return bg;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAnnounce() {
        return announce;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getSortName() {
        return sortName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getGoodTotal() {
        return goodTotal;
    }

    public String getFollowTotal() {
        return followTotal;
    }

    public String getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(String likeTotal) {
        this.likeTotal = likeTotal;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getFavoriteFlag() {
        return favoriteFlag;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public List<GoodDetailsModel.CouponsBean> getCoupons() {
        return coupons;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings, then the three flags, then photos and coupons; flags is ignored, and
     * each coupon is written through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopName);
        dest.writeString(logo);
        dest.writeString(bg);
        dest.writeString(intro);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(announce);
        dest.writeString(deliveryFee);
        dest.writeString(sortName);
        dest.writeString(workTime);
        dest.writeString(shareCode);
        dest.writeString(paymentCode);
        dest.writeString(goodTotal);
        dest.writeString(followTotal);
        dest.writeString(likeTotal);
        dest.writeInt(followFlag);
        dest.writeInt(likeFlag);
        dest.writeInt(favoriteFlag);
        dest.writeStringList(photos);
        dest.writeTypedList(coupons);
    }
}
