/*
 * Shows a web page whose content comes from the url extra, under a fixed title; callers open it
 * through start.
 */
package com.draralix.www.client.ui.me

import android.content.Context
import android.content.Intent
import android.view.View

import com.draralix.www.client.R
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityRegistXieyiBinding
import com.draralix.www.client.utils.expand.bindWebContent

class ConstantUsActivity : BaseActivity<ActivityRegistXieyiBinding>() {


    override fun getContentViewId(): Int = R.layout.activity_regist_xieyi

    override fun initData() {
        val webview = mBinding.webView
        val content = intent.getStringExtra("url")
        // A missing extra is bound as an empty string instead of null.
        webview.bindWebContent(content?:"")
    }

    override fun refreshPageData() {

    }

    override fun initView(view: View?) {
        setMainTitle("平台合作")
        showContentView()
    }

    companion object {
        /**
         * Puts the given url in the intent extra that initData reads.
         */
        fun start(context: Context,url:String){
            val intent = Intent(context,ConstantUsActivity::class.java)
            intent.putExtra("url",url)
            context.startActivity(intent)
        }
    }

}
