/*
 * Response data holder for a user's balances and earnings, with wallet, money and total figures
 * plus earnings split into total, promote, share, interest and yesterday amounts. Every value is a
 * string, so arithmetic or formatting needs explicit parsing by the caller, and a value never set
 * stays null.
 */
package com.draralix.www.client.model.response;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances travel through Java serialization, such as an Intent
 * extra; with no serialVersionUID declared, the runtime derives one from the class structure, so
 * adding or renaming fields breaks reading of older serialized copies.
 */
public class MoneyModel implements Serializable {

    private String wallet;
    private String money;
    private String total;
    private String totalEarn;
    private String promoteEarn;
    private String shareEarn;
    private String interestEarn;
    private String yesterdayEarn;

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

    public void setTotalEarn(String totalEarn) {
        this.totalEarn = totalEarn;
    }

    public String getPromoteEarn() {
        return promoteEarn;
    }

    public void setPromoteEarn(String promoteEarn) {
        this.promoteEarn = promoteEarn;
    }

    public String getShareEarn() {
        return shareEarn;
    }

    public void setShareEarn(String shareEarn) {
        this.shareEarn = shareEarn;
    }

    public String getInterestEarn() {
        return interestEarn;
    }

    public void setInterestEarn(String interestEarn) {
        this.interestEarn = interestEarn;
    }

    public String getYesterdayEarn() {
        return yesterdayEarn;
    }

    public void setYesterdayEarn(String yesterdayEarn) {
        this.yesterdayEarn = yesterdayEarn;
    }
}
