/*
 * Registers a new account from a phone number, verification code and password. Tapping the code
 * button checks the number with PwdCheckUtil and requests a code; timeUtils starts only once that
 * request succeeds, and onDestroy cancels it. Tapping register validates the inputs in order and
 * sends the MD5-hashed password to registerByPhone. A result carrying data saves token and
 * secretKey, hands them to UserManager and posts LoginStateChange(1). onEvent finishes the screen
 * when it receives that type, which is how a successful registration leaves this screen.
 */
package com.draralix.www.client.ui.login

import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.app.data.api.model.event.LoginStateChange
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityRegistBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.model.response.UserInfoModel
import com.draralix.www.client.ui.me.RegistXieyiActivity
import com.draralix.www.client.utils.DubSha1Md5
import com.draralix.www.client.utils.PwdCheckUtil
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.utils.TimeUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RegistActivity : BaseActivity<ActivityRegistBinding>() {
    /**
     * Null until initView builds it, so each use goes through the safe call operator.
     */
    private var timeUtils: TimeUtils? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_regist
    }

    override fun initData() {
    }

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()
        // The top padding equals the status bar height so the content starts below the status bar,
        // since the title view is hidden.
        mBinding.container.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        // Bound to tvCode and started only from the success callback in getVariCode.
        timeUtils = TimeUtils(mBinding.tvCode, "获取验证码", 60, 1)

        mBinding.ivClose.setOnClickListener {
            finish()
        }
        mBinding.tvCode.setOnClickListener {
            getVariCode()
        }

        // Only the second appended segment gets the color and the click span, and tapping it opens
        // RegistXieyiActivity.
        mBinding.tvRegisTips.text = SpanUtils()
            .append("注册/登录即代表同意")
            .append("《用户服务协议》")
            .setForegroundColor(ResUtils.getColor(R.color.common_color))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        Intent(
                            this@RegistActivity,
                            RegistXieyiActivity::class.java
                        )
                    )
                }

                // Draws the link in the common color with no underline, overriding the default
                // link styling.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.linkColor = ResUtils.getColor(R.color.common_color)
                    ds.isUnderlineText = false
                }
            })
            .create()

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mBinding.tvRegisTips.movementMethod = LinkMovementMethod.getInstance()

        mBinding.tvRegist.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                var phone = mBinding.edPhone.text.toString()
                var vari = mBinding.edVaricode.text.toString()
                var psw = mBinding.edPsw.text.toString()

                // Checks run in the order phone, code, password, and the first failure shows a
                // toast and returns. The phone check here is only non-blank and exactly 11
                // characters with no trimming, so a value such as 12345678901 passes.
                if (phone.isNotBlank() && phone.length == 11) {
                    if (vari.isBlank()) {
                        toastHelper.show("请输入验证码")
                        return
                    }

                    if (!PwdCheckUtil.isPwd(psw)) {
                        toastHelper.show("密码长度8~32位，必须包括数字、字母、符号至少两种")
                        return
                    }

                    // The same MD5 hash of the password fills two arguments, and the request is
                    // sent only after all three checks pass.
                    this@RegistActivity.doNetWorkNoErrView(
                        apiService.registerByPhone(
                            phone,
                            vari,
                            "086",
                            DubSha1Md5.MD5(psw),
                            "",
                            DubSha1Md5.MD5(psw)
                        ), object : HttpListener<ResultModel<UserInfoModel>>() {
                            override fun onData(data: ResultModel<UserInfoModel>?) {
                                // A null result or null data ends here silently, with no toast.
                                data?.let { result ->
                                    result.data?.let {
                                        // Both values are written to SPUtils before UserManager is
                                        // called and the event is posted.
                                        SPUtils.getInstance().put("token", it.token)
                                        SPUtils.getInstance().put(
                                            "secretKey",
                                            it.secretKey
                                        )
                                        UserManager.async(it?.secretKey, it?.token, null)
                                        // onEvent below finishes this activity when it receives
                                        // type 1.
                                        EventBus.getDefault().post(LoginStateChange(1))
                                        toastHelper.show("注册成功")
                                    }
                                }
                            }
                        })

                } else {
                    toastHelper.show("请输入11位手机号")
                }
            }

        })
    }

    private fun getVariCode() {
        // Unlike the register path, this path trims the input and validates it with isMobileNO.
        var phone = mBinding.edPhone.text.toString().trim()
        if (!PwdCheckUtil.isMobileNO(phone)) {
            toastHelper.show("请输入正确手机号")
            return
        }

        doNetWork(apiService.getPhoneCode(phone, "086"),
            object : HttpListener<ResultModel<*>>() {
                override fun onData(data: ResultModel<*>?) {
                    toastHelper.show("验证码发送成功")
                    // If the request fails, this callback does not run, so the timer is not
                    // started.
                    timeUtils?.start()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels timeUtils, which is still null if initView never ran.
        timeUtils?.cancel()
    }

    @Subscribe
    fun onEvent(event: LoginStateChange) {
        // Other event types are ignored.
        if (event.type == 1) {
            finish()
        }
    }

    override fun refreshPageData() {
    }


}
