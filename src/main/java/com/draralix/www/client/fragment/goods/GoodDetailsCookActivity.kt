/*
 * Shows the detail page for one product (spu): it fetches details by the spuId in the launching
 * intent, then fills a banner, name, sales line, like button and HTML content. A bottom dialog
 * shared by the buy and offer buttons lets the user pick a sku and a quantity stepped by
 * minInCart, then buy now, add to cart or start the offer-price flow. The offer flow chains two
 * dialogs, then uses AddressListActivity results (20002 recharge, 20003 promote, 20004 back from
 * BidRechargeActivity) to create server tasks and open order details. currSkuId, currentPrice,
 * currentNum and edKaijia are shared across these dialogs and callbacks, so the shop bar dialog
 * must be bound before the offer dialogs read them.
 */
package com.draralix.www.client.fragment.goods

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayout
import com.roll.www.meishu.utils.expand.glide.GlideHelper
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityGoodDetailsCookBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.fragment.me.CommonOrderFragment
import com.draralix.www.client.model.response.BuyNowModel
import com.draralix.www.client.model.response.GoodDetailsModel
import com.draralix.www.client.model.response.GoodsSpuTaskModel
import com.draralix.www.client.model.response.PromoteTaskModel
import com.draralix.www.client.model.response.WalletRechargeModel
import com.draralix.www.client.model.transform.GoodsRequestModel
import com.draralix.www.client.ui.adapter.YouhuiquanAdapter
import com.draralix.www.client.ui.home.ShopGoodsActivity
import com.draralix.www.client.ui.me.bank.BidRechargeActivity
import com.draralix.www.client.ui.me.order.OrderDetailsActivity
import com.draralix.www.client.ui.me.setting.address.AddressListActivity
import com.draralix.www.client.ui.message.IMMessageActivity
import com.draralix.www.client.ui.order.CarActivity
import com.draralix.www.client.ui.order.CreateOrderActivity
import com.draralix.www.client.utils.GlideImageLoader
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.utils.dialog.BottomDialogView
import com.draralix.www.client.utils.expand.bindWebContent
import com.draralix.www.client.utils.expand.initWebView
import com.youth.banner.Transformer

/**
 * Holds the page state in mutable fields that each dialog overwrites; nothing here resets them
 * except bindShopBarData.
 */
