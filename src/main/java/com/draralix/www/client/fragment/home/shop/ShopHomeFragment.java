/*
 * Shows a shop's photos as a vertical list of rounded images, with a recommendation footer bound
 * to the shop id. initView reads shopId, and initData then builds the adapter and footer. bingData
 * replaces the photos, and the owning ShopGoodsActivity can call it at any time after the adapter
 * exists.
 */
package com.draralix.www.client.fragment.home.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.databinding.LayoutRecyclerviewOnlyBinding;
import com.draralix.www.client.ui.home.ShopGoodsActivity;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;
import com.draralix.www.client.view.BottomRecommendView;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeFragment extends BaseFragment<LayoutRecyclerviewOnlyBinding> {


    private BottomRecommendView footerView;
    private RecyclerAdapter adapter;
    /**
     * Shared with the adapter as its data list, so bingData changes it in place and does not
     * replace it.
     */
    private List<String> list;
    private String shopId;

    public static ShopHomeFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        ShopHomeFragment fragment = new ShopHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_recyclerview_only;
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        hidTitleView();
        showContentView();
        shopId = getArguments().getString("shopId");
    }

    @Override
    protected void refreshPageData() {

    }

    /**
     * createFooterView passes shopId to the footer, so initView must already have read the
     * argument. Otherwise the footer is bound with a null id.
     */
    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new RecyclerAdapter(list);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        createFooterView();
        adapter.setEnableLoadMore(false);
        // The second flag keeps the footer visible while the empty view is showing, so
        // recommendations appear even when the shop has no photos.
        adapter.setHeaderFooterEmpty(false, true);
        // The shop may have loaded before this page was made, and then nothing passed it the photos.
        if (getActivity() instanceof ShopGoodsActivity) {
            bingData(((ShopGoodsActivity) getActivity()).getPhotos());
        }
    }

    /**
     * Clears the list and refills it with the given photos. Passing null clears the list, leaving
     * the empty view and footer. This needs initAdapter to have run first, because list and
     * adapter are created there.
     */
    public void bingData(List<String> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }


    class RecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public RecyclerAdapter(List<String> data) {
            super(R.layout.item_recyclerview_shop_home, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each item is an image address, loaded as a bitmap with 5dp rounded corners on all
            // four corners.
            Glide.with(mActivity).asBitmap().load(item).apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)).into((ImageView) helper.getView(R.id.iv_goods));
        }
    }


    private void createFooterView() {
        footerView = new BottomRecommendView(mActivity);
        adapter.setFooterView(footerView);
        footerView.bindData("", shopId);
    }
}
