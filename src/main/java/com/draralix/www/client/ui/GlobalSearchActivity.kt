/*
 * Runs a search screen that shows saved history terms and hot keywords from the API as tappable
 * chips, above a goods tab and a shops tab backed by a ViewPager. Typing in the search field
 * switches the right-hand button between cancel and search. A search, started from that button or
 * from a chip, writes the term into the field and prepends it to the history list stored in KV
 * under "SEARCH_LIST". On page 0 the search opens GoodsSpuActivity; on the other page it sends the
 * term to both fragments and hides the default panel. The fields index and showContet carry state
 * between the page listener, the text watcher and doSearch.
 */
package com.draralix.www.client.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexboxLayout
import com.draralix.www.client.R
import com.draralix.www.client.app.KV
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.base.adapter.TabAdapter
import com.draralix.www.client.databinding.ActivityGlobalSearchBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.fragment.home.HomeGoodsFragment
import com.draralix.www.client.fragment.home.HomeShopFragment
import com.draralix.www.client.model.response.KeywordListModel
import com.draralix.www.client.ui.home.GoodsSpuActivity
import com.draralix.www.client.utils.ViewUtils

class GlobalSearchActivity : BaseActivity<ActivityGlobalSearchBinding>() {

    private lateinit var adapter: TabAdapter
    /**
     * Current pager page, kept in step by onPageSelected; doSearch branches on it, and 0 is the
     * goods page.
     */
    private var index: Int = 0
    /**
     * Set once a search on the second page has hidden viewNormal, and cleared when the field is
     * emptied; the page listener hides viewNormal only while it is true.
     */
    private var showContet: Boolean = false
    private var homeGoodsFragment: HomeGoodsFragment? = null
    private var homeShopFragment: HomeShopFragment? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_global_search
    }

    override fun initData() {
        getKeywords()
    }

    private fun bindHistory() {
        mBinding.itemHistory.removeAllViews()
        // KV returns null when nothing is stored, which leaves the history container empty; the
        // cast to List<String> is unchecked.
        val searchList = KV.get("SEARCH_LIST") as List<String>?
        searchList?.forEach {
            mBinding.itemHistory.addView(createLabelTextView(it))
        }
    }

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()

        // Push the search field below the status bar
        var layoutParams = mBinding.edSearch.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            ConvertUtils.dp2px(15f), ViewUtils.getStatusBarHeights(this),
            0, 0
        )
        mBinding.edSearch.layoutParams = layoutParams

        bindHistory()

        mBinding.ivClear.setOnClickListener {
            KV.remove("SEARCH_LIST")
            mBinding.itemHistory.removeAllViews()
        }


        mBinding.tabLayout.apply {
            tabMode = TabLayout.MODE_FIXED
        }
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("商品"))
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("店铺"))

        // Style the label of the initially selected first tab
        val tv: TextView =
            ((mBinding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(0) as LinearLayout).getChildAt(
                1
            ) as TextView
        tv.setTextAppearance(this, R.style.TabLayoutTextStyle)

        // Both fragments are kept in fields so doSearch can pass terms to them; their order in fs
        // matches the tab order, so a tab position equals a pager page.
        homeGoodsFragment = HomeGoodsFragment.newInstance()
        homeShopFragment = HomeShopFragment.newInstance()
        val fs = ArrayList<Fragment>()
        fs.add(homeGoodsFragment!!)
        fs.add(homeShopFragment!!)
        adapter = TabAdapter(
            supportFragmentManager,
            fs
        )
        mBinding.viewPager.adapter = adapter


        mBinding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Empty text brings back the default panel and makes the button read cancel; any other
            // text makes it read search, the label the tvSearch click handler tests.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (null == s || s.isEmpty()) {
                    mBinding.viewNormal.visibility = View.VISIBLE
                    mBinding.tvSearch.text = "取消"
                    showContet = false
                } else {
                    mBinding.tvSearch.text = "搜索"
                }
            }

        })

        mBinding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Returns the label of the tab that lost selection to the normal style, using the same
            // view walk as above.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tv: TextView =
                    ((mBinding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(tab!!.position) as LinearLayout).getChildAt(
                        1
                    ) as TextView
                tv.setTextAppearance(this@GlobalSearchActivity, R.style.TabLayoutTextNormalStyle)
            }

            // Moving the pager here fires onPageSelected, which selects this tab again; selecting
            // an already selected tab goes to the empty onTabReselected, so the two listeners do
            // not loop.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mBinding.viewPager.currentItem = tab!!.position
                val tv: TextView =
                    ((mBinding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(tab!!.position) as LinearLayout).getChildAt(
                        1
                    ) as TextView
                tv.setTextAppearance(this@GlobalSearchActivity, R.style.TabLayoutTextStyle)
            }

        })

        mBinding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                this@GlobalSearchActivity.index = position
                // Page 0 always shows viewNormal; the other page hides it only after a search
                // there has set showContet.
                if (index == 0) {
                    mBinding.viewNormal.visibility = View.VISIBLE
                } else {
                    if (showContet) {
                        mBinding.viewNormal.visibility = View.GONE
                    }
                }
                // Keeps the tab strip in step when the user swipes the pager instead of tapping a
                // tab.
                mBinding.tabLayout.getTabAt(position)!!.select()
            }

        })

        mBinding.tvSearch.setOnClickListener {
            // The action is chosen by the button's current label, which the text watcher keeps in
            // step with the field.
            if (mBinding.tvSearch.text.toString() == "搜索") {
                doSearch(mBinding.edSearch.text.toString())
            } else {
                finish()
            }
        }
    }

    private fun getKeywords() {
        // Hot keywords load without a dialog or an error view; the container is cleared first, so
        // a null result or null data leaves it empty.
        doNetWorkNoDialogNoErrView(apiService.getkeywordsList(), object : HttpListener<ResultModel<List<KeywordListModel>>>() {
            override fun onData(t: ResultModel<List<KeywordListModel>>?) {
                mBinding.itemHot.removeAllViews()
                t?.data?.forEach {
                    mBinding.itemHot.addView(createLabelTextView(it.content))
                }

            }

        })
    }

    /**
     * Builds one chip for either container, with 19dp horizontal and 8dp vertical padding and 15dp
     * left and top margins inside the FlexboxLayout; tapping it runs doSearch with its text.
     */
    private fun createLabelTextView(model: String): TextView {
        val padding = ConvertUtils.dp2px(8f)
        val paddingLeftAndRight = ConvertUtils.dp2px(19f)
        val mResultSymptomsView = TextView(this)
        mResultSymptomsView.setTextColor(Color.parseColor("#666666"))
        mResultSymptomsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        mResultSymptomsView.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20)
        mResultSymptomsView.setPadding(paddingLeftAndRight, padding, paddingLeftAndRight, padding)
        mResultSymptomsView.gravity = Gravity.CENTER
        val layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            ConvertUtils.dp2px(15f), ConvertUtils.dp2px(15f),
            0, 0
        )
        mResultSymptomsView.layoutParams = layoutParams
        mResultSymptomsView.text = model
        mResultSymptomsView.setOnClickListener {
            doSearch(model)
        }
        return mResultSymptomsView
    }

    private fun doSearch(model: String) {
        // Setting the text fires the text watcher, so a non-empty term also turns the button label
        // to search; the cursor is then moved to the end.
        mBinding.edSearch.setText(model)
        mBinding.edSearch.setSelection(model.length)
        var historyList = KV.get("SEARCH_LIST") as MutableList<String>?
        if (null == historyList) {
            historyList = ArrayList()
        }
        // A term already in the history is neither added again nor moved to the front; a new term
        // goes to index 0, so the newest appears first, and the list is stored again and redrawn.
        if (!historyList.contains(model)) {
            historyList.add(0, model)
            KV.put("SEARCH_LIST", historyList)
            bindHistory()
        }
        // On page 0 the search opens a separate list screen with a title and the term as extras,
        // and the fragments are left unchanged; on the other page the results show in place.
        if (index == 0) {
            mActivity.startActivity(GoodsSpuActivity::class.java, Bundle().apply {
                putString("title","商品列表")
                putString("searchData",model)
            })
        } else {
            homeGoodsFragment?.setSearchData(model)
            homeShopFragment?.setSearchData(model)
            mBinding.viewNormal.visibility = View.GONE
            showContet = true
        }
    }

    override fun refreshPageData() {

    }

    companion object{
        /**
         * Starts this screen from any Context with no extras.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,GlobalSearchActivity::class.java))
        }
    }


}
