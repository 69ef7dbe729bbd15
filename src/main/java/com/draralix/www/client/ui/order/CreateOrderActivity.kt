/*
 * Builds the order-confirmation screen for the goods passed in a GoodsRequestModel. It lists the
 * goods by shop and lets the user pick a delivery address, a receive method allowed by the shop's
 * city, a remark and a coupon, then submits the order and opens online payment. initView reads the
 * model and parses the cart ids; initData builds the adapter and runs orderPrepare, then getShop,
 * then getDataInfo after a delay. getDataInfo repeats orderPrepare, rebinds the shop rows and
 * redraws the header and footer. The form values live in activity fields that every request and
 * row adapter reads, so each change (method tap, coupon pick, quantity change, address result) is
 * followed by a re-price through getDataInfo.
 */
package com.draralix.www.client.ui.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.fragment.cart.CartFragment
import com.draralix.www.client.model.response.CreateOrderModel
import com.draralix.www.client.databinding.ActivityCreateOrderBinding
import com.draralix.www.client.model.response.GoodDetailsModel
import com.draralix.www.client.model.response.OrderPrepareModel
import com.draralix.www.client.model.response.ShopInfoModel
import com.draralix.www.client.model.transform.GoodsRequestModel
import com.draralix.www.client.ui.adapter.YouhuiquanAdapter
import com.draralix.www.client.ui.good.GoodsDetailsActivity
import com.draralix.www.client.ui.me.bank.OnlinePayActivity
import com.draralix.www.client.ui.me.setting.address.AddressListActivity
import com.draralix.www.client.utils.CalculatorUtil
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.utils.dialog.BottomDialogView
import com.draralix.www.client.utils.expand.RoundedCornersTransformation
import com.draralix.www.client.utils.expand.getRequestOptions

import org.greenrobot.eventbus.EventBus

/**
 * Keeps the order form in mutable fields that are shared by the network callbacks, the shop-row
 * adapter and the nested goods adapters.
 */
class CreateOrderActivity : BaseActivity<ActivityCreateOrderBinding>() {

    companion object {
        /**
         * Passes the goods as the Parcelable extra "model", which initView reads back under the
         * same key.
         */
        fun start(model: GoodsRequestModel, context: Context) {
            var intent = Intent(context, CreateOrderActivity::class.java)
            intent.putExtra("model", model)
            context.startActivity(intent)
        }
    }

    /**
     * Outer list adapter with one row per shop; it is created by initAdapter and stays null until
     * then, so the ?. calls on it do nothing before that.
     */
    var adapter: RecyclerViewAdapter? = null


    /**
     * Both are inflated in initAdapter; the header shows the delivery address and opens the
     * address list, and setFooterData fills the footer with coupon, goods total and freight.
     */
    private var headerView: View? = null
    private var footerView: View? = null

    /**
     * Goods passed by start(); its carts string goes to orderPrepare, updateCartNum's list and
     * createOrder, and its listBeans fill list.
     */
    var model: GoodsRequestModel? = null
    /**
     * Latest orderPrepare result; RecyclerViewAdapter reads its receiveArea to decide which
     * receive methods are offered.
     */
    var currentData: OrderPrepareModel? = null
    /**
     * Whole-unit amount of the coupon picked in the dialog, added to totalDiscount when the footer
     * is drawn; it stays 0 until a coupon with gotFlag 0 is chosen.
     */
    private var youhui = 0
    /**
     * Sent with orderPrepare and createOrder; overwritten by the address id of each orderPrepare
     * response or by the id returned from the address list.
     */
    var addressId = ""
    /**
     * Receive method code sent to the server: "1" for tv_peisong_02, "2" for tv_peisong_01, "3"
     * and "4" for tv_peisong_03 and 04. One value serves every shop row, so the last row bound or
     * tapped decides it.
     */
    var receiveMethod = ""
    /**
     * Remark text, updated on every keystroke; one value is shared by all shop rows.
     */
    var userRemark = ""
    /**
     * Id of the chosen coupon, empty for none; sent with every orderPrepare and with createOrder.
     */
    var couponUserId = ""
    /**
     * City from getShop, compared with the city token of receiveArea to choose the allowed receive
     * methods.
     */
    var shopCity = ""
    /**
     * Cart ids in the same order as the goods when listBeans are flattened shop by shop; updateNum
     * picks an id from it by that flattened position.
     */
    var carts = mutableListOf<String>()
    override fun getContentViewId(): Int {
        return R.layout.activity_create_order

    }