class GoodDetailsCookActivity : BaseActivity<ActivityGoodDetailsCookBinding>() {
    companion object {
        /**
         * Passes the title (read by setMainTitle in initView) and spuId (read by initData) as
         * extras.
         */
        fun start(context: Context, spuId: Int, title: String) {
            var intent = Intent(context, GoodDetailsCookActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("spuId", spuId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays 0 when the extra is missing; that 0 is sent to getGoodDetails as is.
     */
    private var spuId: Int = 0
    /**
     * Null until the first successful fetch; most actions return early or show nothing while it is
     * null.
     */
    private var mData: GoodDetailsModel? = null
    /**
     * Views from the most recent offer dialogs; they keep pointing at the last dialog's views
     * after it is dismissed.
     */
    private var tvNext: TextView? = null
    /**
     * Its text is read again after the dialog closes, by getGoodsSpuTask and onActivityResult, so
     * the last entered offer survives until the next offer dialog.
     */
    private var edKaijia: EditText? = null
    private var tvQuchongzhi: TextView? = null
    private var tvQutuiguang: TextView? = null
    private var walletRechargeModel: WalletRechargeModel? = null
    /**
     * Set from the address picker result; an empty value stops the recharge and promote requests.
     */
    private var addressId: String = ""
    /**
     * Price of the selected sku as text; it is first the spu price, then replaced by the first
     * sku's price and by any tapped spec tag.
     */
    private var currentPrice: String = ""
    /**
     * Starts at minInCart when there is stock and 0 when there is none; the 0 makes buyNow and
     * addCarData refuse.
     */
    private var currentNum = 1
    /**
     * Every spec tag created, used to clear the highlight from all tags before highlighting the
     * tapped one.
     */
    private var tagList: MutableList<TextView> = mutableListOf()
    /**
     * An empty value means no spec is chosen; buyNow and addCarData then ask the user to pick one.
     */
    private var currSkuId: String = ""

    /**
     * Also runs after each like toggle and from refreshPageData, so the whole page is rebuilt from
     * fresh server data each time.
     */
    override fun initData() {
        spuId = intent?.getIntExtra("spuId", 0) ?: 0
        doNetWork(apiService.getGoodDetails(spuId), object : HttpListener<ResultModel<GoodDetailsModel>>() {
            override fun onData(t: ResultModel<GoodDetailsModel>?) {
                // When the response has no data, the previous display stays unchanged.
                if (t?.data != null) {
                    mData = t.data
                    setBanner(mData?.cover, mData?.pics)
                    mBinding.tvName.text = mData?.spuName
                    mBinding.tvXl.text = "销量" + mData?.soldTotal + " | 好评" + mData?.goodCommentTotal
                    // likeFlag 1 shows the liked text, orange colour and the filled icon; any
                    // other value or null shows the unliked state.
                    if (mData != null && mData?.likeFlag == 1) {
                        mBinding.tvDianzan.text = "已点赞"
                        mBinding.tvDianzan.setTextColor(ResUtils.getColor(R.color.font_orange))
                        mBinding.tvDianzan.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.spxq_dz02), null, null)
                    } else {
                        mBinding.tvDianzan.text = "点赞"
                        mBinding.tvDianzan.setTextColor(ResUtils.getColor(R.color.color_333333))
                        mBinding.tvDianzan.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.spxq_dz01), null, null)
                    }
                    // Blank content leaves the web view untouched, so an earlier page's content
                    // remains.
                    if (mData != null && !mData?.content.isNullOrBlank()) {
                        mBinding.webView.bindWebContent(mData?.content ?: "")
                    }
                }
            }
        })
        // Registered on every initData call; setOnClickListener replaces the earlier listener
        // rather than adding another.
        mBinding.tvDianzan.setOnClickListener {
            // The like toggle runs only when doItAfterlogin returns true.
            if (mActivity.doItAfterlogin())
                dianzan(mData?.likeFlag)
        }
    }

    /**
     * likeFlag 1 sends deleteLike, anything else sends starVideoShopGoods. Both re-run initData on
     * success, so the button state comes back from the server instead of being flipped locally.
     */
    private fun dianzan(likeFlag: Int?) {
        // Guards against clicks before the details have loaded.
        if (mData == null)
            return
        if (likeFlag?.equals(1) == true) {
            //删除点赞
            doNetWorkNoDialogNoErrView(apiService.deleteLike(mData?.spuId ?: "", "", ""), object : HttpListener<ResultModel<Any>>() {
                override fun onData(t: ResultModel<Any>?) {
                    initData()
                }
            })
        } else {
            doNetWorkNoDialogNoErrView(apiService.starVideoShopGoods(mData?.spuId ?: "", "", ""), object : HttpListener<ResultModel<Any>>() {
                override fun onData(t: ResultModel<Any>?) {
                    initData()
                }
            })
        }
    }

    override fun refreshPageData() {
        initData()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_good_details_cook
    }

