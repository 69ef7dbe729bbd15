/*
 * Builds the home tab: a collapsing header with search, scan, a QR menu, promotion shortcuts and a
 * location label, then a category area filled from the server, an ad banner, and a two-page pager
 * holding goods and shop child fragments. initView wires the listeners and asks for location
 * permissions, and initData creates the child fragments and starts the banner and category
 * requests. Pull-to-refresh repeats those requests plus each child's firstLoadData. Category
 * results are split: the first five fill fixed header slots, and any beyond five go to a paged
 * five-column grid with dot indicators. The isNeedCheck flag, set by the permission flow, decides
 * whether tapping the address opens the address picker or asks for permission again.
 */
package com.draralix.www.client.fragment.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cretin.tools.scancode.CaptureActivity
import com.draralix.www.client.R
import com.draralix.www.client.app.KV
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.app.data.api.model.event.NotifyLocationChange
import com.draralix.www.client.app.service.LocationService
import com.draralix.www.client.base.BaseFragment
import com.draralix.www.client.base.adapter.TabAdapter
import com.draralix.www.client.databinding.FragmentHomeBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.fragment.goods.GoodsClassifyActivity
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.model.response.CommonBannerModel
import com.draralix.www.client.model.response.HomeSortModel
import com.draralix.www.client.ui.GlobalSearchActivity
import com.draralix.www.client.ui.good.ActivityCenterListActivity
import com.draralix.www.client.ui.good.GoodsDetailsActivity
import com.draralix.www.client.ui.home.CommonCodeFukuanActivity
import com.draralix.www.client.ui.home.CommonCodeQuhuoActivity
import com.draralix.www.client.ui.home.CommonCodeShareActivity
import com.draralix.www.client.ui.home.GoodsSpuActivity
import com.draralix.www.client.ui.me.ChoujiangActivity
import com.draralix.www.client.ui.me.PopularizeApplyActivity
import com.draralix.www.client.ui.me.PopularizeCenterActivity
import com.draralix.www.client.ui.me.SelectAddressActivity
import com.draralix.www.client.ui.me.ShopPayActivity
import com.draralix.www.client.utils.GlideImageLoader
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.view.TopPopWindow
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener

import org.greenrobot.eventbus.Subscribe

