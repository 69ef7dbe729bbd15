/*
 * Lists what the user follows, in one of three tabs chosen by an index argument: 0 for users, 1
 * for goods and 2 for shops. The index sets the target string sent to the server and picks which
 * of three adapters wraps the single shared list. Later branches check the index again so they
 * reach that same adapter. Paging runs on currentPage: firstLoadData resets it to 1, each
 * successful response appends rows and advances it, and the adapter's load-more callback calls
 * getData for the next page. Tapping an item opens a detail screen for a result, and one result
 * code reloads from page one.
 */
package com.draralix.www.client.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.app.service.LocationService;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.base.adapter.RecyclerGoodsAdapter;
import com.draralix.www.client.base.adapter.RecyclerShopAdapter;
import com.draralix.www.client.base.adapter.RecyclerUserAdapter;
import com.draralix.www.client.databinding.FragmentCollectionBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.CollectionModel;
import com.draralix.www.client.ui.good.GoodsDetailsActivity;
import com.draralix.www.client.ui.home.ShopGoodsActivity;
import com.draralix.www.client.ui.video.HomeVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 *
 */
public class AttentionFragment extends BaseFragment<FragmentCollectionBinding> {
    /**
     * Set in setArguments, so the tab is already known when initView and initAdapter read it.
     * Index values other than 0, 1 and 2 leave target null and create no adapter.
     */
    private int mIndex;
    private List<CollectionModel> list;
    private RecyclerUserAdapter userAdapter;
    private RecyclerGoodsAdapter goodsAdapter;
    private RecyclerShopAdapter shopAdapter;
    /**
     * Next page to request. It advances only after a successful response, so a failed load retries
     * the same page.
     */
    private int currentPage;
    private String target;
    private double lat, lon;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        hidTitleView();
        showContentView();
        if (mIndex == 0) target = "user";
        else if (mIndex == 1) target = "goods";
        else if (mIndex == 2) target = "shop";
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstLoadData();
            }
        });
        // The location is read once, when the view is created. Every later page and refresh sends
        // this same snapshot; before any fix it stays 0, 0.
        if (LocationService.getInstance().getData() != null) {
            lat = LocationService.getInstance().getData().getLatitude();
            lon = LocationService.getInstance().getData().getLongitude();
        }
    }

    @Override
    protected void initData() {
        initAdapter();
        firstLoadData();
    }

    private void firstLoadData() {
        // Resetting to 1 makes a swipe refresh, a returned result and refreshPageData all restart
        // from the top. The response then reports itself as the first page, and the list is
        // cleared.
        currentPage = 1;
        getData();
    }

    public void getData() {
        // Asks for 15 items per page. For example, after a refresh page 1 fills up to 15 rows and
        // currentPage becomes 2; scrolling to the end then requests page 2, whose rows are
        // appended.
        doNetWork(apiService.getFollowList(currentPage, 15, target, lat, lon), new HttpListener<ResultListModel<CollectionModel>>() {
            @Override
            public void onData(ResultListModel<CollectionModel> data) {
                // Clearing only on the first page keeps earlier pages when later ones arrive, and
                // drops old rows when a refresh starts over.
                if (data.isFirstPage()) {
                    list.clear();
                }
                list.addAll(data.getList());
                if (mIndex == 0) {
                    userAdapter.notifyDataSetChanged();
                    // On the server's last page the footer stops asking for more. Otherwise it is
                    // reset, so the next scroll to the end triggers another request.
                    if (data.isLastPage()) {
                        userAdapter.loadMoreEnd();
                    } else {
                        userAdapter.loadMoreComplete();
                    }
                } else if (mIndex == 1) {
                    goodsAdapter.notifyDataSetChanged();
                    if (data.isLastPage()) {
                        goodsAdapter.loadMoreEnd();
                    } else {
                        goodsAdapter.loadMoreComplete();
                    }
                } else if (mIndex == 2) {
                    shopAdapter.notifyDataSetChanged();
                    if (data.isLastPage()) {
                        shopAdapter.loadMoreEnd();
                    } else {
                        shopAdapter.loadMoreComplete();
                    }
                }
                currentPage += 1;
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Marks the footer as failed so the user can retry. Since currentPage was not
                // advanced, the retry asks for the same page.
                notifyLoadMoreFail();
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(ResultListModel<CollectionModel> data) {
                super.onFail(data);
                notifyLoadMoreFail();
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Sends the failure to whichever adapter this tab created; with an index outside 0 to 2
     * nothing is notified.
     */
    private void notifyLoadMoreFail() {
        if (mIndex == 0) userAdapter.loadMoreFail();
        else if (mIndex == 1) goodsAdapter.loadMoreFail();
        else if (mIndex == 2) shopAdapter.loadMoreFail();
    }

    public void initAdapter() {
        // The same list object goes to whichever adapter is built, so getData's in-place changes
        // show up after notifyDataSetChanged.
        list = new ArrayList<>();
        if (mIndex == 0) {
            userAdapter = new RecyclerUserAdapter(list, mActivity);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.recyclerView.setAdapter(userAdapter);
            userAdapter.setEnableLoadMore(true);
            userAdapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
            // Passing the RecyclerView lets the adapter watch scrolling and call getData when the
            // end is reached; getData uses currentPage and then advances it.
            userAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, mBinding.recyclerView);
            userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mActivity, HomeVideoActivity.class);
                    // The position indexes the shared list directly, so it picks the same row the
                    // adapter bound.
                    intent.putExtra("userId", list.get(position).getFollowUserId());
                    startActivityForResult(intent, 1001);
                }
            });
        } else if (mIndex == 1) {
            goodsAdapter = new RecyclerGoodsAdapter(list, mActivity);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.recyclerView.setAdapter(goodsAdapter);
            goodsAdapter.setEnableLoadMore(true);
            goodsAdapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
            goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, mBinding.recyclerView);
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mActivity, GoodsDetailsActivity.class);
                    // The goods id is held as a string and parsed to an int for the extra; a value
                    // that is not a decimal integer throws NumberFormatException here.
                    intent.putExtra("spuId", Integer.parseInt(list.get(position).getFollowSpuId()));
                    startActivityForResult(intent, 1001);
                }
            });
        } else if (mIndex == 2) {
            shopAdapter = new RecyclerShopAdapter(list, mActivity);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.recyclerView.setAdapter(shopAdapter);
            shopAdapter.setEnableLoadMore(true);
            shopAdapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
            shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, mBinding.recyclerView);
            shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mActivity, ShopGoodsActivity.class);
                    intent.putExtra("shopId", list.get(position).getFollowShopId());
                    startActivityForResult(intent, 1001);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1001 is the one used by all three item clicks, so a result from any of the
        // detail screens can trigger this reload.
        if (requestCode == 1001 && resultCode == 1002) {
            //从详情页返回结果码1002时刷新列表
            firstLoadData();
        }
    }

    @Override
    protected void refreshPageData() {
        firstLoadData();
    }

    @Override
    public void setArguments(Bundle args) {
        // Reading the index here, rather than in initView, fills mIndex as soon as the arguments
        // are attached; a missing key falls back to the users tab.
        super.setArguments(args);
        mIndex = args.getInt("index", 0);
    }

    public static AttentionFragment newInstance(int index) {
        // The index goes into the arguments bundle, and the setArguments override above copies it
        // into mIndex.
        Bundle args = new Bundle();
        args.putInt("index", index);
        AttentionFragment fragment = new AttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
