/*
 * Lists the shops of one category, passed in through start, under a header that holds an ad banner
 * and a paged grid of its subcategories. initView reads the HomeSortModel. initAdapter builds the
 * shop adapter and the header from that model's sons. firstLoadData then resets to page 1 and
 * fires the shop request and the banner request side by side. Shop pages of 15 are appended to
 * list and advance currentPage, while search and pull-to-refresh restart from page 1. Only the
 * banner request's callbacks stop the refresh spinner, so every refresh issues getAdBanner along
 * with getData.
 */
package com.draralix.www.client.fragment.goods

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultListModel
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.app.service.LocationService
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityGoodsClassifyBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.CommonBannerModel
import com.draralix.www.client.model.response.HomeShopModel
import com.draralix.www.client.model.response.HomeSortModel
import com.draralix.www.client.ui.good.GoodsDetailsActivity
import com.draralix.www.client.ui.home.GoodsSpuActivity
import com.draralix.www.client.ui.home.ShopGoodsActivity
import com.draralix.www.client.utils.GlideImageLoader
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.utils.expand.RoundedCornersTransformation
import com.draralix.www.client.utils.expand.getRequestOptions
import com.youth.banner.Banner
import com.youth.banner.Transformer

class GoodsClassifyActivity : BaseActivity<ActivityGoodsClassifyBinding>() {

    companion object {
        /**
         * The category travels as a Parcelable extra under "sortModel", and initView reads it back
         * with the same key.
         */
        fun start(context: Context, sortModel: HomeSortModel) {
            val intent = Intent(context, GoodsClassifyActivity::class.java)
            intent.putExtra("sortModel", sortModel)
            context.startActivity(intent)
        }
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_goods_classify
    }

    private var banner: Banner? = null
    /**
     * banner and viewPager live in the header that addHearView inflates, so they stay null until
     * initAdapter has run, and every use goes through ?.
     */
    private var viewPager: ViewPager? = null
    /**
     * Next page to request. It is raised after each successful reply and left as it is on failure,
     * so load-more retries the same page.
     */
    private var currentPage = 1
    /**
     * Search text sent with every page. It is set only when the keyboard's search action fires,
     * and it is kept across refreshes.
     */
    private var searchData = ""
    private var adapter: RecyclerViewAdapter? = null
    private var list: MutableList<HomeShopModel> = ArrayList()
    /**
     * Last known coordinates. They stay 0f until the location cache has data and keep their old
     * values whenever the cache is empty.
     */
    private var lan: Float = 0f
    private var lon: Float = 0f
    private var sortModel: HomeSortModel? = null

