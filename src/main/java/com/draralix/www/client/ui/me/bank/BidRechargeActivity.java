/*
 * Lets the user pay for a recharge described by the PromoteTaskModel in the "walletRechargeBean"
 * extra, choosing WeChat Pay or Alipay. Tapping the recharge button asks the server (readyToPay)
 * to prepare an order, keeps the returned order id, recharge id and amount in fields, then hands
 * the payment payload to PayUtils. Alipay reports back through a callback and WeChat Pay through a
 * NotifyWxPaySuccess event, and each success path calls payMoneyRecharge. payMoneyRecharge reads
 * those fields, confirms the recharge with the server, posts refresh events, sets the result and
 * closes the screen, so readyToPay must have answered before either success path runs.
 */
package com.draralix.www.client.ui.me.bank;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.app.data.api.model.event.NotifyWxPaySuccess;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityBidRechargeBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.OrderOnlineModel;
import com.draralix.www.client.model.response.PromoteTaskModel;
import com.draralix.www.client.model.response.WalletRechargeModel;
import com.draralix.www.client.utils.pay.PayUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BidRechargeActivity extends BaseActivity<ActivityBidRechargeBinding> {


    /**
     * Launches without expecting a result; the model travels as a Parcelable extra under the key
     * that initData reads back.
     */
    public static void start(PromoteTaskModel walletRechargeBean, Activity activity) {
        Intent intent = new Intent(activity, BidRechargeActivity.class);
        intent.putExtra("walletRechargeBean", walletRechargeBean);
        activity.startActivity(intent);
    }

    /**
     * Same as start, except the caller receives result code 10001 in onActivityResult once the
     * recharge has been submitted, with the "orderId" extra.
     */
    public static void startForResult(PromoteTaskModel walletRechargeBean, int requestCode, Activity activity) {
        Intent intent = new Intent(activity, BidRechargeActivity.class);
        intent.putExtra("walletRechargeBean", walletRechargeBean);
        activity.startActivityForResult(intent,requestCode);
    }


    /**
     * Taken from the launch extra and sent to readyToPay; stays null if the extra is missing.
     */
    private String walletRechargeId;
    /**
     * Filled from readyToPay's response and sent to payWalletRecharge together with amount and
     * paymentMethod.
     */
    private String moneyRechargeId;
    /**
     * Either "wechat" or "alipay" once a row is tapped, null until then, which the recharge button
     * checks before any request.
     */
    private String paymentMethod;
    /**
     * Returned to the launching activity in the result intent after the recharge is confirmed.
     */
    private String orderId;
    private String amount;

    @Override
    protected void refreshPageData() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bid_recharge;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("开价任务充值");
    }

    @Override
    protected void initData() {

        // getParcelableExtra gives null when started without the extra; the amount is then not
        // shown and walletRechargeId stays null.
        PromoteTaskModel walletRechargeBean = getIntent().getParcelableExtra("walletRechargeBean");
        if (walletRechargeBean != null) {
            mBinding.tvMoney.setText(walletRechargeBean.getAmount());
            walletRechargeId = walletRechargeBean.getWalletRechargeId();
        }
    }

    @Override
    protected void initEvent() {
        mBinding.containerWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPaymentMethod("wechat");
            }
        });

        mBinding.containerAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPaymentMethod("alipay");
            }
        });

        mBinding.tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here until a payment row is chosen, because both payment branches and
                // payMoneyRecharge send paymentMethod.
                if (TextUtils.isEmpty(paymentMethod)) {
                    toastHelper.show("请选择支付方式");
                    return;
                }
                doNetWorkNoErrView(apiService.readyToPay(walletRechargeId, paymentMethod), new HttpListener<ResultModel<OrderOnlineModel>>() {
                    @Override
                    public void onData(ResultModel<OrderOnlineModel> orderModelResultModel) {
                            // Stored before payment starts because payMoneyRecharge runs later,
                            // from a callback or an event, and reads these fields.
                            orderId = orderModelResultModel.getData().getOrderId();
                            moneyRechargeId = orderModelResultModel.getData().getWallet_recharge_id();
                            amount = orderModelResultModel.getData().getAmount();

                            // The branch reads paymentMethod when the response arrives, so a row
                            // tapped while the request was running decides which payment starts.
                            if ("wechat".equals(paymentMethod)) {//微信支付
                                // The WeChat Pay outcome does not come back here; it arrives as a
                                // NotifyWxPaySuccess event handled by notifyPageClose.
                                PayUtils.getInstance().wxPay(orderModelResultModel.getData().getWechat());
                            } else if ("alipay".equals(paymentMethod)) {//支付宝支付
                                PayUtils.getInstance().aliPay(BidRechargeActivity.this, orderModelResultModel.getData().getAlipay().getOrderString(), new PayUtils.PayListener() {
                                    @Override
                                    public void onPayComplete(boolean success, Map<String, String> result) {
                                        if (success) {
                                            payMoneyRecharge();
                                        } else {
                                            toastHelper.show("支付失败");
                                        }
                                    }
                                });
                            }
                    }
                });
            }
        });
    }

    /**
     * Stores the choice and swaps the two check icons so exactly one row looks selected; any other
     * string would be stored without changing the icons.
     */
    private void setPaymentMethod(String method) {
        this.paymentMethod = method;

        if ("wechat".equals(paymentMethod)) {
            mBinding.ivFlagWx.setImageResource(R.mipmap.icon_gouxuan);
            mBinding.ivFlagAlipay.setImageResource(R.mipmap.icon_weixuan);
        } else if ("alipay".equals(paymentMethod)) {
            mBinding.ivFlagWx.setImageResource(R.mipmap.icon_weixuan);
            mBinding.ivFlagAlipay.setImageResource(R.mipmap.icon_gouxuan);
        }
    }

    /**
     * 接收微信支付成功通知
     */
    @Subscribe
    public void notifyPageClose(NotifyWxPaySuccess event) {
        // Only code 0 counts as success; any other code is ignored with no message to the user.
        if (event.getCode() == 0) {
            payMoneyRecharge();
        }
    }

    /**
     * 支付成功后提交钱包充值
     */
    private void payMoneyRecharge() {
        // Sends an empty first argument, then the recharge id, method and amount saved from the
        // readyToPay response.
        doNetWorkNoDialogNoErrView(apiService.payWalletRecharge("", moneyRechargeId, paymentMethod, amount), new HttpListener<ResultModel<WalletRechargeModel>>() {
            @Override
            public void onData(ResultModel<WalletRechargeModel> walletRechargeBeanResultModel) {
                toastHelper.show("充值成功");
                // Each refresh notice carries a page's simple class name, so the balance and bank
                // pages can each tell that the notice is meant for them.
                EventBus.getDefault().post(new NotifyPageRefresh(BalanceActivity.class.getSimpleName()));//通知刷新
                EventBus.getDefault().post(new NotifyPageRefresh(BankActivity.class.getSimpleName()));//通知刷新
                // 10001 is the code that startForResult callers receive, with the offer's order.
                setResult(10001, new Intent().putExtra("orderId", orderId));
                // setResult comes before finish so the result code and orderId reach the caller
                // when this screen closes.
                finish();
            }
        });
    }

}
