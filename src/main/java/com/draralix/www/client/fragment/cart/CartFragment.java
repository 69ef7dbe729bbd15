/*
 * Shows the logged-in user's cart as an expandable list of groups and their items. initData
 * fetches the list into datas, and initExpandableListViewData hands it to the adapter and switches
 * between the list and the empty layout. Count changes and deletions from the adapter go through
 * renewCart, which uploads the whole cart and then calls initData again. Cart counts travel over
 * EventBus as NotifyCartNumChange and are written into the title as "购物车(n)".
 */
package com.draralix.www.client.fragment.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.LoginStateChange;
import com.draralix.www.client.app.data.api.model.event.NotifyCartNumChange;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.base.adapter.ShoppingCarAdapter;
import com.draralix.www.client.databinding.FragmentCarBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.model.response.CartListModel;
import com.draralix.www.client.model.response.CartModel;
import com.draralix.www.client.utils.dialog.CommDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends BaseFragment<FragmentCarBinding> {

    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * The last cart list fetched from the server. renewCart reads both its full contents and the
     * tapped item's position from this list, so it must match what the adapter is showing.
     */
    private List<CartListModel.ListBean> datas = new ArrayList<>();

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        showContentView();
        hidBackTv();
        setMainTitle("购物车");
        initExpandableListView();
    }

    /**
     * Android calls this when the page's visibility in a pager changes, so the cart is fetched
     * again each time it becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initData();
        }
    }

    @Override
    protected void initData() {
        // Only the visibility changes here; the request below is still sent.
        if (!UserManager.isLogin()) {
            mBinding.rlNoContant.setVisibility(View.VISIBLE);
            mBinding.elvShoppingCar.setVisibility(View.GONE);
        }
        doNetWorkNoDialogNoToast(apiService.getCartList(), new HttpListener<ResultModel<CartListModel>>() {
            @Override
            public void onData(ResultModel<CartListModel> model) {
                // When data is null, datas and the list on screen keep their previous contents.
                if (model.getData() != null) {
                    datas.clear();
                    datas.addAll(model.getData().getList());
                    initExpandableListViewData(datas);
                }

            }
        });
    }


    private void initExpandableListView() {
        // The adapter gets the select-all, order button and total price views, so it can update
        // them itself.
        shoppingCarAdapter = new ShoppingCarAdapter(getActivity(), mBinding.llSelectAll, mBinding.ivSelectAll, mBinding.btnOrder, mBinding.tvTotalPrice);
        mBinding.elvShoppingCar.setAdapter(shoppingCarAdapter);
        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int groupPos, int pos) {
                showDeleteDialog(groupPos, pos);
            }
        });
        shoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(int groupPos, int pos, int count) {

                renewCart(groupPos, pos, count);
                // Posts the new count of the item just changed, which notifyCartChange then shows
                // in the title.
                EventBus.getDefault().post(new NotifyCartNumChange(count));
            }

            @Override
            public void onCountGet(int num) {
                EventBus.getDefault().post(new NotifyCartNumChange(num));
            }
        });
    }

    /**
     * Sends the full cart, not just one item: every item in datas is copied into a CartModel, then
     * the tapped item's entry is updated or dropped. For example, with items A(2) and B(1),
     * setting B to 3 sends [{A,2},{B,3}], and deleting B (count 0) sends [{A,2}]. A deletion is
     * therefore expressed by leaving the item out.
     */
    private void renewCart(int groupPos, int pos, int count) {
        List<CartModel> cartModels = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).getCarts().size(); j++) {
                CartModel cartModel = new CartModel();
                cartModel.setNum(datas.get(i).getCarts().get(j).getNum());
                cartModel.setCart_id(datas.get(i).getCarts().get(j).getCartId());
                cartModel.setSku_id(datas.get(i).getCarts().get(j).getSpuId());
                cartModels.add(cartModel);
            }
        }
        for (int i = 0; i < cartModels.size(); i++) {
            // The tapped item is matched by cart id, taken from datas at groupPos and pos.
            if (cartModels.get(i).getCart_id().equals(datas.get(groupPos).getCarts().get(pos).getCartId())) {
                if (count == 0) {
                    cartModels.remove(i);
                } else {
                    cartModels.get(i).setNum(String.valueOf(count));
                }
            }
        }
        String jsonStr = new Gson().toJson(cartModels);
        // On success the cart is fetched again, so the list and totals come from the server and
        // not from local edits.
        doNetWorkNoDialogNoErrView(apiService.renewCart(jsonStr), new HttpListener<ResultModel>() {
            @Override
            public void onData(ResultModel model) {
                initData();
            }
        });
    }

    private void initExpandableListViewData(List<CartListModel.ListBean> shoppingCarModels) {
        if (shoppingCarModels != null) {
            shoppingCarAdapter.setData(shoppingCarModels);
        }
        // An empty but non-null list is still passed to the adapter, so old rows are cleared
        // before the empty layout is shown.
        if (shoppingCarModels != null && shoppingCarModels.size() > 0) {
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                mBinding.elvShoppingCar.expandGroup(i);
            }
            // Returning true consumes the group click, so the groups expanded just above cannot be
            // collapsed.
            mBinding.elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            mBinding.rlNoContant.setVisibility(View.GONE);
            mBinding.elvShoppingCar.setVisibility(View.VISIBLE);
            mBinding.rlTotalPrice.setVisibility(View.VISIBLE);
            mBinding.btnOrder.setVisibility(View.VISIBLE);
        } else {
            // Resets the total to ¥0.00 and the select-all icon to its unselected image, because
            // the adapter has no rows left to update them.
            mBinding.rlNoContant.setVisibility(View.VISIBLE);
            mBinding.elvShoppingCar.setVisibility(View.GONE);
            mBinding.tvTotalPrice.setText("¥0.00");
            mBinding.ivSelectAll.setBackgroundResource(R.mipmap.icon_weixuan);
        }
    }

    private void showDeleteDialog(int groupPos, int pos) {
        CommDialogUtils.CommDialog dialog = CommDialogUtils.showCommDialog(mActivity, "提示",
                "是否删除购物车中的该商品？", "取消", "确认", new CommDialogUtils.CommDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClickListener(View v) {
                        // A count of 0 makes renewCart leave the item out of the upload.
                        renewCart(groupPos, pos, 0);
                    }
                });
        dialog.show();
    }

    @Override
    protected void initEvent() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyCartChange(NotifyCartNumChange notifyCartNumChange) {
        if (notifyCartNumChange.getNum() != 0) {
            setMainTitle("购物车(" + notifyCartNumChange.getNum() + ")");
        } else {
            setMainTitle("购物车");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyCartChange(LoginStateChange loginStateChange) {
        // Only type 2 resets the title, dropping any count shown in brackets.
        if (loginStateChange.getType() == 2) {
            setMainTitle("购物车");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyChange(NotifyPageRefresh notifyPageRefresh) {
        // Other pages' refresh events are ignored: only events naming "CartFragment" trigger a
        // reload.
        if (notifyPageRefresh.getPageName().equals(this.getClass().getSimpleName())) {
            initData();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_car;
    }

    @Override
    protected void refreshPageData() {
        initData();
    }
}
