/*
 * Lists shops for the stored location in a paged vertical list, either loading at once or, as a
 * search panel from newInstance, waiting for setSearchData. getData reads the cached location from
 * KV on each call and requests 15 shops for currentPage and searchData. The callback then clears
 * on page 1, appends, sets the adapter's load-more footer and advances the page. Tapping a row
 * opens ShopGoodsActivity with that shop's id, and an AddressInfoModel event restarts loading from
 * page 1.
 */
package com.draralix.www.client.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.KV
import com.draralix.www.client.app.data.api.model.ResultListModel
import com.draralix.www.client.base.BaseFragment
import com.draralix.www.client.databinding.LayoutRecyclerviewOnlyBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.cache.AddressInfoModel
import com.draralix.www.client.model.response.HomeShopModel
import com.draralix.www.client.ui.home.ShopGoodsActivity
import com.draralix.www.client.utils.StringUtils
import com.draralix.www.client.utils.expand.RoundedCornersTransformation
import com.draralix.www.client.utils.expand.getRequestOptions
import org.greenrobot.eventbus.Subscribe

class HomeShopFragment : BaseFragment<LayoutRecyclerviewOnlyBinding>() {
    private var adapter: RecyclerViewAdapter? = null
    private var isSearch = false
    /**
     * Only a successful response advances this page number, so a failed load retries the same
     * page.
     */
    private var currentPage = 1
    private var searchData = ""
    private var list: MutableList<HomeShopModel> = mutableListOf()

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        isSearch = arguments?.getBoolean("isSearch", false) ?: false
        if (isSearch) {
            mBinding.recyclerView.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Resets to page 1 so the reply replaces the list instead of being appended to the previous
     * search's rows.
     */
    fun setSearchData(searchData: String) {
        this.searchData = searchData
        currentPage = 1
        getData()
    }

    override fun initData() {
        initAdapter()
        // A search panel waits for setSearchData before making any request.
        if (!isSearch) {
            firstLoadData()
        }
    }


    fun firstLoadData() {
        currentPage = 1
        getData()
    }


    private fun getData() {
        // Read on every request, so a location saved in KV is picked up by the next page or
        // refresh. With nothing stored, a fresh AddressInfoModel supplies lat and lon.
        var addressInfo: AddressInfoModel? = KV.get("LOCATION_ADDRESS") as AddressInfoModel?
        if (addressInfo == null) {
            addressInfo = AddressInfoModel()
        }
        doNetWorkNoDialogNoErrView(apiService.getHomeShopList(currentPage, 15, searchData, addressInfo.lat, addressInfo.lon, "", ""), object : HttpListener<ResultListModel<HomeShopModel>>() {
            override fun onData(t: ResultListModel<HomeShopModel>) {
                // Page 1 replaces existing rows, and later pages append.
                if (currentPage == 1) {
                    list.clear()
                }
                list.addAll(t.list)
                adapter?.notifyDataSetChanged()
                // On the last page the footer stops asking for more; otherwise it waits for the
                // next scroll.
                if (t.isLastPage()) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
                currentPage += 1
            }

            // Both transport errors and failed results switch the footer to its retry state
            // without touching list or currentPage.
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

    /**
     * Requests currentPage as it stands instead of restarting at page 1.
     */
    override fun refreshPageData() {
        getData()
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        adapter?.setEmptyView(R.layout.empty_view_top, mBinding.recyclerView)
        adapter?.setOnLoadMoreListener({ getData() }, mBinding.recyclerView)
        // Position indexes straight into list, the same instance the adapter displays.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val bundle: Bundle = Bundle()
            bundle.putString("shopId", list[position].shopId)
            mActivity.startActivity(ShopGoodsActivity::class.java, bundle)
        }

    }

    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_only
    }

    inner class RecyclerViewAdapter(data: List<HomeShopModel>?) : BaseQuickAdapter<HomeShopModel, BaseViewHolder>(R.layout.item_recyclerview_home_shop, data) {
        override fun convert(helper: BaseViewHolder, item: HomeShopModel) {
            Glide.with(mActivity)
                    .asBitmap()
                    .load(item.logo)
                    .apply(getRequestOptions(cornerType = RoundedCornersTransformation.CornerType.TOP))
                    .into(helper.getView(R.id.iv_pic))
            helper.setText(R.id.tv_title, item.shopName)
                    .setText(R.id.tv_haoping, "好评" + item.goodTotal)
                    .setText(R.id.tv_guanzhu, "关注" + item.followTotal)
                    .setText(R.id.tv_zan, "点赞" + item.likeTotal)
                    .setText(R.id.tv_address, item.address?:"")

            // Distance is shown as received with " km" appended. An empty or null value clears the
            // label so a recycled row keeps no stale text.
            if(!TextUtils.isEmpty(item.distance)){
                helper.setText(R.id.tv_address_distance,item.distance + " km")
            } else {
                helper.setText(R.id.tv_address_distance, "")
            }
            // The address view is shown only when the address has non-whitespace text and hidden
            // otherwise, with null counting as blank.
            helper.setGone(R.id.tv_address,!(item.address?:"").isBlank())

        }

    }

    /**
     * 距离
     */
    private fun getDistance(distance: Float): String {
        // Below 1000 the value is truncated to whole metres, so 850.7 gives "850 m". From 1000 up
        // it is divided by 1000, so 1534 is passed to StringUtils.getFormatMoney as 1.534.
        return if (distance < 1000) {
            distance.toInt().toString() + " m"
        } else {
            StringUtils.getFormatMoney((distance / 1000).toDouble()) + " km"
        }
    }

    /**
     * Any AddressInfoModel delivered through EventBus reloads from page 1. The event's own
     * contents are not read, since getData takes the location from KV.
     */
    @Subscribe
    fun onEvent(addressInfoModel: AddressInfoModel){
        firstLoadData()
    }


    companion object {
        fun newInstance(): HomeShopFragment {
            val args = Bundle()
            args.putBoolean("isSearch", true)
            val fragment = HomeShopFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
