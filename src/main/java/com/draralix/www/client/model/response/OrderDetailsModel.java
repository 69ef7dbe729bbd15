/*
 * Holds the full detail of one order and can be passed between Android components as a Parcelable.
 * It covers order ids and times, payment, receiver and delivery method, the fee breakdown, status
 * and refund flags and express tracking, plus a shop, its goods list and two optional task models.
 * Every scalar field is a String. writeToParcel and the Parcel constructor must list the fields in
 * the same order, and the nested ShopBean, GoodsBean and PromoteTaskModel objects go through their
 * own Parcelable code. These ShopBean and GoodsBean classes are distinct from the same-named,
 * non-Parcelable ones inside OrderListModel.ListBean.
 */
package com.draralix.www.client.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderDetailsModel implements Parcelable {

    private String orderId;
    private String sn;
    private String createTime;
    private String paymethodText;
    private String transactionId;
    private String receiveMan;
    private String receivePhone;
    private String receiveArea;
    private String receiveAddress;
    private String receiveMethod;
    private String receiveMethodText;
    /**
     * The fee fields are kept as strings and this class does no arithmetic, so it checks no
     * relation between totalFee, totalCoupon, offerPriceDiscount, expressFee and totalAmount.
     */
    private String totalFee;
    private String totalCoupon;
    private String offerPriceDiscount;
    private String expressFee;
    private String totalAmount;
    /**
     * flag is the raw status and flagText its label; setFlag changes only flag, so flagText keeps
     * its old text until replaced.
     */
    private String flag;
    private String flagText;
    private String hasComment;
    /**
     * Refund state as four strings with no setters, so they change only through the source data or
     * the parcel.
     */
    private String refoundFlag;
    private String refoundStatus;
    private String refoundStatusText;
    private String refoundExpiredTime;
    private String taskFlag;
    private String shareCode;
    private String deliveryTime;
    private String expressCorpName;
    private String expressNo;
    private String pickupCode;
    private ShopBean shop;
    private List<GoodsBean> goods;
    private PromoteTaskModel promoteTask;
    /**
     * Same type as promoteTask; the two are told apart only by position, so the parcel must keep
     * promoteTask before walletRechargeTask in both directions.
     */
    private PromoteTaskModel walletRechargeTask;

    /**
     * Reads every field back in the exact order writeToParcel writes them. Parcel values carry no
     * names: if a new string were written after orderId only in writeToParcel, sn would receive it
     * and every later field would shift by one.
     */
    protected OrderDetailsModel(Parcel in) {
        orderId = in.readString();
        sn = in.readString();
        createTime = in.readString();
        paymethodText = in.readString();
        transactionId = in.readString();
        receiveMan = in.readString();
        receivePhone = in.readString();
        receiveArea = in.readString();
        receiveAddress = in.readString();
        receiveMethod = in.readString();
        receiveMethodText = in.readString();
        totalFee = in.readString();
        totalCoupon = in.readString();
        offerPriceDiscount = in.readString();
        expressFee = in.readString();
        totalAmount = in.readString();
        flag = in.readString();
        flagText = in.readString();
        hasComment = in.readString();
        refoundFlag = in.readString();
        refoundStatus = in.readString();
        refoundStatusText = in.readString();
        refoundExpiredTime = in.readString();
        taskFlag = in.readString();
        shareCode = in.readString();
        deliveryTime = in.readString();
        expressCorpName = in.readString();
        expressNo = in.readString();
        pickupCode = in.readString();
        // The class loader lets the parcel create ShopBean from its recorded class name; a null
        // shop written by writeParcelable reads back as null.
        shop = in.readParcelable(ShopBean.class.getClassLoader());
        // Counterpart of writeTypedList: it reads the element count and builds each item through
        // GoodsBean.CREATOR, so both sides must use GoodsBean. A null goods list comes back null
        // rather than empty.
        goods = in.createTypedArrayList(GoodsBean.CREATOR);
        // Both task fields use PromoteTaskModel's loader and are read in the order they were
        // written.
        promoteTask = in.readParcelable(PromoteTaskModel.class.getClassLoader());
        walletRechargeTask = in.readParcelable(PromoteTaskModel.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a parcel;
     * newArray serves typed arrays of it.
     */
    public static final Creator<OrderDetailsModel> CREATOR = new Creator<OrderDetailsModel>() {
        @Override
        public OrderDetailsModel createFromParcel(Parcel in) {
            return new OrderDetailsModel(in);
        }

        @Override
        public OrderDetailsModel[] newArray(int size) {
            return new OrderDetailsModel[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSn() {
        return sn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymethodText() {
        return paymethodText;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveMethod() {
        return receiveMethod;
    }

    public void setReceiveMethod(String receiveMethod) {
        this.receiveMethod = receiveMethod;
    }

    public String getReceiveMethodText() {
        return receiveMethodText;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getTotalCoupon() {
        return totalCoupon;
    }

    public String getOfferPriceDiscount() {
        return offerPriceDiscount;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlagText() {
        return flagText;
    }

    public String getHasComment() {
        return hasComment;
    }

    public String getRefoundFlag() {
        return refoundFlag;
    }

    public String getRefoundStatus() {
        return refoundStatus;
    }

    public String getRefoundStatusText() {
        return refoundStatusText;
    }

    public String getRefoundExpiredTime() {
        return refoundExpiredTime;
    }

    public String getTaskFlag() {
        return taskFlag;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getExpressCorpName() {
        return expressCorpName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Replaces the list reference; writeToParcel writes whatever list is held when it runs.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public PromoteTaskModel getPromoteTask() {
        return promoteTask;
    }

    public PromoteTaskModel getWalletRechargeTask() {
        return walletRechargeTask;
    }

    /**
     * 0 means the parcel carries no special contents such as file descriptors; the nested classes
     * return the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is forwarded to the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(sn);
        dest.writeString(createTime);
        dest.writeString(paymethodText);
        dest.writeString(transactionId);
        dest.writeString(receiveMan);
        dest.writeString(receivePhone);
        dest.writeString(receiveArea);
        dest.writeString(receiveAddress);
        dest.writeString(receiveMethod);
        dest.writeString(receiveMethodText);
        dest.writeString(totalFee);
        dest.writeString(totalCoupon);
        dest.writeString(offerPriceDiscount);
        dest.writeString(expressFee);
        dest.writeString(totalAmount);
        dest.writeString(flag);
        dest.writeString(flagText);
        dest.writeString(hasComment);
        dest.writeString(refoundFlag);
        dest.writeString(refoundStatus);
        dest.writeString(refoundStatusText);
        dest.writeString(refoundExpiredTime);
        dest.writeString(taskFlag);
        dest.writeString(shareCode);
        dest.writeString(deliveryTime);
        dest.writeString(expressCorpName);
        dest.writeString(expressNo);
        dest.writeString(pickupCode);
        // writeParcelable records the class name before the object, and readParcelable uses that
        // name with the class loader to find the Creator.
        dest.writeParcelable(shop, flags);
        dest.writeTypedList(goods);
        dest.writeParcelable(promoteTask, flags);
        dest.writeParcelable(walletRechargeTask, flags);
    }

    /**
     * Minimal shop reference inside an order: id, name and phone, with its own three-string parcel
     * layout.
     */
    public static class ShopBean implements Parcelable {

        private String shopId;
        private String shopName;
        private String tel;

        /**
         * Same read-order rule as the outer constructor: shopId, shopName, tel.
         */
        protected ShopBean(Parcel in) {
            shopId = in.readString();
            shopName = in.readString();
            tel = in.readString();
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

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTel() {
            return tel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shopId);
            dest.writeString(shopName);
            dest.writeString(tel);
        }
    }

    /**
     * One ordered item: product id, name, cover, amount and num, all strings. Every field except
     * spuName has a setter, and the parcel order is spuId, spuName, cover, amount, num in both
     * directions.
     */
    public static class GoodsBean implements Parcelable {

        private String spuId;
        private String spuName;
        private String cover;
        private String amount;
        private String num;

        protected GoodsBean(Parcel in) {
            spuId = in.readString();
            spuName = in.readString();
            cover = in.readString();
            amount = in.readString();
            num = in.readString();
        }

        public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
            @Override
            public GoodsBean createFromParcel(Parcel in) {
                return new GoodsBean(in);
            }

            @Override
            public GoodsBean[] newArray(int size) {
                return new GoodsBean[size];
            }
        };

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(spuId);
            dest.writeString(spuName);
            dest.writeString(cover);
            dest.writeString(amount);
            dest.writeString(num);
        }
    }
}
