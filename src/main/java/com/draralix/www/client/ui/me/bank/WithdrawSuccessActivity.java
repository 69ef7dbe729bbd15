/*
 * Shows the result of a withdrawal request. The WithdrawModel parcel under "resultModelWithdraw",
 * put there by WithdrawActivity, supplies the amount and the expected arrival time. The start time
 * is the date from TimeUtils.getDate, and tvSure just closes the page.
 */
package com.draralix.www.client.ui.me.bank;

import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityWithdrawSuccessBinding;
import com.draralix.www.client.model.response.WithdrawModel;
import com.draralix.www.client.utils.TimeUtils;

public class WithdrawSuccessActivity extends BaseActivity<ActivityWithdrawSuccessBinding> {

    @Override protected int getContentViewId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("提现申请");

        // The extra name must match the key WithdrawActivity uses when starting this screen.
        WithdrawModel resultModelWithdraw = getIntent().getParcelableExtra("resultModelWithdraw");
        mBinding.tvAmount.setText(resultModelWithdraw.getAmount());
        mBinding.tvEndTime.setText(resultModelWithdraw.getExpectTime());
        mBinding.tvStartTime.setText(TimeUtils.getDate());

        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
