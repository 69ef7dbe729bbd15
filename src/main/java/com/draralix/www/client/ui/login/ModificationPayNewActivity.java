/*
 * Shows the change-payment-password layout with its title.
 */
package com.draralix.www.client.ui.login;

import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityModificationPayNewBinding;

/**
 * The data and refresh hooks are left empty and no event handling is overridden, so the layout's
 * own views are all it shows.
 */
public class ModificationPayNewActivity extends BaseActivity<ActivityModificationPayNewBinding> {

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("修改支付密码");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modification_pay_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
