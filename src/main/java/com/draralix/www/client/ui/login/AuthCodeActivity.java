/*
 * Sends a one-time code to the logged-in user's phone and passes the typed code on to the payment
 * password screen. The integer "type" extra picks the title here and is passed on unchanged to
 * ModificationPayActivity, where it picks the success message. The confirm button stays disabled
 * until a code request succeeds; that success also enables it and starts the countdown on the
 * request button. If the cached user has no phone, the screen redirects to ChangePhoneActivity and
 * closes.
 */
package com.draralix.www.client.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.databinding.ActivityAuthCodeBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.ui.me.setting.ChangePhoneActivity;
import com.draralix.www.client.utils.TimeUtils;

public class AuthCodeActivity extends BaseActivity<ActivityAuthCodeBinding> {

    /**
     * Value 1 means setting a payment password for the first time; any other value, including the
     * default 0, means changing one.
     */
    private int type ;
    /**
     * Countdown helper bound to the request button; it is started only from a successful code
     * request.
     */
    private TimeUtils timeUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_auth_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        showContentView();
        type = getIntent().getIntExtra("type", 0);
        if (type ==1){
            setMainTitle("设置支付密码");
        }else {
            setMainTitle("修改支付密码");
        }
        //倒计时工具
        timeUtils = new TimeUtils(mBinding.tvCode,"获取验证码",60,1);

        String phone = UserManager.getUser().getPhone();
        if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
            // Keeps the first three and last four characters, so "12345678901" becomes
            // "123****8901".
            String  mPhone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);

            mBinding.tvTips.setText("点击获取验证码，获取" + mPhone + "的验证码");
        }
        // Confirm stays greyed out and unclickable until onData of the code request enables it, so
        // the user cannot continue before asking for a code.
        mBinding.tvAuthCode.setEnabled(false);
        mBinding.tvAuthCode.setAlpha(0.5f);

       // Without a phone no code can be sent, so the user is sent to bind one and this screen is
       // finished.
       if (TextUtils.isEmpty(UserManager.getUser().getPhone())){
           startActivity(ChangePhoneActivity.class);
           finish();
       }
    }

    @Override
    protected void initEvent() {
        mBinding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read on each tap because the cached user may change while the screen is open.
                if (TextUtils.isEmpty(UserManager.getUser().getPhone())) {
                    toastHelper.show("获取验证码失败");
                    return;
                }
                // The "086" argument is fixed here; only the onData callback is handled, which
                // enables confirm and starts the countdown.
                doNetWorkNoErrView(apiService.getPhoneCode(UserManager.getUser().getPhone(),"086"), new HttpListener<ResultModel>() {
                    @Override
                    public void onData(ResultModel data) {
                        toastHelper.show("获取验证码成功");
                        mBinding.tvAuthCode.setEnabled(true);
                        mBinding.tvAuthCode.setAlpha(1.0f);
                        timeUtils.start();
                    }
                });

            }
        });
        mBinding.tvAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the code itself is sent later, together with the
                // new password.
                if (TextUtils.isEmpty(getText(mBinding.etVaricode))) {
                    toastHelper.show("验证码不能为空");
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("authCode",getText(mBinding.etVaricode));
                    bundle.putInt("type",type);
                    // The code and type travel as extras; finishing afterwards removes this screen
                    // from the back stack.
                    ParentActivity.mActivity.startActivity(ModificationPayActivity.class,bundle);
                    finish();
                }
            }
        });
    }

    @Override
    protected void refreshPageData() {

    }
}