    /**
     * Wires the bottom bar. Both buy buttons open the same shop bar dialog and differ only by type
     * (1 for offer price, 0 for normal).
     */
    override fun initView(view: View?) {
        showContentView()
        hidLineDivider()
        setMainTitle(intent.getStringExtra("title"))
        setMainBgColor(resources.getColor(R.color.color_3bc7a3))
        mBinding?.webView?.initWebView()
        // The offer dialog opens only when offerPriceFlag is 1; otherwise a toast says the product
        // does not support offers.
        mBinding.btnTottom01.setOnClickListener {
            if (mData != null && mData?.offerPriceFlag == 1) {
                showShopBarDialog(true, 1)
            } else
                toastHelper.show("此商品不支持开价")
        }
        mBinding.tvKefu.setOnClickListener {
            // Chat opens only when logged in and loaded; missing shop or spu ids are passed as
            // empty strings.
            if (doItAfterlogin()) {
                if (mData != null) {
                    IMMessageActivity.startChat(this,
                            mData?.shop?.shopIdX ?: "",
                            "",
                            mData?.shop?.shopName ?: "",
                            mData?.spuId ?: "")
                }
            }
        }
        mBinding.tvGouwuche.setOnClickListener {
            if (doItAfterlogin())
                CarActivity.start(this)
        }

        // Opens the shop bar in buy-now mode; its confirm button then calls buyNow.
        mBinding.btnTottom02.setOnClickListener {
            showShopBarDialog(true, 0)
        }
        // Opens the shop goods page with only the shopId in the bundle.
        mBinding.tvDianpu.setOnClickListener {
            if (mData != null) {
                var bundle = Bundle()
                bundle.putString("shopId", mData?.shopId)
                startActivity(ShopGoodsActivity::class.java, bundle)
            }
        }
    }

    /**
     * First offer step. It shows the original total as currentPrice times currentNum, e.g. "12.5"
     * and 2 give 25.0, then checks the entered offer.
     */
    private fun showKaijiaDoialog1() {
        var view = View.inflate(this, R.layout.layout_dialog_kaijia1, null)
        var dialog = BottomDialogView(this, view, true, true)
        var tvYuanjia = view.findViewById<TextView>(R.id.tv_yuanjia)
        tvNext = view.findViewById(R.id.tv_next)
        edKaijia = view.findViewById(R.id.ed_kaijia)
        tvYuanjia?.text = "原   价：￥" + currentPrice.toDouble() * currentNum
        tvNext?.setOnClickListener {
            // An empty, non-numeric or too-high offer shows a toast and keeps the dialog open. An
            // offer equal to the total is accepted, e.g. 25.0 against 25.0.
            if (TextUtils.isEmpty(getText(edKaijia))) {
                toastHelper.show("请输入价格")
                return@setOnClickListener
            }
            var edText = getText(edKaijia)
            val edValue = edText.toDoubleOrNull()
            if (edValue == null) {
                toastHelper.show("请输入正确的价格")
                return@setOnClickListener
            }
            if (edValue > currentPrice.toDouble() * currentNum) {
                toastHelper.show("开价金额不能超过商品金额")
                return@setOnClickListener
            }
            // Dismisses before opening step two, so only one bottom dialog is visible.
            dialog.dismiss()
            showKaijiaDoialog2()
        }
        dialog.show()
    }

