/*
 * Shows whether an Alipay account is bound by calling getCard("alipay"), and opens AddPayActivity
 * when the row is tapped. refreshPageData calls initData again to refetch the same status.
 */
package com.draralix.www.client.ui.me.setting;

import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityBindPayBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.PayCardModel;

/**
 * 绑定支付
 */
public class BindPayActivity extends BaseActivity<ActivityBindPayBinding> {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_pay;
    }

    @Override
    protected void initView(View root) {
        setMainTitle("绑定支付");
    }

    @Override
    protected void initData() {
        doNetWork(apiService.getCard("alipay"), new HttpListener<ResultModel<PayCardModel>>() {
            @Override
            public void onData(ResultModel<PayCardModel> model) {
                // Null data means no account is bound, so the placeholder text is shown; otherwise
                // the bound account's name is shown.
                if (model.getData() == null)
                    mBinding.tvBindZfb.setText("还没绑定");
                else
                    mBinding.tvBindZfb.setText(model.getData().getName());
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.llZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success AddPayActivity finishes this screen too, so the user does not come
                // back here to a stale status.
                startActivity(AddPayActivity.class);
            }
        });
    }

    @Override
    protected void refreshPageData() {
        initData();
    }
}
