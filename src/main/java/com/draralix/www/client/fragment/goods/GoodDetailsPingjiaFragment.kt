/*
 * Shows a product's comments as a paged list under a header of rating-filter tabs and count
 * labels, hosted by GoodsDetailsActivity. newInstance packs the spu id and the summary strings
 * into the arguments. initHeaderView reads those strings once for the header, and getData reads
 * the spu id on every request. Paging state lives in currentPage and rank: a tab tap, a
 * pull-to-refresh or refreshPageData resets currentPage to 1, and each accepted reply appends rows
 * and moves currentPage on for the next load-more call. initData builds the adapter and header
 * before the first fetch, so the first reply has somewhere to appear.
 */
package com.draralix.www.client.fragment.goods

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseFragment
import com.draralix.www.client.databinding.LayoutRecyclerviewPingjiaBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.GoodDetailsModel
import com.draralix.www.client.ui.good.GoodsDetailsActivity
import com.draralix.www.client.utils.RefreshUtils
import com.draralix.www.client.view.AvatarView
import com.draralix.www.client.view.StarView

class GoodDetailsPingjiaFragment : BaseFragment<LayoutRecyclerviewPingjiaBinding>() {
    /**
     * Rows the adapter shows. onData clears this list on page 1 and appends to it otherwise, then
     * calls notifyDataSetChanged, so any other change to it needs that call as well.
     */
    private var list = mutableListOf<GoodDetailsModel.CommentsBean.CommentsItemBean>()

    /**
     * Next page to request, starting at 1. It is raised only after a reply is accepted, so a
     * failed load-more asks for the same page again.
     */
    private var currentPage = 1
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Rating filter sent with every request: "" for all, "3" for the good tab, "2" for the middle
     * tab and "1" for the bad tab.
     */
    private var rank = ""

    companion object {
        /**
         * The counts and the rate arrive as nullable strings and are put into the header text as
         * given.
         */
        fun newInstance(
            spuId: Int,
            commentTotal: String?,
            goodCommentTotal: String?,
            midCommentTotal: String?,
            badCommentTotal: String?,
            goodCommentRate: String?
        ): GoodDetailsPingjiaFragment {
            val args = Bundle()
            args.apply {
                putInt("spuId", spuId)
                putString("commentTotal", commentTotal)
                putString("goodCommentTotal", goodCommentTotal)
                putString("midCommentTotal", midCommentTotal)
                putString("badCommentTotal", badCommentTotal)
                putString("goodCommentRate", goodCommentRate)
            }
            val fragment = GoodDetailsPingjiaFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_pingjia
    }

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        showContentView()
        // Pushes the title bar down by half the status bar height.
        mBinding.containerTitle.setPadding(0, BarUtils.getStatusBarHeight() / 2, 0, 0)
        // Both tab listeners cast the host activity, so this fragment must live in a
        // GoodsDetailsActivity, or a tap throws ClassCastException.
        mBinding.tvIcon02.setOnClickListener {
            (activity as GoodsDetailsActivity).switchView(1)
        }
        mBinding.tvIcon01.setOnClickListener {
            (activity as GoodsDetailsActivity).switchView(0)
        }
        mBinding.ivBack.setOnClickListener {
            activity?.finish()
        }

        // Pull-to-refresh keeps the current rank filter and restarts from page 1.
        mBinding.swipeRefresh.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        RefreshUtils.setRefreshStyle(mBinding.swipeRefresh)
    }

    override fun initData() {
        initAdapter()
        getData()
    }

    override fun refreshPageData() {
        currentPage = 1
        getData()
    }

    fun getData() {
        // A spuId of 0 is sent when the arguments are missing.
        val spuId = arguments?.getInt("spuId") ?: 0
        // These snapshots are compared in onData. A tab tap between send and reply changes rank or
        // resets currentPage, so the older reply fails the check and cannot mix another filter's
        // rows into the list.
        val requestPage = currentPage
        val requestRank = rank
        // Asks for 20 comments per page.
        doNetWorkNoDialog(
            apiService.getGoodComments(
                spuId,
                currentPage,
                rank,
                20
            ),
            object : HttpListener<ResultModel<GoodDetailsModel.CommentsBean>>() {
                override fun onData(t: ResultModel<GoodDetailsModel.CommentsBean>?) {
                    // A response for a page or filter that is no longer current is dropped.
                    if (requestPage != currentPage || requestRank != rank) {
                        return
                    }
                    // The spinner stops on every current response, including ones whose body is null.
                    mBinding.swipeRefresh.isRefreshing = false
                    // Page 1 replaces the rows, so a refresh or a tab switch starts from an empty
                    // list. Later pages append.
                    if (currentPage == 1) {
                        list.clear()
                    }
                    // A null body or list adds nothing, but it still counts as a page, because
                    // currentPage still advances below.
                    val list1 = t?.data?.list ?: ArrayList<GoodDetailsModel.CommentsBean.CommentsItemBean>()
                    list.addAll(list1)
                    adapter?.notifyDataSetChanged()
                    // For example, with totalPages 3 the reply for page 3 ends load-more, and
                    // currentPage becomes 4. A reply without a body never ends load-more, so
                    // load-more stays enabled.
                    if (t != null && t.data != null && currentPage == t.data!!.totalPages) {
                        adapter?.loadMoreEnd()
                    }else{
                        adapter?.loadMoreComplete()
                    }
                    currentPage++
                }

                // Failures leave currentPage unchanged and mark load-more as failed, so the
                // adapter's retry calls getData for the same page.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    adapter?.loadMoreFail()
                }

                override fun onFail(t: ResultModel<GoodDetailsModel.CommentsBean>?) {
                    super.onFail(t)
                    adapter?.loadMoreFail()
                }
            })
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter

