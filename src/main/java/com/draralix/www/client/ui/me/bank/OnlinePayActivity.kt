/*
 * Runs checkout for a single order. The user picks balance, WeChat, Alipay or wallet, and the
 * order is first prepared on the server with orderReadyToPay. Balance and wallet pay go through a
 * password popup and are then confirmed with orderPay. Alipay is confirmed from the SDK callback,
 * and WeChat from a NotifyWxPaySuccess event. The orderId, amount and paymentMethod fields carry
 * state between these steps, so the event handler depends on toPay having stored the server's
 * values first. Each successful path opens the order list, then the Choujiang screen, and
 * finishes.
 */
package com.draralix.www.client.ui.me.bank

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.app.data.api.model.event.NotifyWxPaySuccess
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityOnlinePayBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.fragment.me.CommonOrderFragment
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.model.response.OrderOnlineModel
import com.draralix.www.client.model.response.OrderPayResultModel
import com.draralix.www.client.ui.login.AuthCodeActivity
import com.draralix.www.client.ui.me.ChoujiangActivity
import com.draralix.www.client.ui.me.order.MyOrderActivity
import com.draralix.www.client.ui.me.setting.ChangePhoneActivity
import com.draralix.www.client.utils.pay.PayUtils
import com.draralix.www.client.view.PayPwdPopupWindow
import org.greenrobot.eventbus.Subscribe

/**
 * Screen that holds the selected payment method and the server-prepared order values until the
 * payment is confirmed.
 */
class OnlinePayActivity : BaseActivity<ActivityOnlinePayBinding>() {
    companion object {
        /**
         * The order id travels as the "orderId" extra, which initView reads back into the orderId
         * field.
         */
        fun start(orderId: String, context: Context) {
            val intent = Intent(context, OnlinePayActivity::class.java)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }

    /**
     * Starts as the id from the intent and is replaced by the id the server returns from
     * orderReadyToPay, which wxPaySuccess later confirms.
     */
    var orderId = ""

    /**
     * One of "money", "wechat", "alipay" or "wallet", sent as-is to both server calls, so pressing
     * pay without tapping an option uses Alipay.
     */
    var paymentMethod = "alipay"
    /**
     * Empty until orderReadyToPay answers; wxPaySuccess sends it back to orderPay, so a WeChat
     * confirmation before that response would send an empty amount.
     */
    var amount = ""

    override fun getContentViewId(): Int = R.layout.activity_online_pay

    override fun initView(view: View?) {
        mainTitle = "在线支付"

        showContentView()
        orderId = intent.getStringExtra("orderId")

        // Every option clears all four check icons through reset() before marking its own, so only
        // one icon shows as selected and it matches paymentMethod.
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
            // Balance and wallet payments need the pay password first
            if (paymentMethod == "wallet" || paymentMethod == "money") {
                toPayPop()
            } else {
                // WeChat and Alipay need no pay password, so an empty string goes to the server.
                toPay("")
            }
        }

    }

    /**
     * Checks two preconditions before asking for the password, and each one redirects and returns
     * so no popup is shown: a missing phone opens ChangePhoneActivity, and a payPasswordFlag of
     * "0" opens AuthCodeActivity with type 1.
     */
    private fun toPayPop() {
        if (TextUtils.isEmpty(UserManager.getUser()?.phone)) {
            startActivity(ChangePhoneActivity::class.java)
            return
        }
        if (UserManager.getUser()?.payPasswordFlag == "0") {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            startActivity(AuthCodeActivity::class.java, bundle)
            return
        }
        val popupWindow =
            PayPwdPopupWindow(this, object : PayPwdPopupWindow.OnPopWindowClickListener {
                override fun onPopWindowClickListener(payPsd: String) {
                    toPay(payPsd)
                }
            })
        // The visible frame shrinks when the soft keyboard is up, so the offset lifts the popup
        // above it: with a 2000 px decor view and a visible bottom of 1200, the popup sits 800 px
        // up from the bottom.
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        popupWindow.showAtLocation(
            window.decorView,
            Gravity.BOTTOM,
            0,
            window.decorView.height - rect.bottom
        )
    }

