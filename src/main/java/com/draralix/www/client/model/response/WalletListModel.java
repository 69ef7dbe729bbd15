/*
 * Holds one wallet record: money and amount strings, a type label, the creation time and a method
 * code.
 */
package com.draralix.www.client.model.response;

public class WalletListModel {

    /**
     * Amounts are whole numbers of cents, e.g. "1234" for 12.34.
     */
    private String money;
    private String amount;
    /**
     * A display label, unlike method, which is a code.
     */
    private String typeText;
    private String createTime;
    /**
     * "1" for money in.
     */
    private String method;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
