/*
 * Collects a name, phone number and address to apply for VIP membership and submits them with
 * applyVip. The title bar is hidden, so the page pads its own top bar and handles back itself; the
 * protocol link opens RegistXieyiActivity. The apply button checks the fields one at a time and
 * stops with a toast at the first failure, so at most one message appears per tap.
 */
package com.draralix.www.client.ui.me.vip;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityVipApplyBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.ui.me.RegistXieyiActivity;
import com.draralix.www.client.utils.PwdCheckUtil;

public class VipApplyActivity extends BaseActivity<ActivityVipApplyBinding> {

    @Override
    protected void initView(View rootView) {
        hidTitleView();
        showContentView();
        // Pushes the custom top bar below the status bar by the status bar's height, since no
        // title view sits above it.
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

        mBinding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegistXieyiActivity.class);
            }
        });

        mBinding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getText(mBinding.etName))) {
                    toastHelper.show("请输入您姓名");
                    return;
                }

                // The phone must pass PwdCheckUtil.isMobileNO rather than just being non-empty;
                // the address and the protocol box are checked only after it.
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
                applyVip();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void applyVip() {
        // The arguments go in the order phone, name, address; a successful onData shows a toast
        // and closes the page.
        doNetWorkNoErrView(apiService.applyVip(getText(mBinding.etPhone), getText(mBinding.etName), getText(mBinding.etAddress))
                , new HttpListener<ResultModel>() {
                    @Override
                    public void onData(ResultModel data) {
                        toastHelper.show("申请成功");
                        finish();
                    }
                });
    }

    @Override
    protected void refreshPageData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_apply;
    }
}
