/*
 * Shows the merchant application page with its layout and title only; it wires no events and loads
 * no data.
 */
package com.draralix.www.client.ui.me;

import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityApplyShopBinding;

/**
 * 商家入驻
 */
public class ApplyShopActivity extends BaseActivity<ActivityApplyShopBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_shop;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("商家入驻");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
