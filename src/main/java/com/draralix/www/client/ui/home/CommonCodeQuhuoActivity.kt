/*
 * Shows the pickup QR code for a single order. start puts an OrderDetailsModel into the
 * "orderDetail" extra, and initView colours and titles the base header. initData then turns the
 * order's pickupCode into a QR bitmap, lists each goods entry as an inflated row, and prints the
 * order number and creation time.
 */
package com.draralix.www.client.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.draralix.www.client.R
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityCommonCodeQuhuoBinding
import com.draralix.www.client.model.response.OrderDetailsModel
import com.draralix.www.client.utils.ZXingUtils
import com.draralix.www.client.utils.expand.getRequestOptions
import com.draralix.www.client.utils.expand.RoundedCornersTransformation

/**
 * 取货码
 */
class CommonCodeQuhuoActivity : BaseActivity<ActivityCommonCodeQuhuoBinding>() {

    override fun getContentViewId(): Int {
        return R.layout.activity_common_code_quhuo
    }

    override fun initView(view: View?) {
        showContentView()
        hidLineDivider()
        headView.setBackgroundColor(Color.parseColor("#3BC7A3"))
        setMainTitle("取货码")
    }

    override fun initData() {
        // The "orderDetail" extra comes from an order's details; opened without one (from Home's
        // code menu) the page shows no code.
        val orderDetail = intent.getParcelableExtra<Parcelable>("orderDetail") as? OrderDetailsModel ?: return
        // The QR bitmap is generated at 400 by 400 pixels, and Glide then applies rounded-corner
        // options to all its corners.
        val qrImage = ZXingUtils.createQRImage(orderDetail.pickupCode, 400, 400)
        Glide.with(this)
            .asBitmap()
            .load(qrImage)
            .apply(getRequestOptions(cornerType = RoundedCornersTransformation.CornerType.ALL))
            .into(mBinding.ivErweima)
        if(orderDetail.goods!=null){
            // The container is cleared first so that any rows already in it are not kept alongside
            // the order's goods.
            mBinding.llContent.removeAllViews()
            orderDetail.goods.forEach {
                // Each row is inflated with no parent, so it is attached only by the addView call
                // at the end of the loop.
                val inflate = LayoutInflater.from(this).inflate(R.layout.item_order_goods, null)
                val ivGoods = inflate.findViewById<ImageView>(R.id.iv_goods)
                val tvGoods = inflate.findViewById<TextView>(R.id.tv_goods)
                val tvMoney = inflate.findViewById<TextView>(R.id.tv_money)
                val tvNum = inflate.findViewById<TextView>(R.id.tv_num)
                // The count label is made visible and prefixed with "x", so a num of 3 shows as
                // "x3".
                tvNum.visibility = View.VISIBLE
                tvNum.text = "x${it.num}"
                Glide.with(this)
                    .asBitmap()
                    .load(it.cover)
                    .apply(
                        getRequestOptions(
                            ConvertUtils.dp2px(10f),
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    .into(ivGoods)
                tvGoods.text = it.spuName
                tvMoney.text = it.amount
                mBinding.llContent.addView(inflate)
            }
        }
        mBinding.tvInfo.text = "订单编号：${orderDetail.sn}\n下单时间：${orderDetail.createTime}"
    }

    override fun refreshPageData() {
    }

    companion object {
        /**
         * The model is passed as a Parcelable under "orderDetail", and initData reads it back with
         * the same key. If the key is changed in only one place, the page shows no code.
         */
        fun start(context: Context, orderDetail: OrderDetailsModel) {
            val intent = Intent(context, CommonCodeQuhuoActivity::class.java)
            intent.putExtra("orderDetail", orderDetail)
            context.startActivity(intent)
        }
    }
}
