/*
 * Shows one product's details from a GoodDetailsModel handed in through the fragment arguments.
 * initView reads that model into `data` and then calls addListener, whose like, follow and
 * favorite checks read it, so the read has to come first. initData fills the banner, price,
 * labels, specs, services, shop, coupons and up to two comments from the same model. The toggle
 * buttons pick a request from the current flag and change nothing locally. On success they call
 * refreshGoodData on the host GoodsDetailsActivity, and several handlers cast the host to that
 * type.
 */
package com.draralix.www.client.fragment.goods

import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseFragment
import com.draralix.www.client.databinding.FragmentGoodDetailsGoodsBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.GoodDetailsModel
import com.draralix.www.client.ui.good.GoodsDetailsActivity
import com.draralix.www.client.ui.home.ShopGoodsActivity
import com.draralix.www.client.utils.GlideImageLoader
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.utils.ViewUtils
import com.youth.banner.Transformer

class GoodDetailsGoodsFragment : BaseFragment<FragmentGoodDetailsGoodsBinding>() {
    override fun getContentViewId(): Int = R.layout.fragment_good_details_goods
    /**
     * Stays null until initView reads the arguments, so every later read goes through safe calls
     * and falls back to "", 0 or an empty list.
     */
    private var data: GoodDetailsModel? = null

