/*
 * Collects a promoter application and submits it. The radio group picks the applicant type, "user"
 * or "shop", and each switch empties all three text fields. The apply button checks the form in a
 * fixed order: name, phone, address, then the protocol box. The first failed check shows a toast
 * and stops. Only a fully valid form reaches apply().
 */
package com.draralix.www.client.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.BarUtils;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityPopularizeApplyBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.utils.PwdCheckUtil;

public class PopularizeApplyActivity extends BaseActivity<ActivityPopularizeApplyBinding> {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_popularize_apply;
    }

    @Override
    protected void initView(View view) {
        hidTitleView();
        showContentView();
        mBinding.rlTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    protected void initEvent() {
        mBinding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The default is checked before the change listener is attached, so this first check does
        // not clear the fields. It also agrees with userType's initial value "user".
        mBinding.rgGroup.check(R.id.rb_01);
        mBinding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getText(mBinding.etName))) {
                    toastHelper.show("请输入您姓名");
                    return;
                }

                // The phone must pass PwdCheckUtil.isMobileNO, not just be non-empty, before the
                // address is looked at.
                if (!PwdCheckUtil.isMobileNO(getText(mBinding.etPhone))) {
                    toastHelper.show("请输入正确手机号");
                    return;
                }

                if (TextUtils.isEmpty(getText(mBinding.etAddress))) {
                    toastHelper.show("请输入地址");
                    return;
                }

                if (!mBinding.cbProtocol.isChecked()) {
                    toastHelper.show("请勾选协议");
                    return;
                }

                apply();
            }
        });

        mBinding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement screen with its agreement type and an empty third argument.
                // The form stays as it is underneath.
                RegistXieyiActivity.Companion.start(PopularizeApplyActivity.this,
                        RegistXieyiActivity.Companion.getTYPE_XIEYI(),"");
            }
        });

        mBinding.rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only rb_01 and rb_02 change userType. Any other id leaves userType and the
                // fields untouched.
                switch (checkedId) {
                    case R.id.rb_01:
                        userType = "user";
                        clearData();
                        break;
                    case R.id.rb_02:
                        userType = "shop";
                        clearData();
                        break;
                }
            }
        });
    }

    private void clearData() {
        mBinding.etName.setText("");
        mBinding.etPhone.setText("");
        mBinding.etAddress.setText("");
    }

    private void apply() {
        // Sends name, phone and address, two empty strings, then userType. The result is handled
        // only on success. The screen closes only after the server accepts the request, so a
        // failed call keeps the typed data.
        doNetWorkNoErrView(apiService.applyPromoter(getText(mBinding.etName), getText(mBinding.etPhone), getText(mBinding.etAddress),
                "", "", userType), new HttpListener<ResultModel>() {
            @Override
            public void onData(ResultModel model) {
                toastHelper.show("提交申请成功，待后台审核");
                finish();
            }
        });
    }

    /**
     * The applicant type sent by apply(). It starts as "user" to match the radio button checked in
     * initEvent, and only the radio listener changes it.
     */
    private String userType = "user";

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
