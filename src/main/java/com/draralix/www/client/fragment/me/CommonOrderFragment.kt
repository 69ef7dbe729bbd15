/*
 * Shows one tab of the user's order list: a pull-to-refresh, paged list of orders, where each
 * order row holds a nested list of its goods, a summary line and a bar of action buttons. The
 * fragment's type selects the filter that getData sends to apiService.orderList. getData fills the
 * shared list and then drives the adapter's load-more state, with currentPage counting the next
 * page to ask for. Cancel, confirm-receipt and delete each post their request from a confirm
 * dialog and reload page 1 on success. An EventBus NotifyPageRefresh sets a flag, and onResume
 * turns that flag into a reload.
 */
package com.draralix.www.client.fragment.me

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.base.BaseFragmentWithLazy
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.OrderDetailsModel
import com.draralix.www.client.model.response.OrderListModel
import com.draralix.www.client.model.response.ShareModel
import com.draralix.www.client.ui.good.GoodsDetailsActivity
import com.draralix.www.client.ui.home.ShopGoodsActivity
import com.draralix.www.client.ui.me.PopularizeCenterActivity
import com.draralix.www.client.ui.me.bank.BidRechargeActivity
import com.draralix.www.client.ui.me.bank.OnlinePayActivity
import com.draralix.www.client.ui.me.order.EvaluationActivity
import com.draralix.www.client.ui.me.order.OrderDetailsActivity
import com.draralix.www.client.ui.me.order.SaleApplyActivity
import com.draralix.www.client.ui.me.order.SaleApplyDetailsActivity
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.utils.dialog.CommDialogUtils
import com.draralix.www.client.utils.expand.getRequestOptions
import com.draralix.www.client.utils.expand.RoundedCornersTransformation
import com.draralix.www.client.view.BottomRecommendView
import com.draralix.www.client.view.SharePopupWindow

import org.greenrobot.eventbus.Subscribe

/**
 * desc:通用订单列表
 */
class CommonOrderFragment : BaseFragmentWithLazy<LayoutRecyclerviewWithRefreshBinding>() {
    /**
     * Created in initData by initAdapter, so it stays null until then; the ?. calls in getData's
     * callbacks skip it in that case.
     */
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Recommendation view added below the orders; getData binds it again on each page-1 result.
     */
    private var footerView: BottomRecommendView? = null

    /**
     * 是否需要获取新数据
     */
    private var needGetNewData = false

    /**
     * Set in initView from the "type" argument that newInstance writes; it picks the filter in
     * getData and is also passed on to OrderDetailsActivity.
     */
    private var type: Int = TYPE_ALL

    /**
     * Number of the next page to request. It starts at 1, each successful load adds one, and every
     * refresh path sets it back to 1.
     */
    private var currentPage = 1
    /**
     * The same instance is handed to RecyclerViewAdapter in initAdapter, so getData's clear/addAll
     * change the rows the adapter shows, and the click handlers index into it by position.
     */
    private var list: MutableList<OrderListModel.ListBean> = ArrayList()

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()

