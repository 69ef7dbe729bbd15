/*
 * Sets or changes the user's phone number using an SMS code. initView picks "change" or "set"
 * wording based on whether the cached user already has a phone, and binds a TimeUtils countdown to
 * the code button. Requesting a code validates the number and starts the countdown after the
 * request succeeds. Submitting validates the number and the code, binds the phone, reloads the
 * user, opens ChangSuccessActivity with type changPhone and closes this screen.
 */
package com.draralix.www.client.ui.me.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityChangePhoneBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.utils.PwdCheckUtil;
import com.draralix.www.client.utils.TimeUtils;

/**
 * 换手机号
 */
public class ChangePhoneActivity extends BaseActivity<ActivityChangePhoneBinding> {
    /**
     * Created in initView, started only after a code request succeeds, and cancelled in onDestroy.
     */
    private TimeUtils timeUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView(View root) {
        showContentView();
        // UserManager.getUser() must return a user here; its phone only decides the wording.
        if (!TextUtils.isEmpty(UserManager.getUser().getPhone())) {
            setMainTitle("更换手机号");
            mBinding.tvTitle.setText("更换手机号");
            mBinding.tvChangePhone.setText("确定更换");
            mBinding.tvChangePhoneHint.setText("更换成功以后可以使用新的手机号进行登录");
        } else {
            setMainTitle("设置手机号");
            mBinding.tvTitle.setText("设置手机号");
            mBinding.tvChangePhone.setText("确定设置");
            mBinding.tvChangePhoneHint.setText("设置成功以后可以使用新的手机号进行登录");
        }

        timeUtils = new TimeUtils(mBinding.tvCode, "获取验证码", 60, 1);

    }

    @Override
    protected void initEvent() {
        mBinding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number is checked on the device before any request is sent.
                if (!PwdCheckUtil.isMobileNO(getText(mBinding.etPhone))) {
                    toastHelper.show("请输入正确手机号");
                    return;
                }
                // bindPhone below sends the same "086" value, so keep the two calls in step.
                doNetWorkNoErrView(apiService.getPhoneCode(getText(mBinding.etPhone), "086"), new HttpListener<ResultModel>() {
                    @Override
                    public void onData(ResultModel model) {
                        toastHelper.show("获取验证码成功");
                        // The countdown starts only after the server accepts the request, so a
                        // failed request does not start it.
                        timeUtils.start();
                    }
                });
            }
        });

        mBinding.tvChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PwdCheckUtil.isMobileNO(getText(mBinding.etPhone))) {
                    toastHelper.show("请输入正确手机号");
                    return;
                }
                // Only emptiness is checked for the code here.
                if (TextUtils.isEmpty(getText(mBinding.etCode))) {
                    toastHelper.show("验证码不能为空");
                    return;
                }
                // The number is read from the field again at submit time, so it may differ from
                // the number the code was sent to.
                doNetWorkNoErrView(apiService.bindPhone(getText(mBinding.etPhone), "086", getText(mBinding.etCode)), new HttpListener<ResultModel>() {
                    @Override
                    public void onData(ResultModel model) {
                        // The cached user is reloaded before leaving, after the bind succeeds.
                        UserManager.loadData();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "changPhone");
                        startActivity(ChangSuccessActivity.class, bundle);
                        // This screen closes, so pressing back on the success screen does not
                        // return to the form.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeUtils is assigned in initView, so this relies on initView having run before the
        // screen is destroyed.
        timeUtils.cancel();
    }
}
