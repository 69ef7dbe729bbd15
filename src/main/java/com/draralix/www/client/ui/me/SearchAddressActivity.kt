/*
 * Lets the user search for a place with AMap input tips limited to one city and pick a result from
 * a list. Each resume takes the city from the cached location, or from a fresh location fix, and
 * runs a search; typing runs it again. The shared list is both the search result store and the
 * adapter's backing data. Tapping a tip with coordinates splits its district text into province,
 * city and district. It then either saves them with the coordinates under "LOCATION_ADDRESS" or
 * returns them to the caller, and closes.
 */
package com.draralix.www.client.ui.me

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.KV
import com.draralix.www.client.app.service.LocationService
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivitySelectAddressBinding
import com.draralix.www.client.model.cache.AddressInfoModel
import com.draralix.www.client.ui.home.SelectCityActivity

/**
 *《搜索地址》
 */
class SearchAddressActivity : BaseActivity<ActivitySelectAddressBinding>() {

    private var POI_SEARCH_TYPE = ""
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Read from the "add_address" extra; true returns the pick to the caller, false saves it to
     * the key-value store.
     */
    private var add_address = false
    /**
     * Used as the search's city limit, and as the keyword when the field is empty, until the cache
     * or a location fix replaces it.
     */
    private var cityName: String = "深圳"
    override fun getContentViewId(): Int {
        return R.layout.activity_select_address
    }

    companion object {
        /**
         * Launches without the "add_address" extra, so a pick made here is saved rather than
         * returned.
         */
        fun start(context: Activity) {
            context.startActivityForResult(Intent(context, SearchAddressActivity::class.java), 1000)
        }
    }

    override fun refreshPageData() {

    }

    /**
     * The same instance is handed to the adapter, so clearing and refilling it then notifying is
     * what refreshes the screen.
     */
    private var list = mutableListOf<Tip>()

    override fun initView(rootView: View?) {
        setMainTitle("选择地址")
        add_address = intent?.getBooleanExtra("add_address", false) ?: false
        showContentView()
        initAdapter()

        mBinding.edContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Only non-empty text starts a search; clearing the field leaves the last results on
            // screen.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    getData()
                }
            }
        })

        // The city picker's choice is read back through getInitData when this screen resumes.
        mBinding.tvName.setOnClickListener {
            startActivity(Intent(this, SelectCityActivity::class.java))
        }
    }

    private fun getAddress(isRestart: Boolean) {
        // Asks for an immediate fix; the search reruns only if address info can be read
        // afterwards.
        LocationService.getInstance().doLocationRightNow { location ->
            val addressInfoByLocation = LocationService.getInstance().getAddressInfoByLocation(false)

            if (addressInfoByLocation != null) {
                cityName = addressInfoByLocation.cityName
                mBinding.tvName.text = addressInfoByLocation.cityName
                getData()
            }
        }
    }

    private fun getInitData() {
        val instance = LocationService.getInstance()
        val cacheData = instance.cacheData
        if (cacheData == null) {
            getAddress(true)
        } else {
            cityName = cacheData.cityName
            // The label shows the cached area while cityName, used for searching, holds the city.
            mBinding.tvName.text = cacheData.area
            getData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so both the first display and a return from the city picker
        // refresh the city and the results.
        getInitData()
    }

    private fun getData() {

        // With an empty field the city name itself is the keyword, so the list starts with tips
        // about that city.
        val query = InputtipsQuery(if (mBinding.edContent.text.toString().isEmpty())cityName else mBinding.edContent.text.toString(), cityName)
        query.cityLimit = true//是否限制在当前城市
        val inputTips = Inputtips(this, query)
        inputTips.setInputtipsListener(object : Inputtips.InputtipsListener {
            override fun onGetInputtips(mTipList: List<Tip>?, rCode: Int) {
                // Replaces the results outright; a null tip list leaves the list empty.
                list.clear()
                list.addAll(mTipList ?: mutableListOf())
                adapter?.notifyDataSetChanged()
            }
        })
        inputTips.requestInputtipsAsyn()
    }

    inner class RecyclerViewAdapter(data: MutableList<Tip>?) : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_recyclerview_select_address, data) {

        override fun convert(helper: BaseViewHolder, item: Tip) {
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_desc, item.address)
        }
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.empty_view, mBinding.recyclerView)
        // Tips arrive in one response, so paging is turned off.
        adapter?.setEnableLoadMore(false)
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (list[position].point == null) return@setOnItemClickListener
            val tempDistrict = list[position].district
            // Example "广东省深圳市南山区" splits into "广东" and "深圳市南山区", giving province "广东" and c "深圳";
            // "北京市朝阳区" has no 省, so province is "" and c is "北京".
            val arrayDistrict = tempDistrict.split("省")
            val province = if (arrayDistrict.size > 1) {
                arrayDistrict[0]
            } else {
                ""
            }
            val c = if (arrayDistrict.size > 1) {
                arrayDistrict[1].split("市")[0]
            } else {
                arrayDistrict[0].split("市")[0]
            }
            // For "广东省深圳市南山区" the text before 区 is "广东省深圳市南山", and the part after 市 gives "南山";
            // "北京市朝阳区" gives "朝阳".
            val q = if (list[position].district.contains("区")) {
                val qName = list[position].district.split("区")[0]
                when {
                    qName.contains("市") -> qName.split("市")[1]
                    qName.contains("省") -> qName.split("省")[1]
                    else -> ""
                }
            } else ""


            // Suffixes are added back only to non-empty parts, so a missing level stays an empty
            // string, e.g. state "" for Beijing.
            val state = if (TextUtils.isEmpty(province)) {
                ""
            } else {
                province + ("省")
            }
            val city = if (TextUtils.isEmpty(c)) {
                ""
            } else {
                c + ("市")
            }
            val district = if (TextUtils.isEmpty(q)) {
                ""
            } else {
                q + ("区")
            }

            if (!add_address) {
                // Reuses any stored model so its other fields survive; only coordinates and region
                // names are overwritten.
                var addressInfo = KV.get("LOCATION_ADDRESS") as AddressInfoModel?
                if (addressInfo == null) {
                    addressInfo = AddressInfoModel()
                }
                addressInfo.lon = list[position].point.longitude.toFloat()
                addressInfo.lat = list[position].point.latitude.toFloat()
                addressInfo.province = state
                addressInfo.cityName = city
                addressInfo.area = district
                KV.put("LOCATION_ADDRESS", addressInfo)
            } else {
                val intent = Intent()
                intent.putExtra("province", state)
                intent.putExtra("city", city)
                intent.putExtra("district", district)
                intent.putExtra("address", list[position].address)
                // Coordinates go back as strings, latitude under the key "lan".
                intent.putExtra("lan", list[position].point.latitude.toString())
                intent.putExtra("lon", list[position].point.longitude.toString())
                // Result code 1000 matches the request code used by start.
                setResult(1000, intent)
            }
            finish()
        }
    }

    override fun initData() {

    }
}
