package com.draralix.www.client.model.response;

/**
 * Has no fields: no caller reads anything from the wallet recharge reply.
 */
public class WalletRechargeModel {
}