    /**
     * Reads the goods model and sets up submission; the pricing requests start in initData.
     */
    override fun initView(view: View?) {
        setMainTitle("填写订单")
        model = intent.getParcelableExtra("model")
        // Turns an array-like string into ids by stripping brackets and quotes, so ["a1","b2"]
        // becomes a1 and b2. A null carts string adds nothing, and an empty one adds a single
        // empty id.
        carts.addAll(
                model?.carts?.replace("[", "")?.replace("]", "")?.replace("\"", "")?.split(",")
                        ?: mutableListOf())
        if (model != null) {
            // The listener is only set when a model was passed, so without one the button does
            // nothing; it submits whatever the form fields hold at tap time.
            mBinding.tvCommit.setOnClickListener {
                doNetWorkNoDialogNoErrView(
                        apiService.createOrder(receiveMethod, addressId, model?.carts, userRemark, couponUserId),
                        object : HttpListener<ResultModel<CreateOrderModel>?>() {
                            // On success the cart page is told to refresh, payment opens with the
                            // new order id (empty if the response has none), and both any goods
                            // details screen and this one close.
                            override fun onData(t: ResultModel<CreateOrderModel>?) {
                                //消息通知刷新购物车
                                EventBus.getDefault().post(NotifyPageRefresh(CartFragment::class.java.simpleName))
                                OnlinePayActivity.start(t?.data?.orderId
                                        ?: "", context = this@CreateOrderActivity)
                              
                                ActivityUtils.finishActivity(GoodsDetailsActivity::class.java)
                                finish()

                            }
                        }
                )


            }
        }

    }

    /**
     * Shop rows backing adapter; cleared and refilled from model.listBeans after each getShop
     * response.
     */
    var list = mutableListOf<GoodsRequestModel.ListBean>()
    /**
     * Builds the adapter first so headerView and footerView exist, then runs the chain:
     * orderPrepare sets addressId and currentData, getShop sets shopCity and rebinds rows, whose
     * binding may pick receiveMethod, and 500 ms later getDataInfo prices again with that method
     * and fills header and footer.
     */
    override fun initData() {
        initAdapter()
        doNetWork(apiService?.orderPrepare(model?.carts, addressId, receiveMethod, couponUserId),
                object : HttpListener<ResultModel<OrderPrepareModel>?>() {
                    override fun onData(t: ResultModel<OrderPrepareModel>?) {
                        addressId = t?.data?.addressId ?: ""
                        currentData = t?.data

                        // Keeps the last key of shopData as the shop id; with no keys it stays
                        // empty and getShop is called with an empty id.
                        var shopId: String = ""
                        t?.data?.shopData?.keys?.forEach {
                            shopId = it.toString()
                        }

                        doNetWorkNoErrViewNoToast(
                                apiService.getShop(shopId),
                                object : HttpListener<ResultModel<ShopInfoModel>?>() {
                                    override fun onData(t: ResultModel<ShopInfoModel>?) {

                                        shopCity = t?.data?.city ?: ""
                                        list.clear()
                                        list.addAll(model?.listBeans ?: mutableListOf())
                                        adapter?.notifyDataSetChanged()

                                        mBinding.llBottom.postDelayed({
                                            getDataInfo()
                                        }, 500)

                                    }

                                })
                        
                    }
                })
    }

    /**
     * Re-prices with the current addressId, receiveMethod and couponUserId. getShopData does not
     * call back into getDataInfo, so a row rebind that changes receiveMethod does not start
     * another request.
     */
    fun getDataInfo() {

        doNetWork(apiService?.orderPrepare(model?.carts, addressId, receiveMethod, couponUserId),
                object : HttpListener<ResultModel<OrderPrepareModel>?>() {
                    override fun onData(t: ResultModel<OrderPrepareModel>?) {

                        addressId = t?.data?.addressId ?: ""
                        currentData = t?.data
                        var shopId: String = ""
                        t?.data?.shopData?.keys?.forEach {
                            shopId = it.toString()
                        }
                        getShopData(shopId, t?.data)
                        setFooterData(t?.data)
                    }
                })
    }