        // Falls back to TYPE_ALL when there are no arguments or no "type" key.
        type = arguments?.getInt("type", TYPE_ALL) ?: TYPE_ALL
        mBinding.swipeRefresh.setColorSchemeColors(ResUtils.getColor(R.color.orange))
        // A pull restarts from page 1; getData then replaces the list instead of appending to it.
        mBinding.swipeRefresh.setOnRefreshListener {
            currentPage = 1
            getData()
        }
    }

    /**
     * The adapter has to exist before any load, because getData's callbacks update it.
     */
    override fun initData() {
        initAdapter()
        // Only the "all" and after-sale tabs load at once. The other tabs get their first page
        // through fetchData, a pull, refreshPageData or onResume.
        if (type == TYPE_ALL || type == TYPE_AFTER_SALE) {
            getData()
        }
    }

    /**
     * 全部0 开价订单1 待付款2 待发货3 待收货4 已完成5 售后6
     */
    private fun getData() {
        // Maps the tab type to the request filters, with at most one of them set. For example,
        // TYPE_DAIFAHUO (3) sends flag "2", and TYPE_KAIJIA sends isTask "1". The flag values run
        // one below the type numbers for types 2 to 5.
        var flag = ""
        var isTask = ""
        var refundFlag = ""
        when (type) {
            TYPE_ALL -> {
                //全部
            }
            TYPE_KAIJIA -> {
                //开价订单
                isTask = "1"

            }
            TYPE_DAIFUKUAN -> {
                //待付款
                flag = "1"
            }
            TYPE_DAIFAHUO -> {
                //待发货
                flag = "2"
            }
            TYPE_DAISHOUHUO -> {
                //待收货
                flag = "3"
            }
            TYPE_YIWANCHENG -> {
                //已完成
                flag = "4"
            }
            TYPE_AFTER_SALE -> {
                //售后
                refundFlag = "refound"
            }
        }
        // Requests 15 orders per page; the 15 here must match the page-size check in onData.
        doNetWorkNoDialog(apiService.orderList(currentPage, 15, flag, isTask, refundFlag),
                object : HttpListener<ResultModel<OrderListModel>>() {
                    override fun onData(t: ResultModel<OrderListModel>?) {
                        // A first-page result replaces the list instead of appending, so a refresh
                        // never leaves old rows behind.
                        if (currentPage == 1) {
                            list.clear()
                            var bottomId: String? = null
                            // The footer is rebound only when the first order has goods. It then
                            // uses that order's first spuId, so an empty first page leaves the
                            // footer's earlier data in place.
                            if (t?.data?.list != null && t?.data?.list?.isNotEmpty() == true
                                    && t?.data?.list?.get(0)?.goods?.isNotEmpty() == true) {
                                bottomId = t?.data?.list?.get(0)?.goods?.get(0)?.spuId
                                footerView?.bindData(bottomId ?: "")
                            }
                        }
                        // A null list in the result appends nothing, but the paging steps below
                        // still run.
                        list.addAll(t?.data?.list ?: ArrayList())
                        adapter?.notifyDataSetChanged()
                        // A short page ends paging. For example, 15 rows give loadMoreComplete and
                        // the next page loads on scroll, while 7 rows give loadMoreEnd.
                        val getSize = t?.data?.list?.size ?: 0
                        adapter?.apply {
                            if (getSize < 15) loadMoreEnd() else loadMoreComplete()
                        }
                        // Advances only on success, so after onError or onFail a retry asks for
                        // the same page again.
                        currentPage++
                        mBinding.swipeRefresh.isRefreshing = false
                    }

                    // Marks the load-more as failed and stops the refresh spinner, leaving the
                    // list and currentPage as they were.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        adapter?.loadMoreFail()
                        mBinding.swipeRefresh.isRefreshing = false
                    }

                    // Handles a server failure result the same way as onError.
                    override fun onFail(t: ResultModel<OrderListModel>?) {
                        super.onFail(t)
                        adapter?.loadMoreFail()
                        mBinding.swipeRefresh.isRefreshing = false
                    }
                })
    }


    /**
     *Fragment中懒加载的数据请求
     */
    override fun fetchData() {
        // Lazy-load hook: the first load for the tabs that initData does not load itself.
        getData()
    }

    /**
     *  刷新页面数据
     */
    override fun refreshPageData() {
        // Restarts at page 1. The cancel, confirm-receipt and delete callbacks call this after
        // success.
        currentPage = 1
        getData()
    }

    /**
     * Order of steps matters. The adapter is built before createFooterView, because setFooterView
     * goes through adapter?.; with a null adapter the footer would never be attached.
     */
    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        createFooterView()
        mBinding.recyclerView.adapter = adapter
        // Lets the footer stay visible while the empty view shows, so an empty tab still shows its
        // recommendations.
        adapter?.setHeaderFooterEmpty(true, true)
        adapter?.setEnableLoadMore(true)
        adapter?.setHeaderAndEmpty(true)
        // Scrolling to the end calls getData with the current currentPage, which appends the next
        // page.
        adapter?.setOnLoadMoreListener({
            getData()
        }, mBinding.recyclerView)
        adapter?.setEmptyView(R.layout.empty_view)
        // A tap on a row opens its details, with the list's orderId at that position plus this
        // tab's type.
        adapter?.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("orderId", list[position].orderId)
            bundle.putInt("type", type)
            BaseActivity.mActivity.startActivity(OrderDetailsActivity::class.java, bundle)
        }
    }

    /**
     * 创建猜你喜欢尾视图
     */
    private fun createFooterView() {
        // Needs adapter to be non-null, which initAdapter makes sure of by calling this after
        // building the adapter.
        footerView = BottomRecommendView(mActivity)
        adapter?.setFooterView(footerView)
    }

    /**
     * Sets up the nested goods list for one order row. RecyclerViewAdapter.convert calls it on
     * every bind, so each bind builds a new adapter and layout manager.
     */
    private fun initItemAdapter(recyclerView: RecyclerView, list: List<OrderListModel.ListBean.GoodsBean>, orderId: String) {
        val adapter = ItemRecyclerViewAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = adapter
        adapter.setEnableLoadMore(false)
        // A tap on any goods item opens the parent order's details, not the goods page; the
        // picture itself opens goods details in ItemRecyclerViewAdapter.
        adapter.setOnItemClickListener { _, _, _ ->
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putInt("type", type)
            BaseActivity.mActivity.startActivity(OrderDetailsActivity::class.java, bundle)
        }
    }

    /**
     * EventBus handler. It only sets a flag, and the reload waits until onResume.
     */
    @Subscribe
    fun event(event: NotifyPageRefresh) {
        // Compares with this class's simple name, so every CommonOrderFragment instance, whatever
        // its tab type, marks itself for a reload.
        if (javaClass.simpleName == event.pageName) {
            needGetNewData = true
        }
    }

    /**
     * Consumes the flag set by event: it reloads page 1 once, then clears the flag so later
     * resumes do not reload.
     */
    override fun onResume() {
        super.onResume()
        if (needGetNewData) {
            currentPage = 1
            getData()
            needGetNewData = false
        }
    }

    /**
     * Layout holding swipeRefresh and recyclerView, which mBinding exposes.
     */
    override fun getContentViewId() = R.layout.layout_recyclerview_with_refresh

    /**
     * Binds one order row: the goods list, the count and amount, the shop title, the status tip
     * and the buttons that fit the order's flag, refoundFlag and task state.
     */
    inner class RecyclerViewAdapter(data: List<OrderListModel.ListBean>?)
        : BaseQuickAdapter<OrderListModel.ListBean, BaseViewHolder>(R.layout.item_recyclerview_common_order, data) {
        override fun convert(helper: BaseViewHolder, item: OrderListModel.ListBean) {
            initItemAdapter(helper.getView(R.id.recyclerView), item.goods, item.orderId)
            // On a row's first bind the button bar starts hidden; the delayed steps at the end
            // scroll it right and then show it.
            if (!item.isScrolled)
                helper.getView<HorizontalScrollView>(R.id.ll_container).visibility = View.INVISIBLE
            // Adds up the num of each goods item; every num must parse as an Int. For example,
            // nums "2" and "3" give "共计5件，应付：" followed by the total in red.
            var total = 0
            item.goods.forEach {
                total += it.num.toInt()
            }
            val text = SpanUtils()
                    .append("共计" + total + "件，应付：")
                    .append("￥" + item.totalAmount)
                    .setForegroundColor(Color.parseColor("#F44337"))
                    .create()
            helper.setText(R.id.tv_info, text)
            helper.setText(R.id.tv_title, item.shop.shopName)
            // A tap on the row body opens OrderDetailsActivity with the same extras as the item
            // click.
            helper.getView<View>(R.id.ll).setOnClickListener {
                val bundle = Bundle()
                bundle.putString("orderId", item.orderId)
                bundle.putInt("type", type)
                BaseActivity.mActivity.startActivity(OrderDetailsActivity::class.java, bundle)
            }
            // Rows are recycled, so every button and the delete area are hidden first; the
            // branches below then show only what this order needs.
            helper.setGone(R.id.tv_00, false)
            helper.setGone(R.id.tv_01, false)
            helper.setGone(R.id.tv_02, false)
            helper.setGone(R.id.tv_03, false)
            helper.setGone(R.id.tv_04, false)
            helper.setGone(R.id.tv_05, false)
            helper.setGone(R.id.tv_06, false)
            helper.setGone(R.id.tv_07, false)
            helper.setGone(R.id.tv_08, false)
            helper.setGone(R.id.rela_delete, false)
            // Chooses the tv_03 label. refoundFlag "1" to "4" means an after-sale case already
            // exists and wins over flag. Otherwise flag "2"/"3" gives a refund request and "4"/"5"
            // gives an after-sale request. The tv_03 click handler below makes the same
            // refoundFlag check.
            if (item.refoundFlag == "1" ||  item.refoundFlag == "2" ||  item.refoundFlag == "3" ||  item.refoundFlag == "4") {
                helper.setText(R.id.tv_03, "查看售后")
            } else if (item.flag == "2" || item.flag == "3") {
                helper.setText(R.id.tv_03, "申请退款")
            } else if (item.flag == "4" || item.flag == "5") {
                helper.setText(R.id.tv_03, "申请售后")
            }
            helper.setText(R.id.tv_tips, item.flagText)
            // Switches on the order's flag. "-1" and unknown values show no buttons from this
            // block.
            when {
                item.flag == "-1" -> {
                }
                // Unpaid: cancel (tv_01) and pay (tv_05).
                item.flag == "1" -> {
                    //待付款
                    helper.setGone(R.id.tv_01, true)
                    helper.setGone(R.id.tv_05, true)
                }
                // Awaiting shipment: the stocking tip and the refund button. The tip is hidden
                // again when a refund is under way.
                item.flag == "2" -> {
                    //待发货
                    helper.setGone(R.id.tv_00, true)
                    helper.setText(R.id.tv_00, "商家正在备货中")
                    helper.setGone(R.id.tv_03, true)
                    // Any refoundFlag from "1" to "4" hides the stocking tip, leaving only the
                    // tv_03 after-sale button.
                    if (item.refoundFlag == "1" || item.refoundFlag == "2" || item.refoundFlag == "3" || item.refoundFlag == "4") {
                        helper.setGone(R.id.tv_00, false)
                    }
                }
                // Awaiting receipt: the after-sale button, logistics info (tv_06) and confirm
                // receipt (tv_07).
                item.flag == "3" -> {
                    //待收货
                    helper.setGone(R.id.tv_03, true)
                    helper.setGone(R.id.tv_06, true)
                    helper.setGone(R.id.tv_07, true)
                    // Only refoundFlag "1" to "3" hides the logistics and confirm buttons; "4"
                    // leaves them shown.
                    if (item.refoundFlag == "1" || item.refoundFlag == "2" || item.refoundFlag == "3") {
                        helper.setGone(R.id.tv_06, false)
                        helper.setGone(R.id.tv_07, false)
                    }
                }
                // Completed: shop (tv_04), after-sale, delete and evaluate (tv_02); share (tv_08)
                // appears only while shareFlag is "0".
                item.flag == "4" -> {
                    //已完成
                    helper.setGone(R.id.tv_04, true)
                    helper.setGone(R.id.tv_03, true)
                    helper.setGone(R.id.rela_delete, true)
                    helper.setGone(R.id.tv_02, true)
                    // shareFlag "0" overrides tv_tips and shows the share button; any other value
                    // marks the order as shared.
                    if (item.shareFlag == "0") {
                        helper.setGone(R.id.tv_08, true)
                        helper.setText(R.id.tv_tips, "未评价/未分享")
                    } else {
                        helper.setText(R.id.tv_tips, "已分享")
                    }
                }

                // Flag "5" shows the same buttons as "4" except evaluate, with its own tip texts.
                item.flag == "5" -> {
                    helper.setGone(R.id.tv_04, true)
                    helper.setGone(R.id.tv_03, true)
                    helper.setGone(R.id.rela_delete, true)
                    if (item.shareFlag == "0") {
                        helper.setGone(R.id.tv_08, true)
                        helper.setText(R.id.tv_tips, "未分享")
                    } else {
                        helper.setText(R.id.tv_tips, "已评价/已分享")
                    }
                }
            }
            // Bid-tab and task orders rework the bar. Cancel is always hidden, and the pay/action
            // button shows only while flag is "1".
            if (type == TYPE_KAIJIA || item.taskFlag == "1" || item.taskFlag == "2") {
                helper.setGone(R.id.tv_01, false)
                helper.setGone(R.id.tv_05, true)
                if (item?.flag != "1") {
                    helper.setGone(R.id.tv_05, false)
                }
                // A promote task outranks the recharge task. Status "1" shows current versus total
                // progress with a continue button; any other status asks for the final payment.
                if (item.promoteTask != null) {
                    if (item.promoteTask.status == "1") {
                        helper.setGone(R.id.tv_00, true)
                        helper.setText(R.id.tv_00, "[推广任务]已推广：${item.promoteTask.current}人需要${item.promoteTask.total}人")
                        helper.setText(R.id.tv_05, "继续推广")
                    } else {
                        helper.setGone(R.id.tv_00, true)
                        helper.setText(R.id.tv_00, "[推广任务]请付尾款：${item.totalAmount}")
                        helper.setText(R.id.tv_05, "立即付款")
                    }
                } else if (item.flag == "1") {
                    // An unpaid order without a promote task uses walletRechargeTask. Status "1"
                    // asks for a top-up of its amount; otherwise it asks for the final payment.
                    helper.setGone(R.id.tv_00, true)
                    if (item.walletRechargeTask.status == "1") {
                        helper.setText(R.id.tv_00, "[充值任务]待充值：${item.walletRechargeTask.amount}")
                        helper.setText(R.id.tv_05, "立即充值")
                    } else {
                        helper.setText(R.id.tv_00, "[充值任务]请付尾款：${item.totalAmount}")
                        helper.setText(R.id.tv_05, "立即付款")
                    }
                } else if (item.flag == "2") {
                    // Sets only the text. Whether tv_00 shows is still decided by the flag "2"
                    // branch above.
                    helper.setText(R.id.tv_00, "商家正在备货中")
                }
            }
            // The button bar also opens the order details, so taps that miss a button still open
            // the order.
            helper.getView<HorizontalScrollView>(R.id.ll_container).setOnClickListener {
                val bundle = Bundle()
                bundle.putString("orderId", item.orderId)
                bundle.putInt("type", type)
                BaseActivity.mActivity.startActivity(OrderDetailsActivity::class.java, bundle)

            }
            // Cancel order: after the dialog's confirm it posts cancelOrder, and on success
            // reloads page 1 through refreshPageData.
            helper.getView<TextView>(R.id.tv_01).setOnClickListener {
                CommDialogUtils.showCommDialog(mActivity, "提示", "是否确认取消订单？", "取消", "确认", object : CommDialogUtils.CommDialog.OnPositiveClickListener {
                    override fun onPositiveClickListener(view: View?) {
                        doNetWorkNoErrView(apiService.cancelOrder(item.orderId), object : HttpListener<ResultModel<*>>() {
                            override fun onData(resultModel: ResultModel<*>) {
                                refreshPageData()
                            }
                        })
                    }
                }).show()
            }
            // Evaluate: opens EvaluationActivity with only the orderId.
            helper.getView<TextView>(R.id.tv_02).setOnClickListener {
                val bundle = Bundle()
                bundle.putString("orderId", item.orderId)
                mActivity.startActivity(EvaluationActivity::class.java, bundle)
            }
            // Same refoundFlag "1" to "4" test as the label choice: an existing case opens
            // SaleApplyDetailsActivity, otherwise SaleApplyActivity starts a new application.
            helper.getView<TextView>(R.id.tv_03).setOnClickListener {
                val bundle = Bundle()
                bundle.putString("orderId", item.orderId)
                if (item.refoundFlag == "1" || item.refoundFlag == "2" || item.refoundFlag == "3" || item.refoundFlag == "4") {
                    mActivity.startActivity(SaleApplyDetailsActivity::class.java, bundle)
                } else {
                    mActivity.startActivity(SaleApplyActivity::class.java, bundle)
                }
            }
            // Opens the order's shop by its shopId.
            helper.getView<TextView>(R.id.tv_04).setOnClickListener {
                val bundle = Bundle()
                bundle.putString("shopId", item.shop.shopId)
                mActivity.startActivity(ShopGoodsActivity::class.java, bundle)
            }
            // The tv_05 action follows the same task test that labelled the button, so the label
            // and the action match.
            helper.getView<TextView>(R.id.tv_05).setOnClickListener {
                // Normal orders always go to online payment. A null orderId is passed as an empty
                // string.
                if (type != TYPE_KAIJIA && item.taskFlag != "1" && item.taskFlag != "2") {
                    OnlinePayActivity.start(item.orderId
                            ?: "", mActivity)
                } else {
                    // Task orders branch in the order the label used: promote task first, then
                    // recharge status "1", then payment.
                    when {
                        item.promoteTask != null -> {
                            if (item.promoteTask.status == "1") {
                                //跳推广页
                                val bundle = Bundle()
                                bundle.putString("url", item?.promoteTask?.promoteTaskUrl)
                                mActivity.startActivity(PopularizeCenterActivity::class.java, bundle)
                            } else {
                                OnlinePayActivity.start(item.orderId
                                        ?: "", mActivity)
                            }
                        }
                        // Reloads the order details before opening the recharge screen, so
                        // BidRechargeActivity gets the server's current walletRechargeTask instead
                        // of the one in the list row; nothing opens if data is null.
                        item.walletRechargeTask.status == "1" -> {
                            //充值之前检查状态
                            doNetWorkNoErrView(apiService.getOrderDetails(item.orderId), object : HttpListener<ResultModel<OrderDetailsModel>>() {
                                override fun onData(resultModel: ResultModel<OrderDetailsModel>) {
                                    if (resultModel.data != null) {
                                        BidRechargeActivity.start(resultModel.data?.walletRechargeTask, mActivity)
                                    }
                                }
                            })
                        }
                        else -> {
                            OnlinePayActivity.start(item.orderId
                                    ?: "", mActivity)
                        }
                    }
                }

            }
            // Shows the delivery time, courier and tracking number in an info dialog with no
            // request.
            helper.getView<TextView>(R.id.tv_06).setOnClickListener {
                CommDialogUtils.showCommDialog(mActivity, "订单已发货", "订单发货时间：${item.deliveryTime}\n物流公司：${item.expressCorpName}\n物流单号：${item.expressNo}").show()
            }
            // Confirm receipt: posts finishOrder after confirm, then reloads page 1 on success.
            helper.getView<TextView>(R.id.tv_07).setOnClickListener {
                CommDialogUtils.showCommDialog(mActivity, "提示", "是否确认收货？", "取消", "确认", object : CommDialogUtils.CommDialog.OnPositiveClickListener {
                    override fun onPositiveClickListener(view: View?) {
                        doNetWorkNoErrView(apiService.finishOrder(item.orderId), object : HttpListener<ResultModel<*>>() {
                            override fun onData(resultModel: ResultModel<*>) {
                                refreshPageData()
                            }
                        })
                    }
                }).show()
            }
            // Builds the share payload from the row: shareCode as url, shop name as title and the
            // first goods cover as the image path.
            helper.getView<TextView>(R.id.tv_08).setOnClickListener {
                val model = ShareModel().apply {
                    url = item.shareCode
                    title = item.shop.shopName
                    content = "这里有很多优质的商品呦～"
                    // Takes the first goods item, so the order's goods list must not be empty for
                    // a share.
                    path = item.goods[0].cover
                    orderId = item.orderId
                }
                // The popup is anchored to the order list and shown at the bottom, centred
                // horizontally.
                SharePopupWindow(mActivity, model).showAtLocation(mBinding.recyclerView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            }
            // Delete order: posts deleteOrder after confirm and reloads page 1 on success.
            helper.getView<LinearLayout>(R.id.rela_delete).setOnClickListener {
                CommDialogUtils.showCommDialog(mActivity, "提示", "是否确认删除订单？", "取消", "确认", object : CommDialogUtils.CommDialog.OnPositiveClickListener {
                    override fun onPositiveClickListener(view: View?) {
                        doNetWorkNoErrView(apiService.deleteOrder(item.orderId), object : HttpListener<ResultModel<*>>() {
                            override fun onData(resultModel: ResultModel<*>) {
                                refreshPageData()
                            }
                        })
                    }
                }).show()
            }
            // First bind only. After 200 ms the hidden bar scrolls fully right, and after 400 ms
            // it shows and the row is marked scrolled. The bar therefore appears already
            // right-aligned, and later binds skip all of this.
            if (!item.isScrolled) {
                helper.getView<HorizontalScrollView>(R.id.ll_container).postDelayed({
                    helper.getView<HorizontalScrollView>(R.id.ll_container).fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                }, 200)
                helper.getView<HorizontalScrollView>(R.id.ll_container).postDelayed({
                    helper.getView<HorizontalScrollView>(R.id.ll_container).visibility = View.VISIBLE
                    item.isScrolled = true
                }, 400)
            }
        }
    }

    /**
     * Binds one goods line inside an order row: the picture, the price with smaller-size parts and
     * the title.
     */
    inner class ItemRecyclerViewAdapter(data: List<OrderListModel.ListBean.GoodsBean>?)
        : BaseQuickAdapter<OrderListModel.ListBean.GoodsBean, BaseViewHolder>(R.layout.item_order_item_list, data) {
        /**
         * Loads the cover with 10 dp rounded corners on all sides; a null cover is loaded as an
         * empty string.
         */
        override fun convert(helper: BaseViewHolder, item: OrderListModel.ListBean.GoodsBean) {
            //加载商品图
            Glide.with(mActivity)
                    .asBitmap()
                    .load(item.cover ?: "")
                    .apply(getRequestOptions(ConvertUtils.dp2px(10f), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(helper.getView(R.id.iv_pic))
            //价格
            val split = item.amount?.split(".")
            // Builds the price from the parts split on ".". "128.50" gives "￥", "128" and ".50",
            // with the currency sign and the decimals at size 13 and the whole part left at
            // default size. "99" gives "￥99", and a null amount gives just "￥".
            helper.setText(R.id.tv_price, SpanUtils().append("￥")
                    .setFontSize(13, true)
                    .append(split?.get(0) ?: "")
                    .append(if ((split?.size ?: 1) == 1) "" else ".${split?.get(1)}")
                    .setFontSize(13, true)
                    .create())
            helper.setText(R.id.tv_good_title, item.spuName)
            helper.getView<ImageView>(R.id.iv_pic).setOnClickListener {
                // Reads the item at this holder's current adapter position and needs spuId to
                // parse as an Int.
                GoodsDetailsActivity.start(mActivity, data[helper.adapterPosition].spuId.toInt())
            }
        }
    }

    /**
     * Tab type codes 0 to 6, read from the "type" argument and used by getData, by the task check
     * in convert and as the extra for the details page.
     */
    companion object {
        /**
         * 全部
         */
        val TYPE_ALL = 0
        /**
         * 开价订单
         */
        val TYPE_KAIJIA = 1

        /**
         * 待付款
         */
        val TYPE_DAIFUKUAN = 2

        /**
         * 待发货
         */
        val TYPE_DAIFAHUO = 3

        /**
         * 待收货
         */
        val TYPE_DAISHOUHUO = 4

        /**
         * 已完成
         */
        val TYPE_YIWANCHENG = 5

        /**
         * 售后
         */
        val TYPE_AFTER_SALE = 6


        /**
         * Stores the tab type as the "type" argument, which initView reads back.
         */
        fun newInstance(type: Int): CommonOrderFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = CommonOrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
