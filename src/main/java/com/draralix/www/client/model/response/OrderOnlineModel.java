/*
 * Holds the response for starting an online payment: order id and amount, two recharge ids, and
 * payment parameters for either WeChat Pay in WechatBean or Alipay in AlipayBean. Gson maps JSON
 * keys to fields. Only packageX is renamed with SerializedName, so under default naming the other
 * fields, money_recharge_id and wallet_recharge_id included, are matched as spelled.
 */
package com.draralix.www.client.model.response;

import com.google.gson.annotations.SerializedName;

public class OrderOnlineModel {

    private String orderId;
    private String amount;
    private String money_recharge_id;
    private String wallet_recharge_id;
    private WechatBean wechat;
    private AlipayBean alipay;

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

    public String getMoney_recharge_id() {
        return money_recharge_id;
    }

    public String getWallet_recharge_id() {
        return wallet_recharge_id;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    public AlipayBean getAlipay() {
        return alipay;
    }

    /**
     * Parameters for a WeChat app payment request: app id, partner id, prepay id, package, nonce,
     * timestamp and sign, all kept as strings. sign is the only one with a setter.
     */
    public static class WechatBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword, so the JSON key maps to packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public static class AlipayBean {

        /**
         * A single prepared order string, kept whole without parsing.
         */
        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