    /**
     * Always prepares the order with orderReadyToPay first, then branches on paymentMethod to the
     * WeChat SDK, the Alipay SDK, or a direct orderPay call for balance and wallet.
     */
    private fun toPay(payPsd: String) {
        doNetWorkNoDialogNoErrView(apiService.orderReadyToPay(orderId, paymentMethod, payPsd),
            object : HttpListener<ResultModel<OrderOnlineModel>>() {
                override fun onData(t: ResultModel<OrderOnlineModel>?) {
                    // Stored in the fields so wxPaySuccess can confirm the same order and amount
                    // after the WeChat app returns; a null response leaves both as "".
                    orderId = t?.data?.orderId ?: ""
                    amount = t?.data?.amount ?: ""
                    if (paymentMethod == "wechat") {
                        // Only starts the WeChat payment here; its result comes back through the
                        // NotifyWxPaySuccess event handled by wxPaySuccess.
                        PayUtils.getInstance().wxPay(t?.data?.wechat)
                    } else if (paymentMethod == "alipay") {
                        PayUtils.getInstance()
                            .aliPay(this@OnlinePayActivity, t?.data?.alipay?.orderString,
                                object : PayUtils.PayListener {
                                    override fun onPayComplete(
                                        isSuccess: Boolean,
                                        result: MutableMap<String, String>?
                                    ) {
                                        if (isSuccess) {
                                            // This t is still the orderReadyToPay response,
                                            // because the inner callback's own t is not yet in
                                            // scope, so the prepared order id and amount are
                                            // confirmed.
                                            doNetWorkNoDialogNoErrView(apiService.orderPay(payPsd, t?.data?.orderId, t?.data?.amount, paymentMethod),
                                                    object : HttpListener<ResultModel<OrderPayResultModel>>() {
                                                        override fun onData(t: ResultModel<OrderPayResultModel>?) {
                                                            if (t != null) {
                                                                // Only payFlag 1 counts as paid; any other flag or a
                                                                // null body leaves the user on this screen with no
                                                                // message.
                                                                if (t.data != null && t.data?.payFlag == 1) {
                                                                    toastHelper.show("付款成功")
                                                                    MyOrderActivity.start(
                                                                        this@OnlinePayActivity,
                                                                        CommonOrderFragment.TYPE_ALL
                                                                    )
                                                                    // Queued on the pay button before finish(), so the
                                                                    // Choujiang screen opens about 500 ms after the
                                                                    // order list, on top of it.
                                                                    mBinding.tvLogout.postDelayed({
                                                                        val intent = Intent(this@OnlinePayActivity, ChoujiangActivity::class.java)
                                                                        intent.putExtra("isFinish", true)
                                                                        this@OnlinePayActivity.startActivity(intent)
                                                                    }, 500)
                                                                    finish()
                                                                }
                                                            }
                                                        }

                                                        // Any failed confirmation after a successful Alipay
                                                        // payment still sends the user to the order list.
                                                        override fun onFail(t: ResultModel<OrderPayResultModel>?) {
                                                            super.onFail(t)
                                                            MyOrderActivity.start(
                                                                this@OnlinePayActivity,
                                                                CommonOrderFragment.TYPE_ALL
                                                            )
                                                            finish()

                                                        }
                                                    })

                                        } else {
                                            // A failed or cancelled Alipay result skips
                                            // confirmation and sends the user straight to the
                                            // order list.
                                            toastHelper.show("支付失败")
                                            MyOrderActivity.start(
                                                this@OnlinePayActivity,
                                                CommonOrderFragment.TYPE_ALL
                                            )
                                            finish()
                                        }
                                    }

                                })
                    } else {
                        // Balance and wallet are settled in one call, with the password entered in
                        // the popup.
                        doNetWorkNoDialogNoErrView(
                            apiService.orderPay(
                                payPsd,
                                t?.data?.orderId,
                                t?.data?.amount,
                                paymentMethod
                            ), object : HttpListener<ResultModel<OrderPayResultModel>>() {
                                override fun onData(t: ResultModel<OrderPayResultModel>?) {
                                    if (t != null) {
                                        if (t.data != null && t.data?.payFlag == 1) {
                                            toastHelper.show("付款成功")
                                            MyOrderActivity.start(
                                                this@OnlinePayActivity,
                                                CommonOrderFragment.TYPE_ALL
                                            )
                                            mBinding.tvLogout.postDelayed({
                                                val intent = Intent(this@OnlinePayActivity, ChoujiangActivity::class.java)
                                                intent.putExtra("isFinish", true)
                                                this@OnlinePayActivity.startActivity(intent)
                                            }, 500)
                                            finish()
                                        }
                                    }
                                }

                                override fun onFail(t: ResultModel<OrderPayResultModel>?) {
                                    super.onFail(t)
                                    // A failure whose code is 0 shows the server's message and
                                    // keeps the screen open so the user can try again; every other
                                    // failure goes to the order list.
                                    if (t != null && t.code == 0) {
                                        toastHelper.show(t.msg)
                                    } else {
                                        MyOrderActivity.start(
                                            this@OnlinePayActivity,
                                            CommonOrderFragment.TYPE_ALL
                                        )
                                        finish()
                                    }
                                }
                            })
                    }
                }
            })
    }

