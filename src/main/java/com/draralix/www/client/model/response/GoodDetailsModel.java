/*
 * Carries the full detail of one product: the spuId and shopId, name, cover and picture list,
 * price, sold total, sn, stock, several int flags, descriptive texts, comment counts and rate. It
 * also nests lists of labels, spec groups, SKUs and coupons, a shop with its services, and a
 * comments bean holding a comment list and a page count. Every class here implements Parcelable,
 * so the whole tree can be passed as one object between Android components. Each class's
 * writeToParcel writes its fields in exactly the order its Parcel constructor reads them back.
 * Nested lists travel through writeTypedList and come back through the element CREATOR; single
 * nested beans travel through writeParcelable and come back through readParcelable with a class
 * loader.
 */
package com.draralix.www.client.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The only declared constructor is the protected Parcel one. An instance built from JSON is
 * therefore created without running any constructor, as Gson does for such classes, and any key
 * missing from the data leaves its field null for objects and 0 for ints.
 */
public class GoodDetailsModel implements Parcelable {

    private String spuId;
    private String shopId;
    private String spuName;
    private String cover;
    /**
     * Getters such as getPics return this field itself, not a copy, so adding to or clearing the
     * returned list changes this model.
     */
    private List<String> pics;
    private String price;
    private String soldTotal;
    private String sn;
    /**
     * Unlike most counts here, stock is an int. It must be written with writeInt and read with
     * readInt at the same position, or every later field shifts.
     */
    private int stock;
    private String minInCart;
    /**
     * The four flags are plain ints and this class enforces no allowed values. They are parceled
     * as four consecutive ints in declaration order.
     */
    private int likeFlag;
    private int followFlag;
    private int favoriteFlag;
    private int offerPriceFlag;
    private String content;
    private String specIntro;
    private String soldService;
    private String commentTotal;
    private String goodCommentTotal;
    private String midCommentTotal;
    private String badCommentTotal;
    private String goodRate;
    /**
     * The list fields below are parceled with writeTypedList, which writes each element's fields
     * without a class name, so reading needs the element CREATOR. The shop and comments fields use
     * writeParcelable, which writes the class name first, so reading needs a class loader.
     */
    private List<LabelsBean> labels;
    private List<SpecsBeanX> specs;
    private List<SkusBean> skus;
    private ShopBean shop;
    private List<CouponsBean> coupons;
    private CommentsBean comments;

