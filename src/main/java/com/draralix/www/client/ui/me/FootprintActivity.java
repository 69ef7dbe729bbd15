/*
 * Shows a paged, pull-to-refresh list of CollectionModel items loaded from
 * apiService.getHistoryList, 15 per page. Tapping a row opens ShopGoodsActivity for that item's
 * shop. initData creates the list and adapter first, then loads page 1. After that, swipe refresh,
 * refreshPageData and a matching activity result all restart at page 1, while the adapter's
 * load-more callback fetches the next page. The list field is the same instance the adapter
 * displays, so getData changes it in place and then notifies the adapter.
 */
package com.draralix.www.client.ui.me;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.base.adapter.RecyclerShopAdapter;
import com.draralix.www.client.databinding.FragmentCollectionBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.CollectionModel;
import com.draralix.www.client.ui.home.ShopGoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class FootprintActivity extends BaseActivity<FragmentCollectionBinding> {

    /**
     * Holds the next page to request. Only a successful response advances it, so a failed request
     * leaves it unchanged and the next load-more retries the same page.
     */
    private int currentPage;
    private List<CollectionModel> list;
    private RecyclerShopAdapter goodsAdapter;

    @Override
    protected void initView(View view) {
        setMainTitle("我已到店");
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstLoadData();
            }
        });
    }

    @Override
    protected void initData() {
        initAdapter();
        firstLoadData();
    }

    /**
     * Resetting to 1 makes the next response report itself as the first page, which clears the
     * list before adding to it.
     */
    private void firstLoadData() {
        currentPage = 1;
        getData();
    }

    public void getData() {
        // Shares currentPage with the load-more path. Example: page 1 arrives with 15 items and
        // the counter becomes 2, then scrolling to the end requests page 2.
        doNetWork(apiService.getHistoryList(currentPage, 15), new HttpListener<ResultListModel<CollectionModel>>() {
            @Override
            public void onData(ResultListModel<CollectionModel> model) {
                // The server's first-page flag decides whether to replace the list or append to
                // it, not the local counter.
                if (model.isFirstPage()) {
                    list.clear();
                }
                list.addAll(model.getList());
                goodsAdapter.notifyDataSetChanged();
                mBinding.swipeRefresh.setRefreshing(false);
                // When the server marks the last page, load-more is ended and no further requests
                // are made. Otherwise the footer resets so the next scroll can trigger another
                // load.
                if (model.isLastPage()) {
                    goodsAdapter.loadMoreEnd();
                } else {
                    goodsAdapter.loadMoreComplete();
                }
                currentPage = currentPage + 1;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.swipeRefresh.setRefreshing(false);
                // Marks the load-more footer as failed, which lets the adapter offer a retry, and
                // stops the refresh spinner.
                goodsAdapter.loadMoreFail();
            }

            @Override
            public void onFail(ResultListModel<CollectionModel> model) {
                super.onFail(model);
                mBinding.swipeRefresh.setRefreshing(false);
                goodsAdapter.loadMoreFail();
            }
        });
    }


    public void initAdapter() {
        // 初始化
        list = new ArrayList<>();
        // The adapter wraps this exact list, so getData's clear and addAll calls change what is
        // shown. This must run before getData, or list is still null.
        goodsAdapter = new RecyclerShopAdapter(list,this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setEnableLoadMore(true);
        goodsAdapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mBinding.recyclerView);
        // Uses the tapped position to look up the item in the shared list and passes that item's
        // shop id on.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> ShopGoodsActivity.start(FootprintActivity.this, list.get(position).getShopId()));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 only when both the request code and the result code match these
        // fixed values. Any other result is ignored.
        if (requestCode == 0x3e9 && resultCode ==  0x3ea) {
            firstLoadData();
        }
    }

    @Override
    protected void refreshPageData() {
        firstLoadData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_collection;
    }
}
