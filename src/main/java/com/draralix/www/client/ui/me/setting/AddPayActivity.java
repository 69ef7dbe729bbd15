/*
 * Collects an Alipay account and a holder name, then submits them with the type "alipay". Both
 * fields must be non-empty before any request is sent. On success this screen closes itself and
 * any open BindPayActivity, so the user does not return to the bind screen.
 */
package com.draralix.www.client.ui.me.setting;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityAddPayBinding;
import com.draralix.www.client.di.HttpListener;

/**
 * 添加支付宝
 */
public class AddPayActivity extends BaseActivity<ActivityAddPayBinding> {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_pay;
    }

    @Override
    protected void initView(View root) {
        showContentView();
        setMainTitle("添加支付宝");

        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is checked before the name, so only the first empty field is
                // reported.
                if (TextUtils.isEmpty(getText(mBinding.etPay))) {
                    toastHelper.show("请输入支付宝");
                    return;
                }
                if (TextUtils.isEmpty(getText(mBinding.etName))) {
                    toastHelper.show("请输入姓名");
                    return;
                }
                // The arguments are passed as name, then account, then the type, which is the same
                // value BindPayActivity uses in getCard.
                doNetWorkNoErrView(apiService.addPay(getText(mBinding.etName), getText(mBinding.etPay),"alipay"), new HttpListener<ResultModel>() {
                    @Override
                    public void onData(ResultModel model) {

                        toastHelper.show("绑定成功");
                        // BindPayActivity is closed as well, so its status row is not shown again
                        // with stale data.
                        ActivityUtils.finishActivity(BindPayActivity.class);
                        finish();


                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
