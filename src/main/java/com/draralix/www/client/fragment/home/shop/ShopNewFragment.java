/*
 * Shows one shop's newly added goods as a refreshable list of day groups, each holding a
 * two-column goods grid. The shop id goes from newInstance into the fragment arguments, initView
 * reads it back, and every request sends it. initData builds the adapter over one list instance
 * and then loads. getData replaces that list's contents on each success, so the first load and a
 * swipe refresh fetch the same full result with no paging. Success and failure both turn the
 * refresh spinner off.
 */
package com.draralix.www.client.fragment.home.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.base.adapter.HomeGoodsAdapter;
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.GoodsNewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 本店上新
 */
public class ShopNewFragment extends BaseFragment<LayoutRecyclerviewWithRefreshBinding> {
    /**
     * Backing list shared with the adapter by reference; getData changes it in place and then
     * notifies, so it must not be reassigned after initAdapter.
     */
    private List<GoodsNewModel.ListBean> list;
    private RecyclerAdapter adapter;
    private String shopId;

    public static ShopNewFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        ShopNewFragment fragment = new ShopNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        hidTitleView();
        showContentView();
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstLoadData();
            }
        });
        // getData sends this value, so a request made before this line would go out with a null
        // shop id.
        shopId = getArguments().getString("shopId");
    }

    @Override
    protected void initData() {
        initAdapter();
        firstLoadData();
    }

    private void firstLoadData() {
        getData();
    }

    public void getData() {
        doNetWork(apiService.getGoodsNew(shopId), new HttpListener<ResultModel<GoodsNewModel>>() {
            @Override
            public void onData(ResultModel<GoodsNewModel> data) {
                // Clearing before adding makes each response a full replacement, so a
                // pull-to-refresh does not append duplicate rows.
                list.clear();
                list.addAll(data.getData().getList());
                adapter.notifyDataSetChanged();
                // An empty result ends the load-more footer; a non-empty one only marks the
                // current load as complete.
                if (data.getData().getList().isEmpty()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(ResultModel<GoodsNewModel> data) {
                super.onFail(data);
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new RecyclerAdapter(list);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);

    }

    @Override
    protected void refreshPageData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_recyclerview_with_refresh;
    }

    class RecyclerAdapter extends BaseQuickAdapter<GoodsNewModel.ListBean,BaseViewHolder> {
        public RecyclerAdapter(List<GoodsNewModel.ListBean> list) {
            super(R.layout.item_recyclerview_shop_new, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsNewModel.ListBean item) {
            // Text after the fifth character is shown with the suffix. A ten-character day keeps
            // its last five characters, while a day of five characters or fewer shows empty text
            // rather than calling substring.
            helper.setText(R.id.tv_day, item.getDay().length() > 5 ? item.getDay().substring(5) + "本店上新" : "");
            RecyclerView recyclerView_item = helper.getView(R.id.recyclerView_item);
            // The 5dp side padding is converted to pixels for the current screen density before it
            // is applied.
            recyclerView_item.setPadding(ConvertUtils.dp2px(5f), 0, ConvertUtils.dp2px(5f), 0);
            // A new grid adapter and layout manager are created on every bind, so a recycled row
            // never keeps the goods of the item it held before.
            HomeGoodsAdapter homeGoodsAdapter = new HomeGoodsAdapter(item.getGoods(), mActivity);
            recyclerView_item.setLayoutManager(new GridLayoutManager(mActivity, 2));
            recyclerView_item.setAdapter(homeGoodsAdapter);
        }
    }
}
