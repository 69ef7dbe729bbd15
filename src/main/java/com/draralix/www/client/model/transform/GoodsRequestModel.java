/*
 * Carries a pending purchase as a Parcelable: a carts string, the chosen address id, and goods
 * grouped by shop, each group holding its items with count, name, cover, price string and SKU id.
 * All three classes have public no-argument constructors and setters so a sender can build them.
 * Each pairs a Parcel constructor with a writeToParcel that must handle the same fields in the
 * same order. Rebuilding goes top down: the outer CREATOR reads the shop groups through
 * ListBean.CREATOR, which reads items through ItemsBean.CREATOR.
 */
package com.draralix.www.client.model.transform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsRequestModel implements Parcelable {

    private String carts;
    private String addressId;
    private List<ListBean> listBeans;

    public GoodsRequestModel() {
    }

    /**
     * Reads carts, addressId, then the shop groups, matching writeToParcel; a null listBeans is
     * written as null and comes back as null.
     */
    protected GoodsRequestModel(Parcel in) {
        carts = in.readString();
        addressId = in.readString();
        listBeans = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<GoodsRequestModel> CREATOR = new Creator<GoodsRequestModel>() {
        @Override
        public GoodsRequestModel createFromParcel(Parcel in) {
            return new GoodsRequestModel(in);
        }

        @Override
        public GoodsRequestModel[] newArray(int size) {
            return new GoodsRequestModel[size];
        }
    };

    public String getCarts() {
        return carts;
    }

    public void setCarts(String carts) {
        this.carts = carts;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * Returns 0 because nothing written is a file descriptor; the same holds in both nested
     * classes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carts);
        dest.writeString(addressId);
        // Each group writes itself through its own writeToParcel, with its items nested inside.
        dest.writeTypedList(listBeans);
    }

    public static class ListBean implements Parcelable {

        private String shopName;
        private List<ItemsBean> items;

        public ListBean() {
        }

        /**
         * Reads shopName then items, the order writeToParcel uses for one group.
         */
        protected ListBean(Parcel in) {
            shopName = in.readString();
            items = in.createTypedArrayList(ItemsBean.CREATOR);
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shopName);
            dest.writeTypedList(items);
        }
    }

    /**
     * A separate nested class, not inside ListBean, though ListBean holds a list of it.
     */
    public static class ItemsBean implements Parcelable {

        /**
         * num and skuId are ints written with writeInt, while money stays a string; an unset skuId
         * is 0.
         */
        private int num;
        private String name;
        private String cover;
        private String money;
        private int skuId;

        public ItemsBean() {
        }

        /**
         * Reads int, string, string, string, int: num, name, cover, money, skuId. Swapping two of
         * the strings would not fail; it would silently put name into cover, and so on.
         */
        protected ItemsBean(Parcel in) {
            num = in.readInt();
            name = in.readString();
            cover = in.readString();
            money = in.readString();
            skuId = in.readInt();
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(num);
            dest.writeString(name);
            dest.writeString(cover);
            dest.writeString(money);
            dest.writeInt(skuId);
        }
    }
}
