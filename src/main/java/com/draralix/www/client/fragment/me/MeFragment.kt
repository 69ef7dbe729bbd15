/*
 * Drives the account tab: it lays out the profile header, connects each entry tile to a screen,
 * and refreshes the user's profile, saved-item counts and order-status badges. initView runs first
 * and registers every click listener through initClick. Each time the page resumes or becomes
 * visible, loadUserData starts three separate loads: profile via UserManager, item counts via
 * userStat, and order counts via orderStat. Their callbacks share no state except the view
 * binding. The profile-failure path and the userStat success path both write the same three count
 * tiles, so whichever callback runs last decides what they show.
 */
package com.draralix.www.client.fragment.me

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseFragment
import com.draralix.www.client.databinding.FragmentMeBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.model.response.ContactPhoneModel
import com.draralix.www.client.model.response.OrderStatModel
import com.draralix.www.client.model.response.UserStatModel
import com.draralix.www.client.ui.CreateMyShopActivity
import com.draralix.www.client.ui.PrizeOrderActivity
import com.draralix.www.client.ui.login.CodeLoginActivity
import com.draralix.www.client.ui.me.ApplyRiderActivity
import com.draralix.www.client.ui.me.AttentionActivity
import com.draralix.www.client.ui.me.CardBagActivity
import com.draralix.www.client.ui.me.CollectionActivity
import com.draralix.www.client.ui.me.ConstantUsActivity
import com.draralix.www.client.ui.me.FootprintActivity
import com.draralix.www.client.ui.me.GoodsBagActivity
import com.draralix.www.client.ui.me.HelpCenterActivity
import com.draralix.www.client.ui.me.PopularizeApplyActivity
import com.draralix.www.client.ui.me.PopularizeCenterActivity
import com.draralix.www.client.ui.me.PromotionListActivity
import com.draralix.www.client.ui.me.bank.BankActivity
import com.draralix.www.client.ui.me.order.AfterSaleListActivity
import com.draralix.www.client.ui.me.order.MyOrderActivity
import com.draralix.www.client.ui.me.setting.PersonalDataActivity
import com.draralix.www.client.ui.me.setting.SettingActivity
import com.draralix.www.client.ui.me.vip.ConversionListActivity
import com.draralix.www.client.ui.me.vip.VipCenterActivity
import com.draralix.www.client.utils.AppSysUtils

/**
 * Works through mBinding, mActivity, apiService and toastHelper, none of which is declared in this
 * class; they reach it through BaseFragment or outside code.
 */
class MeFragment : BaseFragment<FragmentMeBinding>() {

