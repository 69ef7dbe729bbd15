/*
 * Lets the user pick one of four payment methods for the amount, payment code and shop name passed
 * by start, then pays and opens the success screen. Each method container clears all checkmarks
 * through reset and marks its own, recording the choice in paymentMethod. Wallet and money go
 * through a pay-password popup, the others straight to toPay. toPay either succeeds at once, waits
 * for the Alipay callback, or waits for the WeChat event handled by wxPaySuccess, and each success
 * path ends in paySuccess.
 */
package com.draralix.www.client.ui.me.bank

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.app.data.api.model.event.NotifyWxPaySuccess
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityOfflinePayBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.model.response.OrderOnlineModel
import com.draralix.www.client.ui.login.AuthCodeActivity
import com.draralix.www.client.ui.me.ShopPayActivity
import com.draralix.www.client.ui.me.setting.ChangePhoneActivity
import com.draralix.www.client.ui.me.setting.PaySuccessActivity
import com.draralix.www.client.utils.pay.PayUtils
import com.draralix.www.client.view.PayPwdPopupWindow

import org.greenrobot.eventbus.Subscribe

class OfflinePayActivity : BaseActivity<ActivityOfflinePayBinding>() {


    private var money = ""
    private var shopName = ""
    private var paymentCode = ""
    /**
     * Starts as alipay, and is only assigned one of the four strings that toPay branches on.
     */
    var paymentMethod = "alipay"
    var amount = ""

    companion object {
        /**
         * The extra keys must match the three reads in initView, which assert non-null.
         */
        fun start(money: String, paymentCode: String,shopName: String, context: Context) {
            val intent =
                Intent(context, OfflinePayActivity::class.java).apply {
                    putExtra("money",money)
                    putExtra("paymentCode",paymentCode)
                    putExtra("shopName",shopName)
                }
            context.startActivity(intent)
        }
    }

    override fun getContentViewId() = R.layout.activity_offline_pay

    override fun initData() {

    }

    override fun refreshPageData() {

    }

    override fun initView(view: View?) {

        setMainTitle("线下支付")
        showContentView()
        // !! throws if the activity is opened without these extras, which start always supplies.
        money = intent.getStringExtra("money")!!
        shopName = intent.getStringExtra("shopName")!!
        paymentCode = intent.getStringExtra("paymentCode")!!


        mBinding.container01.setOnClickListener {
            reset()
            mBinding.ivFlag01.setImageResource(R.mipmap.icon_gouxuan)
            paymentMethod = "money"
        }

        mBinding.container02.setOnClickListener {
            reset()
            mBinding.ivFlag02.setImageResource(R.mipmap.icon_gouxuan)
            paymentMethod = "wechat"
        }

        mBinding.container03.setOnClickListener {
            reset()
            mBinding.ivFlag03.setImageResource(R.mipmap.icon_gouxuan)
            paymentMethod = "alipay"
        }

        mBinding.container04.setOnClickListener {
            reset()
            mBinding.ivFlag04.setImageResource(R.mipmap.icon_gouxuan)
            paymentMethod = "wallet"
        }

        mBinding.tvLogout.setOnClickListener {

            // Wallet and money need the pay password, while WeChat and Alipay are sent with an
            // empty one.
            if ("wallet" == paymentMethod || "money" == paymentMethod){
                toPayPop()
            }else{
                toPay("")
            }

        }

    }



    private fun toPayPop(){

        val userModel = UserManager.getUser()

        // This is the same gate as in ShopPayActivity: no phone leads to ChangePhoneActivity, an
        // unset pay password leads to AuthCodeActivity with type 1, and only then does the popup
        // open.
        if (TextUtils.isEmpty(userModel?.phone)){
            startActivity(ChangePhoneActivity::class.java)
            return
        }

        if (userModel?.payPasswordFlag ?: null == "0"){//0未设置
            val bundle = Bundle()
            bundle.putInt("type",1)
            startActivity(AuthCodeActivity::class.java, bundle)
            return
        }

        val payPwdPopupWindow =
            PayPwdPopupWindow(this, object : PayPwdPopupWindow.OnPopWindowClickListener {
                override fun onPopWindowClickListener(payPsd: String) {
                    toPay(payPsd)
                }

            })

        //为了弹出依然有底部导航栏
        val rect = Rect()
        // The y offset is the decor height minus the bottom of the visible frame. For a height of
        // 2340 and a visible bottom of 2214, the popup sits 126 px above the bottom edge.
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val navi = window.decorView.height
        payPwdPopupWindow.showAtLocation(
            window.decorView,
            Gravity.BOTTOM,
            0,
            navi - rect.bottom
        )

    }


    private fun toPay(payPsd: String){

        doNetWorkNoDialogNoErrView(
            apiService.offlinePay(
                payPsd,
                money,
                paymentMethod,
                paymentCode
            ),object : HttpListener<ResultModel<OrderOnlineModel>>(){
                override fun onData(result: ResultModel<OrderOnlineModel>?) {
                    amount = result?.data?.amount ?: ""
                    // For WeChat nothing more happens here, and success arrives later as an event.
                    if (paymentMethod == "wechat"){//微信支付
                        PayUtils.getInstance().wxPay(result?.data?.wechat)
                    }else if (paymentMethod == "alipay"){//支付宝支付
                        PayUtils.getInstance().aliPay(this@OfflinePayActivity,result?.data?.alipay?.orderString,object : PayUtils.PayListener{
                            override fun onPayComplete(bool: Boolean, resultMap: Map<String, String>?) {
                                // Only a true result leads to paySuccess, and a false result
                                // leaves the screen open with no message.
                                if (bool){
                                    paySuccess()
                                }
                            }

                        })
                    }else{
                        // For money and wallet, the server response alone counts as success.
                        paySuccess()
                    }
                }

            })
    }


    private fun reset(){
        mBinding.ivFlag01.setImageResource(R.mipmap.icon_weixuan)
        mBinding.ivFlag02.setImageResource(R.mipmap.icon_weixuan)
        mBinding.ivFlag03.setImageResource(R.mipmap.icon_weixuan)
        mBinding.ivFlag04.setImageResource(R.mipmap.icon_weixuan)
    }


    @Subscribe
    fun wxPaySuccess(data: NotifyWxPaySuccess) {
        // Only code 0 counts as success, and any other code is ignored.
        if (data.code == 0) {
            paySuccess()
        }
    }

    fun paySuccess(){
        // The success screen opens after 500 ms, while the toast and both finishes run at once.
        // ShopPayActivity is closed too, so going back does not return to the amount entry.
        mBinding.tvLogout.postDelayed({
            val intent = Intent(this, PaySuccessActivity::class.java)
            intent.putExtra("shopName",shopName)
            intent.putExtra("money",money)
            startActivity(intent)
        },500)
        toastHelper.show("支付成功")
        ActivityUtils.finishActivity(ShopPayActivity::class.java)
        finish()
    }

}
