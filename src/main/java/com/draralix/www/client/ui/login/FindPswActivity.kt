/*
 * Resets a user's password through a phone-number flow: the phone field feeds a verification-code
 * request, then a reset request that also carries the code and the password. initView wires every
 * click handler and builds the agreement link. getVariCode validates the number before asking for
 * a code, and starts timeUtils only once a reply arrives. The screen closes on the close icon,
 * after a successful reset, or on a LoginStateChange event of type 1. timeUtils is shared by
 * initView, getVariCode and onDestroy.
 */
package com.draralix.www.client.ui.login

import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.app.data.api.model.event.LoginStateChange
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityFindPswBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.UserInfoModel
import com.draralix.www.client.ui.me.RegistXieyiActivity
import com.draralix.www.client.utils.DubSha1Md5
import com.draralix.www.client.utils.PwdCheckUtil
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.utils.TimeUtils

import org.greenrobot.eventbus.Subscribe

class FindPswActivity : BaseActivity<ActivityFindPswBinding?>() {
    /**
     * Stays null until initView runs; the later calls use ?. so a null value is skipped.
     */
    private var timeUtils: TimeUtils? = null
    override fun getContentViewId(): Int {
        return R.layout.activity_find_psw
    }

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()
        // Top padding equal to the status bar height places the content below the status bar.
        mBinding!!.container.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // Bound to tvCode, the same view whose click requests a code.
        timeUtils = TimeUtils(mBinding!!.tvCode, "获取验证码", 60, 1)
        mBinding!!.ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        mBinding!!.tvCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getVariCode()
            }
        })
        val tvRegisTips = mBinding!!.tvRegisTips
        // The colour and click span follow the second append, so only the agreement title is
        // styled and clickable.
        tvRegisTips.text = SpanUtils()
            .append("注册/登录即代表同意")
            .append("《用户服务协议》")
            .setForegroundColor(ResUtils.getColor(R.color.common_color))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@FindPswActivity, RegistXieyiActivity::class.java))
                }

                // Overrides the default link look to use the common colour with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.linkColor = ResUtils.getColor(
                        R.color.common_color
                    )
                    ds.isUnderlineText = false
                }
            }).create()
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvRegisTips.movementMethod = LinkMovementMethod.getInstance()

        mBinding!!.tvRegist.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val phone = mBinding!!.edPhone!!.text.toString()
                val varicode = mBinding!!.edVaricode!!.text.toString()
                val psw = mBinding!!.edPsw!!.text.toString()
                // Any untrimmed 11-character input passes this check, whereas getVariCode
                // validates the trimmed number with PwdCheckUtil.isMobileNO.
                if (phone.isNotBlank() && phone.length == 11) {
                    if (varicode.isBlank()) {
                        toastHelper.show("请输入验证码")
                        return
                    }
                    // The code is checked only for being non-blank, and the password must pass
                    // PwdCheckUtil.isPwd before DubSha1Md5.MD5 is applied to it.
                    if (PwdCheckUtil.isPwd(psw)) {
                        doNetWorkNoErrView(
                            apiService.resetPass(
                                phone,
                                varicode,
                                "086",
                                DubSha1Md5.MD5(psw)
                            ),
                            object : HttpListener<ResultModel<UserInfoModel?>?>() {
                                // On data the user is prompted to log in and the screen closes; no
                                // login happens here.
                                override fun onData(t: ResultModel<UserInfoModel?>?) {
                                    toastHelper.show("重置成功，请登录")
                                    finish()
                                }
                            })
                    } else
                        toastHelper.show("密码长度8~32位，必须包括数字、字母、符号至少两种")
                }else
                    toastHelper.show("请输入11位手机号")
            }
        })
    }

    override fun initData() {}

    override fun refreshPageData() {}


    private fun getVariCode() {
        val s = mBinding!!.edPhone!!.text.toString()
        // The trimmed value is both validated and sent, so surrounding spaces do not fail the
        // check.
        val s1 = s.trim().toString()
        if (!PwdCheckUtil.isMobileNO(s1)) {
            toastHelper.show("请输入正确手机号")
            return
        }
        doNetWork(
            apiService.getPhoneCode(s1, "086"),
            object : HttpListener<ResultModel<*>?>() {
                override fun onData(t: ResultModel<*>?) {
                    toastHelper.show("验证码发送成功")
                    // Started only after the server replies, not on the click itself.
                    timeUtils?.start()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the start in getVariCode.
        timeUtils?.cancel();
    }


    @Subscribe
    fun onEvent(event: LoginStateChange) {
        // Only type 1 closes the screen; other types are ignored.
        if (event.type == 1) finish()
    }

}
