/*
 * Shows the member list screen under a fixed title; loading and refresh are empty, so the screen
 * shows only its layout.
 */
package com.draralix.www.client.ui.me.vip;

import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityVipListBinding;

/**
 * 我的会员界面
 */
public class VipListActivity extends BaseActivity<ActivityVipListBinding> {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_list;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("我的会员");
    }

    /**
     * Loads nothing, so the refresh hook below has nothing to redo either.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
