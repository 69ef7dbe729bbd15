/*
 * One entry in a money record list: creation time, a direction flag in method, amount and money
 * figures, plus category, type, a type label and a remark. All values are strings, so sums or
 * comparisons need parsing. The setters cover only method, amount, money and type.
 */
package com.draralix.www.client.model.response;

public class MoneyListModel {

    private String typeText;
    private String createTime;
    /**
     * "1" for money in.
     */
    private String method;
    /**
     * amount and money are separate fields, and nothing here ties one to the other.
     */
    private String amount;
    private String money;
    private String cate;
    private String type;
    private String remark;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCate() {
        return cate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }
}