    /**
     * Writes the latest pricing into the footer, the address header and the bottom total bar; only
     * the item count is computed locally.
     */
    private fun setFooterData(data: OrderPrepareModel?) {

        footerView?.findViewById<TextView>(R.id.tv_yhxx_value)?.run {
            // A blank totalDiscount shows 无; otherwise totalDiscount plus youhui is shown, e.g.
            // "3.5" and youhui 5 give 8.5 before CalculatorUtil formats it. A null totalDiscount
            // does not match the blank check, so it takes the sum branch as 0.0.
            text = "${if (data?.totalDiscount?.isBlank() == true) "无" else "￥${CalculatorUtil.dormatDouble((data?.totalDiscount?.toDouble()
                    ?: 0.0) + youhui)}"}   >"

        }
        // Re-set on each refresh so the dialog gets the coupons of the latest response; a null
        // coupons list passes the empty check and opens the dialog with an empty list.
        footerView?.findViewById<TextView>(R.id.tv_yhxx_value)?.apply {
            setOnClickListener {
                if (data?.coupons?.isEmpty() == true) {

                    toastHelper.show("暂无优惠券")
                    return@setOnClickListener
                }
                showYouhuiquanDialog(data?.coupons ?: mutableListOf())
            }
        }
        footerView?.findViewById<TextView>(R.id.tv_spje_value)?.run {
            text = "￥${data?.totalFee}"

        }
        footerView?.findViewById<TextView>(R.id.tv_yf_value)?.run {
            text = "￥${data?.expressFee}"

        }

        // Without an address id the header prompts for one and hides the address line; otherwise
        // it shows receiver, phone and address.
        if (data?.addressId.isNullOrBlank()) {
            headerView?.findViewById<TextView>(R.id.tv_name)?.run {
                text = "请选择收货地址"
            }
            headerView?.findViewById<TextView>(R.id.tv_address)?.run {
                visibility = View.GONE

            }
        } else {
            headerView?.findViewById<TextView>(R.id.tv_name)?.run {
                text = "${data?.receiveMan}  ${data?.receivePhone}"
            }
            headerView?.findViewById<TextView>(R.id.tv_address)?.run {
                text = data?.receiveAddress

            }
            headerView?.findViewById<TextView>(R.id.tv_address)?.run {
                visibility = View.VISIBLE

            }
        }

        // Count is summed from model.listBeans, e.g. two items with num 2 and 3 give 共 5 件, while
        // the amount is the server's totalAmount.
        var d = 0
        model?.listBeans?.forEach {
            it.items.forEach {
                d += it.num
            }
        }
        mBinding.tvZongji?.text = "共 ${d} 件，合计：￥${data?.totalAmount}"


    }

    /**
     * Refreshes shopCity and rebinds every shop row, so the receive-method buttons are recomputed
     * against the new city and currentData.
     */
    private fun getShopData(shopId: String, data: OrderPrepareModel?) {
        doNetWorkNoErrViewNoToast(
                apiService.getShop(shopId),
                object : HttpListener<ResultModel<ShopInfoModel>?>() {
                    override fun onData(t: ResultModel<ShopInfoModel>?) {

                        shopCity = t?.data?.city ?: ""
                        list.clear()
                        list.addAll(model?.listBeans ?: mutableListOf())
                        adapter?.notifyDataSetChanged()

                    }

                })
    }


