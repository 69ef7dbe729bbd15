/*
 * Shows one of three text pages in a web view, chosen by the type extra: the user agreement, an
 * article fetched by id, or the offer price rules. initView stores the type. initData must run
 * after it, because it loads the page's content from the matching request and binds it to the web
 * view.
 */
package com.draralix.www.client.ui.me

import android.content.Context
import android.content.Intent
import android.view.View

import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityRegistXieyiBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.ArticleDetailsModel
import com.draralix.www.client.utils.expand.bindWebContent
import com.draralix.www.client.utils.expand.initWebView

class RegistXieyiActivity : BaseActivity<ActivityRegistXieyiBinding>() {



    /**
     * Defaults to 0, so a missing extra opens the agreement; any type outside the three constants
     * loads nothing.
     */
    private var type =0

    override fun refreshPageData() {

    }



    override fun initData() {

        val webview = mBinding.webView
        // Set up before any content is bound.
        webview.initWebView()
        if(type== TYPE_XIEYI){
            setMainTitle("用户服务协议")
            doNetWorkNoErrView(apiService.zhucexieyi,object:HttpListener<ResultModel<String>>(){
                override fun onData(data: ResultModel<String>?) {
                    webview.bindWebContent(data?.data?:"")
                }

            })
        }else if(type== TYPE_ARTICLE_DETAILS){
           val articleId = intent?.getStringExtra("articleId")
            doNetWorkNoErrView(apiService.articleDetails(articleId),object : HttpListener<ResultModel<ArticleDetailsModel>>(){
                override fun onData(data: ResultModel<ArticleDetailsModel>?) {
                    // The article's title comes from the response, so the page title is only set
                    // once the response arrives.
                    setMainTitle(data?.data?.title)
                    webview.bindWebContent(data?.data?.content?:"")
                }

            })
        }else if(type== TYPE_OFFER_PRICE){
            setMainTitle("开价规则")
            doNetWorkNoErrView(apiService.offerPrice,object:HttpListener<ResultModel<String>>(){ override fun onData(data: ResultModel<String>?) { webview.bindWebContent(data?.data ?: "") } })
        }
    }



    override fun initView(view: View?) {
        type = intent.getIntExtra("type",0)
    }

    override fun getContentViewId(): Int= R.layout.activity_regist_xieyi




    companion object {
        val TYPE_XIEYI =0
        val TYPE_ARTICLE_DETAILS =1
        val TYPE_OFFER_PRICE =2
        /**
         * articleId is always put in the intent but only read for TYPE_ARTICLE_DETAILS.
         */
        fun start(context: Context, type:Int, articleId:String){
            val intent = Intent(context, RegistXieyiActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("articleId",articleId)
            context.startActivity(intent)
        }
    }
}
