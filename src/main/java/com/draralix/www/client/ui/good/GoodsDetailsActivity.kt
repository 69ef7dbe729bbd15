/*
 * Shows one product by the id passed in the intent, then drives the buy, add-to-cart, offer-price,
 * coupon and service dialogs that the page's fragments and bottom buttons open. initData loads a
 * GoodDetailsModel into mData and builds three tab fragments; most handlers do nothing until mData
 * is set. The spec dialog writes the shared selection state (currentSpecMode, currSkuId,
 * currentPrice, currentNum), and the buy, cart and offer flows read it. The offer flow runs in a
 * fixed order: spec dialog with type 1, then offer entry, then the task choice dialog. After that
 * come the address picker started for a result, a recharge or promote-task request, and finally
 * the order details screen.
 */
package com.draralix.www.client.ui.good

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.roll.www.meishu.utils.expand.glide.GlideHelper
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.base.adapter.TabAdapter
import com.draralix.www.client.databinding.ActivityGoodsDetailsBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.fragment.goods.GoodDetailsDetailsFragment
import com.draralix.www.client.fragment.goods.GoodDetailsGoodsFragment
import com.draralix.www.client.fragment.goods.GoodDetailsPingjiaFragment
import com.draralix.www.client.fragment.me.CommonOrderFragment
import com.draralix.www.client.model.response.BuyNowModel
import com.draralix.www.client.model.response.GoodDetailsModel
import com.draralix.www.client.model.response.GoodsSpuTaskModel
import com.draralix.www.client.model.response.PromoteTaskModel
import com.draralix.www.client.model.response.SpuTagModel
import com.draralix.www.client.model.transform.GoodsRequestModel
import com.draralix.www.client.ui.adapter.YouhuiquanAdapter
import com.draralix.www.client.ui.home.ShopGoodsActivity
import com.draralix.www.client.ui.me.RegistXieyiActivity
import com.draralix.www.client.ui.me.bank.BidRechargeActivity
import com.draralix.www.client.ui.me.order.OrderDetailsActivity
import com.draralix.www.client.ui.me.setting.address.AddressListActivity
import com.draralix.www.client.ui.message.IMMessageActivity
import com.draralix.www.client.ui.order.CarActivity
import com.draralix.www.client.ui.order.CreateOrderActivity
import com.draralix.www.client.utils.dialog.BottomDialogView

import java.util.ArrayList

import kotlin.text.contains

/**
 * 商品详情页
 */
class GoodsDetailsActivity :BaseActivity<ActivityGoodsDetailsBinding>(){
    /**
     * Address chosen in AddressListActivity, read from the result intent and passed to the
     * recharge or promote-task request; an empty value stops that request.
     */
    private var addressId: String = ""
    /**
     * Kept as fields so the asynchronous getGoodsSpuTask callback can write into the second offer
     * dialog after it has been inflated.
     */
    private var tvQutuiguang: TextView? = null
    private var tvQuchongzhi: TextView? = null
    /**
     * Read from the "spuId" extra in initData; 0 when the extra is absent.
     */
    private var spuId = 0
    private var adapter : TabAdapter? = null
    /**
     * Null until the first successful details load; the dialogs, chat, shop and offer handlers
     * check it before using it.
     */
    private var mData: GoodDetailsModel? = null
    private var tvNext : TextView? =null
    /**
     * Holds the offer price entered in the first offer dialog. It outlives that dialog because
     * getGoodsSpuTask and onActivityResult read it later, sending "0" when its text is empty.
     */
    private var edKaijia : EditText? =null
    /**
     * Order id from the recharge response, held until BidRechargeActivity returns with request
     * code 20004.
     */
    private var orderId = ""
    override fun initData() {
        // Also rerun by refreshGoodData and refreshPageData, so each refresh builds a new
        // TabAdapter with new fragment instances.
        spuId = intent?.getIntExtra("spuId",0)?:0
        val observable=apiService.getGoodDetails(spuId)
        doNetWork(observable,object : HttpListener<ResultModel<GoodDetailsModel>>(){
            override fun onData(t: ResultModel<GoodDetailsModel>?) {
                // When the response has no data, nothing changes and any previously loaded mData
                // and pager stay as they were.
                if (t?.data != null){
                    mData = t?.data
                    val data = ArrayList<Fragment>()
                    data.add(GoodDetailsGoodsFragment.newInstance(t.data))
                    data.add(GoodDetailsDetailsFragment.newInstance(t.data))
                    // The comments tab gets the id plus counts and rate; the last three are turned
                    // into strings and stay null when absent from the response.
                    data.add(GoodDetailsPingjiaFragment.newInstance(spuId,mData?.commentTotal,
                            mData?.goodCommentTotal,mData?.midCommentTotal?.toString(),
                            mData?.badCommentTotal?.toString(),mData?.goodRate?.toString()))
                    adapter = TabAdapter(supportFragmentManager, data)
                    mBinding.viewPager.adapter = adapter
                    // A limit of 3 on three pages keeps all tab fragments alive when switching
                    // between them.
                    mBinding.viewPager.offscreenPageLimit = 3
                }
            }

        })
    }

