/*
 * Shows goods as a paged two-column grid that either loads at once or, when built by newInstance
 * as a search panel, waits for setSearchData. firstLoadData and setSearchData reset currentPage to
 * 1 and bump requestGeneration before calling getData, while load-more and refreshPageData call
 * getData directly. getData requests 15 items of currentPage, and its callback clears list on page
 * 1, appends the results, updates the adapter's load-more footer and advances the page. Every
 * fetch fills the list shared with the adapter, which click handling also reads by position.
 */
package com.draralix.www.client.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultListModel
import com.draralix.www.client.base.BaseFragment
import com.draralix.www.client.databinding.LayoutRecyclerviewOnlyBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.fragment.goods.GoodDetailsCookActivity
import com.draralix.www.client.model.response.HomeGoodsModel
import com.draralix.www.client.ui.good.GoodsDetailsActivity
import com.draralix.www.client.utils.expand.RoundedCornersTransformation
import com.draralix.www.client.utils.expand.getRequestOptions

/**
 * Description: 商品面板
 */
class HomeGoodsFragment : BaseFragment<LayoutRecyclerviewOnlyBinding>() {
    private var adapter: RecyclerViewAdapter? = null
    private var isSearch = false
    /**
     * Page the next getData asks for; only a successful response advances it, so after a failure
     * the same page is requested again.
     */
    private var currentPage = 1
    private var searchData = ""
    /**
     * Counter stamped on each request so a reply whose captured value no longer matches is
     * dropped. Example: search "a" is sent with 3, then "ab" with 4, so a late reply for "a" is
     * ignored.
     */
    private var requestGeneration = 0
    /**
     * The same instance is handed to the adapter in initAdapter, so it is mutated in place and
     * never replaced.
     */
    private var list: MutableList<HomeGoodsModel> = mutableListOf()
    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        mBinding.recyclerView.setPadding(ConvertUtils.dp2px(10f), 0, ConvertUtils.dp2px(10f), 0)
        // Only newInstance sets this flag, so a fragment made with the plain constructor loads
        // immediately.
        isSearch = arguments?.getBoolean("isSearch", false) ?: false
        if (isSearch) {
            //搜索在背景加个白色
            mBinding.recyclerView.setBackgroundColor(Color.WHITE)
        }
    }

    override fun initData() {
        initAdapter()
        // A search panel stays empty until setSearchData is called.
        if (!isSearch) {
            firstLoadData()
        }
    }


    fun firstLoadData() {
        currentPage = 1
        requestGeneration += 1
        getData()
    }

    fun setSearchData(searchData: String) {
        this.searchData = searchData
        currentPage = 1
        requestGeneration += 1
        getData()
    }

    private fun getData() {
        // Captured now so the callback can compare it with any later reset.
        val generation = requestGeneration
        doNetWorkNoDialogNoErrView(apiService.getGoodsList(currentPage, 15, "", "", "", "", "", "", "", "", "", searchData), object : HttpListener<ResultListModel<HomeGoodsModel>>() {
            override fun onData(t: ResultListModel<HomeGoodsModel>) {
                if (generation != requestGeneration) {
                    return
                }
                // Page 1 replaces the list instead of appending to it.
                if (currentPage == 1) {
                    list.clear()
                }
                list.addAll(t.list)
                adapter?.notifyDataSetChanged()
                // isLastPage decides whether the footer stops offering more pages or stays ready
                // for the next scroll.
                if (t.isLastPage()) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
                currentPage += 1
            }

            // Errors and failed results only switch the footer to its retry state, leaving list
            // and currentPage untouched.
            override fun onError(e: Throwable?) {
                super.onError(e)
                adapter?.loadMoreFail()
            }

            override fun onFail(t: ResultListModel<HomeGoodsModel>?) {
                super.onFail(t)
                adapter?.loadMoreFail()
            }
        })

    }

    /**
     * Fetches currentPage as it stands, without resetting to page 1 or bumping requestGeneration.
     */
    override fun refreshPageData() {
        getData()
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.empty_view_top, mBinding.recyclerView)
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener({ getData() }, mBinding.recyclerView)
        // Goods with sortId "10" or "11" open GoodDetailsCookActivity with id and name, and all
        // others open GoodsDetailsActivity with the id alone.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if(list[position].sortId=="10"||list[position].sortId=="11"){
                GoodDetailsCookActivity.start(mActivity,list[position].spuId,list[position].spuName)
            }else{
                GoodsDetailsActivity.start(mActivity, list[position].spuId)
            }

        }
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_only
    }

    inner class RecyclerViewAdapter(data: List<HomeGoodsModel>?) : BaseQuickAdapter<HomeGoodsModel, BaseViewHolder>(R.layout.item_recyclerview_home_goods, data) {
        override fun convert(helper: BaseViewHolder, item: HomeGoodsModel) {
            Glide.with(mActivity)
                    .asBitmap()
                    .load(item.cover)
                    .apply(getRequestOptions(cornerType = RoundedCornersTransformation.CornerType.TOP))
                    .into(helper.getView(R.id.iv_pic))
            // Splits the price at the dot, so "12.50" prints as ￥12 followed by .50, while "12"
            // has one part and prints ￥12 with no decimal. A null price leaves only the ￥ sign.
            val priceList = item.price?.split(".")
            val price = SpanUtils()
                    .append("￥").setFontSize(13, true)
                    .append(priceList?.get(0) ?: "").append(if ((priceList?.size ?: 1) == 1) "" else "." + priceList?.get(
                1
            ))
                    .setFontSize(13, true)
                    .create()
            helper.setText(R.id.tv_price, price)
                    .setText(R.id.tv_title, item.spuName)
                    .setText(R.id.tv_num, item.soldTotal.toString() + "人已购买")
        }

    }

    companion object {
        fun newInstance(): HomeGoodsFragment {
            val args = Bundle()
            args.putBoolean("isSearch", true)
            val fragment = HomeGoodsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