    override fun initView(v: View?) {
        // This must be set before initAdapter runs, because the header's subcategory pager is
        // built from sortModel.sons. A missing extra leaves the request's sortId null.
        sortModel = intent.getParcelableExtra<HomeSortModel>("sortModel")

        setMainTitle(sortModel?.sortName)
        setMainBgColor(resources.getColor(R.color.color_3bc7a3))
        hidLineDivider()
        mBinding.swipeRefresh.setColorSchemeColors(ResUtils.getColor(R.color.common_color))
        mBinding.swipeRefresh.setOnRefreshListener { refreshPageData() }

        // Returning false leaves the editor action unconsumed.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData = getText(mBinding.etSearch)
                // A new search starts again at page 1, so onData clears the previous results
                // before adding the new ones.
                currentPage = 1
                getData()
                hintKeyBoard()
            }
            false
        }

    }

    override fun initData() {
        initAdapter()
        firstLoadData()
    }

    fun firstLoadData() {
        currentPage = 1
        getData()
        getAdBanner()
    }

    private fun getData() {
        // Only an already cached fix updates the coordinates. No new fix is requested here.
        LocationService.getInstance().cacheData?.let {
            lan = it.lat
            lon = it.lon
        }
        // Asks for 15 shops per page with the current search text, the coordinates and the
        // category id.
        doNetWorkNoDialogNoErrView(apiService.getHomeShopList(currentPage, 15, searchData, lan, lon, "", sortModel?.sortId), object : HttpListener<ResultListModel<HomeShopModel>>() {
            override fun onData(t: ResultListModel<HomeShopModel>) {
                if (currentPage == 1) {
                    list.clear()
                }
                list.addAll(t.list)
                adapter?.notifyDataSetChanged()
                // When isLastPage is set, load-more ends. Otherwise another page can be loaded,
                // and currentPage already points at it.
                if (t.isLastPage) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
                currentPage++
            }

            // Failures leave currentPage unchanged, so the load-more retry asks for the same page.
            override fun onError(e: Throwable?) {
                super.onError(e)
                adapter?.loadMoreFail()
            }

            override fun onFail(t: ResultListModel<HomeShopModel>?) {
                super.onFail(t)
                adapter?.loadMoreFail()
            }
        })
    }

    private fun initAdapter() {
        //添加数据
        adapter = RecyclerViewAdapter(list)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        //添加Header
        addHearView()
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        // The header stays visible along with the empty view, so the banner and the subcategories
        // remain when no shops match.
        adapter?.setHeaderAndEmpty(true)

        adapter?.setEmptyView(R.layout.empty_view_top, mBinding.recyclerView)
        adapter?.setOnLoadMoreListener({
            getData()
        }, mBinding.recyclerView)

        // i is used as a direct index into list, and the shop's id is passed to ShopGoodsActivity
        // as a String extra.
        adapter?.setOnItemClickListener { adapter, view, i ->
            val bundle = Bundle()
            bundle.putString("shopId", list.get(i)?.shopId)
            mActivity.startActivity(ShopGoodsActivity::class.java, bundle)
        }
    }

    //添加头布局
    private fun addHearView() {
        // The header is inflated against the RecyclerView to get its layout params, without
        // attaching it; the adapter adds it.
        val headerView = LayoutInflater.from(this).inflate(R.layout.header_goods_classify, mBinding.recyclerView, false)
        banner = headerView.findViewById(R.id.banner)
        viewPager = headerView.findViewById(R.id.view_pager)

        setFenlei(sortModel?.sons)

        adapter?.addHeaderView(headerView)
    }


    private fun getAdBanner() {
        doNetWorkNoDialogNoErrView(apiService.getAdBanner("", sortModel?.sortId), object : HttpListener<ResultModel<List<CommonBannerModel>>>() {
            override fun onData(t: ResultModel<List<CommonBannerModel>>?) {
                val data = t?.data
                // A missing or empty banner list makes the banner invisible rather than gone, so
                // the header keeps its space.
                if (data == null || data.isEmpty()) {
                    banner?.visibility = View.INVISIBLE
                } else {
                    banner?.visibility = View.VISIBLE
                    setBanner(data)
                }
                // The refresh spinner is stopped here and in both failure callbacks. getData never
                // stops it.
                mBinding.swipeRefresh.isRefreshing = false
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                //处理界面消失的情况
                mBinding.swipeRefresh.isRefreshing = false
            }

            override fun onFail(t: ResultModel<List<CommonBannerModel>>?) {
                super.onFail(t)
                //处理界面消失的情况
                mBinding.swipeRefresh.isRefreshing = false
            }

        })
    }


    //设置幻灯片
    private fun setBanner(data: List<CommonBannerModel>?) {

        banner?.setBannerStyle(1)
        //设置图片加载器
        banner?.setImageLoader(GlideImageLoader())

        // imageArray keeps the order of data, so the click position that the banner passes to its
        // listener indexes data directly.
        val imageArray = ArrayList<String>()
        data?.let {
            it.forEach {
                imageArray.add(it.img)
            }
        }

        //设置图片集合
        banner?.setImages(imageArray)
        //设置banner动画效果
        banner?.setBannerAnimation(Transformer.DepthPage)
        //设置自动轮播，默认为true
        banner?.isAutoPlay(true)
        //设置轮播时间
        banner?.setDelayTime(1500)
        //设置indicator位置（当banner模式中有指示器时）
        banner?.setIndicatorGravity(6)
        banner?.setOnBannerListener {
            // "goods" opens a product with linkId as an Int (0 if linkId is null); "category"
            // opens the goods list of that category (linkId as sortId, as the home banner sends
            // it); other link types do nothing.
            if (data != null && data[it] != null && data[it].linkType != null && data[it].linkType.equals("goods")) {
                GoodsDetailsActivity.start(mActivity, data[it].linkId?.toInt() ?: 0)
            } else {
                if (data != null && data[it] != null && data[it].linkType != null && data[it].linkType.equals("category")) {
                    startActivity(GoodsSpuActivity::class.java, Bundle().apply {
                        putString("title", data[it].adName)
                        putString("sortId", data[it].linkId)
                    })
                }
            }

        }
        //开始轮播
        banner?.start()
    }


    //设置分类列表
    private fun setFenlei(data: List<HomeSortModel.SonsBeanX?>?) {
        val adapter = MyViewPageAdapter(data)
        viewPager?.adapter = adapter

    }

    override fun refreshPageData() {
        //下拉刷新
        firstLoadData()
    }


    inner class RecyclerViewAdapter(data: List<HomeShopModel>?) : BaseQuickAdapter<HomeShopModel, BaseViewHolder>(R.layout.item_recyclerview_home_shop, data) {
        override fun convert(helper: BaseViewHolder, item: HomeShopModel) {
            Glide.with(mActivity).asBitmap().load(item.logo)
                    .apply(getRequestOptions(cornerType = RoundedCornersTransformation.CornerType.TOP))
                    .into(helper.getView<ImageView>(R.id.iv_pic))
            helper.setText(R.id.tv_title, item.shopName)
                    .setText(R.id.tv_haoping, "好评" + item.goodTotal)
                    .setText(R.id.tv_guanzhu, "关注" + item.followTotal)
                    .setText(R.id.tv_zan, "点赞" + item.likeTotal)
                    .setText(R.id.tv_address, item.city + item.district + item.address)
                    .setText(R.id.tv_address_distance, item.distance + "km")
            // setGone(id, true) shows the view and false hides it. A null or blank address hides
            // the whole line, even though city and district were set into it.
            if (item.address?.isBlank() ?: true) {
                helper.setGone(R.id.tv_address, false)
            } else {
                helper.setGone(R.id.tv_address, true)
            }


        }

    }


    inner class MyViewPageAdapter(var data: List<HomeSortModel.SonsBeanX?>?) : android.support.v4.view.PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return (view === `object`)
        }


        /**
         * Pages of 10, rounded up. For example, 23 sons give 22 / 10 + 1 = 3 pages, 10 give 1 and
         * 11 give 2. For null or empty data, -1 / 10 is 0 in integer division, so there is still 1
         * page.
         */
        override fun getCount(): Int {
            // 每页10个分类
            return ((data?.size ?: 0) - 1) / 10 + 1
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val recyclerView = RecyclerView(mActivity)
            // 设置布局参数
            recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // end is capped at the list size. With 23 sons, position 2 gives 30 > 23, so end is 23
            // and subList(20, 23) holds the last three. Empty data gives subList(0, 0).
            val end: Int = if ((data?.size ?: 0) < (position + 1) * 10) {
                (data?.size ?: 0)
            } else {
                (position + 1) * 10
            }
            bindAdapter(recyclerView, data?.subList(position * 10, end))

            container.addView(recyclerView)
            // The RecyclerView itself is the page key. isViewFromObject matches it by identity,
            // and destroyItem removes it.
            return recyclerView
        }

        private fun bindAdapter(recyclerView: RecyclerView, list: List<HomeSortModel.SonsBeanX?>?) {
            initAdapter(recyclerView, list)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        private fun initAdapter(recyclerView: RecyclerView, list: List<HomeSortModel.SonsBeanX?>?) {
            // RecyclerViewAdapter here resolves to the nested class below, not to the activity's
            // shop adapter of the same name.
            val adapter = RecyclerViewAdapter(list)
            //使用自己定义的GridLayoutManager,目的是让RecyclerView不可以滚动
            recyclerView.layoutManager = NonScrollGridLayoutManager(mActivity, 5)
            recyclerView.adapter = adapter

            adapter.setEnableLoadMore(false)
            // The listener gets only this page's slice, so the positions it sees are relative to
            // the page.
            adapter.setOnItemClickListener(SortItemClickListener(list))
        }

        inner class RecyclerViewAdapter(data: List<HomeSortModel.SonsBeanX?>?) : BaseQuickAdapter<HomeSortModel.SonsBeanX, BaseViewHolder>(R.layout.item_recyclerview_home_fenlei, data) {
            override fun convert(helper: BaseViewHolder, item: HomeSortModel.SonsBeanX) {
                Glide.with(mActivity).load(item.sortCover)
                        .into(helper.getView<ImageView>(R.id.iv_icon))
                helper.setText(R.id.tv_title, item.sortName)
            }

        }
    }

}

private fun Drawable.invoke(parseColor: Int) {
}
