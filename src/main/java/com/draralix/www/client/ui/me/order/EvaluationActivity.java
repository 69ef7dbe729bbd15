/*
 * Submits a star rating and a text review for one order, whose id comes from the "orderId" intent
 * extra. Tapping tvCommit sends addComment once the text is not empty. On success it broadcasts a
 * refresh for CommonOrderFragment, sets result code 1002 for the caller, shows a toast and closes.
 */
package com.draralix.www.client.ui.me.order;

import android.text.TextUtils;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityEvaluationBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.fragment.me.CommonOrderFragment;

import org.greenrobot.eventbus.EventBus;

public class EvaluationActivity extends BaseActivity<ActivityEvaluationBinding> {

    private String orderId;

    @Override protected int getContentViewId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void refreshPageData() {

    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("发表评价");
        // A missing extra leaves orderId null, and the value is passed to addComment as it is.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initEvent() {
        mBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(getText(mBinding.etContent))) {
                    toastHelper.show("请输入评论内容");
                    return;
                }

                // The rating float is sent in its String.valueOf form, so four stars become "4.0"
                // and three and a half become "3.5".
                doNetWorkNoErrView(apiService.addComment(orderId, String.valueOf(mBinding.ratingBarSpoken.getRating()), getText(mBinding.etContent)),
                        new HttpListener<ResultModel>() {
                            @Override public void onData(ResultModel resultModel) {
                                EventBus.getDefault().post(new NotifyPageRefresh(CommonOrderFragment.class.getSimpleName()));
                                // 1002 is the same result code SaleApplyActivity returns after a
                                // successful submission.
                                setResult(1002);
                                toastHelper.show("评价成功");
                                finish();
                            }
                        });
            }
        });
    }
}
