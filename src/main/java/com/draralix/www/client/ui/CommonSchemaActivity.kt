/*
 * Acts as the entry point for incoming links and routes each one by host, path and query. Each
 * branch either opens a target screen or closes this one. A "shop" host is sent to handlerSchema,
 * and its /share and /pay paths open shop screens with the shopId query value. A link containing
 * promote_type=user shows the main screen. Any other link, or any exception while routing,
 * finishes the activity.
 */
package com.draralix.www.client.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityCommonSchemaBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.ui.home.ShopGoodsActivity
import com.draralix.www.client.ui.me.ShopPayActivity

class CommonSchemaActivity : BaseActivity<ActivityCommonSchemaBinding>() {
    override fun refreshPageData() {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_common_schema
    }

    override fun initData() {
        try {
            // Without link data there is nothing to route, so the screen closes.
            if (intent!=null&&intent.data!=null){
                val uri = intent.data
                if (uri.host=="shop"){
                    handlerSchema(uri)

                }else{
                    if(uri.toString().contains("promote_type=user")){
                        // If the main screen is already in the stack, closing this one returns to
                        // it; otherwise MainActivity is started on top.
                        if (isContainsMainFragmentActivity()) {
                            //有主页面，直接finish
                            finish()
                        } else {
                            val mainIntent = Intent(this, MainActivity::class.java)
                            startActivity(mainIntent)
                        }
                    }else {
                        finish()
                    }
                }
            }else{
                finish()
            }
        }catch (e:Exception){
            e.printStackTrace()
            finish()
        }


    }

    private fun handlerSchema(uri: Uri) {
        if (uri.path=="/share"){
            val params = getExtraParamDataMap(uri)
            // toString() on a missing key gives the text "null", which is then passed on as the
            // shop id.
            val shopId = params["shopId"].toString()
            val token = params["token"].toString()
            // The whole link is sent to the share call. Every outcome (data, error or fail) opens
            // the same shop page and finishes, so navigation does not wait on the call succeeding.
            doNetWorkNoErrViewNoToast(apiService.shareRelationCreate(uri.toString()),object : HttpListener<ResultModel<*>>(){


                override fun onData(t: ResultModel<*>?) {
                    ShopGoodsActivity.start(this@CommonSchemaActivity,shopId)
                    finish()

                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    ShopGoodsActivity.start(this@CommonSchemaActivity,shopId)
                    finish()
                }

                override fun onFail(t: ResultModel<*>?) {
                    super.onFail(t)
                    ShopGoodsActivity.start(this@CommonSchemaActivity,shopId)
                    finish()
                }
            })
        }else  if (uri.path=="/pay"){
            val params = getExtraParamDataMap(uri)
            val shopId = params["shopId"].toString()
            ShopPayActivity.start(this,shopId)
            finish()
        }else{
            finish()
        }
    }

    override fun initView(v: View?) {
        showContentView()
    }

    /**
     * Collects every query parameter in link order. Because queryParameterNames is a set and
     * getQueryParameter returns the first value, a repeated key keeps only its first value.
     */
    private fun getExtraParamDataMap(uri: Uri): MutableMap<String, Any> {
        val dataParams: MutableMap<String, Any> = LinkedHashMap()
        //从URI中获取所有的参数名称
        val params: Set<String> = uri.queryParameterNames
        for (key in params) {
            val value: String? = uri.getQueryParameter(key)
            dataParams.put(key, value!!)
        }
        return dataParams
    }

}
