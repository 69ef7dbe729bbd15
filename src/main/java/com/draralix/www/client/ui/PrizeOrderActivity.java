/*
 * Lists prize orders page by page in a RecyclerView with pull-to-refresh and load-more. initData
 * builds the adapter and then loads page 1. Pull-to-refresh and refreshPageData reload from page
 * 1, and the adapter's load-more callback requests the next page. currentPage and list are shared
 * by these paths: each successful response advances currentPage, and list is the adapter's own
 * data list. Tapping a row opens PrizeDetailsActivity with that order.
 */
package com.draralix.www.client.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.PrizeOrderModel;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrizeOrderActivity extends BaseActivity<LayoutRecyclerviewWithRefreshBinding> {
    /**
     * Number of the next page to request. It is reset to 1 for a reload and increases by one after
     * each successful page.
     */
    private int currentPage;

    /**
     * Same list object the adapter displays, so changing it and calling notifyDataSetChanged
     * updates the rows.
     */
    private List<PrizeOrderModel.ListBean> list;

    private RecyclerAdapter adapter;

    @Override
    protected void refreshPageData() {
        firstLoadData();
    }

    @Override
    protected void initView(View view) {
        setMainTitle("兑换记录");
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
        // initAdapter must run first, because getData's callbacks use list and adapter, which
        // would otherwise still be null.
        firstLoadData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_recyclerview_with_refresh;
    }


    private void firstLoadData() {
        currentPage = 1;
        getData();
    }

    public void getData() {
        // Requests pages of 15 rows. The same size is used below to detect the last page.
        doNetWork(apiService.getPrizeOrder(currentPage, 15), new HttpListener<ResultModel<PrizeOrderModel>>() {
            @Override
            public void onData(ResultModel<PrizeOrderModel> result) {
                // The first page replaces the list. Later pages are appended to it.
                if (currentPage == 1) {
                    list.clear();
                }
                list.addAll(result.getData().getList());
                adapter.notifyDataSetChanged();
                // A short page means no more data. Example: page 1 returns 15 rows, so load-more
                // stays on and the next call asks for page 2. If page 2 returns 7 rows,
                // loadMoreEnd stops further loading.
                if (result.getData().getList().size() < 15) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // Advanced only on success, so after an error or failure the next load-more asks
                // for the same page again.
                currentPage++;
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                adapter.loadMoreFail();
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(ResultModel<PrizeOrderModel> result) {
                super.onFail(result);
                adapter.loadMoreFail();
                mBinding.swipeRefresh.setRefreshing(false);
            }

        });
    }

    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new RecyclerAdapter(list);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // The load-more callback calls getData with the current currentPage, not firstLoadData, so
        // it appends the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mBinding.recyclerView);
        // The empty view is shown when list has no rows.
        adapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped order under the "data" key that PrizeDetailsActivity reads.
                // The cast needs ListBean to be Serializable, or it throws ClassCastException.
                bundle.putSerializable("data", (Serializable) list.get(position));
                startActivity(PrizeDetailsActivity.class, bundle);
            }
        });
    }

    class RecyclerAdapter extends BaseQuickAdapter<PrizeOrderModel.ListBean, BaseViewHolder> {

        public RecyclerAdapter(List<PrizeOrderModel.ListBean> list) {
            super(R.layout.item_recyclerview_gift_order, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, PrizeOrderModel.ListBean item) {
            Glide.with(PrizeOrderActivity.this).asBitmap().load(item.getPrize().getCover()).apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL)).into((ImageView) helper.getView(R.id.iv_pic));

            helper.setText(R.id.tv_statusText, item.getStatusText()).setText(R.id.tv_createTime, item.getCreateTime()).setText(R.id.tv_name, item.getPrize().getName());
            helper.setVisible(R.id.tv_creditScore, false);
        }

    }

}