        initHeaderView()
        adapter?.bindToRecyclerView(mBinding.recyclerView)
        adapter?.setEmptyView(R.layout.empty_view)
        // With header-and-empty set, the filter tabs stay above the empty view when a filter has
        // no comments.
        adapter?.setHeaderAndEmpty(true)
        adapter?.setEnableLoadMore(true)
        // Load-more calls getData with currentPage already advanced by the last accepted reply.
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            getData()
        }, mBinding.recyclerView)
    }

    /**
     * Builds the header once: four count labels from the arguments and four filter tabs that share
     * one reset-then-highlight pattern.
     */
    private fun initHeaderView() {
        val view = View.inflate(mActivity, R.layout.header_recyclerview_good_details_pingjia, null)
        // Puts every filter tab back into its unselected style
        val reset = {
            view.findViewById<TextView>(R.id.tv_all).setTextColor(Color.parseColor("#666666"))
            view.findViewById<TextView>(R.id.tv_all)
                .setBackgroundResource(R.drawable.shape_bg_round_20_f5f5f5)
            view.findViewById<TextView>(R.id.tv_haoping).setTextColor(Color.parseColor("#666666"))
            view.findViewById<TextView>(R.id.tv_haoping)
                .setBackgroundResource(R.drawable.shape_bg_round_20_f5f5f5)
            view.findViewById<TextView>(R.id.tv_zhongping).setTextColor(Color.parseColor("#666666"))
            view.findViewById<TextView>(R.id.tv_zhongping)
                .setBackgroundResource(R.drawable.shape_bg_round_20_f5f5f5)
            view.findViewById<TextView>(R.id.tv_chaping).setTextColor(Color.parseColor("#666666"))
            view.findViewById<TextView>(R.id.tv_chaping)
                .setBackgroundResource(R.drawable.shape_bg_round_20_f5f5f5)
        }

        view.findViewById<TextView>(R.id.tv_num_all)
            .setText("商品评价(${arguments?.getString("commentTotal")})")
        view.findViewById<TextView>(R.id.tv_haoping)
            .setText("好评${arguments?.getString("goodCommentTotal")}")
        view.findViewById<TextView>(R.id.tv_zhongping)
            .setText("中评${arguments?.getString("midCommentTotal")}")
        view.findViewById<TextView>(R.id.tv_chaping)
            .setText("差评${arguments?.getString("badCommentTotal")}")
        view.findViewById<TextView>(R.id.tv_rate)
            .setText("好评度${arguments?.getString("goodCommentRate")}%")

        // Each tab sets rank and currentPage before getData, so the request and the snapshot taken
        // in onData both carry the new filter. A reply still in flight for the old filter is then
        // dropped.
        view.findViewById<TextView>(R.id.tv_all).setOnClickListener {
            reset()
            view.findViewById<TextView>(R.id.tv_all).setTextColor(Color.parseColor("#F44337"))
            view.findViewById<TextView>(R.id.tv_all)
                .setBackgroundResource(R.drawable.shape_bg_round_20_fff2f2_fill_05_border_f44337)
            rank = ""
            currentPage = 1
            getData()
        }
        view.findViewById<TextView>(R.id.tv_haoping).setOnClickListener {
            reset()
            view.findViewById<TextView>(R.id.tv_haoping).setTextColor(Color.parseColor("#F44337"))
            view.findViewById<TextView>(R.id.tv_haoping)
                .setBackgroundResource(R.drawable.shape_bg_round_20_fff2f2_fill_05_border_f44337)
            rank = "3"
            currentPage = 1
            getData()
        }
        view.findViewById<TextView>(R.id.tv_zhongping).setOnClickListener {
            reset()
            view.findViewById<TextView>(R.id.tv_zhongping).setTextColor(Color.parseColor("#F44337"))
            view.findViewById<TextView>(R.id.tv_zhongping)
                .setBackgroundResource(R.drawable.shape_bg_round_20_fff2f2_fill_05_border_f44337)
            rank = "2"
            currentPage = 1
            getData()
        }
        view.findViewById<TextView>(R.id.tv_chaping).setOnClickListener {
            reset()
            view.findViewById<TextView>(R.id.tv_chaping).setTextColor(Color.parseColor("#F44337"))
            view.findViewById<TextView>(R.id.tv_chaping)
                .setBackgroundResource(R.drawable.shape_bg_round_20_fff2f2_fill_05_border_f44337)
            rank = "1"
            currentPage = 1
            getData()
        }
        // Runs from initAdapter after the adapter is created, so the header is attached.
        adapter?.setHeaderView(view)
    }

    inner class RecyclerViewAdapter(data: MutableList<GoodDetailsModel.CommentsBean.CommentsItemBean>?) :
        BaseQuickAdapter<GoodDetailsModel.CommentsBean.CommentsItemBean, BaseViewHolder>(
            R.layout.item_recyclerview_good_details_pingjia,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: GoodDetailsModel.CommentsBean.CommentsItemBean) {
            // star is converted to Int for StarView. The other fields are set as received.
            helper.getView<StarView>(R.id.star_view).setStar(item.star.toInt())
            helper.setText(R.id.tv_nickname, item.userName)
                .setText(R.id.tv_info, item.orderCreateTime)
                .setText(R.id.tv_content_02, item.content)
            helper.getView<AvatarView>(R.id.iv_comment_avatar).setAvatar(item.avatar)
        }
    }
}
