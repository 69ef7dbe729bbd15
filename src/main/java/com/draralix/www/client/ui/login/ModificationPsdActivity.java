/*
 * Changes the login password from an old and a new password field. Each field shows its eye icon
 * only while it has text, and tapping the icon switches that field between masked and plain
 * display. Submitting checks that both fields are filled and that the new password passes
 * PwdCheckUtil.isPwd. It then sends the MD5 digests of both to changePassword, and on success
 * opens ChangSuccessActivity with type "changPsd" and closes.
 */
package com.draralix.www.client.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityModificationPsdBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.ui.me.setting.ChangSuccessActivity;
import com.draralix.www.client.utils.DubSha1Md5;
import com.draralix.www.client.utils.PwdCheckUtil;

public class ModificationPsdActivity extends BaseActivity<ActivityModificationPsdBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modification_psd;
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("修改密码");
    }
    @Override
    protected void initEvent() {
        mBinding.etOldPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon follows emptiness after every edit; clearing the field hides the icon
                // but leaves the current display mode in place.
                if (s.length()>0){
                    mBinding.ivOldVisible.setVisibility(View.VISIBLE);
                }else {
                    mBinding.ivOldVisible.setVisibility(View.GONE);
                }
            }
        });
        mBinding.ivOldVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isVisibleOld starts false, so the first tap applies PasswordTransformationMethod
                // and sets it true; the next tap applies HideReturnsTransformationMethod, which
                // shows the text plain, and sets it false.
                if (isVisibleOld){
                    isVisibleOld =false;
                    mBinding.etOldPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    isVisibleOld =true;
                    mBinding.etOldPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

            }
        });
        mBinding.etNewPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the old-password icon: shown only while the new password has text.
                if (s.length()>0){
                    mBinding.ivNewVisible.setVisibility(View.VISIBLE);
                }else {
                    mBinding.ivNewVisible.setVisibility(View.GONE);
                }
            }
        });
        mBinding.ivNewVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same alternation as the old field, driven by its own flag so the two fields
                // switch display mode independently.
                if (isVisibleNew){
                    isVisibleNew =false;
                    mBinding.etNewPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    isVisibleNew =true;
                    mBinding.etNewPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mBinding.tvChangePsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: old empty, new empty, then the format rule, and only the
                // first failure is shown.
                if (getText(mBinding.etOldPsd).length()==0){
                    toastHelper.show("旧密码不能为空");
                    return;
                }
                if (getText(mBinding.etNewPsd).length()==0){
                    toastHelper.show("新密码不能为空");
                    return;
                }
                // Only the new password is checked for format; the toast describes the rule as 8
                // to 32 characters with at least two of digits, letters and symbols.
                if (!PwdCheckUtil.isPwd(getText(mBinding.etNewPsd))) {
                    toastHelper.show("密码长度8~32位，必须包括数字、字母、符号至少两种");
                    return;
                }
                // Both passwords are hashed with the same MD5 helper used for the payment password
                // before they are sent.
                doNetWorkNoErrView(apiService.changePassword(DubSha1Md5.MD5(getText(mBinding.etOldPsd)),DubSha1Md5.MD5(getText(mBinding.etNewPsd))), new HttpListener<ResultModel>() {
                    @Override
                    public void onData(ResultModel data) {
                        toChangSuccess();
                    }
                });
            }
        });
    }

    /**
     * Per-field display mode flags for the eye icons; both start false.
     */
    private boolean isVisibleOld;
    private boolean isVisibleNew;

    /**
     * The success screen is told the case by the string "changPsd"; finishing afterwards keeps
     * this form off the back stack.
     */
    private void toChangSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("type","changPsd");
        startActivity(ChangSuccessActivity.class,bundle);
        finish();
    }

    @Override
    protected void refreshPageData() {

    }
}
