/*
 * Holds six order-list fragments in a ViewPager with a matching tab strip, and opens on the tab
 * for the order type passed to start. Titles and fragments are added in the same order, so the
 * title at index i labels the fragment at index i. The tab selection in initData depends on that
 * shared order. start stores the type under the "type" extra, and initData reads it back with
 * TYPE_ALL as the default.
 */
package com.draralix.www.client.ui.me.order

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View

import com.draralix.www.client.R
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.base.adapter.TabAdapter
import com.draralix.www.client.databinding.ActivityMyOrderBinding
import com.draralix.www.client.fragment.me.CommonOrderFragment.Companion.TYPE_ALL
import com.draralix.www.client.fragment.me.CommonOrderFragment.Companion.TYPE_DAIFAHUO
import com.draralix.www.client.fragment.me.CommonOrderFragment.Companion.TYPE_DAIFUKUAN
import com.draralix.www.client.fragment.me.CommonOrderFragment.Companion.TYPE_DAISHOUHUO
import com.draralix.www.client.fragment.me.CommonOrderFragment.Companion.TYPE_KAIJIA
import com.draralix.www.client.fragment.me.CommonOrderFragment.Companion.TYPE_YIWANCHENG
import com.draralix.www.client.fragment.me.CommonOrderFragment.Companion.newInstance

class MyOrderActivity : BaseActivity<ActivityMyOrderBinding>() {
    private var mAdapter: TabAdapter? = null
    private val mTitles = ArrayList<String>()
    private val mFragments = mutableListOf<Fragment>()


    override fun initData() {
        // If the extra is missing, this falls back to TYPE_ALL, which leaves the pager on the
        // first tab.
        val type = intent.getIntExtra("type", TYPE_ALL)
        mTitles.add("全部")
        mTitles.add("开价订单")
        mTitles.add("待付款")
        mTitles.add("待发货")
        mTitles.add("待收货")
        mTitles.add("已完成")
        mFragments.add(newInstance(TYPE_ALL))
        mFragments.add(newInstance(TYPE_KAIJIA))
        mFragments.add(newInstance(TYPE_DAIFUKUAN))
        mFragments.add(newInstance(TYPE_DAIFAHUO))
        mFragments.add(newInstance(TYPE_DAISHOUHUO))
        mFragments.add(newInstance(TYPE_YIWANCHENG))

        mAdapter = TabAdapter(supportFragmentManager, mFragments)
        mBinding.viewPager.adapter = mAdapter
        mAdapter?.setTabTitle(mTitles)
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        // With six pages, a limit of 6 keeps every other page alive, so switching tabs does not
        // rebuild fragments.
        mBinding.viewPager.offscreenPageLimit = 6
        val viewpage = mBinding.viewPager
        // select the tab for the requested order type
        viewpage.postDelayed({
            when (type) {
                TYPE_ALL -> {}
                TYPE_KAIJIA -> viewpage.currentItem = 1
                TYPE_DAIFUKUAN -> viewpage.currentItem = 2
                TYPE_DAIFAHUO -> viewpage.currentItem = 3
                TYPE_DAISHOUHUO -> viewpage.currentItem = 4
                TYPE_YIWANCHENG -> viewpage.currentItem = 5
            }
        }, 200)

    }

    override fun initView(view: View?) {
        setMainTitle("我的订单")
        showContentView()


    }

    override fun getContentViewId(): Int {
        return R.layout.activity_my_order
    }

    override fun refreshPageData() {

    }

    companion object {
        /**
         * A tab is preselected only if type is one of the CommonOrderFragment TYPE_ constants
         * handled in initData.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, MyOrderActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

}
