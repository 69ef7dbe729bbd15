/*
 * Shows the account balance from apiService.getMoney, masked as "*****" until the eye icon is
 * tapped, and links to the money bill, recharge and withdrawal pages. The fetch callback and the
 * toggle share the money and isVisible fields. setMoney draws both, so the current masking stays
 * the same when fresh data arrives. A NotifyPageRefresh event naming this class runs the fetch
 * again.
 */
package com.draralix.www.client.ui.me.bank;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityBalanceBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.MoneyModel;

import org.greenrobot.eventbus.Subscribe;

/**
 * 余额页面
 */
public class BalanceActivity extends BaseActivity<ActivityBalanceBinding> {

    private String money;
    /**
     * Starts false, so the balance is masked when the page opens.
     */
    private boolean isVisible;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initView(View view) {
        hidTitleView();
        showContentView();
        // Top padding equal to the status bar height keeps this page's own header, used instead of
        // the hidden title view, clear of the status bar.
        mBinding.rlTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    protected void initEvent() {
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.ivVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state. For example, a masked balance becomes the real amount
                // and the icon changes to icon_fr_eye1.
                setMoney(!isVisible);
            }
        });

        mBinding.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The bill page opens with the extra "cate" set to "money". BankActivity's bill
                // link sends no extras.
                bundle.putString("cate", "money");
                startActivity(BillActivity.class, bundle);
            }
        });

        mBinding.llRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RechargeActivity.class);
            }
        });

        mBinding.llWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WithdrawActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        doNetWork(apiService.getMoney(), new HttpListener<ResultModel<MoneyModel>>() {
            @Override
            public void onData(ResultModel<MoneyModel> data) {
                money = data.getData().getMoney();
                // Passing the current isVisible redraws the new amount without changing whether it
                // is masked.
                setMoney(isVisible);
            }
        });
    }

    @Subscribe
    public void notifyPageClose(NotifyPageRefresh event) {
        // The event is matched by simple class name, so only events carrying "BalanceActivity"
        // reload this page and events for other pages are ignored.
        if (event.getPageName().equals(this.getClass().getSimpleName())) {
            initData();
        }
    }

    @Override
    protected void refreshPageData() {

    }

    private void setMoney(boolean isVisible) {
        // The flag is stored first, so the next tap on the eye flips from the state just drawn.
        this.isVisible = isVisible;
        if (isVisible) {
            mBinding.tvMoney.setText(money);
            mBinding.ivVisible.setImageResource(R.mipmap.icon_fr_eye1);
        } else {
            mBinding.tvMoney.setText("*****");
            mBinding.ivVisible.setImageResource(R.mipmap.icon_fr_eye2);
        }
    }
}
