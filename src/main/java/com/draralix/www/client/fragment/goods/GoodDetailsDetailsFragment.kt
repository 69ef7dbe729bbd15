/*
 * Shows the detail tab of a product page: it reads a GoodDetailsModel from the fragment arguments,
 * renders its content in a WebView, and has three tabs that switch between content, specIntro and
 * soldService. The header icons call back into the host GoodsDetailsActivity to switch to its
 * views 0 and 2. Create it through newInstance so the "model" argument exists before initView
 * runs.
 */
package com.draralix.www.client.fragment.goods

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.draralix.www.client.R
import com.draralix.www.client.base.BaseFragment
import com.draralix.www.client.databinding.FragmentGoodDetailsDetailsBinding
import com.draralix.www.client.model.response.GoodDetailsModel
import com.draralix.www.client.ui.good.GoodsDetailsActivity
import com.draralix.www.client.utils.expand.bindWebContent
import com.draralix.www.client.utils.expand.initWebView
import com.zzhoujay.richtext.RichText

/**
 * Description: 商品详情 - 详情
 */
class GoodDetailsDetailsFragment : BaseFragment<FragmentGoodDetailsDetailsBinding>() {
    private var data: GoodDetailsModel? = null
    private var richText: RichText? = null

    companion object {
        /**
         * Stores the model under key "model", which initView reads back; without it data stays
         * null and every tab shows empty text.
         */
        fun newInstance(data: GoodDetailsModel): GoodDetailsDetailsFragment {
            val bundle = Bundle()
            bundle.putParcelable("model", data)
            val fragment = GoodDetailsDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_good_details_details
    }

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        showContentView()
        hidTitleView()
        data = arguments?.getParcelable("model")
        // Top padding is half the status bar height, so a 48px status bar gives 24px.
        mBinding.containerTitle.setPadding(
            0,
            BarUtils.getStatusBarHeight() / 2,
            0,
            0
        )

        // Casts the host activity, so any host other than GoodsDetailsActivity throws
        // ClassCastException on tap.
        mBinding.tvIcon03.setOnClickListener {
            (activity as GoodsDetailsActivity).switchView(2)
        }

        mBinding.tvIcon01.setOnClickListener {
            (activity as GoodsDetailsActivity).switchView(0)
        }

        mBinding.ivBack.setOnClickListener {
            activity?.finish()
        }

        mBinding?.webView?.initWebView()
        // The first load skips blank content and leaves the WebView empty, while tab taps below
        // bind even blank text.
        if (data?.content?.isNotBlank() == true) {
            mBinding.webView.bindWebContent(data?.content ?: "")
        }

        mBinding.tv01.setOnClickListener {
            setData(0)
        }
        mBinding.tv02.setOnClickListener {
            setData(1)
        }
        mBinding.tv03.setOnClickListener {
            setData(2)
        }
    }

    /**
     * Resets all three labels to grey, then turns the chosen one red and loads its text: 0 shows
     * content, 1 shows specIntro, and any other index shows soldService. A null model gives "" for
     * each.
     */
    private fun setData(index: Int) {
        mBinding.tv01.setTextColor(Color.parseColor("#999DA1"))
        mBinding.tv02.setTextColor(Color.parseColor("#999DA1"))
        mBinding.tv03.setTextColor(Color.parseColor("#999DA1"))
        val content: String
        if (index == 0) {
            content = (data?.content ?: "")
            mBinding.tv01.setTextColor(Color.parseColor("#F44337"))
        } else if (index == 1) {
            content = (data?.specIntro ?: "")
            mBinding.tv02.setTextColor(Color.parseColor("#F44337"))
        } else {
            content = (data?.soldService ?: "")
            mBinding.tv03.setTextColor(Color.parseColor("#F44337"))
        }
        mBinding.webView.bindWebContent(content)
    }

    override fun initData() {
    }

    override fun refreshPageData() {
    }

    /**
     * Releases the RichText instance if one is held, then drops the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        richText?.clear()
        richText = null
    }
}
