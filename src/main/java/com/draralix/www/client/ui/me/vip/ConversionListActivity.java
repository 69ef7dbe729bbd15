/*
 * Lists the user's gift exchange orders 15 per page, with pull-to-refresh and load-more. initData
 * builds the adapter before the first request, because getData writes into list and adapter;
 * currentPage tracks the next page to request. Pull-to-refresh, refreshPageData and the first load
 * all restart from page 1, load-more continues from currentPage, and a tapped row opens
 * ConversionDetailsActivity with that order.
 */
package com.draralix.www.client.ui.me.vip;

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
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.GiftOrderModel;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConversionListActivity extends BaseActivity<LayoutRecyclerviewWithRefreshBinding> {

    private RecyclerAdapter adapter;
    private List<GiftOrderModel> list;
    /**
     * Next page to request, starting at 1; it advances only after a successful response.
     */
    private int currentPage;

    @Override
    protected void initView(View rootView) {
        setMainTitle("兑换记录");
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This listener is set in initView but relies on the list and adapter that
                // initData creates.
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
        currentPage = 1;
        getData();
    }

    public void getData() {
        doNetWork(apiService.getGiftOrder(currentPage, 15), new HttpListener<ResultListModel<GiftOrderModel>>() {
            @Override
            public void onData(ResultListModel<GiftOrderModel> data) {
                // A first-page response replaces the list, so a refresh drops the old rows instead
                // of appending duplicates.
                if (data.isFirstPage()) {
                    list.clear();
                }
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
                // The last page ends load-more so the adapter stops asking for pages; otherwise
                // load-more is re-armed for the next page.
                if (data.isLastPage()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // For example, after page 1 succeeds currentPage becomes 2, so the next load-more
                // request asks for page 2.
                currentPage++;
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adapter.loadMoreFail();
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(ResultListModel<GiftOrderModel> resultModel) {
                super.onFail(resultModel);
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
        // The empty view appears while the list holds no orders.
        adapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mBinding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // The order is passed serialized under "data", the key ConversionDetailsActivity
                // reads it from.
                b.putSerializable("data", (Serializable) list.get(position));
                startActivity(ConversionDetailsActivity.class, b);
            }
        });
    }

    @Override
    protected void refreshPageData() {
        firstLoadData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_recyclerview_with_refresh;
    }

    class RecyclerAdapter extends BaseQuickAdapter<GiftOrderModel, BaseViewHolder> {
        /**
         * Label for the row being bound; it is shared across rows and reassigned only for the
         * types like, be_like and credit.
         */
        private String tips;

        public RecyclerAdapter(List<GiftOrderModel> list) {
            super(R.layout.item_recyclerview_gift_order, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiftOrderModel item) {
            Glide.with(ConversionListActivity.this)
                    .asBitmap()
                    .load(item.getGift().getCover())
                    .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into((ImageView) helper.getView(R.id.iv_pic));
            // The order type chooses which score of the gift is shown and with which label; for
            // example, type credit with a credit score of 200 shows 200 plus the points label.
            if ("like".equals(item.getType())) {
                tips = item.getGift().getLikeScore() + "点赞兑换";
            } else if ("be_like".equals(item.getType())) {
                tips = item.getGift().getBeLikedScore() + "获赞兑换";
            } else if ("credit".equals(item.getType())) {
                tips = item.getGift().getCreditScore() + "积分兑换";
            }
            helper.setText(R.id.tv_statusText, item.getStatusText())
                    .setText(R.id.tv_createTime, item.getCreateTime())
                    .setText(R.id.tv_name, item.getGift().getName())
                    .setText(R.id.tv_creditScore, tips);
        }
    }
}