/**
 * Home screen fragment whose layout binding is FragmentHomeBinding; BaseFragment calls initView
 * before initData and supplies mBinding, mActivity, apiService and the network helpers used below.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Pager adapter for the two child fragments; created in initData, not in initView.
     */
    private var adapter: TabAdapter? = null
    /**
     * Both child fragments are kept so refreshPageData can call firstLoadData on them; they stay
     * null until initData runs, and the refresh then skips them.
     */
    private var homeGoodsFragment: HomeGoodsFragment? = null
    private var homeShopFragment: HomeShopFragment? = null
    /**
     * Stays 0, so the permission request in checkPermissions and the match in
     * onRequestPermissionsResult both use 0.
     */
    private var PERMISSON_REQUESTCODE: Int = 0
    /**
     * Dot views under the category pager, one per page; rebuilt by setFenlei and read by its page
     * listener to highlight the current dot.
     */
    private val fenleiList = arrayListOf<ImageView>()
    protected var needPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) //定位所需要的权限
    /**
     * Set from the permission result callback, or at once when every permission is already granted.
     */
    private var isNeedCheck: Boolean = false

    /**
     * Wires every header control and scroll listener, then requests the location permissions last,
     * so isNeedCheck is decided before the user can tap the address.
     */
    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        // Pushes the header content down by the status bar height so it does not sit under the
        // status bar.
        mBinding.headerContainer.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        mBinding.swipeRefresh.setColorSchemeColors(ResUtils.getColor(R.color.common_color))
        // Pull-to-refresh reloads the banner, the categories and both child lists; the network
        // callbacks turn the spinner off.
        mBinding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                refreshPageData()
            }
        })
        // Keeps the tab colors and underline in step when the user swipes the pager instead of
        // tapping a tab.
        mBinding.mainViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                showIndicator(position)
            }
        })
        // The vertical offset is 0 when the app bar is fully expanded and negative while it
        // collapses, so pull-to-refresh only works at the very top and does not compete with
        // collapsing the header.
        mBinding.appBar.addOnOffsetChangedListener( object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(p0: AppBarLayout?, p1: Int) {
                mBinding.swipeRefresh.setEnabled(p1>=0)
            }
        })
        mBinding.tvSearch.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                GlobalSearchActivity.start(mActivity)
            }
        })
        mBinding.tvShangpin.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                mBinding.mainViewPager.setCurrentItem(0)
            }
        })
        mBinding.tvDianpu.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                mBinding.mainViewPager.setCurrentItem(1)
            }
        })
        // Opens the address picker only when location permission is granted and doItAfterlogin
        // returns true; otherwise it shows a toast and asks for the missing permissions again.
        mBinding.tvAddress.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if(isNeedCheck){
                    if(mActivity.doItAfterlogin()){
                        startActivity(Intent(mActivity,SelectAddressActivity::class.java))
                    }
                }else{
                    toastHelper.show("请打开定位权限")
                    checkPermissions(*needPermissions)
                }
            }
        })
        mBinding.ivSaoyisao.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Starts the scanner from this fragment, so its result arrives in this fragment's
                // onActivityResult.
                CaptureActivity.launch(this@HomeFragment)
            }
        })
        mBinding.ivErweima.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                shopPopWindow()
            }
        })
        // The three promotion shortcuts open the same list screen with ids 1, 2 and 3 and a
        // matching title.
        mBinding.ivDcx.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                ActivityCenterListActivity.start(mActivity, 1,"平台大促销")
            }
        })
        mBinding.ivXsth.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                ActivityCenterListActivity.start(mActivity, 2,"限时特惠")
            }
        })
        mBinding.ivTj.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                ActivityCenterListActivity.start(mActivity, 3,"特价")
            }
        })
        mBinding.ivRegist.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if(mActivity.doItAfterlogin()){
                    startActivity(Intent(mActivity,ChoujiangActivity::class.java))
                }
            }
        })
        // The back-to-top button calls scrollToTop; its visibility is driven by the second offset
        // listener below.
        mBinding.ivTop.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                scrollToTop()
            }
        })
        // Shows the back-to-top button only when the header is fully collapsed. For example, with
        // a total scroll range of 300 px, it shows at offset -300 and hides at -299 or at 0.
        mBinding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
                val abs = Math.abs(i)
                if (layout != null&&abs == layout.getTotalScrollRange()) {
                    mBinding.ivTop.visibility = View.VISIBLE
                } else {
                    mBinding.ivTop.visibility = View.GONE
                }
            }
        })
        checkPermissions(*needPermissions)
    }
    /**
     * Sets the app bar behavior's offset to minus the collapsing toolbar's current y position. It
     * does nothing when the app bar uses another behavior type.
     */
    fun   scrollToTop()
    {
        val behavior = (mBinding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior) {
            behavior.setTopAndBottomOffset(-mBinding.collapsingToolbar.getY().toInt())
        }
    }
    /**
     * Index 0 highlights the goods tab and its left underline; any other index highlights the shop
     * tab. INVISIBLE keeps the hidden underline's space, so the tab row does not shift.
     */
    private fun showIndicator(index: Int) {
        if (index == 0) {
            mBinding.tvShangpin.setTextColor(Color.parseColor("#F54736"))
            mBinding.tvDianpu.setTextColor(Color.parseColor("#686868"))
            mBinding.viewIndicatorLeft.visibility = View.VISIBLE
            mBinding.viewIndicatorRight.visibility = View.INVISIBLE
        }else {
            mBinding.tvShangpin.setTextColor(Color.parseColor("#686868"))
            mBinding.tvDianpu.setTextColor(Color.parseColor("#F54736"))
            mBinding.viewIndicatorLeft.visibility = View.INVISIBLE
            mBinding.viewIndicatorRight.visibility = View.VISIBLE
        }
    }

    /**
     * Page 0 is the goods fragment and page 1 the shop fragment, which matches the indexes used by
     * the tab clicks and showIndicator.
     */
    override fun initData() {
        homeGoodsFragment = HomeGoodsFragment()
        homeShopFragment = HomeShopFragment()
        val fragments = mutableListOf<Fragment>()
        fragments.add(homeGoodsFragment!!)
        fragments.add(homeShopFragment!!)
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        adapter = TabAdapter(childFragmentManager, fragments)

        mBinding.mainViewPager.adapter = adapter

        getAdBanner()
        getHomeSortList()

        // Shows only the part of the stored city string before its first space, e.g. "CityA
        // District" becomes "CityA". Nothing is written when the value is missing or empty.
        var currentCity : String? = KV.get("CURRENT_CITY_INFO") as String?
        if(!TextUtils.isEmpty(currentCity)){
            mBinding.tvAddress.setText(currentCity!!.split(" ")[0])
        }
    }

    /**
     * Fills the five fixed category slots from the first five entries of the list.
     */
    private fun setFenleiTop(data: List<HomeSortModel>?) {
        // Click listeners are set whether or not data is null; each reads its entry from the list
        // at click time, by slot position 0 to 4.
        mBinding.llClass01?.llClass?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                GoodsClassifyActivity.start(mActivity,data!![0])
            }
        })
        mBinding.llClass02?.llClass?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                GoodsClassifyActivity.start(mActivity,data!![1])
            }
        })
        mBinding.llClass03?.llClass?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                GoodsClassifyActivity.start(mActivity,data!![2])
            }
        })
        mBinding.llClass04?.llClass?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                GoodsClassifyActivity.start(mActivity,data!![3])
            }
        })
        mBinding.llClass05?.llClass?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                GoodsClassifyActivity.start(mActivity,data!![4])
            }
        })

        // When data is null, slot visibility is left as it was.
        if (data != null) {

            // All slots are hidden first, so slots beyond the list size stay blank. INVISIBLE
            // keeps each slot's width so the row layout holds.
            mBinding.llClass01?.llClass?.setVisibility(View.INVISIBLE)
            mBinding.llClass02?.llClass?.setVisibility(View.INVISIBLE)
            mBinding.llClass03?.llClass?.setVisibility(View.INVISIBLE)
            mBinding.llClass04?.llClass?.setVisibility(View.INVISIBLE)
            mBinding.llClass05?.llClass?.setVisibility(View.INVISIBLE)

            // Each index from 0 to 4 shows its slot with the name and cover image. Entries past
            // index 4 match no branch and are handled by setFenlei.
            for (i in 0 until data.size) {
                if (i == 0) {
                    mBinding.llClass01?.llClass?.setVisibility(View.VISIBLE)
                    mBinding.llClass01?.tvTitle?.setText(data[i].sortName)
                    Glide.with(mActivity as FragmentActivity).load(data[i].sortCover).into(mBinding.llClass01?.ivIcon!!)
                }

                if (i == 1) {
                    mBinding.llClass02?.llClass?.setVisibility(View.VISIBLE)
                    mBinding.llClass02?.tvTitle?.setText(data[i].sortName)
                    Glide.with(mActivity as FragmentActivity).load(data[i].sortCover).into(mBinding.llClass02?.ivIcon!!)
                }

                if (i == 2) {
                    mBinding.llClass03?.llClass?.setVisibility(View.VISIBLE)
                    mBinding.llClass03?.tvTitle?.setText(data[i].sortName)
                    Glide.with(mActivity as FragmentActivity).load(data[i].sortCover).into(mBinding.llClass03?.ivIcon!!)
                }

                if (i == 3) {
                    mBinding.llClass04?.llClass?.setVisibility(View.VISIBLE)
                    mBinding.llClass04?.tvTitle?.setText(data[i].sortName)
                    Glide.with(mActivity as FragmentActivity).load(data[i].sortCover).into(mBinding.llClass04?.ivIcon!!)
                }

                if (i == 4) {
                    mBinding.llClass05?.llClass?.setVisibility(View.VISIBLE)
                    mBinding.llClass05?.tvTitle?.setText(data[i].sortName)
                    Glide.with(mActivity as FragmentActivity).load(data[i].sortCover).into(mBinding.llClass05?.ivIcon!!)
                }
            }
        }
    }
    /**
     * Builds the paged grid for the categories beyond the first five, with one dot per page.
     */
    private fun setFenlei(data: List<HomeSortModel>?) {
        // The page count is (size - 1) / 5 + 1, which rounds size / 5 up. For size 7: 6 / 5 + 1 =
        // 2 pages; for size 5: 4 / 5 + 1 = 1 page. For null or empty data, -1 / 5 truncates to 0,
        // giving 1 page. The pager's getCount uses the same formula, so the dots match the pages.
        val payCount = (if (data != null) data.size else 0) - 1
        val page = payCount / 5 + 1

        val adapter = MyViewPageAdapter(data)
        mBinding.viewPager.setAdapter(adapter)
        // Clears the old dots and their views before adding new ones, so a refresh does not keep
        // stale indicators.
        fenleiList.clear()
        mBinding.fenleiIndicator.removeAllViews()
        for (i in 0 until page) {
            val imageView = ImageView(mActivity)
            imageView.setLayoutParams(LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            // The first dot starts in the selected image, matching the pager's initial page 0.
            if (i == 0) {
                imageView.setImageResource(R.mipmap.sy_qh04)
            } else {
                imageView.setImageResource(R.mipmap.sy_qh03)
            }
            imageView.setPadding(ConvertUtils.dp2px(2f), 0, ConvertUtils.dp2px(2f), 0)
            mBinding.fenleiIndicator.addView(imageView)
            fenleiList.add(imageView)
        }


        mBinding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {

            }

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            // Pairs each dot with a page by counting along fenleiList; only the dot whose position
            // equals the selected page gets the selected image.
            override fun onPageSelected(i: Int) {
                if (fenleiList.isEmpty()) {
                    return
                }
                var j = 0
                for (imageView in fenleiList) {
                    if (j == i) {
                        imageView.setImageResource(R.mipmap.sy_qh04)
                    } else {
                        imageView.setImageResource(R.mipmap.sy_qh03)
                    }
                    j = j + 1
                }
            }
        })
    }

    /**
     * Called by pull-to-refresh. It reissues both header requests and reloads both child lists;
     * the children are skipped while still null.
     */
    override fun refreshPageData() {
        getAdBanner()
        getHomeSortList()
        homeGoodsFragment?.firstLoadData()
        homeShopFragment?.firstLoadData()
    }

    override fun onStart() {
        super.onStart()
        // 开始轮播
        mBinding.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        // 停止轮播
        mBinding.banner.stopAutoPlay()
    }
    /**
     * Rebuilds the banner each time the ad request returns. A null list gives an empty image list.
     */
    private fun setBanner(data: MutableList<CommonBannerModel>?) {
        mBinding.banner.setBannerStyle(1)
        mBinding.banner.setImageLoader(GlideImageLoader())
        val images = ArrayList<String>()
        if (data != null) {
            for (bannerModel in data) {
                images.add(bannerModel.img!!)
            }
        }

        mBinding.banner.setImages(images)
        mBinding.banner.setBannerAnimation(Transformer.DepthPage)
        mBinding.banner.isAutoPlay(true)
        // Auto-play flips to the next image every 1500 ms; onStart and onStop pause and resume
        // this with the fragment's visibility.
        mBinding.banner.setDelayTime(1500)
        mBinding.banner.setIndicatorGravity(6)
        // The click position indexes the same data list used to build the images, so pos maps to
        // the matching ad.
        mBinding.banner.setOnBannerListener(object : OnBannerListener{
            override fun OnBannerClick(pos: Int) {
                // A "goods" link opens the goods detail screen with linkId parsed as an int, or 0
                // when linkId is null. Every other link type opens GoodsSpuActivity with the ad
                // name as "title" and linkId as "sortId".
                if(data?.get(pos)?.linkType!=null&&data?.get(pos)?.linkType=="goods"){
                    GoodsDetailsActivity.start(mActivity, data?.get(pos)?.linkId?.let { Integer.parseInt(it) } ?: 0)
                }else{
                    val bundle = Bundle()
                    bundle.putString("title", data?.get(pos)?.adName)
                    bundle.putString("sortId", data?.get(pos)?.linkId)
                    mActivity.startActivity(GoodsSpuActivity::class.java,bundle)
                }
            }
        })
        mBinding.banner.start()
    }
    /**
     * Loads the ads for the "index" position, without a loading dialog or error view.
     */
    private fun getAdBanner() {
        doNetWorkNoDialogNoErrView(apiService.getAdBanner("index",""), object : HttpListener<ResultModel<MutableList<CommonBannerModel>>>() {
            override fun onData(p0: ResultModel<MutableList<CommonBannerModel>>?) {
                setBanner(p0?.data)
                // Each request clears the refresh spinner on data, error or failure, so the
                // spinner stops as soon as the first of the two header requests returns.
                mBinding.swipeRefresh.isRefreshing = false
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mBinding.swipeRefresh.isRefreshing = false
            }

            override fun onFail(p0: ResultModel<MutableList<CommonBannerModel>>?) {
                super.onFail(p0)
                mBinding.swipeRefresh.isRefreshing = false
            }
        })
    }
    /**
     * Loads all categories and splits them between the fixed slots and the paged grid.
     */
    private fun getHomeSortList() {
        doNetWorkNoDialog(apiService.getHomeSortList(), object : HttpListener<ResultModel<MutableList<HomeSortModel>>>() {
            override fun onData(p0: ResultModel<MutableList<HomeSortModel>>?) {
                setFenleiTop(p0?.data)
                // Only lists longer than five reach the grid, as subList(5, size). For example, 12
                // entries give a 7-entry sublist, which fills 2 pages.
                if(p0?.data?.size?:0>5){
                    setFenlei(p0?.data?.subList(5,p0?.data?.size!!))
                }
                mBinding.swipeRefresh.isRefreshing = false
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mBinding.swipeRefresh.isRefreshing = false
            }

            override fun onFail(p0: ResultModel<MutableList<HomeSortModel>>?) {
                super.onFail(p0)
                mBinding.swipeRefresh.isRefreshing = false
            }
        })
    }

    /**
     * Pager for the extra categories. Each page is a fresh RecyclerView that shows up to five
     * entries.
     */
    inner class MyViewPageAdapter(var data: List<HomeSortModel>?) : PagerAdapter() {

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view == o
        }

        /**
         * Same rounding-up formula as setFenlei: (size - 1) / 5 + 1, and 1 page for null or empty
         * data.
         */
        override fun getCount(): Int {
            return ((if (data != null) data!!.size else 0) - 1) / 5 + 1
        }

        /**
         * Returns the RecyclerView itself as the page key, which is why isViewFromObject compares
         * identity and destroyItem casts the key back to a View.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val recyclerView = RecyclerView(mActivity)
            recyclerView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            // The end of the slice is capped at the list size. For position 1 with 7 entries, (1 +
            // 1) * 5 = 10 exceeds 7, so the end is 7 and the page shows entries 5 to 6.
            val end = if ((data?.size ?: 0) >= (position + 1) * 5) (position + 1) * 5 else (data?.size ?: 0)

            bindAdapter(recyclerView, data?.subList(position * 5, end))
            container.addView(recyclerView)
            return recyclerView
        }

        private fun bindAdapter(recyclerView: RecyclerView, list: List<HomeSortModel>?) {
            initAdapter(recyclerView, list)
        }

        /**
         * Removes the page view added in instantiateItem; the pager calls this when a page leaves
         * its retained range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, object1: Any) {
            container.removeView(object1 as View)
        }

        /**
         * The grid turns off scrolling in both directions, so the outer pager and the header
         * receive the swipe gestures.
         */
        private fun initAdapter(recyclerView: RecyclerView, list: List<HomeSortModel>?) {
            val adapter = RecyclerViewAdapter(list)
            // 5-column grid that never scrolls inside the pager
            val gridLayoutManager = object : GridLayoutManager(mActivity, 5) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            recyclerView.setLayoutManager(gridLayoutManager)
            recyclerView.setAdapter(adapter)
            adapter.setEnableLoadMore(false)
            // Position i indexes this page's slice, so each tap opens the category shown in that
            // cell.
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    GoodsClassifyActivity.start(mActivity,list!![i])
                }
            })
        }


        /**
         * Binds one category cell: its cover image goes into iv_icon and its name into tv_title.
         */
        inner class RecyclerViewAdapter(data: List<HomeSortModel>?) : BaseQuickAdapter<HomeSortModel, BaseViewHolder>(R.layout.item_recyclerview_home_fenlei, data) {


            override fun convert(helper: BaseViewHolder, item: HomeSortModel) {
                Glide.with(mActivity as FragmentActivity).load(item.sortCover).into(helper.getView<ImageView>(R.id.iv_icon))
                helper.setText(R.id.tv_title, item.sortName)
            }
        }
    }
    /**
     * EventBus handler that replaces the address label with the city name carried by the
     * location-change event.
     */
    @Subscribe
    fun event(event: NotifyLocationChange){
        mBinding.tvAddress.setText(event.cityName)
    }

    /**
     * Handles request code 0 with RESULT_OK by reading the "extra_string" extra. Results with any
     * other code or status are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val content = data.getExtras()?.getString("extra_string")
                // Text starting with "http" is opened with ACTION_VIEW. Any exception while
                // parsing or starting the activity shows a toast instead.
                if(content!=null&&content.startsWith("http")){
                    try {
                        val content_url = Uri.parse(content)
                        val intent1 = Intent(Intent.ACTION_VIEW, content_url)
                        startActivity(intent1)
                    }catch (e: Throwable) {
                        toastHelper.show("内容识别失败")
                    }
                }else if(content!=null&&(content.startsWith("shuangpcapp")||content.startsWith("shop/pay"))){
                    if(content.contains("shop/pay")){
                        var urls = content.split("?")
                        if(urls.size>1){
                            var paramsys = urls[1].split("=")
                            if(paramsys.size>1){
                                ShopPayActivity.start(mActivity,paramsys[1])
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the drop-down menu under the QR icon. Each item id starts a different code screen.
     */
    private fun shopPopWindow() {
        val topPopWindow = TopPopWindow(activity, object : TopPopWindow.OnTopItemClickListener {
            override fun onItemClick(view: View) {
                if (view.id == R.id.tv_01) {
                    startActivity(Intent(mActivity, CommonCodeFukuanActivity::class.java))
                } else if (view.id == R.id.tv_02) {
                    var user = UserManager.getUser()
                   // Users with an empty shareUrl go to the apply screen; users with a shareUrl go
                   // to the center screen.
                   if(TextUtils.isEmpty(user.shareUrl)){
                       mActivity.startActivity(PopularizeApplyActivity::class.java)
                   }else{
                       mActivity.startActivity(PopularizeCenterActivity::class.java)
                   }
                } else if (view.id == R.id.tv_03) {
                    startActivity(Intent(mActivity, CommonCodeShareActivity::class.java))
                } else if (view.id == R.id.tv_04) {
                    startActivity(Intent(mActivity, CommonCodeQuhuoActivity::class.java))
                }
            }
        })
        topPopWindow.showAsDropDownView(mBinding.ivErweima)
    }
    /**
     * Runs on every resume. It uses the cached location area when there is one; otherwise it asks
     * for a fix now. The callback still reads the area from the service cache, not from the
     * location it receives.
     */
    private fun getLocationData(){
        if(LocationService.getInstance().cacheData==null){
            LocationService.getInstance().doLocationRightNow(object : AMapLocationListener{
                override fun onLocationChanged(p0: AMapLocation?) {
                    mBinding.tvAddress.setText(LocationService.getInstance().cacheData.area)
                }


            })
        }else{
            mBinding.tvAddress.setText(LocationService.getInstance().cacheData.area)
        }

    }
    /**
     * Sets isNeedCheck to true only when every requested permission was granted. A partial grant
     * leaves the address tap asking again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                isNeedCheck = false
            } else {
                isNeedCheck = true
            }
        }
    }


    /**
     * 是否所有权限都已授予
     */
    private fun verifyPermissions(grantResults: IntArray): Boolean {
        // Returns false at the first result that is not granted. An empty results array returns
        // true.
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }


    /**
     * Requests only the permissions findDeniedPermissions lists. When none are listed, isNeedCheck
     * is set at once, because no result callback will arrive.
     */
    private fun checkPermissions(vararg permissions: String) {
        val needRequestPermissonList = findDeniedPermissions(permissions)
        if (needRequestPermissonList.isNotEmpty()) {
            // Asked through the fragment, so the result comes back to its onRequestPermissionsResult.
            requestPermissions(needRequestPermissonList.toTypedArray(), PERMISSON_REQUESTCODE)
        } else {
            isNeedCheck = true
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private fun findDeniedPermissions(permissions: Array<out String>): List<String> {
        // A permission is listed when it is not granted, or when
        // shouldShowRequestPermissionRationale returns true for it.
        val needRequestPermissonList = ArrayList<String>()
        for (perm in permissions) {
            if (ContextCompat.checkSelfPermission(mActivity,
                    perm) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(
                    mActivity, perm)) {
                needRequestPermissonList.add(perm)
            }
        }
        return needRequestPermissonList
    }
    /**
     * Refreshes the location label each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        getLocationData()
    }
    /**
     * Layout that BaseFragment inflates into mBinding.
     */
    override fun getContentViewId(): Int {
        return R.layout.fragment_home
    }
}
