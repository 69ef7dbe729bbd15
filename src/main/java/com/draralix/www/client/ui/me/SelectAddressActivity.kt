/*
 * Shows the current location, a list of saved addresses filtered by province and city, and a list
 * of nearby shops, and lets the user pick one of these as the working location. On each resume it
 * reads LocationService's cached data into the cityName, province, areaId, lan and lon fields and
 * then requests both lists. When there is no cache, the first location fix does this instead.
 * Picking the located address or a saved address writes an AddressInfoModel with KV.put under
 * "LOCATION_ADDRESS" and posts it on the default EventBus. Picking a saved address also finishes
 * the activity, while picking a shop opens ShopGoodsActivity with its shopId.
 */
package com.draralix.www.client.ui.me

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.KV
import com.draralix.www.client.app.data.api.model.ResultListModel
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.app.service.LocationService
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivitySelectAddress2Binding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.cache.AddressInfoModel
import com.draralix.www.client.model.response.AddressListModel
import com.draralix.www.client.model.response.HomeShopModel
import com.draralix.www.client.ui.home.SelectCityActivity
import com.draralix.www.client.ui.home.ShopGoodsActivity
import com.draralix.www.client.utils.StringUtils
import kotlin.text.trim
import org.greenrobot.eventbus.EventBus

/**
 * Both RecyclerViews are built once in initView, but their data is loaded from onResume, so the
 * adapters exist before any network callback fills list or listDianpu.
 */
class SelectAddressActivity : BaseActivity<ActivitySelectAddress2Binding>() {

    override fun getContentViewId(): Int {
        return R.layout.activity_select_address2
    }

    /**
     * Retry calls getAddress with needLoadData false, so it only refreshes the address text and
     * the button label; both lists stay on the current area.
     */
    override fun initView(view: View?) {
        setMainTitle("选择地址")
        initAdapter()
        initAdapterDianpu()

        mBinding.tvRetryLocation.setOnClickListener {
            mBinding.tvRetryLocation.text = "正在定位"
            getAddress(false)
        }
        mBinding.edContent.setOnClickListener {
            SearchAddressActivity.start(this)
        }
        mBinding.tvName.setOnClickListener {
            startActivity(Intent(this, SelectCityActivity::class.java))
        }
    }

    override fun initData() {

    }

    /**
     * Runs on every resume. With a cache, getAddress(false) only updates the label, and the lists
     * load at once from the cached coordinates. Without a cache, getAddress(true) puts off loading
     * until the first fix supplies province, city and coordinates.
     */
    private fun getInitData() {
        mBinding.tvAddress.text = if (LocationService.location == null) "正在定位..." else LocationService.location.address

        val cacheData = LocationService.getInstance().cacheData
        getAddress(cacheData == null)
        if (null != cacheData) {
            cityName = cacheData.cityName
            province = cacheData.province ?: ""
            areaId = cacheData.areaId
            lan = cacheData.lat
            lon = cacheData.lon
            mBinding.tvName.text = cacheData.area
            getData()
            getDianPuData()
        }
        // This listener is set again on each resume, replacing the previous one. Clicks are
        // ignored while the label still shows the placeholder from above, because
        // LocationService.location is read directly inside the handler.
        mBinding.tvAddress.setOnClickListener {
            if (mBinding.tvAddress.text.toString() != "正在定位...") {
                // A stored entry is reused, so fields not overwritten here, such as areaId, keep
                // their stored value, and areaId is then copied from it below.
                var caData = KV.get("LOCATION_ADDRESS") as AddressInfoModel?
                if (caData == null) {
                    caData = AddressInfoModel()
                }
                caData.lon = LocationService.location.longitude.toFloat()
                caData.lat = LocationService.location.latitude.toFloat()
                caData.province = LocationService.location.province
                caData.cityName = LocationService.location.city
                caData.area     = LocationService.location.district
                cityName    = caData.cityName
                province    = caData.province
                areaId      = caData.areaId
                lan         = caData.lat
                lon         = caData.lon
                KV.put("LOCATION_ADDRESS", caData)
                mBinding.tvName.text = caData.area
                getData()
                getDianPuData()
                // Unlike picking a saved address, the activity stays open after this post.
                EventBus.getDefault().post(caData)
            }
        }
    }

    override fun refreshPageData() {

    }

    override fun onResume() {
        super.onResume()
        getInitData()
    }

