/*
 * Embeds the shop's goods sort view with no title bar, filtered by the shop id given to
 * newInstance.
 */
package com.draralix.www.client.fragment.home.shop;

import android.os.Bundle;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.databinding.LayoutGoodsSortBinding;

public class ShopGoodsFragment extends BaseFragment<LayoutGoodsSortBinding> {

    public static ShopGoodsFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_goods_sort;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        hidTitleView();
        showContentView();
        // Needs the fragment to have been created through newInstance; without arguments
        // getArguments() returns null and this line throws.
        String shopId = getArguments().getString("shopId");
        // The shop id is passed as the third argument; the other filters are left empty.
        mBinding.viewGoodsSort.bindData("","",shopId,"","","","","",1);
    }

    @Override
    protected void refreshPageData() {

    }
}
