/*
 * Shows a shop loaded by the id given to start, takes an amount typed by the user and hands the
 * payment on to OfflinePayActivity. initView requests the shop, shows its name in tvName and keeps
 * its paymentCode. The pay button checks the amount and that code before toPayPop runs the account
 * checks. The amount, the code and the displayed name are what the next screen receives.
 */
package com.draralix.www.client.ui.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityShopPayBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.model.response.OrderOnlineModel
import com.draralix.www.client.model.response.ShopInfoModel
import com.draralix.www.client.ui.login.AuthCodeActivity
import com.draralix.www.client.ui.me.bank.OfflinePayActivity
import com.draralix.www.client.ui.me.setting.ChangePhoneActivity

class ShopPayActivity : BaseActivity<ActivityShopPayBinding>() {

    private var paymentCode = ""
    /**
     * Amount text is captured at the moment the pay button is tapped, not kept in step with later
     * edits.
     */
    private var content = ""

    companion object {
        /**
         * Stores shopId under the key that initView reads back.
         */
        fun start(context: Context, shopId: String) {
            val intent = Intent(context, ShopPayActivity::class.java).apply { putExtra("shopId",shopId) }
            context.startActivity(intent)
        }
    }


    override fun getContentViewId() = R.layout.activity_shop_pay

    override fun initData() {

    }

    override fun refreshPageData() {

    }

    override fun initView(view: View?) {

        setMainTitle("付款")
        val shopId = intent.getStringExtra("shopId")

        doNetWorkNoErrViewNoToast(apiService.getShop(shopId),object : HttpListener<ResultModel<ShopInfoModel>>(){
            override fun onData(result: ResultModel<ShopInfoModel>?) {
                mBinding.tvName.text = result?.data?.shopName
                // Filled in asynchronously. Until this response arrives, paymentCode is still
                // empty, and a tap on pay does not proceed while it is empty.
                paymentCode = result?.data?.paymentCode?.toString() ?: ""
            }
        })

        mBinding.tvLogin.setOnClickListener {

            content = mBinding.etMoney.text.toString()


            // An empty amount shows a toast, while a filled amount with no payment code yet is
            // ignored without feedback.
            if (TextUtils.isEmpty(content)){
                toastHelper.show("请输入金额")
            }else if (!TextUtils.isEmpty(paymentCode)){
               toPayPop()
            }

        }

    }


    private fun toPay(payPsd: String){

        doNetWorkNoErrView(
            apiService.offlinePay(
                payPsd,
                content,
                "money",
                paymentCode
            ),object : HttpListener<ResultModel<OrderOnlineModel>>(){
                override fun onData(result: ResultModel<OrderOnlineModel>?) {
                    toastHelper.show("支付成功")
                    finish()
                }

            })
    }

    private fun toPayPop(){

        val userModel = UserManager.getUser()

        // A null user also counts as empty here and goes to ChangePhoneActivity, so a null user
        // never reaches the flag check.
        if (TextUtils.isEmpty(userModel?.phone)){
            startActivity(ChangePhoneActivity::class.java)
            return
        }

        // Elvis binds tighter than ==, so this compares the flag itself with "0", and a null flag
        // does not stop the flow.
        if (userModel?.payPasswordFlag ?: null == "0"){//0未设置
            val bundle = Bundle()
            bundle.putInt("type",1)
            startActivity(AuthCodeActivity::class.java, bundle)
            return
        }

        // The shop name is read back from tvName rather than kept from the response.
        OfflinePayActivity.start(content,paymentCode,getText(mBinding.tvName),mActivity)


    }

}