    /**
     * Hides the title bar and shows the content view, then moves the header text below the status
     * bar.
     */
    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        showContentView()
        mBinding.tvWode.apply {
            val layoutParams = this.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // Replaces, rather than adds to, any top margin set in the layout, using the
                // status bar height from BarUtils. If the parent gives some other LayoutParams
                // type, the margin is left unchanged.
                layoutParams.topMargin = BarUtils.getStatusBarHeight()
            }
        }
        initClick()
    }

    /**
     * Every tile except the nickname and avatar runs its action only when
     * mActivity.doItAfterlogin() returns true; what happens on false is left to that method.
     * Screens open either through mActivity.startActivity(Class) or through the fragment's own
     * startActivity(Intent).
     */
    private fun initClick() {
        mBinding.tvAll.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                // Each order tile opens MyOrderActivity on the tab chosen by a CommonOrderFragment
                // type constant, so adding a tile means passing the matching constant.
                MyOrderActivity.start(mActivity, CommonOrderFragment.TYPE_ALL)
            }
        }
        mBinding.tvDaifukuan.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                MyOrderActivity.start(mActivity, CommonOrderFragment.TYPE_DAIFUKUAN)
            }
        }
        mBinding.tvDaifahuo.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                MyOrderActivity.start(mActivity, CommonOrderFragment.TYPE_DAIFAHUO)
            }
        }
        mBinding.tvDaishouhuo.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                MyOrderActivity.start(mActivity, CommonOrderFragment.TYPE_DAISHOUHUO)
            }
        }
        mBinding.tvTuikuan.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                // The refund tile opens the after-sale list directly instead of an order tab, and
                // its badge is driven by the refound group in orderStat.
                mActivity.startActivity(AfterSaleListActivity::class.java)
            }
        }
        mBinding.tvDaipingjia.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                // This tile opens the TYPE_YIWANCHENG tab, and its badge tvDaipingjiaCount is fed
                // from flag4.
                MyOrderActivity.start(mActivity, CommonOrderFragment.TYPE_YIWANCHENG)
            }
        }
        //抢礼物
        mBinding.tvLiwu.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                mActivity.startActivity(ConversionListActivity::class.java)
            }
        }
        mBinding.tvWupin.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                mActivity.startActivity(PrizeOrderActivity::class.java)
            }
        }
        //跳转个人中心
        mBinding.vNickname.setOnClickListener {
            // Unlike the other tiles, this one checks UserManager.isLogin() itself, so a
            // logged-out user goes straight to CodeLoginActivity and a logged-in user goes to
            // PersonalDataActivity.
            if (UserManager.isLogin()) {
                mActivity.startActivity(PersonalDataActivity::class.java)
            } else {
                mActivity.startActivity(CodeLoginActivity::class.java)
            }
        }
        mBinding.ivAvatar.setOnClickListener {
            // Same branch as the nickname, so tapping anywhere on the header behaves the same way.
            if (UserManager.isLogin()) {
                mActivity.startActivity(PersonalDataActivity::class.java)
            } else {
                mActivity.startActivity(CodeLoginActivity::class.java)
            }
        }
        //会员中心
        mBinding.tv04.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                mActivity.startActivity(VipCenterActivity::class.java)
            }
        }
        //我的钱包
        mBinding.tv01.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                mActivity.startActivity(BankActivity::class.java)
            }
        }
        //卡包
        mBinding.tv02.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                mActivity.startActivity(CardBagActivity::class.java)
            }
        }
        //物品栏
        mBinding.tv03.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                mActivity.startActivity(GoodsBagActivity::class.java)
            }
        }
        //推广中心
        mBinding.tv05.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                val data = UserManager.getUser()
                // TextUtils.isEmpty is true for both null and "", so a user with no share URL gets
                // the apply screen and any non-empty URL leads to the centre screen.
                if (TextUtils.isEmpty(data.getShareUrl())) {
                    mActivity.startActivity(PopularizeApplyActivity::class.java)
                } else {
                    mActivity.startActivity(PopularizeCenterActivity::class.java)
                }
            }
        }
        //帮助中心
        mBinding.tv06.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                mActivity.startActivity(HelpCenterActivity::class.java)
            }
        }
        //促销信息
        mBinding.tv08.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                mActivity.startActivity(PromotionListActivity::class.java)
            }
        }
        //我的收藏
        mBinding.tvShoucang.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                // Launches through the fragment with an explicit Intent rather than the activity
                // helper; the target screen is the same either way.
                startActivity(Intent(mActivity, CollectionActivity::class.java))
            }
        }
        //我的关注
        mBinding.tvGuanzhu.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                startActivity(Intent(mActivity, AttentionActivity::class.java))
            }
        }
        //我的足迹
        mBinding.tvZuji.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                startActivity(Intent(mActivity, FootprintActivity::class.java))
            }
        }
        mBinding.ivSetting.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                mActivity.startActivity(SettingActivity::class.java)
            }
        }
        //申请骑手
        mBinding.tv09.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                startActivity(Intent(mActivity, ApplyRiderActivity::class.java))
            }
        }
        //创建我的小店
        mBinding.tv10.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                startActivity(Intent(mActivity, CreateMyShopActivity::class.java))
            }
        }
        mBinding.tv11.setOnClickListener {
            if (mActivity.doItAfterlogin()) {
                // Asks for the contact text on every tap, with no error view. A null result or
                // null data becomes "", so ConstantUsActivity always receives a non-null string.
                doNetWorkNoErrView(apiService.contactUs(), object : HttpListener<ResultModel<String>>() {
                    override fun onData(t: ResultModel<String>?) {
                        val contactInfo = t?.data ?: ""
                        //跳转联系我们
                        ConstantUsActivity.start(mActivity,contactInfo)
                    }
                })
            }
        }
        mBinding.tv07.setOnClickListener {
            //联系客服
            if (mActivity.doItAfterlogin()) {
                doNetWorkNoErrView(apiService.contact, object : HttpListener<ResultModel<ContactPhoneModel>>() {
                    override fun onData(t: ResultModel<ContactPhoneModel>?) {
                        // A null result, null data, or a null or empty phone shows a toast.
                        // Otherwise the phone and contactContent go to AppSysUtils.call.
                        if (!TextUtils.isEmpty(t?.data?.contactPhone)) {
                            AppSysUtils.call(mActivity, t?.data?.contactPhone, t?.data?.contactContent)
                        } else toastHelper.show("暂无客服")
                    }
                })
            }
        }
    }

    /**
     * Layout inflated for this fragment and bound to FragmentMeBinding.
     */
    override fun getContentViewId(): Int {
        return R.layout.fragment_me
    }

    /**
     * Left empty because all data loading happens in loadUserData, which onResume and
     * setUserVisibleHint trigger.
     */
    override fun initData() {
    }

    override fun onResume() {
        // Reloads every time the fragment resumes, so counts changed on other screens show up when
        // the user comes back.
        super.onResume()
        loadUserData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Also reloads when the page becomes visible as a tab. Together with onResume this can
        // start loadUserData twice in a row; each run only overwrites the same views.
        if (isVisibleToUser) {
            loadUserData()
        }
    }

    private fun loadUserData() {
        // On success setUserData fills the header. On failure the page returns to its logged-out
        // look.
        UserManager.loadData(object : UserManager.LoadUserInfoListener {
            override fun loadDataSuccess(data: UserManager.User?) {
                setUserData(data)
            }

            override fun loadDataFail() {
                // Logged-out state: login prompt as the name, default avatar, level hidden, and
                // all three counts set to 0.
                mBinding.vNickname.text = "登录/注册"
                mBinding.ivAvatar.setDefault()
                mBinding.tvDengji.visibility = View.GONE
                // SpanUtils applies setForegroundColor to the span appended just before it, so
                // only the number on the second line is coloured and the label stays plain.
                mBinding.tvShoucang.text = SpanUtils()
                    .append("我的收藏\n")
                    .append("0")
                    .setForegroundColor(Color.parseColor("#FA8C04"))
                    .create()
                mBinding.tvGuanzhu.text = SpanUtils()
                    .append("我的关注\n")
                    .append("0")
                    .setForegroundColor(Color.parseColor("#FA8C04"))
                    .create()
                mBinding.tvZuji.text = SpanUtils()
                    .append("我已到店\n")
                    .append("0")
                    .setForegroundColor(Color.parseColor("#FA8C04"))
                    .create()
            }
        })

        // Success fills the three count tiles from userStat. There is no onFail or onError
        // override here, so on failure the tiles keep their previous text, which may be the zeros
        // set by loadDataFail.
        doNetWorkNoDialogNoErrViewNoToast(apiService.userStat, object : HttpListener<ResultModel<UserStatModel>>() {
            override fun onData(t: ResultModel<UserStatModel>) {
                mBinding.tvShoucang.text = SpanUtils()
                    .append("我的收藏\n")
                    .append(t.data.favoriteTotal)
                    .setForegroundColor(Color.parseColor("#FA8C04"))
                    .create()
                mBinding.tvGuanzhu.text = SpanUtils()
                    .append("我的关注\n")
                    .append(t.data.followTotal)
                    .setForegroundColor(Color.parseColor("#FA8C04"))
                    .create()
                mBinding.tvZuji.text = SpanUtils()
                    .append("我已到店\n")
                    .append(t.data.historyTotal)
                    .setForegroundColor(Color.parseColor("#FA8C04"))
                    .create()

            }
        })

        // Each badge rule: shown with its number only when its group is non-null and total > 0,
        // otherwise GONE. For example, flag1.total = 3 shows "3" on tvDaifukuanCount, and total =
        // 0 or a missing flag1 hides it.
        doNetWorkNoDialogNoErrViewNoToast(apiService.orderStat, object : HttpListener<ResultModel<OrderStatModel>>() {
            override fun onData(t: ResultModel<OrderStatModel>) {
                // When data is null, no badge is touched and each keeps its state from the
                // previous load.
                if (t.data != null) {
                    if (t.data.flag1 != null) {
                        if (t.data.flag1.total > 0) {
                            // Visibility is set before the text, and both branches set visibility
                            // explicitly, so a badge shown on an earlier load is hidden again once
                            // its count drops to 0.
                            mBinding.tvDaifukuanCount.visibility = View.VISIBLE
                            mBinding.tvDaifukuanCount.text = t.data.flag1.total.toString()
                        } else {
                            mBinding.tvDaifukuanCount.visibility = View.GONE
                        }
                    } else {
                        mBinding.tvDaifukuanCount.visibility = View.GONE
                    }
                    if (t.data.flag2 != null) {
                        if (t.data.flag2.total > 0) {
                            mBinding.tvDaifahuoCount.visibility = View.VISIBLE
                            mBinding.tvDaifahuoCount.text = t.data.flag2.total.toString()
                        } else {
                            mBinding.tvDaifahuoCount.visibility = View.GONE
                        }
                    } else {
                        mBinding.tvDaifahuoCount.visibility = View.GONE
                    }
                    if (t.data.flag3 != null) {
                        if (t.data.flag3.total > 0) {
                            mBinding.tvDaishouhuoCount.visibility = View.VISIBLE
                            mBinding.tvDaishouhuoCount.text = t.data.flag3.total.toString()
                        } else {
                            mBinding.tvDaishouhuoCount.visibility = View.GONE
                        }
                    } else {
                        mBinding.tvDaishouhuoCount.visibility = View.GONE
                    }
                    //flag4为完成单
                    if (t.data.flag4 != null) {
                        if (t.data.flag4.total > 0) {
                            mBinding.tvDaipingjiaCount.visibility = View.VISIBLE
                            mBinding.tvDaipingjiaCount.text = t.data.flag4.total.toString()
                        } else {
                            mBinding.tvDaipingjiaCount.visibility = View.GONE
                        }
                    } else {
                        mBinding.tvDaipingjiaCount.visibility = View.GONE
                    }
                    // The refound group drives the refund badge, which belongs to the after-sale
                    // tile.
                    if (t.data.refound != null) {
                        if (t.data.refound.total > 0) {
                            mBinding.tvTuikuanCount.visibility = View.VISIBLE
                            mBinding.tvTuikuanCount.text = t.data.refound.total.toString()
                        } else {
                            mBinding.tvTuikuanCount.visibility = View.GONE
                        }
                    } else {
                        mBinding.tvTuikuanCount.visibility = View.GONE
                    }
                }
            }

            // On a transport error, hide the toggled badges so counts from an earlier load do not
            // stay on screen.
            override fun onError(e: Throwable?) {
                // The base handling runs first, then all five badges are hidden whatever counts
                // they showed before.
                super.onError(e)
                mBinding.tvDaishouhuoCount.visibility = View.GONE
                mBinding.tvTuikuanCount.visibility = View.GONE
                mBinding.tvDaifahuoCount.visibility = View.GONE
                mBinding.tvDaifukuanCount.visibility = View.GONE
                mBinding.tvDaipingjiaCount.visibility = View.GONE
            }

            // On a failed result, hide the same badges as on error.
            override fun onFail(t: ResultModel<OrderStatModel>?) {
                // Calls the base handler before hiding the badges, as onError does.
                super.onFail(t)
                mBinding.tvDaishouhuoCount.visibility = View.GONE
                mBinding.tvTuikuanCount.visibility = View.GONE
                mBinding.tvDaifahuoCount.visibility = View.GONE
                mBinding.tvDaifukuanCount.visibility = View.GONE
                mBinding.tvDaipingjiaCount.visibility = View.GONE
            }
        })
    }

    /**
     * Left empty; refreshing is done by loadUserData on resume and on visibility.
     */
    override fun refreshPageData() {
    }

    private fun setUserData(data: UserManager.User?) {
        mBinding.apply {
            // A null user gives an empty name and level instead of throwing.
            vNickname.text = data?.name ?: ""
            tvDengji.text = data?.levelName ?: ""
            // The avatar is passed as-is, even when null, and setAvatar decides what to show.
            ivAvatar.setAvatar(data?.avatar)
            // Shows the level view again, since loadDataFail hides it and nothing else restores
            // it.
            tvDengji.visibility = View.VISIBLE
        }
    }
}
