/*
 * Shows a paged list of goods filtered by a type taken from the launching intent, below a fixed
 * header view. The page counter and the shared list drive loading: pull-to-refresh resets the page
 * to 1 and refetches, and the adapter's load-more fetches the next page. Each successful response
 * clears the list only on page 1, appends the new items and advances the counter. Errors and
 * failures mark load-more as failed and stop the refresh spinner without changing the page.
 */
package com.draralix.www.client.ui.good

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultListModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.HomeGoodsModel
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.utils.expand.RoundedCornersTransformation
import com.draralix.www.client.utils.expand.getRequestOptions

class ActivityCenterListActivity : BaseActivity<LayoutRecyclerviewWithRefreshBinding>() {
    override fun getContentViewId(): Int = R.layout.layout_recyclerview_with_refresh


    override fun refreshPageData() {

    }


    /**
     * Defaults to 1 and is replaced in initView by the "type" extra. It is sent to the server as a
     * string filter.
     */
    private var type: Int = 1
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Holds the next page to request, not the last one loaded. It starts at 1 and is incremented
     * only after data arrives.
     */
    private var currentPage = 1
    /**
     * The adapter wraps this same instance, so it must be changed in place, never reassigned, or
     * notifyDataSetChanged would not show new items.
     */
    private var list = mutableListOf<HomeGoodsModel>()
    override fun initData() {
        getData()
    }

    private fun getData() {
        // Asks for 15 items per page, and every other filter argument is sent empty.
        doNetWorkNoDialog(apiService.getGoodsList(
                currentPage,
                15,
                type.toString(),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        ), object : HttpListener<ResultListModel<HomeGoodsModel>>() {
            override fun onData(resultListModel: ResultListModel<HomeGoodsModel>) {
                // Page 1 replaces the list and later pages append. For example, after pages 1 and
                // 2 (30 items), a refresh sets the page to 1, clears the list, and shows 15 items.
                if (currentPage == 1) list.clear()
                list.addAll(resultListModel.list)
                adapter?.notifyDataSetChanged()
                // loadMoreEnd stops further load-more triggers once the server reports the last
                // page.
                if (resultListModel.isLastPage){
                    adapter?.loadMoreEnd()
                }
                else
                    adapter?.loadMoreComplete()
                // Error and fail paths skip this step, so a retried load-more asks for the same
                // page again.
                currentPage++
                mBinding.swipeRefresh.isRefreshing = false

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                adapter?.loadMoreFail()
                mBinding.swipeRefresh.isRefreshing = false

            }

            override fun onFail(t: ResultListModel<HomeGoodsModel>?) {
                super.onFail(t)
                adapter?.loadMoreFail()
                mBinding.swipeRefresh.isRefreshing = false

            }
        })
    }

    override fun initView(view: View?) {
        // Falls back to type 1 when the extra is absent.
        type = intent.getIntExtra("type", 1)
        setMainTitle(intent.getStringExtra("title"))
        hidLineDivider()
        initAdapter()
        mBinding.swipeRefresh.setColorSchemeColors(ResUtils.getColor(R.color.orange))

        mBinding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Resetting before the fetch makes onData clear the old items.
                currentPage = 1
                getData()
            }
        })

    }


    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            getData()
        }, mBinding.recyclerView)
        adapter?.setEmptyView(R.layout.empty_view)
        // Keeps the header visible together with the empty view when the list is empty.
        adapter?.setHeaderAndEmpty(true)
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (doItAfterlogin()){
                GoodsDetailsActivity.start(this@ActivityCenterListActivity,list[position].spuId)
            }
        }
        val headView= View.inflate(this,R.layout.haeder_layout_activity_center,null)
        adapter?.setHeaderView(headView)

    }

    companion object {
        fun start(
            context: Context,
            type: Int,
            title: String
        ) {
            // Puts the "type" and "title" extras that initView reads back.
            val intent = Intent(context, ActivityCenterListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    inner class RecyclerViewAdapter(data: List<HomeGoodsModel>?) :
        BaseQuickAdapter<HomeGoodsModel, BaseViewHolder>(R.layout.item_recyclerview_activity_center, data) {
        override fun convert(helper: BaseViewHolder, item: HomeGoodsModel) {
            //封面
            Glide.with(this@ActivityCenterListActivity).asBitmap().load(item.cover ?: "")
                .apply(
                    getRequestOptions(
                        cornerType = RoundedCornersTransformation.CornerType.ALL
                    )
                ).into(helper.getView(R.id.iv_cover))
            //售价
            val pirce = item.price?.split(".")
            // Splits the price on ".", so "12.50" shows as ￥12.50 and "12" shows as ￥12 with no
            // decimal part. A null price shows only ￥.
            helper.setText(
                R.id.tv_price, SpanUtils().append("￥").setFontSize(13, true)
                    .append(pirce?.get(0) ?: "").append(
                        if ((pirce?.size ?: 1) == 1) "" else ".${pirce?.get(1)}"
                    ).setFontSize(13, true).create()
            )
                //原价
            val priceOld = item.originPrice?.split(".")
            // Formats the original price the same way and then sets strike-through on that
            // TextView's paint.
            helper.setText(
                R.id.tv_price_old, SpanUtils().append("￥").setFontSize(13, true)
                    .append(priceOld?.get(0) ?: "").append(
                        if ((priceOld?.size ?: 1) == 1) "" else ".${priceOld?.get(1)}"
                    ).setFontSize(13, true).create()
            )
                .getView<TextView>(R.id.tv_price_old).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG
            //已抢进度
            val progress = "${item.soldProgress}".run {
                // Removes a trailing ".0" from the text of soldProgress, so 45.0 shows as "45"
                // while 45.5 stays "45.5".
                if (endsWith(".0"))substring(0,length-2) else this
            }
            helper.getView<TextView>(R.id.tv_progress).text ="$progress%"
            //进度条
            helper.getView<ProgressBar>(R.id.progressbar).progress = item.soldProgress.toInt()
            //商品标题
            helper.setText(R.id.tv_title, item.spuName)
            //已出售
            helper.setText(R.id.tv_has_sold, "已抢${item.soldTotal}件")
        }
    }

}