    fun refreshGoodData(){
        initData()
    }

    override fun refreshPageData() {
        initData()
    }

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()
        mBinding.btnTottom01.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The offer flow opens only when the loaded product has offerPriceFlag equal to 1;
                // otherwise a toast says the product doesn't support offers.
                if (mData!=null && mData!!.offerPriceFlag == 1){
                    showShopBarDialog(true,1)
                }else{
                   toastHelper.show("此商品不支持开价")
                }
            }
        })
        mBinding.tvKefu.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // doItAfterlogin gates the action, and a false result simply returns here; the
                // cart button below uses the same gate.
                if (!doItAfterlogin()){
                    return
                }
                if (mData != null){
                    // Missing shop fields fall back to empty strings so the chat screen always
                    // gets non-null arguments.
                    IMMessageActivity.startChat(this@GoodsDetailsActivity, mData?.shop?.shopIdX?:"", "",
                            mData?.shop?.shopName?:"", mData?.spuId?:"")
                }
            }




        })
        mBinding.tvGouwuche.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (!doItAfterlogin()){
                    return
                }
                CarActivity.start(this@GoodsDetailsActivity)
            }

        })
        mBinding.btnTottom02.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Type 0 means the dialog's button buys or adds to the cart instead of starting an
                // offer.
                showShopBarDialog(true,0)
            }

        })



        mBinding.tvDianpu.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mData !=null){
                    val bundle=Bundle()
                    // The shop screen receives only shopId, taken from the loaded product.
                    bundle.putString("shopId",  mData?.shopId)
                    startActivity(ShopGoodsActivity::class.java,bundle)
                }

            }
        })
    }

    /**
     * First offer step: shows the original total and validates the typed offer before moving to
     * showKaijiaDoialog2. It is reached only after bindShopBarData has checked that currSkuId is
     * non-empty, and getSku sets currentPrice in the same step.
     */
    private fun showKaijiaDoialog1(){
        val view = View.inflate(this@GoodsDetailsActivity, R.layout.layout_dialog_kaijia1, null)
        val checkbox = view.findViewById<CheckBox>(R.id.cb_protocol)
        view?.findViewById<LinearLayout>(R.id.ll_protocol)?.visibility=View.VISIBLE
        view?.findViewById<TextView>(R.id.tv_protocol)?.apply {
            setOnClickListener {
                // The protocol text opens the agreement screen with the offer-price type.
                RegistXieyiActivity.start(this@GoodsDetailsActivity,RegistXieyiActivity.TYPE_OFFER_PRICE,"")
            }
        }
        val dialog = BottomDialogView(this@GoodsDetailsActivity, view,
                true, true)
        val tvPrice = view?.findViewById<TextView>(R.id.tv_yuanjia)
        tvNext = view?.findViewById(R.id.tv_next)
        edKaijia = view?.findViewById(R.id.ed_kaijia)
        // The original total is unit price times quantity, e.g. price "12.5" with currentNum 2
        // shows 25.0.
        tvPrice?.text="原   价：￥${currentPrice.toDouble()*currentNum}"
        if (tvNext !=null){
            tvNext?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                   if (TextUtils.isEmpty(getText(edKaijia))){
                       toastHelper.show("请输入价格")
                       return
                   }else{
                      // Values that don't parse as a number are rejected instead of being sent on.
                      val edValue = getText(edKaijia).toDoubleOrNull()
                      if (edValue == null){
                          toastHelper.show("请输入正确的价格")
                          return
                      }
                      // Continuing that example, an offer of 25.0 passes and 25.01 is refused.
                      if (edValue > currentPrice.toDouble()*currentNum){
                          toastHelper.show("开价金额不能超过商品金额")
                          return
                      }
                   }
                    // The agreement box is checked last, so a price error is reported first.
                    if (!checkbox.isChecked){
                        toastHelper.show("请勾选协议")
                        return
                    }
                    dialog.dismiss()
                    showKaijiaDoialog2()
                }

            })

        }

        dialog.show()
    }

    /**
     * Second offer step: lets the user choose between recharge and promotion, each of which opens
     * the address picker with its own request code for onActivityResult.
     */
    private fun showKaijiaDoialog2() {
        val view = View.inflate(this@GoodsDetailsActivity, R.layout.layout_dialog_kaijia2, null)
        val dialog = BottomDialogView(this@GoodsDetailsActivity, view,
                true, true)
        tvQuchongzhi = view?.findViewById<TextView>(R.id.tv_quchongzhi)
        tvQutuiguang = view?.findViewById<TextView>(R.id.tv_quctuiguang)
        // Starts loading the amounts for the two choices; their texts fill in when the response
        // arrives, which may be after the dialog shows.
        getGoodsSpuTask()
        tvQuchongzhi?.apply {
            setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // Request code 20002 selects the wallet-recharge branch in onActivityResult.
                    AddressListActivity.startForResult(1,20002,this@GoodsDetailsActivity)
                    dialog.dismiss()
                }

            })
        }
        tvQutuiguang?.apply {
            setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // Request code 20003 selects the promote-task branch in onActivityResult.
                    AddressListActivity.startForResult(1,20003,this@GoodsDetailsActivity)
                    dialog.dismiss()
                }

            })
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked for 20002 and 20003; only an empty or missing addressId
        // stops the request.
        if (requestCode == 20002){
            addressId = data?.getStringExtra("addressId")?:""
            if (TextUtils.isEmpty(addressId))return
            // Sends quantity, offer price (or "0"), selected sku, the literal "wallet_recharge"
            // and the address.
            val observable = apiService.createWalletRecharge(currentNum.toString(),
                    if(TextUtils.isEmpty(getText(edKaijia)))"0" else getText(edKaijia),
                    currSkuId,"wallet_recharge",addressId)
            doNetWorkNoErrView(observable,object : HttpListener<ResultModel<PromoteTaskModel>>(){
                override fun onData(t: ResultModel<PromoteTaskModel>?) {
                    if (t?.data !=null){
                        orderId = t?.data?.orderId.toString()
                        // The recharge screen is started for result 20004, which the check further
                        // down handles.
                        BidRechargeActivity.startForResult(t?.data,20004,this@GoodsDetailsActivity)
                    }
                }
            })
        }else if (requestCode == 20003){
            addressId = data?.getStringExtra("addressId")?:""
            if (TextUtils.isEmpty(addressId))return
            // Sends offer price (or "0"), sku, address and quantity; on success it goes straight
            // to order details, with no recharge step.
            val observable = apiService.createPromoteTask(if(TextUtils.isEmpty(getText(edKaijia)))"0" else getText(edKaijia),
                    currSkuId, addressId,currentNum.toString())
            doNetWorkNoErrView(observable,object : HttpListener<ResultModel<PromoteTaskModel>>(){
                override fun onData(t: ResultModel<PromoteTaskModel>?) {
                    if (t?.data !=null){
                        var bundle = Bundle()
                        bundle.putString("orderId",t?.data!!.orderId)
                        bundle.putInt("type",CommonOrderFragment.TYPE_KAIJIA)
                        startActivity(OrderDetailsActivity::class.java,bundle)
                    }
                }
            })
        }
        // Order details open only when the recharge screen returns 10001 and an order id was
        // stored from the recharge response.
        if (requestCode == 20004 && resultCode == 10001){
            if (!TextUtils.isEmpty(orderId)){
                var bundle = Bundle()
                bundle.putString("orderId",orderId)
                bundle.putInt("type",CommonOrderFragment.TYPE_KAIJIA)
                startActivity(OrderDetailsActivity::class.java,bundle)
            }
        }
    }

    /**
     * Asks for the recharge amount and promotion count for the current sku, offer price and
     * quantity.
     */
    private fun getGoodsSpuTask(){
        var observable = apiService.getGoodsSpuTask(currSkuId,
                if (TextUtils.isEmpty(getText(edKaijia)))"0" else getText(edKaijia),currentNum.toString())
        doNetWorkNoDialogNoErrView(observable,object :HttpListener<ResultModel<GoodsSpuTaskModel>>(){
            override fun onData(t: ResultModel<GoodsSpuTaskModel>?) {
                if (t?.data !=null){
                    // The views are null if showKaijiaDoialog2 hasn't run, so the texts are set
                    // only when they exist.
                    if (tvQuchongzhi !=null) {
                        tvQuchongzhi?.text = "需要充值${if (t!=null && t.data!=null)t!!.data!!.walletRechargeAmount else null}元可获得优惠价格"
                    }
                    if (tvQutuiguang !=null){
                        tvQutuiguang?.text="需要推广${if (t!=null && t.data!=null)t.data?.promoteTaskTotal else null}次可获得优惠价格"
                    }
                }
            }
        })
    }

    /**
     * Switches tabs without animation; callers pass the page index of the pager built in initData.
     */
    fun switchView(currentItem: Int){
        mBinding.viewPager.setCurrentItem(currentItem,false)
    }

    /**
     * Shows each of the three service rows only when tips contains its label as a substring. For
     * example, tips containing just "七天退换" leaves only the tv_th pair visible.
     */
    fun showFuwuDialog(tips : String){
        val view = View.inflate(this@GoodsDetailsActivity, R.layout.layout_dialog_service, null)
        val dialog = BottomDialogView(this@GoodsDetailsActivity, view,
                true, true)
        if (tips.contains("正品保证")){
            view.findViewById<TextView>(R.id.tv_zpbz).visibility= View.VISIBLE
            view.findViewById<TextView>(R.id.tv_zpbz_desc).visibility= View.VISIBLE
        }else{
            view.findViewById<TextView>(R.id.tv_zpbz).visibility= View.GONE
            view.findViewById<TextView>(R.id.tv_zpbz_desc).visibility= View.GONE
        }
        if (tips.contains("七天退换")){
            view.findViewById<TextView>(R.id.tv_th).visibility= View.VISIBLE
            view.findViewById<TextView>(R.id.tv_th_desc).visibility= View.VISIBLE
        }else{
            view.findViewById<TextView>(R.id.tv_th).visibility= View.GONE
            view.findViewById<TextView>(R.id.tv_th_desc).visibility= View.GONE
        }
        if (tips.contains("急速退款")){
            view.findViewById<TextView>(R.id.tv_jstk).visibility= View.VISIBLE
            view.findViewById<TextView>(R.id.tv_jstk_desc).visibility= View.VISIBLE
        }else{
            view.findViewById<TextView>(R.id.tv_jstk).visibility= View.GONE
            view.findViewById<TextView>(R.id.tv_jstk_desc).visibility= View.GONE
        }
        dialog.show()
    }
    /**
     * @param isBuy : true显示立即购买
     * @param type : 0: 直接购买相应商品 1: 开价
     * */
    fun showShopBarDialog(isBuy : Boolean,type : Int){
        // Does nothing while details haven't loaded, so bindShopBarData may assume mData is
        // non-null.
        if (mData != null){
            val view = View.inflate(this@GoodsDetailsActivity, R.layout.layout_dialog_shopbar, null)
            val dialog = BottomDialogView(this@GoodsDetailsActivity, view,
                    true, true)
            bindShopBarData(view,dialog,isBuy,type)
            dialog.show()
        }
    }


    /**
     * Selection state shared by the spec dialog, the quantity buttons and the buy, cart and offer
     * flows; bindShopBarData resets it each time the dialog opens.
     */
    private  var currentNum = 1
    /**
     * One entry per spec value view, tagged with its group index so a click can clear the other
     * choices in the same group.
     */
    private var tagList =mutableListOf<SpuTagModel>()
    private var currSkuId = ""
    private var currentPrice = ""
    /**
     * Six-character key compared with sku specMode in getSku: zero padding followed by one mode
     * per spec group.
     */
    private var currentSpecMode = ""
    /**
     * Fills the spec dialog. It builds one row per spec group with a selectable view per value and
     * picks a default sku from the first value of each group. It then sets the starting quantity,
     * and the bottom button's action depends on type and buy.
     */
    private fun bindShopBarData(view: View?, dialog: BottomDialogView, buy: Boolean, type: Int) {
        currSkuId=""
        val tvPrice = view?.findViewById<TextView>(R.id.tv_price)
        val linearLayout = view?.findViewById<LinearLayout>(R.id.ll_spu_item)
        // Clearing both the rows and tagList keeps tags from an earlier dialog from matching new
        // clicks.
        linearLayout?.removeAllViews()
        tagList.clear()
        if (mData?.specs?.size!! > 0){
            mData?.specs?.let {
                for ((index,x1) in it.withIndex()){
                    val inflate = LayoutInflater.from(this).inflate(R.layout.item_goods_spu, null)
                    inflate.findViewById<TextView>(R.id.tv_guige)?.text=x1?.specName
                    x1?.specs?.let {
                        for ((index1, x2) in it.withIndex()) {
                            // While filling the first group, the default key is rebuilt from the
                            // first value of each group. With two groups whose first modes are "1"
                            // and "2", the key is "000012". This runs once per value of the first
                            // group, with the same result each time, and only for one or two
                            // groups.
                            if (index == 0){
                             if (mData?.specs?.size==1){
                              currentSpecMode = "00000"+mData?.specs!![0]?.specs?.get(0)?.mode
                              getSku()
                             }else if (mData?.specs?.size==2){
                              currentSpecMode = "0000"+mData?.specs!![0]?.specs?.get(0)?.mode+mData?.specs!![1]?.specs?.get(0)?.mode
                              getSku()
                             }
                            }
                                // Built after getSku, so for the first group createGuigeView sees
                                // the default sku's price.
                                val view = createGuigeView(tvPrice!!,x2.value,x2.mode,index,index1)
                                inflate.findViewById<FlexboxLayout>(R.id.flex_view)?.addView(view)
                            tagList.add(SpuTagModel(index,view))
                        }
                    }
                    linearLayout?.addView(inflate)
                }
            }
        }else{
            // With no spec groups the first sku is the only choice, and its mode and price are
            // used directly.
            currentSpecMode = mData?.skus?.get(0)?.specMode.toString()
            tvPrice?.text = mData?.skus?.get(0)?.price
            getSku()
        }
       // Starts at 0 when out of stock, otherwise at minInCart or 1; the later checks for
       // currentNum <= 0 rely on this.
       currentNum = if(mData?.stock!! <=0){
            0
        }else{
            if (mData?.minInCart!=null){
                mData?.minInCart!!.toInt()
            } else
            1
        }
        if (buy) view?.findViewById<TextView>(R.id.tv_add_car)?.text="立即购买"
        GlideHelper.loadRoundImage(this,view?.findViewById(R.id.iv_pic)!!,mData?.cover!!)
        view?.findViewById<TextView>(R.id.tv_code)?.text="商品编号:${mData?.sn}"
        view?.findViewById<TextView>(R.id.tv_num)?.text=currentNum.toString()
        val tvNum = view?.findViewById<TextView>(R.id.tv_num)
        view?.findViewById<ImageView>(R.id.iv_jian)?.setOnClickListener(object :View.OnClickListener{ //-
            override fun onClick(v: View?) {
                if (mData?.stock!! <= 0){
                    toastHelper.show("库存不足")
                    return
                }
              // The step is minInCart or 1, and the value goes down only while above one step. For
              // example, with a step of 2 the value goes from 4 to 2, and at 2 the toast shows
              // instead.
              if (currentNum > if (mData?.minInCart !=null)mData?.minInCart!!.toInt() else 1){
                  currentNum -= if (mData?.minInCart!=null)mData?.minInCart!!.toInt() else 1
              }else{
                  toastHelper.show("最小购买数量为${mData?.minInCart}")
              }
                tvNum?.text = currentNum.toString()
            }
        })
        view?.findViewById<ImageView>(R.id.iv_jia)?.setOnClickListener(object :View.OnClickListener{//+
            override fun onClick(v: View?) {
                if (mData?.stock!! <= 0){
                    toastHelper.show("库存不足")
                    return
                }
                // The quantity may reach the stock value but never exceed it.
                // With stock 4 and a step of 2, going from 2 to 4 is allowed.
                if (currentNum+(if (mData?.minInCart!=null)mData?.minInCart!!.toInt() else 1) <= mData?.stock!!){
                    currentNum += if (mData?.minInCart !=null)mData?.minInCart!!.toInt() else 1
                }else{
                    toastHelper.show("库存不足")
                }
                tvNum?.text = currentNum.toString()
            }

        })
        view?.findViewById<TextView>(R.id.tv_add_car)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (!doItAfterlogin())return
                // Type 1 is checked before buy, so the offer flow ignores the buy flag.
                if (type==1){
                    if (currentNum<=0){
                        toastHelper.show("库存不足")
                        return
                    }
                    // An empty currSkuId means getSku found no sku for the chosen key.
                    if (TextUtils.isEmpty(currSkuId)){
                        toastHelper.show("请选择规格")
                        return
                    }
                    dialog.dismiss()
                    showKaijiaDoialog1()
                }
                else
                if (buy){
                    buyNow(dialog)
                }else{
                    addCarData(dialog)
                }
            }
        })
    }



    /**
     * Requests a buy-now session for the sku and quantity, then builds a one-shop, one-item order
     * model from the current selection and opens CreateOrderActivity.
     */
    private fun buyNow(dialog: BottomDialogView) {
      if (currentNum<=0){
          toastHelper.show("库存不足")
          return
      }
        if (!TextUtils.isEmpty(currSkuId)) {
            // The literal "full" is sent as the second argument.
            val observable = apiService.buyNow(currSkuId, "full", currentNum)
            doNetWorkNoErrView(observable, object : HttpListener<ResultModel<BuyNowModel>>() {
                override fun onData(t: ResultModel<BuyNowModel>?) {
                    val carsB = StringBuilder()
                    carsB.append("[")
                    t?.data?.carts?.let {
                        for (x in it) {
                            carsB.append("$x,")
                        }
                    }
                    // Joins cart entries into a bracketed list: carts 5 and 7 give "[5,7," trimmed
                    // to "[5,7]", and no carts give "[]".
                    var cars = if (carsB.contains(",")) "${carsB.substring(0,
                            carsB.length - 1)}]" else carsB?.toString() + "]"
                    dialog.dismiss()
                    val model = GoodsRequestModel()
                    model.carts = cars
                    model.addressId = t?.data?.addressId
                    val arrayList = ArrayList<GoodsRequestModel.ListBean>()
                    val bean = GoodsRequestModel.ListBean()
                    bean.shopName = mData?.shop?.shopName
                    val bean1 = GoodsRequestModel.ItemsBean()
                    bean1.num = currentNum
                    bean1.name = mData?.spuName
                    bean1.cover = mData?.cover
                    bean1.money = currentPrice
                    bean1.skuId = currSkuId.toInt()
                    val list = ArrayList<GoodsRequestModel.ItemsBean>()
                    list.add(bean1)
                    bean.items = list
                    arrayList.add(bean)
                    model.listBeans=arrayList
                    CreateOrderActivity.start(model,this@GoodsDetailsActivity)
                }

                override fun onFail(t: ResultModel<BuyNowModel>?) {
                    // On failure codes 1 or 303004 the address list opens; other failures do
                    // nothing here.
                    if (t?.code ==1 || t?.code == 303004) {
                        startActivity(Intent(this@GoodsDetailsActivity,AddressListActivity::class.java))
                    }
                }
            })
        }else
            toastHelper.show("请选择规格")
    }

    /**
     * Adds the selected sku and quantity to the cart, closing the dialog only after the request
     * succeeds.
     */
    private fun addCarData( dialog: BottomDialogView) {
        if (currentNum<=0){
            toastHelper.show("库存不足")
            return
        }
        if (!TextUtils.isEmpty(currSkuId)) {
            val observable = apiService.addCartData(currSkuId, currentNum)
            doNetWorkNoErrView(observable, object : HttpListener<ResultModel<Any>>() {
                override fun onData(t: ResultModel<Any>?) {
                    toastHelper.show("添加成功")
                    dialog.dismiss()
                }
            })
        }else
            toastHelper.show("请选择规格")
    }

    /**
     * Lists the product's coupons, with an empty list and the empty view when none are loaded.
     */
    fun showYouhuiquanDialog(){
        val view = View.inflate(this@GoodsDetailsActivity, R.layout.layout_dialog_youhuiquan, null)
        val recyclerview : RecyclerView = view.findViewById(R.id.recyclerview)
        val mAdapter = YouhuiquanAdapter(mData?.coupons?:ArrayList(),0)
        recyclerview?.layoutManager = LinearLayoutManager(this@GoodsDetailsActivity)
        recyclerview?.adapter = mAdapter
        mAdapter?.setEnableLoadMore(false)
        mAdapter?.bindToRecyclerView(recyclerview)
        mAdapter?.setEmptyView(R.layout.empty_view)
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                if (!doItAfterlogin())return
                val bean = adapter?.data?.get(position) as GoodDetailsModel.CouponsBean
                // Only coupons not yet taken call couponReceive; on success the flag is set
                // locally and the list redrawn, with no reload of the product.
                if (bean.gotFlag == 0){
                    doNetWorkNoDialogNoErrView(apiService.couponReceive(bean.couponId),object : HttpListener<ResultModel<*>>() {
                        override fun onData(t: ResultModel<*>?) {
                            bean.gotFlag = 1
                            mAdapter.notifyDataSetChanged()
                        }
                    })
                }
            }
        })
        BottomDialogView(this@GoodsDetailsActivity, view,
                true, true).show()

    }

    /**
     * Builds one chip for a spec value. itemIndex 0 is drawn selected to match the default key
     * from bindShopBarData. A click selects it, rewrites one character of currentSpecMode and
     * looks up the sku again.
     */
    fun createGuigeView(tvPrice : TextView, tips : String, mode : String, index: Int, itemIndex: Int) : TextView {
        val textView = TextView(this)
        textView.textSize = 14F
        if (itemIndex == 0){
            textView.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
            textView.setTextColor(Color.parseColor("#f44337"))
        }else{
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20)
            textView.setTextColor(Color.parseColor("#666666"))
        }
        // Chips of the first group write the current price, which getSku has just set to the
        // default sku's price.
        if (index == 0){
            tvPrice.text = "￥"+ currentPrice
        }
        textView.minWidth = ConvertUtils.dp2px(105F)
        textView.minHeight = ConvertUtils.dp2px(30F)
        textView.setPadding(ConvertUtils.dp2px(10F),0,
            ConvertUtils.dp2px(10F),0)
        textView.text= tips
        textView.gravity = Gravity.CENTER
        val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(ConvertUtils.dp2px(15F), ConvertUtils.dp2px(15F),
            0, 0)
        textView.layoutParams = layoutParams
        textView.setOnClickListener(object : View.OnClickListener{ //点击不同的规格
            override fun onClick(v: View?) {
                // Only chips of the same group (same index) are reset, so choices in other groups
                // stay highlighted.
                for (model in tagList){
                    if (index == model.index){
                        model.textView.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20)
                        model.textView.setTextColor(Color.parseColor("#666666"))
                    }
                }
                textView.setBackgroundResource(R.drawable.shape_fff2f2_fill_20)
                textView.setTextColor(Color.parseColor("#f44337"))
                val stringBuilder = StringBuilder(currentSpecMode)
                // Only a six-character key is rewritten, which holds when every mode is one
                // character. The second group or a single group owns position 5 and the first of
                // two groups owns position 4. For example, "000012" with mode "3" clicked in the
                // first group becomes "000032".
                if (stringBuilder.length==6){
                    currentSpecMode = if (index!=0){
                        stringBuilder.replace(5, 6, mode).toString()
                    }else{
                       if (mData?.specs?.size==1){
                            stringBuilder.replace(5, 6, mode).toString()
                        }else {
                           stringBuilder.replace(4, 5, mode).toString()
                       }
                    }
                }
                getSku()
                // If no sku matches the new key, currentPrice is empty and the label shows just
                // the currency sign.
                tvPrice.text = "￥"+ currentPrice
            }
        })
        return textView
    }




    /**
     * This is a linear scan over skus comparing the whole mode string. When several skus match,
     * the last one wins. When none match, currSkuId and currentPrice are left empty.
     */
    fun getSku(){
        // With no details loaded the previous sku and price are left untouched.
        if (mData!=null){
            currSkuId = ""
            currentPrice = ""
            mData?.skus?.let {
                for (skus in it){
                    if (skus.specMode == currentSpecMode){
                        currSkuId = skus.skuId
                        currentPrice = skus.price
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The extra key must match the "spuId" read in initData.
         */
        fun start(context: Context,spuId : Int){
            val intent = Intent(context, GoodsDetailsActivity::class.java)
            intent.putExtra("spuId",spuId)
            context.startActivity(intent)
        }
    }

    /**
     * Layout inflated into ActivityGoodsDetailsBinding, which supplies mBinding.
     */
    override fun getContentViewId(): Int {
        return R.layout.activity_goods_details
    }
}
