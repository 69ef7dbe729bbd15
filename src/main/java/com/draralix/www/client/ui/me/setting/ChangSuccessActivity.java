/*
 * Shows a result message whose title and text depend on the "type" intent extra. The confirm
 * button only closes the screen.
 */
package com.draralix.www.client.ui.me.setting;

import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityChangSuccesBinding;

public class ChangSuccessActivity extends BaseActivity<ActivityChangSuccesBinding> {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_chang_succes;
    }

    @Override
    protected void initView(View root) {
        showContentView();
        // The recognised values are changPhone, changPsd, changPay, bind, pay and settingPay; a
        // missing or unknown type sets no title and keeps the layout's default text.
        String type = getIntent().getStringExtra("type");
        if ("changPhone".equals(type)) {
            setMainTitle("更换手机号");
            mBinding.tvContent.setText("手机号更换成功!\n您可以使用新的手机号进行登录");
        } else if ("changPsd".equals(type)) {
            setMainTitle("修改密码");
            mBinding.tvContent.setText("修改密码成功！\n请您使用新密码进行登录");
        } else if ("changPay".equals(type)) {
            setMainTitle("修改支付密码");
            mBinding.tvContent.setText("支付密码修改成功！");
        } else if ("bind".equals(type)) {
            setMainTitle("绑定");
            mBinding.tvContent.setText("绑定成功!");
        } else if ("pay".equals(type)) {
            setMainTitle("支付成功");
            mBinding.tvContent.setText("支付成功!");
            // Only "pay" relabels the confirm button.
            mBinding.tvSure.setText("完成");
        } else if ("settingPay".equals(type)) {
            setMainTitle("设置支付密码");
            mBinding.tvContent.setText("支付密码设置成功！");
        }
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
