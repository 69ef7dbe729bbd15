/*
 * Lets the user withdraw their balance: initData loads the current balance into tvAmount, and the
 * user enters an amount and picks bank or alipay. Tapping tvWithdraw checks both before opening a
 * payment-password popup. The password entered there triggers createWithdraw with the typed
 * amount, the chosen method and the password. On success the balance and bank pages are told
 * through EventBus to refresh, the returned WithdrawModel is handed to WithdrawSuccessActivity,
 * and this screen closes. The method field is the only state shared between the click handlers and
 * the request.
 */
package com.draralix.www.client.ui.me.bank;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityWithdrawBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.MoneyModel;
import com.draralix.www.client.model.response.WithdrawModel;
import com.draralix.www.client.view.PayPwdPopupWindow;

import org.greenrobot.eventbus.EventBus;

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> {

    /**
     * Withdrawal channel, either "bank" or "alipay". It stays null until a container is tapped,
     * and a null value blocks submission.
     */
    private String method;

    @Override protected int getContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("提现");
    }

    @Override
    protected void initEvent() {
        mBinding.tvAllWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Copies the loaded balance text into the amount field, then moves the cursor
                // after it so editing starts from the end. The cursor move is skipped when the
                // balance text is empty.
                mBinding.etMoney.setText(getText(mBinding.tvAmount));
                if (!TextUtils.isEmpty(getText(mBinding.etMoney))) {
                    mBinding.etMoney.setSelection(getText(mBinding.etMoney).length());
                }
            }
        });
        mBinding.containerBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMethod("bank");
            }
        });
        mBinding.containerAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMethod("alipay");
            }
        });
        mBinding.tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both checks only test for emptiness. The amount string is sent as typed, with no
                // numeric or balance check here.
                if (TextUtils.isEmpty(getText(mBinding.etMoney))) {
                    toastHelper.show("请输入提现金额");
                    return;
                }

                if (TextUtils.isEmpty(method)) {
                    toastHelper.show("请选择提现方式");
                    return;
                }

                toPayPop();
            }
        });
    }

    /**
     * 设置提现方式
     */
    private void setMethod(String method) {
        this.method = method;
        // Any other value is stored as the method but leaves both icons unchanged.
        if ("bank".equals(method)) {
            mBinding.ivFlagBank.setImageResource(R.mipmap.icon_gouxuan);
            mBinding.ivFlagAlipay.setImageResource(R.mipmap.icon_weixuan);
        } else if ("alipay".equals(method)) {
            mBinding.ivFlagBank.setImageResource(R.mipmap.icon_weixuan);
            mBinding.ivFlagAlipay.setImageResource(R.mipmap.icon_gouxuan);
        }
    }

    /**
     * 支付密码弹窗
     */
    private void toPayPop() {

        PayPwdPopupWindow payPwdPopupWindow = new PayPwdPopupWindow(this, new PayPwdPopupWindow.OnPopWindowClickListener() {
            @Override
            public void onPopWindowClickListener(String pwd) {

                // The amount is read from the field when the password is confirmed, not when the
                // withdraw button was tapped.
                doNetWorkNoDialogNoErrView(apiService.createWithdraw(getText(mBinding.etMoney), method, pwd),
                        new HttpListener<ResultModel<WithdrawModel>>() {
                            @Override public void onData(ResultModel<WithdrawModel> resultModel) {
                                // Refresh events are keyed by simple class names, which is how
                                // BalanceActivity and BankActivity can match them. The
                                // "resultModelWithdraw" key must match the one
                                // WithdrawSuccessActivity reads.
                                EventBus.getDefault().post(new NotifyPageRefresh(BalanceActivity.class.getSimpleName()));
                                EventBus.getDefault().post(new NotifyPageRefresh(BankActivity.class.getSimpleName()));
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("resultModelWithdraw", resultModel.getData());
                                startActivity(WithdrawSuccessActivity.class, bundle);
                                finish();
                            }
                        });
            }
        });

        Rect rect = new Rect();

        // rect receives the visible part of the window. The decor height minus rect.bottom is the
        // covered strip at the bottom, so a height of 1920 and a rect.bottom of 1200 give an
        // offset of 720, which lifts the popup above that strip. Despite its name, statusBarHeight
        // holds the full decor view height.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = getWindow().getDecorView().getHeight();
        payPwdPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0,
                statusBarHeight - rect.bottom);
    }

    @Override
    protected void initData() {
        doNetWork(apiService.getMoney(), new HttpListener<ResultModel<MoneyModel>>() {
            @Override public void onData(ResultModel<MoneyModel> resultModel) {
                // Shows the balance string as returned. The all-withdraw button copies exactly
                // this text.
                mBinding.tvAmount.setText(resultModel.getData().getMoney());
            }
        });
    }

    @Override
    protected void refreshPageData() {
        // Refreshing just reloads the balance.
        initData();
    }
}
