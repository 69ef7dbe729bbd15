/*
 * Creates a delivery address, or edits one when an AddressListModel arrives under the "data"
 * extra. The province, city, district, detail, lon and lan fields are filled from that model or
 * from the result of SearchAddressActivity or PositionSelectActivity, both started under request
 * 2000. initJsonData builds two parallel lists from GlobalConfig.getCityInfo() for a province and
 * city picker, whose selection sets aresId. The confirm button validates the form and then calls
 * updateAddress. On success that method sets result 1002 and closes the screen, and
 * AddressListActivity reloads its list on that result.
 */
package com.draralix.www.client.ui.me.setting.address;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.draralix.www.client.R;
import com.draralix.www.client.app.GlobalConfig;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityAddressNewBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.AddressListModel;
import com.draralix.www.client.model.response.CityInfoModel;
import com.draralix.www.client.ui.PositionSelectActivity;
import com.draralix.www.client.ui.me.SearchAddressActivity;

import java.util.ArrayList;

/**
 * 创建或编辑地址
 */
public class AddressNewActivity extends BaseActivity<ActivityAddressNewBinding> {

    /**
     * The area id comes from the edit model or from the picker's selection.
     */
    private String aresId;
    /**
     * It stays null when creating, so updateAddress sends null as the address id in that case.
     */
    private String addressId;
    /**
     * This holds "0" or "1" as a string, toggled by ivDefault and sent as-is in updateAddress.
     */
    private String defaultFlag = "0";
    private String province;//省份
    private String city;//城市
    private String district;//区县
    private String address;//详细地址
    private String lon;//经度
    private String lan;//纬度


    /**
     * The two lists are parallel: options2Items.get(i) holds the cities of options1Items.get(i),
     * which is the shape the picker needs.
     */
    private ArrayList<CityInfoModel> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityInfoModel.SonsBean>> options2Items = new ArrayList<>();

    @Override
    protected void initView(View view) {
        showContentView();
        // A plain launch returns null here, which selects create mode with empty fields.
        AddressListModel data = (AddressListModel) getIntent().getSerializableExtra("data");
        if (data != null) {
            aresId = data.getAreaId();
            addressId = data.getAddressId();
            province = data.getProvince();
            city = data.getCity();
            district = data.getDistrict();
            address = data.getAddress();
            lon = data.getLon();
            lan = data.getLan();
            mBinding.etName.setText(data.getMan());
            mBinding.etPhone.setText(data.getPhone());
            mBinding.etAddressDetail.setText(address);
            // The region text is city plus district with no separator; the confirm check later
            // only requires this text to be non-empty.
            mBinding.tvAddress.setText(city + district);
            mBinding.etPostcode.setText(data.getPostcode());

            if ("1".equals(data.getDefaultFlag())) {
                mBinding.ivDefault.setImageResource(R.mipmap.btn_kai);
                defaultFlag = "1";
            } else {
                mBinding.ivDefault.setImageResource(R.mipmap.btn_guancopy);
                defaultFlag = "0";
            }
        }

        if (data == null) {
            setMainTitle("新建收货地址");
        } else {
            setMainTitle("编辑收货地址");
        }

        // initJsonData appends to the lists, so it must run only once per screen or the entries
        // would repeat.
        initJsonData();

        mBinding.etName.setOnEditorActionListener(noEnterListener);
        mBinding.etPhone.setOnEditorActionListener(noEnterListener);
        mBinding.etAddressDetail.setOnEditorActionListener(noEnterListener);
        mBinding.etPostcode.setOnEditorActionListener(noEnterListener);
    }


