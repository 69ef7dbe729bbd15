/*
 * Displays a result screen with the title, tip text and button label it is started with, and its
 * button closes it. start supplies the default texts when a caller leaves any of them out.
 */
package com.draralix.www.client.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.draralix.www.client.R
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityCommonSuccessBinding

class CommonSuccessActivity : BaseActivity<ActivityCommonSuccessBinding>() {

    companion object {
        /**
         * Each text goes into its own extra, which initView reads back under the same key.
         */
        fun start(context: Context,title:String="发布成功",tips:String="发布成功",btnText:String="确定") {
            val intent = Intent(context, CommonSuccessActivity::class.java)
            intent.putExtra("title",title)
            intent.putExtra("tips",tips)
            intent.putExtra("btnText",btnText)
            context.startActivity(intent)
        }
    }
    override fun getContentViewId(): Int {
        return R.layout.activity_common_success
    }

    override fun refreshPageData() {

    }

    override fun initView(v: View?) {
        showContentView()
        // The values are read as nullable strings and set on the views as they are.
        val title = intent?.getStringExtra("title")
        val tips = intent?.getStringExtra("tips")
        val btnText = intent?.getStringExtra("btnText")
        setMainTitle(title)
        mBinding.tvTips.text = tips
        mBinding.tvOk.text = btnText
        mBinding.tvOk.setOnClickListener {
            finish()
        }
    }


    override fun initData() {

    }
}
