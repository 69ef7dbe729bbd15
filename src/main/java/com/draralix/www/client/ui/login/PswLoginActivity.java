/*
 * Signs a user in by phone and password. login() checks the phone format and a non-empty password,
 * then sends the phone, the password's MD5 digest and the fixed code "086" through doNetWork. On a
 * reply with data it stores the token and secretKey, passes them to UserManager.async and posts a
 * type 1 LoginStateChange. onEvent closes the page on that event type, so a successful login ends
 * this page as well.
 */
package com.draralix.www.client.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.LoginStateChange;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityPswLoginBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.model.response.UserInfoModel;
import com.draralix.www.client.utils.DubSha1Md5;
import com.draralix.www.client.utils.PwdCheckUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 密码登录：成功后与验证码登录一样保存 token、secretKey，并通知登录状态变化
 */
public class PswLoginActivity extends BaseActivity<ActivityPswLoginBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_psw_login;
    }

    @Override
    protected void initView(View view) {
        hidTitleView();
        showContentView();
    }

    @Override
    protected void initEvent() {
        mBinding.ivClose.setOnClickListener(v -> finish());
        mBinding.tvCodeLogin.setOnClickListener(v -> finish());
        mBinding.tvForget.setOnClickListener(v -> startActivity(FindPswActivity.class));
        mBinding.tvLogin.setOnClickListener(v -> login());
    }

    private void login() {
        // Only the phone is trimmed; the password is hashed exactly as typed, spaces included.
        String phone = getText(mBinding.edPhone).trim();
        String psw = getText(mBinding.edPsw);
        if (!PwdCheckUtil.isMobileNO(phone)) {
            toastHelper.show("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            toastHelper.show("密码不能为空");
            return;
        }
        doNetWork(apiService.loginByPhone(phone, DubSha1Md5.MD5(psw), "086"), new HttpListener<ResultModel<UserInfoModel>>() {
            @Override
            public void onData(ResultModel<UserInfoModel> result) {
                UserInfoModel data = result.getData();
                // A reply without data ends the flow silently, with no toast and no event.
                if (data != null) {
                    // Both values are stored before the event is posted, so subscribers that read
                    // these keys see the new values.
                    SPUtils.getInstance().put("token", data.getToken());
                    SPUtils.getInstance().put("secretKey", data.getSecretKey());
                    UserManager.async(data.getSecretKey(), data.getToken(), null);
                    // 登录页与本页都在收到登录成功后关闭
                    EventBus.getDefault().post(new LoginStateChange(1));
                    toastHelper.show("登录成功");
                }
            }
        });
    }

    @Subscribe
    public void onEvent(LoginStateChange event) {
        // Other event types are ignored; type 1 is the one login() posts.
        if (event.getType() == 1) {
            finish();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void refreshPageData() {
    }
}