    /**
     * Second offer step. It offers a recharge or promotion route, each needing an address first.
     */
    private fun showKaijiaDoialog2() {
        var view = View.inflate(this, R.layout.layout_dialog_kaijia2, null)
        var dialog = BottomDialogView(this, view, true, true)
        tvQuchongzhi = view.findViewById(R.id.tv_quchongzhi)
        tvQutuiguang = view.findViewById(R.id.tv_quctuiguang)

        // Runs after both text views are assigned, because its async callback writes the required
        // amount and count into them.
        getGoodsSpuTask()
        // Both routes open the address picker for a result; the request code decides which server
        // task onActivityResult creates.
        tvQuchongzhi?.setOnClickListener {
            //去充值
            AddressListActivity.startForResult(1, 20002, this)
            dialog.dismiss()

        }
        tvQutuiguang?.setOnClickListener {
            //去推广
            AddressListActivity.startForResult(1, 20003, this)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Branches only on the request code. A missing or empty addressId or orderId in the result
     * skips the follow-up step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20002) {
            //去充值
            addressId = data?.getStringExtra("addressId") ?: ""
            if (!TextUtils.isEmpty(addressId)) {
                // An empty offer field is sent as "0".
                var edKaijiaCost: String = if (getText(edKaijia).isNullOrEmpty()) "0" else getText(edKaijia)
                // Sends quantity, offer, sku, the fixed type "wallet_recharge" and the address. On
                // success the returned model goes to BidRechargeActivity, which reports back under
                // 20004.
                doNetWorkNoErrView(apiService.createWalletRecharge(currentNum.toString(), edKaijiaCost, currSkuId, "wallet_recharge", addressId), object : HttpListener<ResultModel<PromoteTaskModel>>() {
                    override fun onData(t: ResultModel<PromoteTaskModel>?) {
                        if (t?.data != null) {
                            BidRechargeActivity.startForResult(t.data!!, 20004, this@GoodDetailsCookActivity)
                        }
                    }
                })
            }
        } else if (requestCode == 20003) {
            //去推广
            addressId = data?.getStringExtra("addressId") ?: ""
            if (!TextUtils.isEmpty(addressId)) {
                var edKaijiaCost: String = if (getText(edKaijia).isNullOrEmpty()) "0" else getText(edKaijia)
                // Creates the promotion task and opens the order details as an offer-type order
                // using the returned orderId.
                doNetWorkNoErrView(apiService.createPromoteTask(edKaijiaCost, currSkuId, addressId, currentNum.toString()), object : HttpListener<ResultModel<PromoteTaskModel>>() {
                    override fun onData(t: ResultModel<PromoteTaskModel>?) {
                        if (t?.data != null) {
                            var bundle = Bundle()
                            bundle.putString("orderId", t.data?.orderId)
                            bundle.putInt("type", CommonOrderFragment.TYPE_KAIJIA)
                            startActivity(OrderDetailsActivity::class.java, bundle)
                        }
                    }
                })
            }
        } else if (requestCode == 20004) {
            // Result from BidRechargeActivity: a non-empty orderId opens that order's details as
            // an offer-type order.
            var orderId = data?.getStringExtra("orderId") ?: ""
            if (!TextUtils.isEmpty(orderId)) {
                var bundle = Bundle()
                bundle.putString("orderId", orderId)
                bundle.putInt("type", CommonOrderFragment.TYPE_KAIJIA)
                startActivity(OrderDetailsActivity::class.java, bundle)
            }
        }
    }

    /**
     * Asks the server, for the chosen sku, offer and quantity, how much recharge or how many
     * promotions earn the offer price, and writes both into the step-two texts.
     */
    private fun getGoodsSpuTask() {
        var edKaijiaCost: String = if (getText(edKaijia).isNullOrEmpty()) "0" else getText(edKaijia)
        doNetWorkNoDialogNoErrView(apiService.getGoodsSpuTask(currSkuId, edKaijiaCost, currentNum.toString()), object : HttpListener<ResultModel<GoodsSpuTaskModel>>() {
            override fun onData(t: ResultModel<GoodsSpuTaskModel>?) {
                if (t?.data != null) {
                    tvQuchongzhi?.text = "需要充值" + t.data?.walletRechargeAmount + "元可获得优惠价格"
                    tvQutuiguang?.text = "需要推广" + t.data?.promoteTaskTotal + "次可获得优惠价格"
                }
            }
        })
    }

