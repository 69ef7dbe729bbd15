/*
 * Shows a "recommended goods" footer. On construction the view inflates a layout holding a
 * RecyclerView. A bindData call fetches recommendations for a goods id (spuId), and optionally a
 * shop, through HttpManager. On success, the returned list fills a two-column grid. When a cell is
 * tapped, GoodsDetailsActivity opens with that item's spuId. A failed request hides the whole
 * view.
 */
package com.draralix.www.client.view

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.HttpManager
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.model.response.GoodRecommendModel
import com.draralix.www.client.ui.good.GoodsDetailsActivity
import com.draralix.www.client.utils.RxUtils
import com.draralix.www.client.utils.expand.RoundedCornersTransformation
import com.draralix.www.client.utils.expand.getRequestOptions

import io.reactivex.functions.Consumer

class BottomRecommendView : LinearLayout  {
    /**
     * This is set in initView. The adapter uses it to load images, and the click listener uses it
     * to start the details activity.
     */
    private  var mContext: Context? = null
    private var mRecyclerView: RecyclerView? = null


    constructor(context: Context) : this(context,null){

    }


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0){

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        // Passing attachToRoot as true adds the inflated children to this view, so the
        // findViewById call below can find the RecyclerView.
        LayoutInflater.from(context).inflate(R.layout.layout_footer_recyclerview_common_order, this, true)
        setBackgroundColor(Color.WHITE)
        mRecyclerView = findViewById(R.id.recyclerView)
    }

    fun bindData(spuId: String) {
        // This overload passes an empty string as the shop id.
        HttpManager.getInstance().dataApi.getRecommendList(spuId,"")
                .compose(RxUtils.applySchedulers())
                .subscribe (Consumer<ResultModel<*>> {
                    // A null data field leaves the grid as it was and keeps the view visible. Only
                    // an error hides it.
                    if (it!!.data != null) {
                        initFooterAdapter(mRecyclerView!!, (it.data as GoodRecommendModel).list)
                    }
                },  Consumer<Throwable> {
                    visibility = View.GONE
                })
    }
    fun bindData(spuId: String,shopId:String) {
        HttpManager.getInstance().dataApi.getRecommendList(spuId,shopId)
            .compose(RxUtils.applySchedulers())
            .subscribe (Consumer<ResultModel<*>> {
                if (it!!.data != null) {
                    initFooterAdapter(mRecyclerView!!, (it.data as GoodRecommendModel).list)
                }
            },  Consumer<Throwable> {
                visibility = View.GONE
            })
    }



    private fun initFooterAdapter(recyclerView: RecyclerView, list: List<GoodRecommendModel.ListBean>) {
        // Each successful bind creates a new adapter and grid layout manager, which replace any
        // earlier ones.
        val adapter = FooterRecyclerViewAdapter(list)
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        recyclerView.adapter = adapter
        adapter.setEnableLoadMore(false)
        // The position indexes the same list given to the adapter. A spuId that is not a valid
        // integer makes toInt throw NumberFormatException.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position -> GoodsDetailsActivity.start(mContext!!,list[position].spuId.toInt()) }
    }


    /**
     * This is an inner class so that convert can reach the outer view's context.
     */
    inner class FooterRecyclerViewAdapter(data: List<GoodRecommendModel.ListBean>?) : BaseQuickAdapter<GoodRecommendModel.ListBean, BaseViewHolder>(R.layout.item_recyclerview_home_goods,data) {


        override fun convert(helper: BaseViewHolder, item: GoodRecommendModel.ListBean) {
            Glide.with(mContext).load(item.cover).into(helper.getView<ImageView>(R.id.iv_pic))
            // The image is loaded as a bitmap with 5dp rounding on the top corners only. This
            // request targets the same ImageView as the line above.
            Glide.with(context)
                .asBitmap()
                .load(item.cover)
                .apply(getRequestOptions(ConvertUtils.dp2px(5F),0,RoundedCornersTransformation.CornerType.TOP))
                .into(helper.getView<View>(R.id.iv_pic) as ImageView)
            helper.setText(R.id.tv_title,item.spuName).setText(R.id.tv_num, item.soldTotal.toString() + "人已购买")

            val price = item.price
            // The price is split at the dot. The yuan sign and the decimal part are set to 13dp,
            // and the integer part keeps the default size. For example, "12.50" shows as ￥12.50,
            // "12" gives a single part with no decimal suffix, and a null price shows only ￥.
            val list = price?.split(".")
            helper.setText(R.id.tv_price, SpanUtils().append("￥").setFontSize(13, true)
                 .append(if (list?.get(0) == null) "" else list?.get(0)!!)
                     .append(if ((list?.size ?: 1) == 1) "" else ".${list?.get(1)}")
                     .setFontSize(13, true)
                .create())
        }

    }


}
