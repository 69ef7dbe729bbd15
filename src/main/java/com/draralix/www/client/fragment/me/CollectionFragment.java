/*
 * Shows a paged list of favorites from getFavoriteList, either goods or shops depending on the
 * "index" argument, with pull-to-refresh and load-more. setArguments stores mIndex, initView turns
 * it into the target string sent to the server, and initData builds the matching adapter over a
 * shared list before loading page 1. getData fetches 15 items per page, replaces or appends list
 * contents, and advances currentPage only on success. Tapping an item opens a detail screen for a
 * result, and a matching result reloads from page 1.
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
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.base.adapter.RecyclerGoodsAdapter;
import com.draralix.www.client.base.adapter.RecyclerShopAdapter;
import com.draralix.www.client.databinding.FragmentCollectionBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.CollectionModel;
import com.draralix.www.client.ui.good.GoodsDetailsActivity;
import com.draralix.www.client.ui.home.ShopGoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment<FragmentCollectionBinding> {
    /**
     * Read from the "index" argument; 0 selects goods and any other value selects shops, and it
     * also decides which of the two adapters exists.
     */
    private int mIndex;
    private String target;

    private RecyclerGoodsAdapter goodsAdapter;
    private RecyclerShopAdapter shopAdapter;
    private List<CollectionModel> list;
    /**
     * Next page to request; reset to 1 by firstLoadData and incremented after each successful
     * response.
     */
    private int currentPage;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        hidTitleView();
        showContentView();
        //0:商品 1:店铺
        if (mIndex == 0) {
            target = "goods";
        } else {
            target = "shop";
        }
        // Pulling to refresh restarts at page 1, so the response is a first page and the list is
        // replaced rather than appended.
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

    private void firstLoadData() {
        // Resetting to 1 makes the next response a first page, which clears the list in onData.
        currentPage = 1;
        getData();
    }

    public void getData() {
        // Uses the target set in initView, so initView must run before the first call. For
        // example, a refresh requests page 1, success moves currentPage to 2, and the next
        // load-more asks for page 2.
        doNetWork(apiService.getFavoriteList(currentPage, 15, "", target),
                new HttpListener<ResultListModel<CollectionModel>>() {
                    @Override
                    public void onData(ResultListModel<CollectionModel> model) {

                        // A first page replaces everything; later pages are appended to the same
                        // list the adapter holds.
                        if (model.isFirstPage()) {
                            list.clear();
                        }

                        list.addAll(model.getList());

                        if (mIndex == 0) {
                            goodsAdapter.notifyDataSetChanged();
                            // loadMoreEnd stops further load-more requests, while loadMoreComplete
                            // lets the next scroll to the bottom call getData again.
                            if (model.isLastPage()) {
                                goodsAdapter.loadMoreEnd();
                            } else {
                                goodsAdapter.loadMoreComplete();
                            }
                        } else {
                            shopAdapter.notifyDataSetChanged();
                            if (model.isLastPage()) {
                                shopAdapter.loadMoreEnd();
                            } else {
                                shopAdapter.loadMoreComplete();
                            }
                        }
                        // This is the only place currentPage advances, so after onError or onFail
                        // a retry requests the same page.
                        currentPage++;
                        mBinding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Puts the load-more footer of whichever adapter is in use into its failed
                        // state; currentPage is unchanged.
                        notifyLoadMoreFail();
                        mBinding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFail(ResultListModel<CollectionModel> model) {
                        super.onFail(model);
                        notifyLoadMoreFail();
                        mBinding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    private void notifyLoadMoreFail() {
        if (mIndex == 0) goodsAdapter.loadMoreFail();
        else shopAdapter.loadMoreFail();
    }

    public void initAdapter() {
        // Created here and handed to the adapter; getData and the click handlers mutate and read
        // this same instance, so replacing it needs a rebuilt adapter.
        list = new ArrayList<>();
        //商品收藏
        if (mIndex == 0) {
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
                    // spuId is a string in the model and is parsed to int here; a non-numeric
                    // value throws NumberFormatException.
                    intent.putExtra("spuId", Integer.parseInt(list.get(position).getSpu().getSpuId()));
                    startActivityForResult(intent, 1001);
                }
            });
            //店铺
        } else {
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
                    intent.putExtra("shopId", list.get(position).getShopId());
                    startActivityForResult(intent, 1001);
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 combined with result 1002 triggers a reload from page 1; any
        // other result leaves the list as it is.
        if (requestCode == 1001 && resultCode == 1002) {
            firstLoadData();
        }
    }

    @Override
    protected void refreshPageData() {
        firstLoadData();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Must run before initView and initAdapter, because both branch on mIndex; without an
        // "index" entry it stays 0, the goods case.
        mIndex = args.getInt("index", 0);
    }
}
