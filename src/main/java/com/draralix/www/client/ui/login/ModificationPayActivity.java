/*
 * Takes a new payment password entered twice in a code input view and submits it once both entries
 * match. Each completed entry is first rejected if PwdCheckUtil reports all-same or consecutive
 * digits. An accepted entry is counted and the input is cleared: the first is stored, and the
 * second is compared with it. When the two match, the MD5 digest of the password and the
 * "authCode" extra from AuthCodeActivity go to setPayPassword; on success the success screen opens
 * and user data is reloaded.
 */
package com.draralix.www.client.ui.login;

import android.os.Bundle;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityModificationPayBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.ui.me.setting.ChangSuccessActivity;
import com.draralix.www.client.utils.DubSha1Md5;
import com.draralix.www.client.utils.PwdCheckUtil;
import com.draralix.www.client.view.input.VerifyCodeInputView;

/**
 * description:修改支付密码
 */
public class ModificationPayActivity extends BaseActivity<ActivityModificationPayBinding> {

    /**
     * First accepted entry, kept until the second one is compared; reset to "" after a mismatch.
     */
    private String oneInput;
    /**
     * Counts accepted entries: 0, then 1 after the first, and back to 0 once the second has been
     * handled.
     */
    private int inputNum = 0;
    private int type ;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modification_pay;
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
        mBinding.verifyPayPsd.setFillListener(new VerifyCodeInputView.FillListener() {
            @Override
            public void onFill(String text) {
                // A rejected entry returns before inputNum changes or the field is cleared, so the
                // user stays on the same step.
                if (PwdCheckUtil.isAllSame(text)) {
                    toastHelper.show("六位密码不能是一致的");
                    return;
                }
                if (PwdCheckUtil.isAllSame(text)) {
                    toastHelper.show("六位密码不能是一致的");
                    return;
                }
                if (PwdCheckUtil.isLianxu(text)) {
                    toastHelper.show("密码不能是连续的数字");
                    return;
                }
                if (PwdCheckUtil.isLianxu(text)) {
                    toastHelper.show("密码不能是连续的数字");
                    return;
                }
                inputNum++;
                mBinding.verifyPayPsd.cleanAll();
                // Example: typing 135790 stores it and clears the field; typing 135790 again
                // resets the counter and submits, while typing 135791 shows a mismatch and
                // restarts from the first entry.
                if (inputNum == 1) {
                    oneInput = text;
                } else if (inputNum == 2) {
                    inputNum = 0;
                    if (!oneInput.equals(text)) {
                        toastHelper.show("两次密码输入不一致");
                        oneInput = "";
                    } else {
                        // Only the digest is sent, together with the code from the previous
                        // screen.
                        doNetWorkNoErrView(apiService.setPayPassword(DubSha1Md5.MD5(text),getIntent().getStringExtra("authCode")), new HttpListener<ResultModel>() {

                            @Override
                            public void onData(ResultModel data) {
                                toChangSuccess();
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Converts the integer type into the string that ChangSuccessActivity expects: "settingPay"
     * for 1, otherwise "changPay".
     */
    private void toChangSuccess() {
        Bundle bundle = new Bundle();
        if (type ==1){
            bundle.putString("type","settingPay");
        }else {
            bundle.putString("type","changPay");
        }
        startActivity(ChangSuccessActivity.class,bundle);
        finish();
        // Asks UserManager to load data again after this screen is finished.
        UserManager.loadData();
    }

    @Override
    protected void refreshPageData() {

    }
}