    companion object {
        /**
         * Stores the model as a Parcelable under the key "model", which initView reads back with
         * the same literal. Renaming one key means renaming the other.
         */
        fun newInstance(data: GoodDetailsModel): GoodDetailsGoodsFragment {
            val bundle = Bundle()
            bundle.putParcelable("model", data)
            val fragment = GoodDetailsGoodsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        showContentView()
        data = arguments?.getParcelable("model")
        mBinding.containerTitle.visibility = View.GONE
        // The title bar starts gone and fully transparent so that the scroll listener can fade it
        // in from zero.
        mBinding.containerTitle.alpha = 0f
        // The title bar gets half the status bar height as top padding, while the icon row below
        // gets the full height.
        mBinding.containerTitle.setPadding(0, BarUtils.getStatusBarHeight() / 2 , 0, 0)
        addListener()
        mBinding.llIconContainer.setPadding(
                ConvertUtils.dp2px(15f),
                BarUtils.getStatusBarHeight(),
                ConvertUtils.dp2px(15f), 0)
        // An empty string is passed when the model or its spuId is null.
        mBinding.bottomRecommendView.bindData(data?.spuId?:"")
        mBinding.dianpuContainer.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Clicks are ignored until a model exists. The shopId goes under the key "shopId"
                // and may itself be null.
                if (data != null) {
                    var bundle = Bundle()
                    bundle.putString("shopId", data?.shopId)
                    mActivity.startActivity(ShopGoodsActivity::class.java, bundle)
                }
            }
        })
    }

    private fun addListener() {
        mBinding.ivIconBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })
        mBinding.ivBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })
        //查看详情
        mBinding.tvIcon02.setOnClickListener(object : View.OnClickListener{
            // Asks the host to switch to its view at index 1, and the comment button below asks
            // for index 2.
            override fun onClick(v: View?) {
                (activity as GoodsDetailsActivity).switchView(1)
            }
        })
        //评论
        mBinding.tvIcon03.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                (activity as GoodsDetailsActivity).switchView(2)
            }
        })
        //滑动监听
        mBinding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            // Fades the title bar in over the first 250 px of scroll and keeps it opaque after
            // that.
            override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                when {
                    // At scrollY 0 the bar is hidden again, so scrolling back to the top removes
                    // it rather than leaving an invisible view in the layout.
                    scrollY < 250 -> {
                        if (scrollY == 0) {
                            mBinding.containerTitle.visibility = View.GONE
                            mBinding.containerTitle.alpha = 0f
                        } else {
                            mBinding.containerTitle.visibility = View.VISIBLE
                            // Alpha grows linearly with scroll. For example, scrollY 125 gives 125
                            // / 250 = 0.5, and scrollY 249 gives about 0.996.
                            mBinding.containerTitle.alpha = scrollY * 1.0f / 250
                        }
                    }
                    else -> {
                        mBinding.containerTitle.alpha = 1f
                        mBinding.containerTitle.visibility = View.VISIBLE
                    }
                }
            }
        })
        //更多评价
        mBinding.tvMorePingjia.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The type check means these dialogs and view switches do nothing when the
                // fragment sits in any other activity.
                if (mActivity is GoodsDetailsActivity) {
                    (mActivity as GoodsDetailsActivity).switchView(2)
                }
            }
        })
        //显示规格
        mBinding.containerGuige.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mActivity is GoodsDetailsActivity) {
                    (mActivity as GoodsDetailsActivity).showShopBarDialog(false, 0)
                }
            }
        })
        //显示优惠券
        mBinding.containerYouhuiquan.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mActivity is GoodsDetailsActivity) {
                    (mActivity as GoodsDetailsActivity).showYouhuiquanDialog()
                }
            }
        })
        //显示服务
        mBinding.containerFuwu.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mActivity is GoodsDetailsActivity) {
                    (mActivity as GoodsDetailsActivity).showFuwuDialog(mBinding.tvFuwuValue.text.toString())
                }
            }
        })
        //显示点赞情况
        if (data != null && data?.likeFlag == 1) {
            mBinding.tvDianzan.text = "已点赞"
            mBinding.tvDianzan.setTextColor(ResUtils.getColor(R.color.font_orange))
            mBinding.tvDianzan.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.spxq_dz02), null, null)
        } else {
            mBinding.tvDianzan.text = "点赞"
            mBinding.tvDianzan.setTextColor(ResUtils.getColor(R.color.color_333333))
            mBinding.tvDianzan.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.spxq_dz01), null, null)
        }
        mBinding.tvDianzan.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Runs the toggle only when doItAfterlogin returns true.
                if (mActivity.doItAfterlogin()) {
                    // The flag comes from `data`, which this fragment never reassigns after
                    // initView, so it is still the value from the arguments.
                    dianzan(data?.likeFlag)
                }
            }
        })
        //显示关注、收藏情况
        if (data != null && data?.followFlag == 1) {
            mBinding.tvGuanzhu.text = "已关注"
            mBinding.tvGuanzhu.setTextColor(ResUtils.getColor(R.color.common_color))
            mBinding.tvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.spxq_gz01copy), null, null)
        } else {
            mBinding.tvGuanzhu.text = "关注"
            mBinding.tvGuanzhu.setTextColor(ResUtils.getColor(R.color.color_333333))
            mBinding.tvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.spxq_gz01), null, null)
        }
        if (data != null && data?.favoriteFlag == 1) {
            mBinding.tvShoucang.text = "已收藏"
            mBinding.tvShoucang.setTextColor(ResUtils.getColor(R.color.common_color))
            // Favorite reuses the follow icons and color for both of its states.
            mBinding.tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.spxq_gz01copy), null, null)
        } else {
            mBinding.tvShoucang.text = "收藏"
            mBinding.tvShoucang.setTextColor(ResUtils.getColor(R.color.color_333333))
            mBinding.tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.spxq_gz01), null, null)
        }
        mBinding.tvGuanzhu.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mActivity.doItAfterlogin()) {
                    guanzhu(data?.followFlag)
                }
            }
        })
        mBinding.tvShoucang.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mActivity.doItAfterlogin()) {
                    shoucang(data?.favoriteFlag)
                }
            }
        })
    }

    /**
     * Returns early without a model. A null flag or any value other than 1 sends the add request,
     * and exactly 1 sends the delete request.
     */
    private fun guanzhu(followFlag: Int?) {
        if (data == null) {
            return
        }
        if (followFlag == null || !(followFlag == 1)) {
            // For follow the spuId is the third argument, while favorite and like pass it first.
            doNetWorkNoDialogNoErrView(apiService.followVideoShopGoods("", "", data?.spuId ?: ""), object : HttpListener<ResultModel<*>>() {
                // Nothing local changes on success. The host is asked to refresh, and a failed
                // request causes no callback here.
                override fun onData(t: ResultModel<*>?) {
                    (mActivity as GoodsDetailsActivity).refreshGoodData()
                }
            })
        } else {
            doNetWorkNoDialogNoErrView(apiService.deleteFollow("", "", data?.spuId ?: ""), object : HttpListener<ResultModel<*>>() {
                override fun onData(t: ResultModel<*>?) {
                    (mActivity as GoodsDetailsActivity).refreshGoodData()
                }
            })
        }
    }

    /**
     * Uses the same flag rule as guanzhu: 1 deletes, and anything else, including null, adds.
     */
    private fun shoucang(favoriteFlag: Int?) {
        if (data == null) {
            return
        }
        if (favoriteFlag == null || !(favoriteFlag == 1)) {
            doNetWorkNoDialogNoErrView(apiService.collectVideoShopGoods(data?.spuId ?: "", "", ""), object : HttpListener<ResultModel<*>>() {
                override fun onData(t: ResultModel<*>?) {
                    (mActivity as GoodsDetailsActivity).refreshGoodData()
                }
            })
        } else {
            doNetWorkNoDialogNoErrView(apiService.deleteFavorite(data?.spuId ?: "", "", ""), object : HttpListener<ResultModel<*>>() {
                override fun onData(t: ResultModel<*>?) {
                    (mActivity as GoodsDetailsActivity).refreshGoodData()
                }
            })
        }
    }

    /**
     * Uses the same flag rule for likes, with spuId passed first to both requests.
     */
    private fun dianzan(likeFlag: Int?) {
        if (data == null) {
            return
        }
        if (likeFlag == null || !(likeFlag == 1)) {
            doNetWorkNoDialogNoErrView(apiService.starVideoShopGoods(data?.spuId ?: "", "", ""), object : HttpListener<ResultModel<*>>() {
                override fun onData(t: ResultModel<*>?) {
                    (mActivity as GoodsDetailsActivity).refreshGoodData()
                }
            })
        } else {
            doNetWorkNoDialogNoErrView(apiService.deleteLike(data?.spuId ?: "", "", ""), object : HttpListener<ResultModel<*>>() {
                override fun onData(t: ResultModel<*>?) {
                    (mActivity as GoodsDetailsActivity).refreshGoodData()
                }
            })
        }
    }

    /**
     * Reads everything from `data`, which initView assigned, and fills the views once.
     */
    override fun initData() {
        //初始化banner
        setBanner(data?.cover, data?.pics)
        //设置商品信息
        mBinding.tvPrice.text = SpanUtils()
                .append("￥")
                .setFontSize(14, true)
                .append("${data?.price?:""}".split(".")[0] + ".")
                .append("${data?.price?:""}".split(".").getOrElse(1) { "00" })
                .setFontSize(14, true)
                .create()
        // soldTotal is interpolated directly with no fallback value.
        mBinding.tvFkrs.text = "${(data?.soldTotal)}人付款"
        mBinding.tvName.text = data?.spuName
        //标签
        for (index in 0 until (data?.labels?.size ?: 0)) {
            // Adds one label view per entry in list order, all with the same fixed color.
            addTagTextView(data?.labels?.get(index)?.labelName?.toString(), "#C1B081")
        }
        //规格值
        val sb = StringBuffer()
        // Values inside a spec group are joined with no separator, and a space follows each group.
        // For example, groups [A, B] and [C] give "AB C ", with a trailing space.
        for (spec in data?.specs?:ArrayList<GoodDetailsModel.SpecsBeanX>()) {
            for (spec1 in spec.specs) {
                sb.append(spec1.value)
            }
            sb.append(" ")
        }
        // No specs leaves the text empty.
        mBinding.tvGuigeValue.text = sb
        //服务
        var serviceStr = SpanUtils()
                .append(if(TextUtils.isEmpty(data?.shop?.services?.service1)) "" else "${data?.shop?.services?.service1}.")
                .append(if(TextUtils.isEmpty(data?.shop?.services?.service2)) "" else "${data?.shop?.services?.service2}.")
                .append(if(TextUtils.isEmpty(data?.shop?.services?.service3)) "" else "${data?.shop?.services?.service3}")
                .create().toString()
        // Removes one trailing dot. For example, service1 "X", service2 "Y" and an empty service3
        // build "X.Y.", which becomes "X.Y".
        if (serviceStr.endsWith(".")) {
            serviceStr = serviceStr.substring(0, serviceStr.length -1)
        }
        mBinding.tvFuwuValue.text = serviceStr
        //店铺信息
        mBinding.tvDianpuValue.text = data?.shop?.address
        //运费信息
        mBinding.tvYunfeiValue.text = data?.shop?.deliveryFee
        // The shop fields in these labels are interpolated directly, so a missing shop shows the
        // template with no value filled in.
        mBinding.tvPingfen.text = "综合评分：${data?.shop?.star}分"
        Glide.with(this).load(data?.shop?.logo).into(mBinding.ivPicShop)
        mBinding.tvShopName.text = data?.shop?.shopName
        mBinding.tvShopYueshou.text = "好评：${data?.shop?.goodTotalX}"
        mBinding.tvShopHaoping.text = "关注：${data?.shop?.followTotal}"
        mBinding.tvShopGuanzhu.text = "点赞：${data?.shop?.likeTotalX}"
        //优惠卷
        var stringBuffer = StringBuffer()
        for (couponsItemBean in data?.coupons ?:ArrayList<GoodDetailsModel.CouponsBean>()) {
            stringBuffer.append(couponsItemBean.couponName + " ")
        }

        // A null coupon list counts as 0.
        mBinding.tvLingquan01.text = "共有${data?.coupons?.size?:0}张优惠券"
        //商品评论
        mBinding.tvPingjiaTotal.text = "商品评论(${data?.commentTotal ?: "0"})"
        //好评率
        mBinding.tvPingjialv.text = SpanUtils().append("好评率")
                .append("${data?.goodRate}%")
                .setForegroundColor(Color.parseColor("#F54D3D"))
                .create()

        //评论内容
        var comments = data?.comments?.list
        // Only two comment slots exist: the first is filled when there is at least one comment,
        // the second when there are two or more, and a third comment only reveals the button that
        // opens the comment view.
        val commentsSize = comments?.size ?: 0
        if (commentsSize != 0) {
            if (commentsSize > 0) {
                mBinding.commentContainer01.visibility = View.VISIBLE
                setComment1(data?.comments?.list?.get(0))
            }
            if (commentsSize > 1) {
                mBinding.commentContainer02.visibility = View.VISIBLE
                setComment2(data?.comments?.list?.get(1))
            }
            if (commentsSize > 2) {
                mBinding.tvMorePingjia.visibility = View.VISIBLE
            }
        }
    }

    //添加标签
    fun addTagTextView(contentStr: String?, colorStr: String?) {
        // Inflates with no parent view, so the label gets its layout parameters from goodsLabel
        // when it is added.
        val newTextView = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_label, null) as TextView
        newTextView.text = contentStr
        // The first argument, 6, is the corner radius given to setShapeRound.
        ViewUtils.setShapeRound(6, colorStr, newTextView)
        mBinding.goodsLabel.addView(newTextView)
    }

    private fun setComment1(comment: GoodDetailsModel.CommentsBean.CommentsItemBean?) {
        mBinding.tvNickname01.text = comment?.userName
        // Uses 0 stars when the comment or its star value is null.
        mBinding.starView01.setStar(comment?.star?.toInt() ?: 0)
        mBinding.tvInfo01.text = comment?.orderCreateTime
        mBinding.tvContent01.text = comment?.content
        mBinding.ivCommentAvatar01.setAvatar(comment?.avatar)
    }

    /**
     * Mirrors setComment1 for the second set of comment views.
     */
    private fun setComment2(comment: GoodDetailsModel.CommentsBean.CommentsItemBean?) {
        mBinding.tvNickname02.text = comment?.userName
        mBinding.starView02.setStar(comment?.star?.toInt() ?: 0)
        mBinding.tvInfo02.text = comment?.orderCreateTime
        mBinding.tvContent02.text = comment?.content
        mBinding.ivCommentAvatar02.setAvatar(comment?.avatar)
    }

    /**
     * The `data` parameter shadows the field, so inside this method it means the picture list.
     */
    private fun setBanner(cover: String?, data: List<String>?) {
        val imgs = ArrayList<String>()
        // Pictures are added first and a non-blank cover is appended last. For example, pics [a,
        // b] and cover c give [a, b, c], and a blank cover gives [a, b].
        data?.let {
            for (img in data) {
                imgs.add(img)
            }
        }
        if (cover != null && !cover.isBlank()) {
            imgs.add(cover)
        }
        //设置样式
        mBinding.banner.setBannerStyle(1)
        //设置图片加载器
        mBinding.banner.setImageLoader(GlideImageLoader())
        //设置图片网址或地址的集合
        mBinding.banner.setImages(imgs)
        //设置轮播的动画效果
        mBinding.banner.setBannerAnimation(Transformer.DepthPage)
        //轮播是否自动播放
        mBinding.banner.isAutoPlay(true)
        //设置轮播时间
        mBinding.banner.setDelayTime(1500)
        //设置指示器位置（当banner模式中有指示器时）
        mBinding.banner.setIndicatorGravity(6)
        //banner设置方法全部调用完毕时最后调用
        mBinding.banner.start()
    }

    /**
     * Left empty, so this fragment reloads nothing on its own and relies on the host's
     * refreshGoodData.
     */
    override fun refreshPageData() {

    }
}
