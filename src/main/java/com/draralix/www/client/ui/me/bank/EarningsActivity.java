/*
 * Shows an earnings summary from a MoneyModel passed as the Serializable "data" extra, and opens
 * EarningsListActivity for the total or for one category. Each tap builds a Bundle with a type,
 * the group "gains", a header title and, when the model exists, the matching total. The list
 * screen filters its request by that type and group and shows the title and total in its header.
 * The screen draws its own top bar: the standard title view is hidden and the top layout is padded
 * below the status bar.
 */
package com.draralix.www.client.ui.me.bank;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityEarningsBinding;
import com.draralix.www.client.model.response.MoneyModel;

public class EarningsActivity extends BaseActivity<ActivityEarningsBinding> {
    /**
     * Null when launched without "data"; every click handler checks for that before reading a
     * total.
     */
    private MoneyModel moneyModel;

    @Override
    protected void refreshPageData() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_earnings;
    }

    @Override
    protected void initView(View view) {
        hidTitleView();
        showContentView();
        // Padding the top by the status bar height keeps the custom back and detail buttons below
        // the status bar, since hidTitleView removes the standard title.
        mBinding.rlTop.setPadding(0, BarUtils.getStatusBarHeight(),0,0);
    }

    @Override
    protected void initEvent() {
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The total row sends an empty type, while the three category rows below each name
                // a type.
                bundle.putString("type", "");
                bundle.putString("group", "gains");
                bundle.putString("earningsTitle", "总收益(元)");
                // Each row passes its own total as totalEarnings, as BankActivity's tiles do.
                // Without moneyModel the key is omitted and the list header shows empty text.
                if (moneyModel != null)
                    bundle.putString("totalEarnings", moneyModel.getTotalEarn());
                startActivity(EarningsListActivity.class, bundle);
            }
        });

        mBinding.llPopularize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "bonus");
                bundle.putString("group", "gains");
                bundle.putString("earningsTitle", "推广收益(元)");
                if (moneyModel != null)
                    bundle.putString("totalEarnings", moneyModel.getPromoteEarn());
                startActivity(EarningsListActivity.class, bundle);
            }
        });

        mBinding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "share_bonus");
                bundle.putString("group", "gains");
                bundle.putString("earningsTitle", "分享收益(元)");
                if (moneyModel != null)
                    bundle.putString("totalEarnings", moneyModel.getShareEarn());
                startActivity(EarningsListActivity.class, bundle);
            }
        });

        mBinding.llExpend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "interest");
                bundle.putString("group", "gains");
                bundle.putString("earningsTitle", "支出收益(元)");
                if (moneyModel != null)
                    bundle.putString("totalEarnings", moneyModel.getInterestEarn());
                startActivity(EarningsListActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initData() {
        // The cast needs the sender to have stored a MoneyModel under "data"; a missing extra
        // yields null and the labels keep their layout text.
        moneyModel = (MoneyModel) getIntent().getSerializableExtra("data");
        if (moneyModel != null) {
            mBinding.tvTotalEarnings.setText(moneyModel.getTotalEarn());
            mBinding.tvYesterdayEarn.setText(moneyModel.getYesterdayEarn());
            // Category amounts get a leading "+", while the total and yesterday's figure are shown
            // exactly as received.
            mBinding.tvPopularize.setText("+" + moneyModel.getPromoteEarn());
            mBinding.tvShare.setText("+"+moneyModel.getShareEarn());
            mBinding.tvExpend.setText("+"+moneyModel.getInterestEarn());
        }
    }
}
