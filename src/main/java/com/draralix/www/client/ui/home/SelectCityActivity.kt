/*
 * Lets the user pick a city from the cached city info and reports the choice. initData flattens
 * GlobalConfig's city info into the picker, adds a fixed list of hot cities and starts a location
 * fix. The fix's result is posted as a NotifyAutoLocationChange event, which onEvent uses to set
 * the picker's current city. A picked city is stored in KV under "LOCATION_ADDRESS" and announced
 * with NotifyLocationChange before the page closes.
 */
package com.draralix.www.client.ui.home

import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.BarUtils
import com.cretin.tools.cityselect.callback.OnCitySelectListener
import com.cretin.tools.cityselect.callback.OnLocationListener
import com.cretin.tools.cityselect.model.CityModel
import com.draralix.www.client.R
import com.draralix.www.client.app.GlobalConfig
import com.draralix.www.client.app.KV
import com.draralix.www.client.app.data.api.model.event.NotifyAutoLocationChange
import com.draralix.www.client.app.data.api.model.event.NotifyLocationChange
import com.draralix.www.client.app.service.LocationService
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivitySelectCityBinding
import com.draralix.www.client.model.cache.AddressInfoModel
import com.draralix.www.client.model.response.CityInfoModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 选择城市
 */
class SelectCityActivity : BaseActivity<ActivitySelectCityBinding>() {

    override fun initView(view: View?) {
        showContentView()
        hidTitleView()
        // Because the base title view is hidden, the whole root is padded down by the full
        // status-bar height.
        mBinding.llRootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_select_city
    }

    override fun initData() {
        val mapList = ArrayList<CityModel>()
        val cityInfo: MutableList<CityInfoModel>? = GlobalConfig.getCityInfo()
        if(cityInfo != null){
            cityInfo.forEach {
                // Each top-level entry adds its sons as picker cities, and an entry whose sons is
                // null is added itself. An entry with an empty sons list adds nothing, because
                // forEach still returns Unit and so the run block is skipped. With no cached city
                // info the list stays empty.
                it.sons?.forEach { m ->
                    mapList.add(CityModel(m.name, m.areaId))
                }?:run {
                    mapList.add(CityModel(it.name, it.areaId))
                }
            }
        }
        //设置热门城市列表
        val rmdCities = ArrayList<CityModel>()
        // onCitySelect searches only the cached city info, so picking a hot city whose id is not
        // found there leaves the page open without saving anything.
        rmdCities.add(CityModel("深圳市","440300"))
        rmdCities.add(CityModel("广州市","440100"))
        rmdCities.add(CityModel("北京市","110000"))
        rmdCities.add(CityModel("天津市","120100"))
        rmdCities.add(CityModel("武汉市","420100"))
        // A location fix is started as soon as the page opens. The listener stores the result,
        // which may be null, in LocationService and then posts it for onEvent to apply to the
        // picker.
        LocationService.getInstance().doLocationRightNow(object : AMapLocationListener{
            override fun onLocationChanged(location: AMapLocation?) {
                LocationService.getInstance().setLocation(location)
                EventBus.getDefault().post(NotifyAutoLocationChange(location))
            }
        })
        mBinding.cityView.bindData(mapList,rmdCities,null)
        mBinding.cityView.setOnCitySelectListener(object: OnCitySelectListener {
            override fun onCitySelect(cityModel: CityModel) {
                // Searches top-level entries first, then their sons. The first match saves the
                // address under "LOCATION_ADDRESS" (its area, which the address labels show, is
                // the city), posts NotifyLocationChange, closes the page and ends the search. With
                // no match the page stays open. Province is always the top-level entry's name,
                // even when that entry itself matched.
                run loop@{
                    cityInfo?.forEach { cityInfoModel->
                        if(cityInfoModel.areaId == cityModel.extra.toString()){
                            val addressInfo = AddressInfoModel().apply {
                                areaId = cityModel.extra.toString()
                                cityName = cityModel.cityName
                                area = cityModel.cityName
                                province = cityInfoModel.name
                            }
                            KV.put("LOCATION_ADDRESS",addressInfo)
                            EventBus.getDefault().post(NotifyLocationChange(cityModel.cityName,cityModel.extra.toString()))
                            finish()
                            return@loop
                        }
                        cityInfoModel.sons?.forEach { son->
                            if(son.areaId == cityModel.extra.toString()){
                                val addressInfo = AddressInfoModel().apply {
                                    areaId = cityModel.extra.toString()
                                    cityName = cityModel.cityName
                                    area = cityModel.cityName
                                    province = cityInfoModel.name
                                }
                                KV.put("LOCATION_ADDRESS",addressInfo)
                                EventBus.getDefault().post(NotifyLocationChange(cityModel.cityName,cityModel.extra.toString()))
                                finish()
                                return@loop
                            }
                        }

                    }
                }
            }

            // Cancelling closes the page without saving or posting anything.
            override fun onSelectCancel() {
                finish()
            }
        })
        // The picker's locate action repeats the same fix as at page open, with the same
        // store-and-post listener.
        mBinding.cityView.setOnLocationListener(object: OnLocationListener {
            override fun onLocation() {
                LocationService.getInstance().doLocationRightNow(object : AMapLocationListener{
                    override fun onLocationChanged(location: AMapLocation?) {
                        LocationService.getInstance().setLocation(location)
                        EventBus.getDefault().post(NotifyAutoLocationChange(location))
                    }
                })
            }
        })
    }

    override fun refreshPageData() {
    }

    /**
     * Called for each NotifyAutoLocationChange delivered by EventBus, including fixes posted from
     * the locate action.
     */
    @Subscribe
    fun onEvent(data: NotifyAutoLocationChange) {
        // The current city's id is built from the first four characters of the adCode followed by
        // "00", so "123456" becomes "123400".
        mBinding.cityView.reBindCurrentCity(CityModel(data.location.city,data.location.adCode.take(4) + "00"));
    }
}
