/*
 * Shows a shop's goods in a two-column grid with pull-to-refresh and paged load-more.
 * firstLoadData resets to page 1, and getData fetches currentPage for this shop, sorted by
 * "soldTotalDesc". Both the refresh gesture and the adapter's load-more callback end up in
 * getData, which shares list and currentPage with them.
 */
package com.draralix.www.client.fragment.home.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.base.adapter.HomeGoodsAdapter;
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.HomeGoodsModel;

import java.util.ArrayList;
import java.util.List;

public class ShopHotFragment extends BaseFragment<LayoutRecyclerviewWithRefreshBinding> {


    private HomeGoodsAdapter adapter;
    /**
     * The next page to request. It rises only after a page arrives successfully.
     */
    private int currentPage;
    private List<HomeGoodsModel> list;
    private String shopId;

    public static ShopHotFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        ShopHotFragment fragment = new ShopHotFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.layout_recyclerview_with_refresh;
    }

    /**
     * The adapter has to exist before the first request, because onData writes into list and
     * adapter.
     */
    @Override
    protected void initData() {
        initAdapter();
        firstLoadData();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        hidTitleView();
        showContentView();
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstLoadData();
            }
        });

        // Needs the fragment to have been created through newInstance, or getArguments() is null.
        shopId = getArguments().getString("shopId");
        mBinding.recyclerView.setPadding(ConvertUtils.dp2px(10),0,ConvertUtils.dp2px(10),0);

    }

    @Override
    protected void refreshPageData() {

    }

    private void firstLoadData() {
        currentPage = 1;
        getData();
    }

    public void getData() {
        // Asks for 15 items per page from the current page.
        doNetWork(apiService.getGoodsList(currentPage, 15, "6", "soldTotalDesc", "","",shopId,"","","","",""), new HttpListener<ResultListModel<HomeGoodsModel>>() {
            @Override
            public void onData(ResultListModel<HomeGoodsModel> model) {
                // The first page replaces the list instead of adding to it. After a refresh, for
                // example, currentPage is 1, the old items are dropped, and currentPage becomes 2
                // for the next load-more.
                if (model.isFirstPage()) {
                    list.clear();
                }
                list.addAll(model.getList());
                adapter.notifyDataSetChanged();
                // After the last page, loadMoreEnd stops further load-more requests; otherwise
                // loadMoreComplete allows the next one.
                if (model.isLastPage()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                currentPage++;
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error or failure currentPage is not increased, so a retry asks for the same
                // page again.
                adapter.loadMoreFail();
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(ResultListModel<HomeGoodsModel> model) {
                super.onFail(model);
                adapter.loadMoreFail();
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new HomeGoodsAdapter(list, mActivity);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity,2));
        mBinding.recyclerView.setAdapter(adapter);
        // Load-more is turned on before its listener is set. Each request from the listener
        // fetches currentPage, which onData has already moved forward.
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mBinding.recyclerView);
    }


}
