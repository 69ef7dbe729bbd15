/*
 * Lists the user's delivery addresses from apiService.getAddressList() and lets each row be made
 * the default, deleted or edited. initView reads the launch type, then initData builds the adapter
 * and runs the first fetch, and onResume fetches again. Setting a default or deleting an address
 * fetches the list again on success. Editing or adding opens AddressNewActivity under request
 * 1001, and the list reloads when that screen returns result 1002. When started with a nonzero
 * type, tapping a row sends the chosen address back with result code 10001 and closes the screen.
 */
package com.draralix.www.client.ui.me.setting.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityAddressListBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.AddressListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseActivity<ActivityAddressListBinding> {

    /**
     * The adapter holds this same instance, so getData refills it in place; assigning a new list
     * here would leave the adapter showing stale rows.
     */
    private List<AddressListModel> list;
    private RecyclerAdapter adapter;
    private int type;//非0时点击条目返回所选地址

    /**
     * The caller receives result code 10001 with the extras addressId, name and address in its
     * onActivityResult under the given requestCode.
     */
    public static void startForResult(int type ,int requestCode , Activity context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("收货地址");

        // A plain launch without the extra yields 0, which means browse only with no row
        // selection; initAdapter reads this value, so it relies on initView having run first.
        type=getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initEvent() {
        mBinding.tvNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressListActivity.this, AddressNewActivity.class);
                // AddressNewActivity sets result 1002 after a successful save, and
                // onActivityResult reloads the list only for this request and result pair.
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    protected void initData() {
        initAdapter();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    public void getData() {
        doNetWork(apiService.getAddressList(), new HttpListener<ResultModel<List<AddressListModel>>>() {
            @Override
            public void onData(ResultModel<List<AddressListModel>> data) {
                // Clearing and adding into the existing list keeps the adapter's reference valid
                // before notifyDataSetChanged redraws.
                list.clear();
                list.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }


    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new RecyclerAdapter(list);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
        // The row click listener is registered once, during setup, and only in selection mode;
        // with type 0 a tap on a row does nothing.
        if (type!=0){
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AddressListModel addressListModel=list.get(position);
                    Intent intent=new Intent();
                    intent.putExtra("addressId",addressListModel.getAddressId());//地址id
                    // Name and phone are joined by two spaces; for example man "A" and phone
                    // "13800000000" give "A  13800000000".
                    intent.putExtra("name",addressListModel.getMan() +"  "+addressListModel.getPhone());
                    // The four parts are concatenated with no separators, in the same way as the
                    // row's address text.
                    intent.putExtra("address", addressListModel.getProvince() + addressListModel.getCity()
                            + addressListModel.getDistrict() + addressListModel.getAddress());
                    setResult(10001,intent);
                    finish();
                }
            });
        }

    }

    //设置默认收货地址
    private void setDefaultAddress(String id) {
        doNetWork(apiService.setDefaultAddress(id), new HttpListener<ResultModel>() {
            @Override
            public void onData(ResultModel data) {
                toastHelper.show("设置成功");
                getData();
            }
        });
    }

    //删除地址
    private void deleteAddress(String id) {
        doNetWork(apiService.deleteAddress(id), new HttpListener<ResultModel>() {
            @Override
            public void onData(ResultModel data) {
                toastHelper.show("删除成功");
                getData();
            }
        });
    }


    @Override
    protected void refreshPageData() {
        getData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code is ignored here.
        if (requestCode == 1001 && resultCode == 1002) {
            getData();
        }
    }

    class RecyclerAdapter extends BaseQuickAdapter<AddressListModel, BaseViewHolder> {

        public RecyclerAdapter(List<AddressListModel> data) {
            super(R.layout.item_recyclerview_address, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AddressListModel item) {
            helper.setText(R.id.tv_name, item.getMan())
                    .setText(R.id.tv_phone, item.getPhone())
                    .setText(R.id.tv_address, item.getProvince() + item.getCity()
                            + item.getDistrict() + item.getAddress());

            // A flag of "1" marks the default entry: its icon shows as checked and is disabled, so
            // a disabled view delivers no click and it cannot be set again.
            if ("1".equals(item.getDefaultFlag())) {
                helper.setImageResource(R.id.iv_default, R.mipmap.icon_gouxuan);
                helper.getView(R.id.iv_default).setEnabled(false);//默认地址  不能再点击
            } else {
                helper.setImageResource(R.id.iv_default, R.mipmap.dl_weixuan);
                helper.getView(R.id.iv_default).setEnabled(true);
            }

            // Listeners are attached on every bind because row views are recycled; each one
            // captures its own final item.
            helper.setOnClickListener(R.id.iv_default, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDefaultAddress(item.getAddressId());
                }
            });

            helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAddress(item.getAddressId());
                }
            });

            helper.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddressListActivity.this, AddressNewActivity.class);
                    // The model travels as a Serializable extra under "data", which
                    // AddressNewActivity reads to enter edit mode.
                    intent.putExtra("data", item);
                    startActivityForResult(intent, 1001);
                }
            });
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_list;
    }
}
