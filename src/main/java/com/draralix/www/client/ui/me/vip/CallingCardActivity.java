/*
 * Shows the current user's calling card. The avatar, name and level come from the cached user in
 * UserManager when the view is set up, while the QR code image is fetched with getShare and loaded
 * by Glide. The title bar is hidden, so the page supplies its own back button and top padding. A
 * page refresh repeats only the QR code request; the cached user fields are not read again.
 */
package com.draralix.www.client.ui.me.vip;

import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityCallingCardBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.model.response.ShareModel;

public class CallingCardActivity extends BaseActivity<ActivityCallingCardBinding> {

    @Override
    protected void initView(View rootView) {
        hidTitleView();
        showContentView();
        // With the title view hidden, the content would start under the status bar, so the scroll
        // view is padded down by exactly the status bar height.
        mBinding.scrollView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        setUserData(UserManager.getUser());
    }

    private void setUserData(UserManager.User user) {
        mBinding.ivAvatar.setAvatar(user.getAvatar());
        mBinding.tvNickname.setText(user.getName());
        mBinding.tvVipLevel.setText("会员等级：" + user.getLevelName());
    }

    @Override
    protected void initEvent() {
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        doNetWork(apiService.getShare(), new HttpListener<ResultModel<ShareModel>>() {
            @Override
            public void onData(ResultModel<ShareModel> data) {
                Glide.with(CallingCardActivity.this).load(data.getData().getQrcode()).into(mBinding.ivQrCode);
            }
        });
    }

    @Override
    protected void refreshPageData() {
        initData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_calling_card;
    }
}