    /**
     * Clears all four selection icons; each option's click handler calls it before marking its own
     * icon.
     */
    private fun reset() {
        mBinding.ivFlag01.setImageResource(R.mipmap.icon_weixuan)
        mBinding.ivFlag02.setImageResource(R.mipmap.icon_weixuan)
        mBinding.ivFlag03.setImageResource(R.mipmap.icon_weixuan)
        mBinding.ivFlag04.setImageResource(R.mipmap.icon_weixuan)

    }

    override fun initData() {


    }

    override fun refreshPageData() {

    }

    /**
     * EventBus subscriber for the WeChat result. Code 0 confirms the payment with an empty
     * password and the orderId and amount saved by toPay; codes -1 and -2 go to the order list,
     * and any other code is ignored.
     */
    @Subscribe
    fun wxPaySuccess(data: NotifyWxPaySuccess) {
        if (data.code == 0) {
            doNetWorkNoDialogNoErrView(apiService.orderPay("", orderId, amount, paymentMethod),
                object : HttpListener<ResultModel<OrderPayResultModel>>() {
                    override fun onData(t: ResultModel<OrderPayResultModel>?) {
                        // Same success rule as the other paths: payFlag must be 1, otherwise
                        // nothing happens.
                        if (t != null && t.data != null && t.data?.payFlag == 1) {
                            toastHelper.show("付款成功")
                            MyOrderActivity.start(
                                this@OnlinePayActivity,
                                CommonOrderFragment.TYPE_ALL
                            )
                            mBinding.tvLogout.postDelayed({
                                val intent = Intent(this@OnlinePayActivity, ChoujiangActivity::class.java)
                                intent.putExtra("isFinish", true)
                                this@OnlinePayActivity.startActivity(intent)
                            }, 500)
                            finish()
                        }
                    }

                    override fun onFail(t: ResultModel<OrderPayResultModel>?) {
                        super.onFail(t)
                        // A failed confirmation after WeChat reported success also sends the user
                        // to the order list instead of leaving them on the checkout screen.
                        MyOrderActivity.start(this@OnlinePayActivity, CommonOrderFragment.TYPE_ALL)
                        finish()
                    }
                })
        } else if (data.code == -1 || data.code == -2) {
            MyOrderActivity.start(this, CommonOrderFragment.TYPE_ALL)
            finish()
        }
    }


}
