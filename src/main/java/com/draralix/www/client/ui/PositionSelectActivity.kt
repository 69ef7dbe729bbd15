/*
 * Lets the user pick a place by panning an AMap map, and returns the address under the map centre
 * to the caller. initView sets up the title bar and calls init, which takes the map from the
 * binding and centres it at zoom 18. It uses the cached LocationService location, or asks
 * LocationService for one when none is cached. After each camera move ends, a reverse-geocode
 * query for the new centre fills the province, city, district, address and coordinate fields.
 * Tapping the right title item returns those fields, and the activity forwards its lifecycle calls
 * to the map view.
 */
package com.draralix.www.client.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.draralix.www.client.R
import com.draralix.www.client.app.service.LocationService
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityPositionSelectBinding
import com.draralix.www.client.interfaces.OnTitleAreaCliclkListener

class PositionSelectActivity : BaseActivity<ActivityPositionSelectBinding>() {
    private var aMap: AMap? = null
    /**
     * Starts at 0 and is incremented before each reverse-geocode query, so each query holds its
     * own number to compare on arrival.
     */
    private var regeocodeSeq = 0
    /**
     * These fields stay empty until the first reverse-geocode response is accepted, so confirming
     * before then returns empty strings.
     */
    var province = "";
    var city = "";
    var district = "";
    var address = ""
    /**
     * Holds the latitude as text, written from the camera target when a response is accepted.
     */
    var lan = ""
    var lon = "";
    override fun getContentViewId(): Int {
        return R.layout.activity_position_select
    }

    override fun initView(view: View?) {
        setMainTitle("获取位置")
        showContentView()
            setMainTitleRightContent("确定")
        init()
        setOnTitleAreaCliclkListener {
            when(it.id){
                R.id.tv_right->{
                    val intent= Intent()
                    intent.putExtra("province",province)
                    intent.putExtra("city",city)
                    intent.putExtra("district",district)
                    intent.putExtra("address",address)
                    intent.putExtra("lan",lan)
                    intent.putExtra("lon",lon)
                    // The six extras use the field names as keys and are returned under result
                    // code 10000 just before the activity closes.
                    setResult(10000,intent)
                    finish()
                }
            }
        }
    }

    override fun initData() {
    }

    override fun refreshPageData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.map?.onCreate(savedInstanceState)// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
    }

    private fun setUpMap() {
        aMap?.showIndoorMap(true)
        // With no cached location, centring waits for the LocationService callback; otherwise the
        // map is centred at once.
        if (LocationService.location==null) {
            LocationService.getInstance().doLocationRightNow(object :AMapLocationListener{
                override fun onLocationChanged(p0: AMapLocation?) {
                    initPosition(LatLng(p0!!.latitude,p0.longitude))
                }

            })
        } else {
            initPosition(LatLng(LocationService.location.latitude,LocationService.location.longitude))
        }
    }
    private fun initPosition(latLng:LatLng){
        // The centre and the zoom are applied as two separate camera updates, centre first.
        aMap?.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(18f));
        // OnCameraChangeListener这个是地图监听，包括移动，缩放，倾斜，我们选择使用了移动监听这个接口
        aMap?.setOnCameraChangeListener(object :AMap.OnCameraChangeListener{
            override fun onCameraChange(p0: CameraPosition?) {
            }

            // Every finished pan or zoom starts a new reverse lookup, and only the response to the
            // latest one overwrites the fields below.
            override fun onCameraChangeFinish(p0: CameraPosition?) {
                // A null target is turned into the point (0.0, 0.0) for the query below, and lan
                // and lon then become the text "null".
                val latLng=p0?.target
                // Example: two moves finish, taking seq 1 and then 2; if the answer for 1 arrives
                // after regeocodeSeq has reached 2, it is dropped.
                val seq = ++regeocodeSeq
                // 逆地址编码（响应经纬度转换成地址）
                // 这里的坐标系是高德坐标系   三个参数分别是 坐标点  范围（米）  坐标系（高德坐标系）
                val geocodeSearch = GeocodeSearch(this@PositionSelectActivity)
                geocodeSearch.setOnGeocodeSearchListener(object :GeocodeSearch.OnGeocodeSearchListener{
                    override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {
                        if (seq != regeocodeSeq) return
                        province = p0?.regeocodeAddress?.province?:""
                        city = p0?.regeocodeAddress?.city?:""
                        district = p0?.regeocodeAddress?.district?:""
                        // Removes every occurrence of the province, city and district text from
                        // the formatted address, leaving the part after them; for example
                        // "ProvCityDistRoad 1" becomes "Road 1" when those three parts match.
                        address = (p0?.regeocodeAddress?.formatAddress?:"")
                            .replace(province,"")
                            .replace(city,"")
                            .replace(district,"")
                        lan = latLng?.latitude.toString()
                        lon = latLng?.longitude.toString()
                    }

                    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
                    }

                })
                val  latLonPoint = LatLonPoint(latLng?.latitude ?:0.0,latLng?.longitude?:0.0);
                geocodeSearch.getFromLocationAsyn(RegeocodeQuery(latLonPoint,200f,GeocodeSearch.AMAP));
            }

        })
    }
    /**
     * 方法必须重写
     */
    override fun onResume() {
        super.onResume()
        mBinding.map?.onResume()
    }
    /**
     * 方法必须重写
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Stores the map state in the same bundle that onCreate later passes to the map view's
        // onCreate.
        mBinding.map?.onSaveInstanceState(outState)
    }
    /**
     * 方法必须重写
     */
    override fun onPause() {
        super.onPause()
        mBinding.map?.onPause()
    }
    /**
     * 方法必须重写
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.map?.onDestroy()
    }

    /**
     * 初始化AMap对象
     */
    private fun init() {
        // If the binding has no map, aMap stays null, and every aMap?. call in setUpMap and
        // initPosition does nothing.
        if(aMap == null){
            aMap = mBinding.map?.map
            setUpMap()
        }
    }
}
