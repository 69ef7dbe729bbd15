/*
 * Collects free-text feedback, keeps a live character counter beside the input, and submits the
 * text through the API service when the commit button is pressed. An emptiness check guards
 * submission, and a successful response shows a toast and closes the screen.
 */
package com.draralix.www.client.ui.me.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityFeedbackBinding;
import com.draralix.www.client.di.HttpListener;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("问题反馈");
    }

    @Override
    protected void initEvent() {
        mBinding.etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the counter always shows the current length: 12
                // characters typed shows "12/300". The 300 is only display text here, and this
                // listener enforces no limit.
                mBinding.tvNum.setText(s.length() + "/300");
            }
        });

        mBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is stopped here with a toast, so no request is sent without content.
                if (TextUtils.isEmpty(getText(mBinding.etFeedback))) {
                    toastHelper.show("内容不能为空");
                } else {
                    feedback();
                }
            }
        });
    }

    private void feedback() {
        doNetWork(apiService
                        .feedback(
                                getText(mBinding.etFeedback)),
                new HttpListener<ResultModel>() {
                    @Override
                    public void onData(ResultModel data) {
                        toastHelper.show("反馈成功");
                        // The screen closes only from this callback, after the server has answered
                        // with data; otherwise the form and its text stay in place.
                        finish();
                    }
                });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
