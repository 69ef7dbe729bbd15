/*
 * Promote-task response carried between Android components as a Parcelable, holding ten string
 * fields: a wallet recharge id, an order id, amounts, status, discount, a task id, progress as
 * current and total, and a task URL. writeToParcel flattens the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must always change together.
 */
package com.draralix.www.client.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PromoteTaskModel implements Parcelable {

    private String walletRechargeId;
    private String orderId;
    private String amount;
    private String totalAmount;
    private String status;
    private String offerPriceDiscount;
    private String promoteTaskId;
    private String current;
    private String total;
    private String promoteTaskUrl;

    /**
     * Reads the ten strings in exactly the sequence writeToParcel wrote them; read order is the
     * only link between values and fields, so inserting or swapping a line here without the same
     * change below silently shifts every later value into the wrong field.
     */
    protected PromoteTaskModel(Parcel in) {
        walletRechargeId = in.readString();
        orderId = in.readString();
        amount = in.readString();
        totalAmount = in.readString();
        status = in.readString();
        offerPriceDiscount = in.readString();
        promoteTaskId = in.readString();
        current = in.readString();
        total = in.readString();
        promoteTaskUrl = in.readString();
    }

    /**
     * Android locates this public static final CREATOR field when unparceling, using
     * createFromParcel for single objects and newArray to allocate typed arrays whose slots start
     * null.
     */
    public static final Creator<PromoteTaskModel> CREATOR = new Creator<PromoteTaskModel>() {
        @Override
        public PromoteTaskModel createFromParcel(Parcel in) {
            return new PromoteTaskModel(in);
        }

        @Override
        public PromoteTaskModel[] newArray(int size) {
            return new PromoteTaskModel[size];
        }
    };

    public String getWalletRechargeId() {
        return walletRechargeId;
    }

    public void setWalletRechargeId(String walletRechargeId) {
        this.walletRechargeId = walletRechargeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOfferPriceDiscount() {
        return offerPriceDiscount;
    }

    public void setOfferPriceDiscount(String offerPriceDiscount) {
        this.offerPriceDiscount = offerPriceDiscount;
    }

    public String getPromoteTaskId() {
        return promoteTaskId;
    }

    public void setPromoteTaskId(String promoteTaskId) {
        this.promoteTaskId = promoteTaskId;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPromoteTaskUrl() {
        return promoteTaskUrl;
    }

    public void setPromoteTaskUrl(String promoteTaskUrl) {
        this.promoteTaskUrl = promoteTaskUrl;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors that need special
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeString, which also records null, so unset fields survive the
     * round trip as null; the order here fixes the order in which the Parcel constructor must
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(walletRechargeId);
        dest.writeString(orderId);
        dest.writeString(amount);
        dest.writeString(totalAmount);
        dest.writeString(status);
        dest.writeString(offerPriceDiscount);
        dest.writeString(promoteTaskId);
        dest.writeString(current);
        dest.writeString(total);
        dest.writeString(promoteTaskUrl);
    }
}