    /**
     * Each of the three service rows, title and description, is visible only when tips contains
     * its label; e.g. tips holding only the first label leave just that pair visible.
     */
    fun showFuwuDialog(tips: String) {
        var view = View.inflate(this, R.layout.layout_dialog_service, null)
        var dialog = BottomDialogView(this, view, true, true)
        if (tips.contains("正品保证")) {
            view.findViewById<TextView>(R.id.tv_zpbz).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_zpbz_desc).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.tv_zpbz).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_zpbz_desc).visibility = View.GONE
        }
        if (tips.contains("七天退换")) {
            view.findViewById<TextView>(R.id.tv_th).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_th_desc).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.tv_th).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_th_desc).visibility = View.GONE
        }
        if (tips.contains("急速退款")) {
            view.findViewById<TextView>(R.id.tv_jstk).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_jstk_desc).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.tv_jstk).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_jstk_desc).visibility = View.GONE
        }
        dialog.show()
    }

    /**
     * 购物车弹窗
     * isBuy:true-购买 type:0普通，1开价
     */
    fun showShopBarDialog(isBuy: Boolean, type: Int) {
        // A fresh dialog view is inflated on each open, so the spec tags and quantity listeners
        // are rebuilt each time.
        if (mData == null)
            return
        var view = View.inflate(this, R.layout.layout_dialog_shopbar, null)
        var dialog = BottomDialogView(this, view, true, true)
        bindShopBarData(view, dialog, isBuy, type)
        dialog.show()
    }

    /**
     * Resets currSkuId and sets the starting quantity before building the price, spec tags and
     * stepper.
     */
    private fun bindShopBarData(view: View?, dialog: BottomDialogView, buy: Boolean, type: Int) {
        currSkuId = ""
        // The !! calls throw if stock, cover or price is missing, so this relies on the server
        // always sending them.
        if (mData?.stock!! > 0)
            currentNum = mData?.minInCart?.toInt() ?: 1
        else
            currentNum = 0
        // In buy mode the confirm button is relabelled to buy now; the click handler below still
        // chooses the action from type and buy.
        if (buy && view != null) {//如果是马上购买
            view?.findViewById<TextView>(R.id.tv_add_car)?.text = "立即购买"
        }
        GlideHelper.loadRoundImage(this, view?.findViewById<ImageView>(R.id.iv_pic)!!, mData?.cover!!)
        // A price like "19.90" splits into "19" and "90"; the label becomes "￥19" plus ".90", with
        // ".90" set to size 14 dp.
        var strs = mData?.price!!.split(".")
        var tvPrice = view!!.findViewById<TextView>(R.id.tv_price)
        if (strs.size > 1) {
            tvPrice.text = SpanUtils()
                    .append("￥").append(strs[0]).append("." + strs[1]).setFontSize(14, true)
                    .create()
            currentPrice = mData?.price.toString()
        } else {
            tvPrice.text = mData?.price.toString()
            currentPrice = mData?.price.toString()
        }
        view?.findViewById<TextView>(R.id.tv_code)?.text = "商品编号:" + mData?.sn//设置商品编号
        // The first sku becomes the preselected spec: it sets currSkuId, currentPrice and a plain
        // "￥" price text, replacing the spu price shown above.
        mData?.skus?.let {
            var num = 0
            for (bean in it) {
                if (num == 0) {
                    currSkuId = bean.skuId
                    currentPrice = bean.price
                    tvPrice.text = "￥" + currentPrice
                }
                // num 0 makes createGuigeView draw that tag highlighted, matching the preselected
                // sku.
                var guigeView = createGuigeView(tvPrice, bean.price, bean.specInfo, bean.skuId, num)//创建规格标签
                view?.findViewById<FlexboxLayout>(R.id.flex_view)?.addView(guigeView)
                // Tags are appended to tagList on every bind, and the list is never cleared.
                tagList.add(guigeView)
                num++
            }
        }
        //设置数量
        var tvNum = view?.findViewById<TextView>(R.id.tv_num)
        tvNum?.text = currentNum.toString()
        // Steps down by minInCart only while currentNum exceeds it. With min 2, 6 goes to 4 and
        // then 2; a further press shows the minimum toast.
        view?.findViewById<ImageView>(R.id.iv_jian)?.setOnClickListener {
            if (mData?.stock!! <= 0) {
                toastHelper.show("库存不足")
                return@setOnClickListener
            }
            if (currentNum > (mData?.minInCart?.toInt() ?: 1))
                currentNum -= mData?.minInCart?.toInt() ?: 1
            else
                toastHelper.show("最小购买数量为" + mData?.minInCart)
            tvNum?.text = currentNum.toString()
        }
        // Steps up only while the new total stays below stock. With stock 10 and min 3, 3 goes to
        // 6 and then 9; a further press shows the out-of-stock toast. With the same min, starting
        // at 7 the next step gives 10, which is not below 10, so 7 stays.
        view?.findViewById<ImageView>(R.id.iv_jia)?.setOnClickListener {
            if (mData?.stock!! <= 0) {
                toastHelper.show("库存不足")
                return@setOnClickListener
            }
            if (currentNum + (mData?.minInCart?.toInt() ?: 1) < mData?.stock!!)
                currentNum += mData?.minInCart?.toInt() ?: 1
            else
                toastHelper.show("库存不足")
            tvNum?.text = currentNum.toString()
        }
        // Requires login. type 1 goes to the offer dialogs; otherwise buy mode calls buyNow and
        // the other mode adds to the cart.
        view?.findViewById<TextView>(R.id.tv_add_car)?.setOnClickListener {
            if (doItAfterlogin())
                if (type == 1) {//开价
                    dialog.dismiss()
                    showKaijiaDoialog1()
                } else {
                    if (buy)
                        buyNow(dialog)
                    else
                        addCarData(dialog)
                }
        }
    }

    /**
     * Stops when there is no stock or no spec is chosen; otherwise it requests a buy-now with the
     * fixed mode "full" and the quantity.
     */
    private fun buyNow(dialog: BottomDialogView) {
        if (currentNum <= 0) {
            toastHelper.show("库存不足")
            return
        }
        if (!TextUtils.isEmpty(currSkuId)) {
            doNetWorkNoErrView(apiService.buyNow(currSkuId, "full", currentNum), object : HttpListener<ResultModel<BuyNowModel>>() {
                override fun onData(t: ResultModel<BuyNowModel>?) {
                    dialog.dismiss()
                    // Joins the returned cart ids into a bracketed list, e.g. 5 and 8 give
                    // "[5,8]"; null or empty carts give "[]".
                    var strBuilder = StringBuilder()
                    strBuilder.append("[")
                    t?.data?.carts?.let {
                        for (item in it) {
                            strBuilder.append(item).append(",")
                        }
                    }
                    // Drops the trailing comma only when at least one id was appended.
                    var carts = if (strBuilder.contains(",")) strBuilder.substring(0, strBuilder.length - 1) + "]" else strBuilder.toString() + "]"
                    var goodsRequestModel = GoodsRequestModel()
                    goodsRequestModel.carts = carts
                    goodsRequestModel.addressId = t?.data?.addressId

                    // Builds a single shop entry with one item from the current sku, quantity and
                    // price for the order screen.
                    var listBeans = mutableListOf<GoodsRequestModel.ListBean>()
                    var listBean = GoodsRequestModel.ListBean()
                    listBean.shopName = mData?.shop?.shopName
                    var bean = GoodsRequestModel.ItemsBean()
                    bean.num = currentNum
                    bean.name = mData?.spuName
                    bean.cover = mData?.cover
                    bean.money = currentPrice
                    // Throws if currSkuId is not numeric; the guard above only ensures it is
                    // non-empty.
                    bean.skuId = currSkuId.toInt()
                    listBean.items = mutableListOf(bean)
                    listBeans.add(listBean)
                    goodsRequestModel.listBeans = listBeans
                    CreateOrderActivity.start(goodsRequestModel, this@GoodDetailsCookActivity)
                }

                override fun onFail(t: ResultModel<BuyNowModel>?) {
                    // These two failure codes send the user to the address list; other failures
                    // get no extra handling here.
                    if (t?.code == 1 || t?.code == 303004) {//跳到地址列表页
                        var intent = Intent(this@GoodDetailsCookActivity, AddressListActivity::class.java)
                        startActivity(intent)
                    }
                }
            })
        } else {
            toastHelper.show("请选择规格")
        }
    }

    /**
     * Uses the same stock and spec checks as buyNow; on success it toasts and closes the dialog.
     */
    private fun addCarData(dialog: BottomDialogView) {
        if (currentNum <= 0) {
            toastHelper.show("库存不足")
            return
        }
        if (!TextUtils.isEmpty(currSkuId)) {
            doNetWorkNoErrView(apiService.addCartData(currSkuId, currentNum), object : HttpListener<ResultModel<Any>>() {
                override fun onData(t: ResultModel<Any>?) {
                    toastHelper.show("添加成功")
                    dialog.dismiss()
                }
            })
        } else {
            toastHelper.show("请选择规格")
        }
    }

    /**
     * Null coupons fall back to an empty list, which shows the empty view.
     */
    fun showYouhuiquanDialog() {
        var view = View.inflate(this, R.layout.layout_dialog_youhuiquan, null)
        var list = mData?.coupons ?: mutableListOf()
        var youhuiquanAdapter = YouhuiquanAdapter(list, 0)
        view.findViewById<RecyclerView>(R.id.recyclerview).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = youhuiquanAdapter
            youhuiquanAdapter.isEnableLoadMore = false
            youhuiquanAdapter.bindToRecyclerView(it)
            youhuiquanAdapter.setEmptyView(R.layout.empty_view)
        }
        youhuiquanAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                if (doItAfterlogin()) {
                    // Only coupons with gotFlag 0 are claimed. On success the flag is set to 1
                    // locally and the list redrawn without re-fetching.
                    var data = adapter.data[position] as GoodDetailsModel.CouponsBean
                    if (data.gotFlag == 0) { //领取优惠券
                        doNetWorkNoDialogNoErrView(apiService.couponReceive(data.couponId), object : HttpListener<ResultModel<Any>>() {
                            override fun onData(t: ResultModel<Any>?) {
                                data.gotFlag = 1
                                adapter.notifyDataSetChanged()
                            }
                        })
                    }
                }
            }

        })
        var dialog = BottomDialogView(this, view, true, true)
        dialog.show()
    }

    /**
     * Builds one selectable spec tag. key 0 starts highlighted and sets currentPrice; other keys
     * start grey.
     */
    fun createGuigeView(tvPrice: TextView, currPrice: String, tips: String, id: String, key: Int): TextView {
        var view = TextView(this)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
        if (key == 0) {
            view.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
            view.setTextColor(Color.parseColor("#f44337"))
            currentPrice = currPrice
        } else {
            view.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20)
            view.setTextColor(Color.parseColor("#666666"))
        }
        view.minWidth = ConvertUtils.dp2px(105f)
        view.minHeight = ConvertUtils.dp2px(30f)
        view.setPadding(ConvertUtils.dp2px(10f), 0, ConvertUtils.dp2px(10f), 0)
        view.text = tips
        view.gravity = Gravity.CENTER

        val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(ConvertUtils.dp2px(15f), ConvertUtils.dp2px(15f), 0, 0)
        view.layoutParams = layoutParams
        // The click un-highlights every tag in tagList, highlights this one, then stores its sku
        // id and price as the current selection.
        view.setOnClickListener {
            for (item in tagList) {
                item.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20)
                item.setTextColor(Color.parseColor("#666666"))
            }
            view.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
            view.setTextColor(Color.parseColor("#f44337"))
            currSkuId = id
            var strs = currPrice.split(".")
            // A price with a decimal point, e.g. "9.90", gives "￥9.90"; without one the raw price follows "￥".
            tvPrice.text = if (strs.size > 1) "￥" + strs[0] + "." + strs[1] else "￥" + currPrice
            currentPrice = currPrice
        }
        return view
    }

    /**
     * Builds the image list from pics first and appends the cover last; a null or blank cover is
     * left out.
     */
    private fun setBanner(cover: String?, data: List<String>?) {
        var list = mutableListOf<String>()
        data?.let {
            for (str in it) {
                list.add(str)
            }
        }
        if (cover != null && !cover.isNullOrBlank())
            list.add(cover)
        // Uses auto-play with a 1500 ms delay between pages.
        mBinding.banner.setBannerStyle(1)
        mBinding.banner.setImageLoader(GlideImageLoader())
        mBinding.banner.setImages(list)
        mBinding.banner.setBannerAnimation(Transformer.DepthPage)
        mBinding.banner.isAutoPlay(true)
        mBinding.banner.setDelayTime(1500)
        mBinding.banner.setIndicatorGravity(6)
        mBinding.banner.start()
    }
}
