/*
 * Withdrawal result passed between Android components as a Parcelable, holding a draw id, an
 * amount and an expected time as strings, written and read in one fixed order.
 */
package com.draralix.www.client.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawModel implements Parcelable {

    private String drawId;
    private String amount;
    private String expectTime;

    /**
     * Reads drawId, amount and expectTime in the order writeToParcel writes them; any mismatch
     * swaps values between fields.
     */
    protected WithdrawModel(Parcel in) {
        drawId = in.readString();
        amount = in.readString();
        expectTime = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and allocate arrays when unparceling.
     */
    public static final Creator<WithdrawModel> CREATOR = new Creator<WithdrawModel>() {
        @Override
        public WithdrawModel createFromParcel(Parcel in) {
            return new WithdrawModel(in);
        }

        @Override
        public WithdrawModel[] newArray(int size) {
            return new WithdrawModel[size];
        }
    };

    public String getDrawId() {
        return drawId;
    }

    public void setDrawId(String drawId) {
        this.drawId = drawId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order fixes the read order of the Parcel constructor; null strings round-trip as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(drawId);
        dest.writeString(amount);
        dest.writeString(expectTime);
    }
}
