/*
 * Response data holder carrying a promote-task total and a wallet recharge amount, both kept as
 * strings, so any parsing or number formatting is left to the caller.
 */
package com.draralix.www.client.model.response;

public class GoodsSpuTaskModel {

    private String promoteTaskTotal;
    private String walletRechargeAmount;

    public String getWalletRechargeAmount() {
        return walletRechargeAmount;
    }

    public void setWalletRechargeAmount(String walletRechargeAmount) {
        this.walletRechargeAmount = walletRechargeAmount;
    }

    public String getPromoteTaskTotal() {
        return promoteTaskTotal;
    }

    public void setPromoteTaskTotal(String promoteTaskTotal) {
        this.promoteTaskTotal = promoteTaskTotal;
    }
}
