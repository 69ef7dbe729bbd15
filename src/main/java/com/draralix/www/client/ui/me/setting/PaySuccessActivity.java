/*
 * Displays a payment confirmation built from two intent extras, the payee name and the amount, and
 * closes when the confirm button is tapped.
 */
package com.draralix.www.client.ui.me.setting;

import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityPaySuccesBinding;

public class PaySuccessActivity extends BaseActivity<ActivityPaySuccesBinding> {
    @Override
    protected void initView(View view) {
        showContentView();
        // Both extras are read as strings; if one is absent, getStringExtra returns null and
        // string concatenation renders it as "null".
        String shopName = getIntent().getStringExtra("shopName");
        String money = getIntent().getStringExtra("money");
        mBinding.tvShopName.setText("收款方：" + shopName);
        // The amount is shown as given, with only a prefix added: "12.50" becomes "￥ 12.50".
        mBinding.tvContent.setText("￥ " + money);
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_succes;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