    private void initJsonData() {
        //添加省份数据
        options1Items.addAll(GlobalConfig.getCityInfo());
        //添加城市数据
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<CityInfoModel.SonsBean> cityList = new ArrayList<>();
            // A province with null sons still gets an empty list, so index i stays aligned with
            // options1Items.
            if (options1Items.get(i).getSons() != null) {
                for (int c = 0; c < options1Items.get(i).getSons().size(); c++) {
                    String cityName = options1Items.get(i).getSons().get(c).getName();
                    String areaId = options1Items.get(i).getSons().get(c).getAreaId();
                    // Only the name and area id are copied into a fresh SonsBean.
                    CityInfoModel.SonsBean sonsBean = new CityInfoModel.SonsBean();
                    sonsBean.setAreaId(areaId);
                    sonsBean.setName(cityName);
                    cityList.add(sonsBean);
                }
            }
            options2Items.add(cityList);
        }
    }

    @Override
    protected void initEvent() {
        mBinding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到地图选择的页面
                Intent intent = new Intent(AddressNewActivity.this, SearchAddressActivity.class);
                intent.putExtra("add_address", true);
                // Both location screens share request 2000, and onActivityResult handles them the
                // same way.
                startActivityForResult(intent, 2000);
            }
        });

        mBinding.tvMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PositionSelectActivity answers with the same six keys, read under request 2000.
                startActivityForResult(new Intent(AddressNewActivity.this, PositionSelectActivity.class), 2000);
            }
        });

        mBinding.ivDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "0" counts as on, so a click switches it to "0".
                if ("0".equals(defaultFlag)) {
                    defaultFlag = "1";
                    mBinding.ivDefault.setImageResource(R.mipmap.btn_kai);
                } else {
                    defaultFlag = "0";
                    mBinding.ivDefault.setImageResource(R.mipmap.btn_guancopy);
                }

            }
        });

        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getText(mBinding.etName))) {
                    toastHelper.show("请输入收货人");
                    return;
                }

                if (TextUtils.isEmpty(getText(mBinding.etPhone))) {
                    toastHelper.show("请输入手机号");
                    return;
                }

                // Only the length is checked, not the digits; a ten-character entry such as
                // "1380000000" is rejected.
                if (getText(mBinding.etPhone).length() != 11) {
                    toastHelper.show("手机号必须11位");
                    return;
                }

                // The user does not type this text; it comes from the edit model or from a request
                // 2000 result.
                if (TextUtils.isEmpty(mBinding.tvAddress.getText().toString())) {
                    toastHelper.show("请输入所在地区");
                    return;
                }

                if (TextUtils.isEmpty(getText(mBinding.etAddressDetail))) {
                    toastHelper.show("请输入详细地址");
                    return;
                }
                updateAddress();
            }
        });
    }


    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String options1Name = options1Items.get(options1).getName();
                // When the province has cities, the label is province plus city and the city's
                // area id is used; for example province "A" with city "B" shows "AB". Otherwise
                // the province name and its own area id are used.
                if (options2Items.get(options1).size() > 0) {
                    //有下级城市时显示省+市
                    String address1 = options1Items.get(options1).getName()
                            + options2Items.get(options1).get(options2).getName();
                    mBinding.tvAddress.setText(address1);
                    aresId = options2Items.get(options1).get(options2).getAreaId();
                } else {
                    mBinding.tvAddress.setText(options1Name);
                    aresId = options1Items.get(options1).getAreaId();
                }
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.parseColor("#f7f8f9"))
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("省", "市", "区")
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();

        // Only two levels are given, so the third "区" label has no column, and the two lists must
        // keep the same order.
        pvOptions.setPicker(options1Items, options2Items);

        pvOptions.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present, and all six fields are
        // overwritten, becoming null when an extra is missing. The visible text changes only when
        // address is non-empty.
        if (requestCode == 2000 && data != null) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            address = data.getStringExtra("address");
            lon = data.getStringExtra("lon");
            lan = data.getStringExtra("lan");

            if (!TextUtils.isEmpty(address)) {
                mBinding.tvAddress.setText(city + district);
                mBinding.etAddressDetail.setText(address);
            }
        }
    }

    //更新地址
    private void updateAddress() {

        // Sends the detail line as the user left it (filled from the edit data or the map result).
        String addressTemp = getText(mBinding.etAddressDetail);

        // The arguments in order are detail text, city, district, lan, lon, province, city plus
        // district, name, phone, addressId and defaultFlag.
        doNetWork(apiService.updateAddress(addressTemp, city, district, lan, lon, province,
                city + district
                , getText(mBinding.etName), getText(mBinding.etPhone), addressId, defaultFlag), new HttpListener<ResultModel>() {
            @Override
            public void onData(ResultModel data) {
                // AddressListActivity checks for 1002 under request 1001 to reload its list.
                setResult(1002);
                finish();
            }
        });
    }


    @Override
    protected void refreshPageData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_new;
    }

    @Override
    protected void initData() {

    }

    /**
     * Returning false does not consume the editor action, so the field's default handling of that
     * action still runs.
     */
    private TextView.OnEditorActionListener noEnterListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return false;
        }
    };
}