    /**
     * Parcel stores values without names, so this read order must match writeToParcel one for one.
     * For example, if a new string were written after price but not read here, soldTotal would
     * receive that new value, sn would receive soldTotal, and every later field would be off by
     * one slot; stock would then read a string slot as an int.
     */
    protected GoodDetailsModel(Parcel in) {
        spuId = in.readString();
        shopId = in.readString();
        spuName = in.readString();
        cover = in.readString();
        // createStringArrayList returns null when writeStringList was given null. Otherwise it
        // returns a new ArrayList, so a restored model never shares its list with the sender.
        pics = in.createStringArrayList();
        price = in.readString();
        soldTotal = in.readString();
        sn = in.readString();
        stock = in.readInt();
        minInCart = in.readString();
        likeFlag = in.readInt();
        followFlag = in.readInt();
        favoriteFlag = in.readInt();
        offerPriceFlag = in.readInt();
        content = in.readString();
        specIntro = in.readString();
        soldService = in.readString();
        commentTotal = in.readString();
        goodCommentTotal = in.readString();
        midCommentTotal = in.readString();
        badCommentTotal = in.readString();
        goodRate = in.readString();
        // Each typed list is rebuilt by calling the element class's CREATOR once per element. A
        // null list written by writeTypedList comes back as null, not as an empty list.
        labels = in.createTypedArrayList(LabelsBean.CREATOR);
        specs = in.createTypedArrayList(SpecsBeanX.CREATOR);
        skus = in.createTypedArrayList(SkusBean.CREATOR);
        // writeParcelable stored ShopBean's class name, and this class loader resolves that name.
        // If a null shop was written, only a null marker was stored, and null is read back.
        shop = in.readParcelable(ShopBean.class.getClassLoader());
        coupons = in.createTypedArrayList(CouponsBean.CREATOR);
        comments = in.readParcelable(CommentsBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static CREATOR field. The framework looks it up by name to
     * rebuild instances from a Parcel.
     */
    public static final Creator<GoodDetailsModel> CREATOR = new Creator<GoodDetailsModel>() {
        @Override
        public GoodDetailsModel createFromParcel(Parcel in) {
            return new GoodDetailsModel(in);
        }

        @Override
        public GoodDetailsModel[] newArray(int size) {
            // This only allocates the array; every slot stays null until the caller fills it.
            return new GoodDetailsModel[size];
        }
    };

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSoldTotal() {
        return soldTotal;
    }

    public String getSn() {
        return sn;
    }

    public int getStock() {
        return stock;
    }

    public String getMinInCart() {
        return minInCart;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    /**
     * This changes only this in-memory object. Any copy already parceled and rebuilt elsewhere
     * keeps the old flag value.
     */
    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public int getFavoriteFlag() {
        return favoriteFlag;
    }

    public int getOfferPriceFlag() {
        return offerPriceFlag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSpecIntro() {
        return specIntro;
    }

    public String getSoldService() {
        return soldService;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public String getGoodCommentTotal() {
        return goodCommentTotal;
    }

    public String getMidCommentTotal() {
        return midCommentTotal;
    }

    public String getBadCommentTotal() {
        return badCommentTotal;
    }

    public String getGoodRate() {
        return goodRate;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    /**
     * The caller's list reference is stored directly, so later changes the caller makes to that
     * list are visible through getLabels.
     */
    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public List<SpecsBeanX> getSpecs() {
        return specs;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public CommentsBean getComments() {
        return comments;
    }

    public void setComments(CommentsBean comments) {
        this.comments = comments;
    }

    @Override
    public int describeContents() {
        // Zero means none of the parceled contents is a file descriptor. All fields here are
        // strings, ints, string lists or nested beans that also return 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(spuId);
        dest.writeString(shopId);
        dest.writeString(spuName);
        dest.writeString(cover);
        // This pairs with createStringArrayList in the constructor; a null list is written as a
        // marker so that it reads back as null.
        dest.writeStringList(pics);
        dest.writeString(price);
        dest.writeString(soldTotal);
        dest.writeString(sn);
        dest.writeInt(stock);
        dest.writeString(minInCart);
        dest.writeInt(likeFlag);
        dest.writeInt(followFlag);
        dest.writeInt(favoriteFlag);
        dest.writeInt(offerPriceFlag);
        dest.writeString(content);
        dest.writeString(specIntro);
        dest.writeString(soldService);
        dest.writeString(commentTotal);
        dest.writeString(goodCommentTotal);
        dest.writeString(midCommentTotal);
        dest.writeString(badCommentTotal);
        dest.writeString(goodRate);
        dest.writeTypedList(labels);
        dest.writeTypedList(specs);
        dest.writeTypedList(skus);
        // writeParcelable writes the runtime class name before ShopBean's own fields, which is why
        // the constructor supplies ShopBean's class loader to readParcelable.
        dest.writeParcelable(shop, flags);
        dest.writeTypedList(coupons);
        dest.writeParcelable(comments, flags);
    }

    /**
     * A single label string, parceled as one string.
     */
    public static class LabelsBean implements Parcelable {

        private String labelName;

        protected LabelsBean(Parcel in) {
            labelName = in.readString();
        }

        /**
         * Each nested bean declares its own CREATOR. The parent's createTypedArrayList calls it
         * once per element while rebuilding a list.
         */
        public static final Creator<LabelsBean> CREATOR = new Creator<LabelsBean>() {
            @Override
            public LabelsBean createFromParcel(Parcel in) {
                return new LabelsBean(in);
            }

            @Override
            public LabelsBean[] newArray(int size) {
                return new LabelsBean[size];
            }
        };

        public String getLabelName() {
            return labelName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(labelName);
        }
    }

    /**
     * A spec group: a name plus a list of SpecsBean options, parceled with the name first and the
     * list second.
     */
    public static class SpecsBeanX implements Parcelable {

        private String specName;
        private List<SpecsBean> specs;

        protected SpecsBeanX(Parcel in) {
            specName = in.readString();
            // This uses the nested SpecsBean CREATOR, matching the writeTypedList(specs) call in
            // writeToParcel, so each option's value and mode are read back in that order.
            specs = in.createTypedArrayList(SpecsBean.CREATOR);
        }

        public static final Creator<SpecsBeanX> CREATOR = new Creator<SpecsBeanX>() {
            @Override
            public SpecsBeanX createFromParcel(Parcel in) {
                return new SpecsBeanX(in);
            }

            @Override
            public SpecsBeanX[] newArray(int size) {
                return new SpecsBeanX[size];
            }
        };

        public String getSpecName() {
            return specName;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(specName);
            dest.writeTypedList(specs);
        }

        /**
         * One option inside a spec group: a value string and a mode string, both stored as
         * received with no parsing.
         */
        public static class SpecsBean implements Parcelable {

            private String value;
            private String mode;

            protected SpecsBean(Parcel in) {
                value = in.readString();
                mode = in.readString();
            }

            public static final Creator<SpecsBean> CREATOR = new Creator<SpecsBean>() {
                @Override
                public SpecsBean createFromParcel(Parcel in) {
                    return new SpecsBean(in);
                }

                @Override
                public SpecsBean[] newArray(int size) {
                    return new SpecsBean[size];
                }
            };

            public String getValue() {
                return value;
            }

            public String getMode() {
                return mode;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(value);
                dest.writeString(mode);
            }
        }
    }

    /**
     * One SKU: an id, its own price string, and specInfo and specMode strings, parceled as four
     * strings in declaration order.
     */
    public static class SkusBean implements Parcelable {

        private String skuId;
        private String price;
        private String specInfo;
        private String specMode;

        protected SkusBean(Parcel in) {
            skuId = in.readString();
            price = in.readString();
            specInfo = in.readString();
            specMode = in.readString();
        }

        public static final Creator<SkusBean> CREATOR = new Creator<SkusBean>() {
            @Override
            public SkusBean createFromParcel(Parcel in) {
                return new SkusBean(in);
            }

            @Override
            public SkusBean[] newArray(int size) {
                return new SkusBean[size];
            }
        };

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getPrice() {
            return price;
        }

        /**
         * This overwrites only this SKU's price. The outer model's price field is separate and
         * stays unchanged.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public String getSpecMode() {
            return specMode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skuId);
            dest.writeString(price);
            dest.writeString(specInfo);
            dest.writeString(specMode);
        }
    }

    /**
     * The X-suffixed fields read the JSON keys without the X (shopId, goodTotal, likeTotal).
     */
    public static class ShopBean implements Parcelable {

        /**
         * Without this annotation, Gson would look for a JSON key named shopIdX and leave the
         * field null. Renaming the Java field is safe as long as the annotation keeps the JSON
         * key.
         */
        @SerializedName("shopId")
        private String shopIdX;
        private String shopName;
        private String logo;
        private String address;
        private String deliveryFee;
        private String star;
        /**
         * The parcel never uses these JSON names; for parceling, only the position of goodTotalX
         * among the writes matters.
         */
        @SerializedName("goodTotal")
        private String goodTotalX;
        private String followTotal;
        @SerializedName("likeTotal")
        private String likeTotalX;
        private ServicesBean services;

        /**
         * There are ten reads in the same order as writeToParcel. services comes last and is the
         * only nested Parcelable, so it is read with readParcelable and ServicesBean's class
         * loader.
         */
        protected ShopBean(Parcel in) {
            shopIdX = in.readString();
            shopName = in.readString();
            logo = in.readString();
            address = in.readString();
            deliveryFee = in.readString();
            star = in.readString();
            goodTotalX = in.readString();
            followTotal = in.readString();
            likeTotalX = in.readString();
            services = in.readParcelable(ServicesBean.class.getClassLoader());
        }

        public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
            @Override
            public ShopBean createFromParcel(Parcel in) {
                return new ShopBean(in);
            }

            @Override
            public ShopBean[] newArray(int size) {
                return new ShopBean[size];
            }
        };

        /**
         * This id comes from the shop object's shopId key. The outer model has its own shopId
         * field, filled separately, and nothing here keeps the two equal.
         */
        public String getShopIdX() {
            return shopIdX;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getGoodTotalX() {
            return goodTotalX;
        }

        public String getFollowTotal() {
            return followTotal;
        }

        public String getLikeTotalX() {
            return likeTotalX;
        }

        public ServicesBean getServices() {
            return services;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shopIdX);
            dest.writeString(shopName);
            dest.writeString(logo);
            dest.writeString(address);
            dest.writeString(deliveryFee);
            dest.writeString(star);
            dest.writeString(goodTotalX);
            dest.writeString(followTotal);
            dest.writeString(likeTotalX);
            dest.writeParcelable(services, flags);
        }

        /**
         * Three service strings in fixed slots. A missing one stays null and is written as null by
         * writeString, then read back as null.
         */
        public static class ServicesBean implements Parcelable {

            private String service1;
            private String service2;
            private String service3;

            protected ServicesBean(Parcel in) {
                service1 = in.readString();
                service2 = in.readString();
                service3 = in.readString();
            }

            public static final Creator<ServicesBean> CREATOR = new Creator<ServicesBean>() {
                @Override
                public ServicesBean createFromParcel(Parcel in) {
                    return new ServicesBean(in);
                }

                @Override
                public ServicesBean[] newArray(int size) {
                    return new ServicesBean[size];
                }
            };

            public String getService1() {
                return service1;
            }

            public void setService1(String service1) {
                this.service1 = service1;
            }

            public String getService2() {
                return service2;
            }

            public void setService2(String service2) {
                this.service2 = service2;
            }

            public String getService3() {
                return service3;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(service1);
                dest.writeString(service2);
                dest.writeString(service3);
            }
        }
    }

    /**
     * One coupon: two ids, a name, amount and minLimit strings, start and end time strings, and an
     * int gotFlag, parceled as seven strings followed by one int.
     */
    public static class CouponsBean implements Parcelable {

        private String couponId;
        private String couponUserId;
        private String couponName;
        private String amount;
        private String minLimit;
        private String startTime;
        private String endTime;
        private int gotFlag;

        protected CouponsBean(Parcel in) {
            couponId = in.readString();
            couponUserId = in.readString();
            couponName = in.readString();
            amount = in.readString();
            minLimit = in.readString();
            startTime = in.readString();
            endTime = in.readString();
            gotFlag = in.readInt();
        }

        public static final Creator<CouponsBean> CREATOR = new Creator<CouponsBean>() {
            @Override
            public CouponsBean createFromParcel(Parcel in) {
                return new CouponsBean(in);
            }

            @Override
            public CouponsBean[] newArray(int size) {
                return new CouponsBean[size];
            }
        };

        public String getCouponId() {
            return couponId;
        }

        public String getCouponUserId() {
            return couponUserId;
        }

        public void setCouponUserId(String couponUserId) {
            this.couponUserId = couponUserId;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * The value is stored as given with no numeric check, so comparing amount with minLimit
         * requires parsing both strings.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMinLimit() {
            return minLimit;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getGotFlag() {
            return gotFlag;
        }

        /**
         * getCoupons returns the same list holding this same object, so a flag changed here is
         * visible to anyone holding that list.
         */
        public void setGotFlag(int gotFlag) {
            this.gotFlag = gotFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(couponId);
            dest.writeString(couponUserId);
            dest.writeString(couponName);
            dest.writeString(amount);
            dest.writeString(minLimit);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeInt(gotFlag);
        }
    }

    /**
     * Also the body of the comment list endpoint (ApiService.getGoodComments).
     */
    public static class CommentsBean implements Parcelable {

        /**
         * totalPages is stored independently of the list's size; a null or empty list can come
         * with any totalPages value.
         */
        private List<CommentsItemBean> list;
        private int totalPages;

        /**
         * The list is read first and then totalPages, matching writeToParcel. Swapping them would
         * read a list header as the page count.
         */
        protected CommentsBean(Parcel in) {
            list = in.createTypedArrayList(CommentsItemBean.CREATOR);
            totalPages = in.readInt();
        }

        public static final Creator<CommentsBean> CREATOR = new Creator<CommentsBean>() {
            @Override
            public CommentsBean createFromParcel(Parcel in) {
                return new CommentsBean(in);
            }

            @Override
            public CommentsBean[] newArray(int size) {
                return new CommentsBean[size];
            }
        };

        public List<CommentsItemBean> getList() {
            return list;
        }

        /**
         * This replaces the list reference outright; existing items are not merged with the new
         * ones.
         */
        public void setList(List<CommentsItemBean> list) {
            this.list = list;
        }

        public int getTotalPages() {
            return totalPages;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(list);
            dest.writeInt(totalPages);
        }

        /**
         * One comment: star, user name, avatar, text and order creation time, all strings parceled
         * in declaration order.
         */
        public static class CommentsItemBean implements Parcelable {

            private String star;
            private String userName;
            private String avatar;
            private String content;
            private String orderCreateTime;

            protected CommentsItemBean(Parcel in) {
                star = in.readString();
                userName = in.readString();
                avatar = in.readString();
                content = in.readString();
                orderCreateTime = in.readString();
            }

            public static final Creator<CommentsItemBean> CREATOR = new Creator<CommentsItemBean>() {
                @Override
                public CommentsItemBean createFromParcel(Parcel in) {
                    return new CommentsItemBean(in);
                }

                @Override
                public CommentsItemBean[] newArray(int size) {
                    return new CommentsItemBean[size];
                }
            };

            public String getStar() {
                return star;
            }

            /**
             * star is kept as a string, so any numeric use such as drawing a rating needs the
             * caller to parse it.
             */
            public void setStar(String star) {
                this.star = star;
            }

            public String getUserName() {
                return userName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getOrderCreateTime() {
                return orderCreateTime;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(star);
                dest.writeString(userName);
                dest.writeString(avatar);
                dest.writeString(content);
                dest.writeString(orderCreateTime);
            }
        }
    }
}
