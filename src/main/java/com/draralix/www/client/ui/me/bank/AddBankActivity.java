/*
 * Collects a bank card number, opening bank and account name, and submits them with
 * apiService.addBank only after all three are non-empty; a successful response shows a toast and
 * closes the page.
 */
package com.draralix.www.client.ui.me.bank;

import android.text.TextUtils;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityAddBankBinding;
import com.draralix.www.client.di.HttpListener;

/**
 * 添加银行卡页面
 */
public class AddBankActivity extends BaseActivity<ActivityAddBankBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("添加银行卡");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in field order and stop at the first empty one, so each tap shows at
                // most one toast. For example, with a card number but no bank, the user sees
                // "请输入开户行" and nothing is sent.
                if (TextUtils.isEmpty(getText(mBinding.etCardNum))) {
                    toastHelper.show("请输入正确银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(getText(mBinding.etCardBank))) {
                    toastHelper.show("请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(getText(mBinding.etCardName))) {
                    toastHelper.show("请输入开户名");
                    return;
                }
                addBank();
            }
        });
    }

    @Override
    protected void refreshPageData() {

    }

    private void addBank() {
        // The three values are read again from the fields when sending, in the order number, bank,
        // name. The listener overrides only onData, so this page reacts only to a successful
        // result.
        doNetWorkNoErrView(apiService.addBank(getText(mBinding.etCardNum), getText(mBinding.etCardBank), getText(mBinding.etCardName)), new HttpListener<ResultModel>() {
            @Override
            public void onData(ResultModel data) {
                toastHelper.show("添加成功");
                // finish closes this page once the card is added, returning to the page that
                // opened it.
                finish();
            }
        });
    }
}
