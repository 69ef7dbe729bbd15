/*
 * Shows a fixed page titled "版权申明" whose content comes entirely from the activity_copyright
 * layout; nothing is loaded and there is nothing to refresh.
 */
package com.draralix.www.client.ui.me.setting;

import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityCopyrightBinding;

public class CopyrightActivity extends BaseActivity<ActivityCopyrightBinding> {

    @Override
    protected void initView(View view) {
        setMainTitle("版权申明");
        showContentView();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_copyright;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
