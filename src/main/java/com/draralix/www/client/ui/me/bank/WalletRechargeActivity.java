/*
 * Runs the same pay flow as the balance recharge screen but for the wallet: the amount comes from
 * the text field, a wallet recharge order is created, and its payment data goes to PayUtils.
 * Success comes from the Alipay callback or from a NotifyWxPaySuccess event with code 0. Either
 * way payMoneyRecharge only shows a success toast and posts refresh events for the balance and
 * bank pages. The nested adapter shares currentPosition with the click and text handlers and, like
 * the balance screen's, clears the text field when a preset is tapped.
 */
package com.draralix.www.client.ui.me.bank;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.app.data.api.model.event.NotifyWxPaySuccess;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityWalletRechargeBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.OrderOnlineModel;
import com.draralix.www.client.utils.ViewUtils;
import com.draralix.www.client.utils.pay.PayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WalletRechargeActivity extends BaseActivity<ActivityWalletRechargeBinding> {

    /**
     * -1 means no preset is chosen; only a tap in the nested adapter sets another value.
     */
    private int currentPosition = -1;
    private String paymentMethod;//wechat alipay

    private String moneyRechargeId;
    private String amount;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallet_recharge;
    }

    @Override
    protected void initView(View rootView) {
        showContentView();
        setMainTitle("钱包充值");
    }

    @Override
    protected void initEvent() {
        mBinding.tvRecharge.setOnClickListener(v -> {
            // The check passes when the field has text or a preset index is set.
            if (currentPosition == -1 && TextUtils.isEmpty(getText(mBinding.etMoney))) {
                toastHelper.show("请选择充值金额");
                return;
            }
            if (TextUtils.isEmpty(paymentMethod)) {
                toastHelper.show("请选择支付方式");
                return;
            }
            // The amount sent is always the typed text, whatever currentPosition holds.
            doNetWorkNoErrView(apiService.createWalletRecharge(paymentMethod, getText(mBinding.etMoney)), new HttpListener<ResultModel<OrderOnlineModel>>() {
                @Override
                public void onData(ResultModel<OrderOnlineModel> data) {
                    // Saved from the created order along with the amount.
                    moneyRechargeId = data.getData().getMoney_recharge_id();
                    amount = data.getData().getAmount();
                    if ("wechat".equals(paymentMethod)) {
                        // For WeChat the outcome arrives later through notifyPageClose.
                        PayUtils.getInstance().wxPay(data.getData().getWechat());
                    } else if ("alipay".equals(paymentMethod)) {
                        PayUtils.getInstance().aliPay(WalletRechargeActivity.this, data.getData().getAlipay().getOrderString(), (status, result) -> {
                            if (status) {
                                payMoneyRecharge();
                            } else {
                                toastHelper.show("支付失败");
                            }
                        });
                    }
                }
            });
        });

        mBinding.containerWx.setOnClickListener(v -> setPaymentMethod("wechat"));

        mBinding.containerAlipay.setOnClickListener(v -> setPaymentMethod("alipay"));

        mBinding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text clears the preset index; no list is redrawn here.
                if (s.length() > 0) {
                    currentPosition = -1;
                }
            }
        });
    }

    /**
     * Success handling here makes no server call: a toast and two page-refresh events.
     */
    private void payMoneyRecharge() {
        toastHelper.show("充值成功");
        EventBus.getDefault().post(new NotifyPageRefresh(BalanceActivity.class.getSimpleName()));
        EventBus.getDefault().post(new NotifyPageRefresh(BankActivity.class.getSimpleName()));
    }

    private void setPaymentMethod(String method) {
        paymentMethod = method;
        // Exactly one flag image gets icon_gouxuan; an unknown method leaves both unchanged.
        if ("wechat".equals(paymentMethod)) {
            mBinding.ivFlagWx.setImageResource(R.mipmap.icon_gouxuan);
            mBinding.ivFlagAlipay.setImageResource(R.mipmap.icon_weixuan);
        } else if ("alipay".equals(paymentMethod)) {
            mBinding.ivFlagWx.setImageResource(R.mipmap.icon_weixuan);
            mBinding.ivFlagAlipay.setImageResource(R.mipmap.icon_gouxuan);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void refreshPageData() {

    }
    @Override
    public boolean isNeedEventBus() {
        // Turns on event delivery so notifyPageClose can receive WeChat results.
        return true;
    }

    @Subscribe
    public void notifyPageClose(NotifyWxPaySuccess msg) {
        // Only code 0 triggers the success handling; other codes are ignored.
        if (msg.getCode() == 0) {
            payMoneyRecharge();
        }
    }

    class RecyclerViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RecyclerViewAdapter(List dataList) {
            super(R.layout.item_recyclerview_recharge, dataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvMoney = helper.getView(R.id.tv_money);
            tvMoney.setText(item + "元");
            // The row at currentPosition gets the highlight style; the rest get the plain one.
            if (helper.getAdapterPosition() == currentPosition) {
                tvMoney.setBackgroundResource(R.drawable.border_round_ce5b4d_04);
                tvMoney.setTextColor(Color.parseColor("#ce5b4d"));
            } else {
                tvMoney.setBackgroundResource(R.drawable.border_round_000000_04);
                tvMoney.setTextColor(Color.parseColor("#000000"));
            }
            tvMoney.setOnClickListener(v -> {
                // Saves the tapped position, redraws all rows, then clears the field, which leaves
                // the index set because the text is empty.
                currentPosition = helper.getAdapterPosition();
                notifyDataSetChanged();
                mBinding.etMoney.setText("");
            });
            // Position % 3 gives the column; for example position 5 is column 2, with no right
            // margin.
            int i = helper.getAdapterPosition() % 3;
            if (i == 0) {
                ViewUtils.setMargins(tvMoney, 0, 10, 5, 0);
            } else if (i == 1) {
                ViewUtils.setMargins(tvMoney, 5, 10, 5, 0);
            } else {
                ViewUtils.setMargins(tvMoney, 5, 10, 0, 0);
            }
        }
    }
}
