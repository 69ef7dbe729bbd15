/*
 * A full-screen page with its own back button and title in place of the base title bar. initView
 * shows the content, hides the base title view and closes the page on a back tap, while initData
 * and refreshPageData do nothing.
 */
package com.draralix.www.client.ui.home

import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.draralix.www.client.R
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityCommonCodeFukuanBinding

/**
 * 二维码付款
 */
class CommonCodeFukuanActivity : BaseActivity<ActivityCommonCodeFukuanBinding>() {
    override fun getContentViewId(): Int {
        return R.layout.activity_common_code_fukuan
    }

    override fun initView(view: View?) {
        showContentView()
        hidTitleView()
        // With the title view hidden, the back icon and the title are each pushed down by half the
        // status-bar height, and the icon keeps 15dp padding on every side.
        mBinding.ivBack.setPadding(
            ConvertUtils.dp2px(15f),
            ConvertUtils.dp2px(15f) + (BarUtils.getStatusBarHeight()) / (2),
            ConvertUtils.dp2px(15f),
            ConvertUtils.dp2px(15f)
        )
        mBinding.tvTitle.setPadding(0, (BarUtils.getStatusBarHeight()) / (2), 0, 0)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    override fun refreshPageData() {
    }

}