    /**
     * Lists coupons in a bottom sheet; taps are ignored when doItAfterlogin returns false or when
     * the coupon's gotFlag is not 0.
     */
    fun showYouhuiquanDialog(coupons: MutableList<GoodDetailsModel.CouponsBean>) {
        var contentView = View.inflate(this, R.layout.layout_dialog_youhuiquan, null)
        val adapter = YouhuiquanAdapter(coupons, 1)
        contentView.findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this@CreateOrderActivity)
            setAdapter(adapter)
            adapter.setEnableLoadMore(false)
            adapter.bindToRecyclerView(this)
            adapter.setEmptyView(R.layout.empty_view)

        }

        var dialog = BottomDialogView(
                this,
                contentView, true, true
        )
        // A valid pick stores couponUserId, re-prices through getDataInfo, closes the sheet and
        // sets youhui for the footer.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (doItAfterlogin()) {
                val data = adapter.data[position] as GoodDetailsModel.CouponsBean
                if (data.gotFlag == 0) {
                    couponUserId = data.couponUserId
                    getDataInfo()
                    dialog.dismiss()
                    // An amount with a dot is read as whole units and truncated, "5.9" gives 5;
                    // without a dot it is divided by 100, "500" and "550" both give 5. A
                    // non-numeric amount throws NumberFormatException.
                    youhui = if (data.amount.contains(".")) (data.amount.toDouble()).toInt()
                    else (data.amount.toInt() / 100)
                }
            }


        }
        dialog.show()
    }


    override fun refreshPageData() {

    }

    /**
     * Handles the address list opened from the header with request code 20002; only result code
     * 10001 is acted on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The header shows the returned name and address at once, before the server answers.
        if (requestCode == 20002 && resultCode == 10001) {
            addressId = data?.getStringExtra("addressId") ?: ""
            headerView?.findViewById<TextView>(R.id.tv_name)?.run {
                text = data?.getStringExtra("name")
            }
            headerView?.findViewById<TextView>(R.id.tv_address)?.run {
                text = data?.getStringExtra("address")

            }
            headerView?.findViewById<TextView>(R.id.tv_address)?.run {
                visibility = View.VISIBLE

            }
            // Passes an empty receive method here while the field keeps its value; the chain then
            // matches initData's, ending with getDataInfo after 500 ms using the field.
            doNetWork(apiService?.orderPrepare(model?.carts, addressId, "", couponUserId),
                    object : HttpListener<ResultModel<OrderPrepareModel>?>() {
                        override fun onData(t: ResultModel<OrderPrepareModel>?) {
                            addressId = t?.data?.addressId ?: ""
                            currentData = t?.data

                            var shopId: String = ""
                            t?.data?.shopData?.keys?.forEach {
                                shopId = it.toString()
                            }

                            doNetWorkNoErrViewNoToast(
                                    apiService.getShop(shopId),
                                    object : HttpListener<ResultModel<ShopInfoModel>?>() {
                                        override fun onData(t: ResultModel<ShopInfoModel>?) {

                                            shopCity = t?.data?.city ?: ""
                                            list.clear()
                                            list.addAll(model?.listBeans ?: mutableListOf())
                                            adapter?.notifyDataSetChanged()

                                            mBinding.llBottom.postDelayed({
                                                getDataInfo()
                                            }, 500)

                                        }

                                    })
                        }
                    })

        }
    }


    /**
     * Attaches the shop adapter to mBinding.recyclerView and creates the header and footer; it
     * must run before any response handler uses adapter, headerView or footerView.
     */
    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list).apply {
            mBinding.recyclerView.run {
                layoutManager = LinearLayoutManager(this@CreateOrderActivity)
                setAdapter(this@apply)
            }
            bindToRecyclerView(mBinding.recyclerView)
            headerView = View.inflate(this@CreateOrderActivity, R.layout.header_recyclerview_create_order, null)
            footerView = View.inflate(this@CreateOrderActivity, R.layout.footer_recyclerview_create_order, null)
            addHeaderView(headerView)
            addFooterView(footerView)
            setEnableLoadMore(false)
            setOnItemClickListener { adapter, view, position ->

            }
            // Opens the address list for a result that onActivityResult matches by request code
            // 20002.
            headerView?.setOnClickListener {
                AddressListActivity.startForResult(1, 20002, this@CreateOrderActivity)
            }

        }
    }

    /**
     * Gives each shop row its own vertical goods list; the adapter is held only by the
     * RecyclerView it is set on.
     */
    private fun initItemAdapter(recyclerView: RecyclerView, list: MutableList<GoodsRequestModel.ItemsBean>) {
        var adapter = ItemRecyclerViewAdapter(list).apply {
            recyclerView?.run {
                layoutManager = LinearLayoutManager(this@CreateOrderActivity)
                setAdapter(this@apply)
            }
            setEnableLoadMore(false)
            setOnItemClickListener { adapter, view, position ->


            }

        }
    }

    /**
     * Goods lines of one shop; its data is that shop's items list itself, which updateNum uses to
     * locate the shop.
     */
    inner class ItemRecyclerViewAdapter(data: MutableList<GoodsRequestModel.ItemsBean>?) : BaseQuickAdapter<GoodsRequestModel.ItemsBean, BaseViewHolder>(R.layout.item_recyclerview_create_order_item, data) {
        override fun convert(helper: BaseViewHolder, item: GoodsRequestModel.ItemsBean) {
            Glide.with(mContext).asBitmap().load(item.cover).apply(getRequestOptions(cornerType = RoundedCornersTransformation.CornerType.ALL)).into(helper.getView(R.id.iv_pic))
            // Splits the price for display: "12.50" shows ￥, 12 and .50, "12" shows ￥12. Size 13
            // applies to the ￥ sign and to the decimal part, the spans appended just before each
            // setFontSize.
            var split = item.money?.split(".")
            helper.setText(R.id.tv_price, SpanUtils().append("￥").setFontSize(13, true).append(split?.get(0) ?: "").append(if ((split?.size ?: 1) == 1) ""
            else ".${split?.get(1)}").setFontSize(13, true).create())
                    .setText(R.id.tv_title, item.name)
                    .setText(R.id.tv_num, "${item.num}")
            // Sends the new quantity for this line's cart id and mirrors it locally only after
            // success.
            fun updateNum(num: String, isAdd: Boolean, i: Int) {

                // The cart index is the item count of all earlier shops plus this position; e.g.
                // shops with 2 and 3 items, second shop, position 1, gives carts[3]. Earlier shops
                // are counted until the one whose items list is this adapter's data by identity.
                doNetWorkNoErrView(apiService.updateCartNum(item.skuId.toString(),
                        num, this@CreateOrderActivity.carts[list.takeWhile { it.items !== data }.sumBy { it.items.size } + i]), object : HttpListener<ResultModel<Any>?>() {
                    override fun onData(t: ResultModel<Any>?) {
                        //消息通知刷新购物车
                        EventBus.getDefault().post(NotifyPageRefresh(CartFragment::class.java.simpleName))
                        // num moves by one only after the server accepts; the list then redraws
                        // and getDataInfo re-prices the totals.
                        if (isAdd) {
                            item.num = item.num + 1
                        } else {
                            item.num = item.num - 1
                        }
                        notifyDataSetChanged()
                        getDataInfo()
                    }
                })

            }

            helper.getView<ImageView>(R.id.iv_jian).setOnClickListener {
                // Decreasing stops at 1; increasing has no upper limit here.
                if (item.num > 1)
                    updateNum("${item.num - 1}", false, helper.adapterPosition)
            }
            helper.getView<ImageView>(R.id.iv_jia).setOnClickListener {
                updateNum("${item.num + 1}", true, helper.adapterPosition)

            }

        }

    }


    /**
     * One row per shop: shop name, four receive-method buttons, remark field and nested goods
     * list.
     */
    inner class RecyclerViewAdapter(data: MutableList<GoodsRequestModel.ListBean>?) : BaseQuickAdapter<GoodsRequestModel.ListBean, BaseViewHolder>(R.layout.item_recyclerview_create_order, data) {

        override fun convert(helper: BaseViewHolder?, item: GoodsRequestModel.ListBean) {
            helper?.setText(R.id.tv_shop_name, item.shopName)


            // Greys all four buttons; rows are reused, so backgrounds and colours are reset before
            // the city check.
            fun reset() {
                helper?.getView<TextView>(R.id.tv_peisong_01)?.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20)
                helper?.getView<TextView>(R.id.tv_peisong_01)?.setTextColor(Color.parseColor("#666666"))
                helper?.getView<TextView>(R.id.tv_peisong_02)?.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20)
                helper?.getView<TextView>(R.id.tv_peisong_02)?.setTextColor(Color.parseColor("#666666"))
                helper?.getView<TextView>(R.id.tv_peisong_03)?.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20)
                helper?.getView<TextView>(R.id.tv_peisong_03)?.setTextColor(Color.parseColor("#666666"))
                helper?.getView<TextView>(R.id.tv_peisong_04)?.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20)
                helper?.getView<TextView>(R.id.tv_peisong_04)?.setTextColor(Color.parseColor("#666666"))
            }
            reset()
            // Only receiveArea tokens ending in 市 are compared with shopCity; if none does, no
            // button is highlighted and receiveMethod stays unchanged.
            currentData?.receiveArea?.split(" ")?.forEach {
                if (it.endsWith("市")) {

                    // Same city: buttons 01, 03 and 04 are enabled and 02 is disabled. A stored 2,
                    // 3 or 4 is highlighted again, while empty or "1" defaults to 2 on button 01.
                    if (shopCity == it) {
                        helper?.getView<TextView>(R.id.tv_peisong_01)?.setEnabled(true)
                        helper?.getView<TextView>(R.id.tv_peisong_01)?.setTextColor(ResUtils.getColor(R.color.color_666666))
                        helper?.getView<TextView>(R.id.tv_peisong_02)?.setEnabled(false)
                        helper?.getView<TextView>(R.id.tv_peisong_02)?.setTextColor(ResUtils.getColor(R.color.color_999999))
                        helper?.getView<TextView>(R.id.tv_peisong_03)?.setEnabled(true)
                        helper?.getView<TextView>(R.id.tv_peisong_03)?.setTextColor(ResUtils.getColor(R.color.color_666666))
                        helper?.getView<TextView>(R.id.tv_peisong_04)?.setEnabled(true)
                        helper?.getView<TextView>(R.id.tv_peisong_04)?.setTextColor(ResUtils.getColor(R.color.color_666666))

                        if (!TextUtils.isEmpty(receiveMethod) && receiveMethod != "1") {
                            when (receiveMethod) {
                                "2" -> {
                                    receiveMethod = "2"
                                    helper?.getView<TextView>(R.id.tv_peisong_01)?.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
                                    helper?.getView<TextView>(R.id.tv_peisong_01)?.setTextColor(Color.parseColor("#F44337"))
                                }
                                "3" -> {
                                    receiveMethod = "3"
                                    helper?.getView<TextView>(R.id.tv_peisong_03)?.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
                                    helper?.getView<TextView>(R.id.tv_peisong_03)?.setTextColor(Color.parseColor("#F44337"))
                                }
                                "4" -> {
                                    receiveMethod = "4"
                                    helper?.getView<TextView>(R.id.tv_peisong_04)?.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
                                    helper?.getView<TextView>(R.id.tv_peisong_04)?.setTextColor(Color.parseColor("#F44337"))
                                }

                            }
                        } else {
                            receiveMethod = "2"
                            helper?.getView<TextView>(R.id.tv_peisong_01)?.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
                            helper?.getView<TextView>(R.id.tv_peisong_01)?.setTextColor(Color.parseColor("#F44337"))
                        }


                    } else {

                        // Different city: only button 02 stays enabled and receiveMethod is forced
                        // to "1" whatever was chosen.
                        helper?.getView<TextView>(R.id.tv_peisong_01)?.setEnabled(false)
                        helper?.getView<TextView>(R.id.tv_peisong_01)?.setTextColor(ResUtils.getColor(R.color.color_999999))
                        helper?.getView<TextView>(R.id.tv_peisong_02)?.setEnabled(true)
                        helper?.getView<TextView>(R.id.tv_peisong_02)?.setTextColor(ResUtils.getColor(R.color.color_666666))
                        helper?.getView<TextView>(R.id.tv_peisong_03)?.setEnabled(false)
                        helper?.getView<TextView>(R.id.tv_peisong_03)?.setTextColor(ResUtils.getColor(R.color.color_999999))
                        helper?.getView<TextView>(R.id.tv_peisong_04)?.setEnabled(false)
                        helper?.getView<TextView>(R.id.tv_peisong_04)?.setTextColor(ResUtils.getColor(R.color.color_999999))

                        receiveMethod = "1"
                        helper?.getView<TextView>(R.id.tv_peisong_02)?.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
                        helper?.getView<TextView>(R.id.tv_peisong_02)?.setTextColor(Color.parseColor("#F44337"))
                    }
                }
            }

            // Each button resets the row, stores its code, highlights itself and re-prices; the
            // framework delivers no clicks to buttons disabled above.
            helper?.getView<TextView>(R.id.tv_peisong_01)?.run {
                setOnClickListener {
                    reset()
                    receiveMethod = "2"
                    this.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
                    this.setTextColor(Color.parseColor("#F44337"))
                    getDataInfo()
                }
            }
            helper?.getView<TextView>(R.id.tv_peisong_02)?.run {
                setOnClickListener {
                    reset()
                    receiveMethod = "1"
                    this.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
                    this.setTextColor(Color.parseColor("#F44337"))
                    getDataInfo()
                }
            }
            helper?.getView<TextView>(R.id.tv_peisong_03)?.run {
                setOnClickListener {
                    reset()
                    receiveMethod = "3"
                    this.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
                    this.setTextColor(Color.parseColor("#F44337"))
                    getDataInfo()
                }
            }
            helper?.getView<TextView>(R.id.tv_peisong_04)?.run {
                setOnClickListener {
                    reset()
                    receiveMethod = "4"
                    this.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
                    this.setTextColor(Color.parseColor("#F44337"))
                    getDataInfo()
                }
            }

            // Typed remark goes straight into userRemark, which createOrder reads when the order
            // is submitted.
            helper?.getView<EditText>(R.id.ed_liuyan)?.run {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        userRemark = s.toString()
                    }

                })
            }

            // The row layout must contain R.id.recyclerView; the !! throws if it does not.
            initItemAdapter(helper?.getView<RecyclerView>(R.id.recyclerView)!!, item.items)


        }

    }


}
