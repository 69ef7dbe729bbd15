/*
 * Runs sign-in by phone number and SMS code, with a WeChat option and links to password login and
 * registration. On first launch it shows a one-time consent dialog with links to the user
 * agreement and privacy policy. The code button requests an SMS code and starts a countdown on the
 * same button. A successful phone or WeChat login stores the returned token and secretKey, hands
 * them to UserManager and posts LoginStateChange(1) on EventBus. This activity's own subscriber
 * receives that event and closes the screen.
 */
package com.draralix.www.client.ui.login

import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.draralix.www.client.R
import com.draralix.www.client.app.KV
import com.draralix.www.client.app.LocalStorageKeys
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.app.data.api.model.event.LoginStateChange
import com.draralix.www.client.app.data.api.model.event.NotifyWxCode
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityCodeLoginBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.model.response.UserInfoModel
import com.draralix.www.client.ui.me.RegistXieyiActivity
import com.draralix.www.client.utils.PwdCheckUtil
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.utils.TimeUtils
import com.draralix.www.client.utils.dialog.CommDialogUtils
import com.draralix.www.client.utils.pay.PayUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CodeLoginActivity : BaseActivity<ActivityCodeLoginBinding>() {


    override fun initView(view: View?) {

        hidTitleView()
        showContentView()
        // Pushes the content down by the status bar height so it does not sit under the status
        // bar.
        mBinding.containerRoot.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        initClick()

        // On first launch, show the agreement and privacy policy dialog once
        val first = KV.get(LocalStorageKeys.IS_FIRST, true) as Boolean
        // Only the confirm button writes IS_FIRST as false. Dismissing with the cancel button
        // stores nothing, so the dialog shows again on the next launch.
        if (first){
            CommDialogUtils.showCommDialog(this, R.layout.common_dialog, object : CommDialogUtils.ViewLoadSurfListener<CommDialogUtils.CommDialog> {
                override fun onViewLoad(view: View, dialog: CommDialogUtils.CommDialog) {
                    val viewTitle = view.findViewById<TextView>(R.id.dialog_title)
                    viewTitle.text = "服务协议和隐私政策"

                    val viewContent = view.findViewById<TextView>(R.id.dialog_content)
                    viewContent.text = SpanUtils()
                        .append("请您务必阅读“用户协议”和“隐私政策”各条款，您可以在“设置”中查看条款详细信息。您可阅读")
                        .append("《用户协议》")
                        .setForegroundColor(resources.getColor(R.color.theme_blue_color))
                        .setClickSpan(object : ClickableSpan() {
                            // The agreement link opens RegistXieyiActivity with no extras. The
                            // privacy link below passes TYPE_ARTICLE_DETAILS with id "134".
                            override fun onClick(view: View) {
                                startActivity(Intent(this@CodeLoginActivity, RegistXieyiActivity::class.java))
                            }
                            // Does not call super, so the default link color and underline are
                            // never applied. The theme blue is set directly instead.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = resources.getColor(R.color.theme_blue_color)
                                ds.isUnderlineText = false
                            }
                        })
                        .append("和").append("《隐私政策》").setForegroundColor(resources.getColor(R.color.theme_blue_color)).setClickSpan(object : ClickableSpan() {
                            override fun onClick(view: View) {
                                RegistXieyiActivity.start(this@CodeLoginActivity,RegistXieyiActivity.TYPE_ARTICLE_DETAILS,"134")
                            }
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = resources.getColor(R.color.theme_blue_color)
                                ds.isUnderlineText = false
                            }
                        })
                        .append("了解详细信息。如您同意，请点击“同意”开始接受我们的服务。")
                        .create()
                    // ClickableSpan gets no taps unless the TextView has LinkMovementMethod.
                    // Without this line both links do nothing.
                    viewContent.movementMethod = LinkMovementMethod.getInstance()
                    // A transparent highlight stops a colored block from appearing behind a link
                    // while it is pressed.
                    viewContent.highlightColor = resources.getColor(android.R.color.transparent)
                    // Left alignment overrides whatever gravity the shared dialog layout gives its
                    // content view, so the long paragraph reads as body text.
                    viewContent.gravity = Gravity.LEFT
                    val viewCancel = view.findViewById<TextView>(R.id.button_cancel)
                    viewCancel.text = "暂不使用"
                    val viewConfirm = view.findViewById<TextView>(R.id.button_confirm)
                    viewConfirm.text = "同意"
                    viewCancel.setOnClickListener { dialog.dismiss() }
                    viewConfirm.setOnClickListener {
                        // Agreeing is stored, as on the splash screen. Consent for logging in is
                        // still enforced separately by cbProtocol in login().
                        KV.put(LocalStorageKeys.IS_FIRST, false)
                        dialog.dismiss()
                    }
                }
            }).show()
        }

        // This permanent consent line links to the same two pages as the first-launch dialog. Its
        // link color comes from setForegroundColor with common_color.
        mBinding.tvRegisTips.text = SpanUtils()
            .append("注册/登录即代表同意")
            .append("《用户服务协议》")
            .setForegroundColor(ResUtils.getColor(R.color.common_color))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@CodeLoginActivity,RegistXieyiActivity::class.java))
                }
                override fun updateDrawState(ds: TextPaint) {
                    // super applies the default link styling. The next lines then remove the
                    // underline that styling would add.
                    super.updateDrawState(ds)
                    ds.linkColor = ResUtils.getColor(R.color.common_color)
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .append("《隐私政策》")
            .setForegroundColor(resources.getColor(R.color.common_color))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RegistXieyiActivity.start(this@CodeLoginActivity,RegistXieyiActivity.TYPE_ARTICLE_DETAILS,"134")
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.linkColor = ResUtils.getColor(R.color.common_color)
                    ds.isUnderlineText = false
                }
            })
            .create()
        // Needed here as well, or taps on the two spans would not reach their onClick.
        mBinding.tvRegisTips.movementMethod = LinkMovementMethod.getInstance()
    }


    private var timeUtils : TimeUtils? = null
    override fun initData() {
        // The countdown is bound to tvCode, the same view that requests a code. It is created here
        // and only started after a code is sent successfully. If a send succeeds before this runs,
        // the safe call at start simply skips the countdown.
        timeUtils = TimeUtils(mBinding.tvCode, "获取验证码", 60, 1)
    }


    private fun initClick() {
        mBinding.ivClose.setOnClickListener {finish()}
        mBinding.tvCode.setOnClickListener { getVariCode() }
        mBinding.tvLogin.setOnClickListener { login() }
        mBinding.tvRegist.setOnClickListener { startActivity(RegistActivity::class.java) }
        mBinding.tvLoginPsw.setOnClickListener { startActivity(PswLoginActivity::class.java) }
        mBinding.ivWeixin.setOnClickListener {
            // This only starts WeChat authorization. The login itself continues in
            // Event(NotifyWxCode) once a code arrives on EventBus.
            PayUtils.getInstance().wxLogin()
        }
    }



    /**
     * Checks run in order: phone format, non-blank code, then the protocol checkbox. The first
     * failure shows a toast and returns, so no request is sent. For example, a valid phone with an
     * empty code field stops at the second check.
     */
    private fun login() {
        val phone = mBinding.edPhone.text.toString().trim()
        if (!PwdCheckUtil.isMobileNO(phone)) {
            toastHelper.show("请输入正确手机号")
            return
        }
        val varicode = mBinding.edVaricode.text.toString().trim()
        if (varicode.isBlank()) {
            toastHelper.show("验证码不能为空")
            return
        }
        if (!mBinding.cbProtocol.isChecked) {
            toastHelper.show("请先勾选协议")
            return
        }

        doNetWork(apiService.login(phone,varicode,"086"),object : HttpListener<ResultModel<UserInfoModel?>>(){
            override fun onData(t: ResultModel<UserInfoModel?>?) {
                // If the response has no data, nothing is stored, no event is posted and no
                // success toast appears. The user stays on this screen.
                t?.data?.let {
                    // Both values go into the default SPUtils store under the literal keys "token"
                    // and "secretKey". They are stored before the login event is posted.
                    SPUtils.getInstance().put("token",it.token)
                    SPUtils.getInstance().put("secretKey",it.secretKey)
                    UserManager.async(it.secretKey,it.token,null)
                    // Type 1 is the value onEvent below checks to close this screen. It is posted
                    // only after the credentials are stored.
                    EventBus.getDefault().post(LoginStateChange(1))
                    toastHelper.show("登录成功")
                }
            }
        })

    }

    private fun getVariCode() {
        val phone = mBinding.edPhone.text.toString().trim()
        // Only the phone format is checked before sending. The protocol checkbox is not required
        // to request a code.
        if (!PwdCheckUtil.isMobileNO(phone)) {
            toastHelper.show("请输入正确手机号")
            return
        }

        doNetWork(apiService.getPhoneCode(phone,"086"),object : HttpListener<ResultModel<*>>(){
            override fun onData(t: ResultModel<*>?) {
                toastHelper.show("验证码发送成功")
                // The countdown starts only inside the success callback, so a failed request
                // leaves the button ready to tap again.
                timeUtils?.start()
            }
        })
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_code_login
    }


    override fun refreshPageData() {
    }

    @Subscribe
    fun onEvent(event: LoginStateChange) {
        // Any other LoginStateChange type is ignored and the screen stays open.
        if (event.type == 1){
            finish()
        }
    }

    @Subscribe
    fun Event(messageEvent: NotifyWxCode?) {
            messageEvent?.let {
                val code = it.code
                // Uses doNetWorkNoErrView rather than doNetWork. The success handling below is the
                // same as in login(): store the token and secretKey, call UserManager.async, post
                // LoginStateChange(1) and show a toast.
                doNetWorkNoErrView(apiService.loginWx(code),object : HttpListener<ResultModel<UserInfoModel?>>(){
                    override fun onData(t: ResultModel<UserInfoModel?>?) {
                        // As with phone login, a response without data leaves the user on this
                        // screen with no message.
                        t?.data?.let {
                            SPUtils.getInstance().put("token",it.token)
                            SPUtils.getInstance().put("secretKey",it.secretKey)
                            UserManager.async(it.secretKey,it.token,null)
                            EventBus.getDefault().post(LoginStateChange(1))
                            toastHelper.show("登录成功")
                        }
                    }
                })
            }
    }

}