    /**
     * The callback ignores its location argument and reads LocationService.location instead. With
     * needLoadData true it repeats the click handler's save-and-reload steps, but it neither posts
     * an event nor updates tvName.
     */
    private fun getAddress(needLoadData: Boolean) {
        LocationService.getInstance().doLocationRightNow(object : AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation?) {
                mBinding.tvAddress.text = LocationService.location.address
                if (needLoadData) {
                    var caData = KV.get("LOCATION_ADDRESS") as AddressInfoModel?
                    if (caData == null) {
                        caData = AddressInfoModel()
                    }
                    caData.lon = LocationService.location.longitude.toFloat()
                    caData.lat = LocationService.location.latitude.toFloat()
                    caData.province = LocationService.location.province
                    caData.cityName = LocationService.location.city
                    caData.area     = LocationService.location.district
                    cityName    = caData.cityName
                    province    = caData.province
                    areaId      = caData.areaId
                    lan         = caData.lat
                    lon         = caData.lon
                    KV.put("LOCATION_ADDRESS", caData)
                    getData()
                    getDianPuData()
                }
                mBinding.tvRetryLocation.text = "重新定位"
            }
        })
    }

    private var cityName = ""
    private var province = ""
    private var areaId = ""
    private var lan = 0f
    private var lon = 0f
    private fun getData() {
        // The third search argument is sent empty. A null response or null data clears the list
        // instead of keeping the old rows.
        doNetWorkNoDialog(apiService.getAddressListSearch(province, cityName, ""), object: HttpListener<ResultModel<List<AddressListModel>>>() {
            override fun onData(t: ResultModel<List<AddressListModel>>?) {
                list.clear()
                list.addAll(t?.data ?: mutableListOf())
                adapter?.notifyDataSetChanged()
            }
        })
    }

    private fun getDianPuData() {
        // Uses lan and lon as the position. It replaces listDianpu with the response list and then
        // calls loadMoreEnd so the adapter treats the list as complete; load-more is already
        // turned off in initAdapterDianpu.
        doNetWorkNoDialogNoErrView(apiService.getHomeShopList(1, 1500, "", lan, lon, "", ""), object : HttpListener<ResultListModel<HomeShopModel> >() {
            override fun onData(t: ResultListModel<HomeShopModel> ) {
                listDianpu.clear()
                listDianpu.addAll(t.list)
                adapterDianpu?.notifyDataSetChanged()
                adapterDianpu?.loadMoreEnd()
            }
        })
    }

    ///////////////////////////////////////////// 我的地址 /////////////////////////////////////////////
    private var adapter: RecyclerViewAdapter? = null
    private var list = mutableListOf<AddressListModel>()
    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerview01.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerview01.adapter = adapter
        // The empty view shows whenever list has no rows, including before the first response
        // arrives.
        adapter?.setEmptyView(R.layout.empty_view, mBinding.recyclerview01)
        adapter?.setEnableLoadMore(false)
        // The row's values replace the coordinates, province, city and area of the stored model,
        // and lat is taken from the row's lan field. list[position] works only because list is the
        // same instance that was handed to the adapter.
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var caData = KV.get("LOCATION_ADDRESS") as AddressInfoModel?
            if (caData == null) {
                caData = AddressInfoModel()
            }
            caData.lon = list[position].lon.toFloat()
            caData.lat = list[position].lan.toFloat()
            caData.province = list[position].province
            caData.cityName = list[position].city
            caData.area = list[position].district
            KV.put("LOCATION_ADDRESS", caData)
            EventBus.getDefault().post(caData)
            // The cityName, province, lan and lon fields are not updated on this path because the
            // activity closes right after posting.
            finish()
        }
    }

    /**
     * Shares its item layout with the shop adapter. It hides tv_distance and puts the contact name
     * and phone, separated by spaces, into tv_desc.
     */
    inner class RecyclerViewAdapter(data: List<AddressListModel>?) :
            BaseQuickAdapter<AddressListModel, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_recyclerview_select_address, data) {
        override fun convert(helper: BaseViewHolder, item: AddressListModel) {
            helper.setText(R.id.tv_name, item.address)
                    .setText(R.id.tv_desc, item.man + "      " + item.phone)
            helper.setGone(R.id.tv_distance, false)
        }
    }

    ///////////////////////////////////////////// 店铺列表 /////////////////////////////////////////////
    private var adapterDianpu: RecyclerViewAdapterDianpu? = null
    private var listDianpu = mutableListOf<HomeShopModel>()
    private fun initAdapterDianpu() {
        adapterDianpu = RecyclerViewAdapterDianpu(listDianpu)
        mBinding.recyclerview02.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerview02.adapter = adapterDianpu
        adapterDianpu?.setEnableLoadMore(false)
        adapterDianpu?.setEmptyView(R.layout.empty_view, mBinding.recyclerview02)
        adapterDianpu?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The selected shop reaches ShopGoodsActivity as a Bundle string under the key
            // "shopId".
            bundle.putString("shopId", listDianpu?.get(position)?.shopId)
            startActivity(ShopGoodsActivity::class.java, bundle)
        }
    }

    inner class RecyclerViewAdapterDianpu(data: List<HomeShopModel>?) :
            BaseQuickAdapter<HomeShopModel, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_recyclerview_select_address, data) {
        /**
         * item.distance is shown as given with a " km" suffix; getDistance, which converts metres,
         * is not used here.
         */
        override fun convert(helper: BaseViewHolder, item: HomeShopModel) {
            helper.setText(R.id.tv_name, item.shopName)
                    .setText(R.id.tv_desc, item.address.trim())
                    .setText(R.id.tv_distance, item.distance + " km")
        }
    }

    /**
     * Values under 1000 are shown as whole metres, for example 850f gives "850 m". Larger values
     * are divided by 1000, so 1500f passes 1.5 to StringUtils.getFormatMoney and " km" is added.
     */
    private fun getDistance(distance: Float): String {
        if (distance < 1000) {
            return distance.toInt().toString() + " m"
        }
        // The test above is strict, so exactly 1000f lands here and passes 1.0 to getFormatMoney.
        return StringUtils.getFormatMoney((distance / 1000).toDouble()) + " km"
    }
}
