/*
 * Shows the user's promotion records as a paged list, 15 per page, with pull-to-refresh and
 * load-more. Refresh resets currentPage to 1 and fetches. Load-more fetches whatever currentPage
 * holds. A successful response clears the list when it is the first page, appends the rows,
 * updates the load-more footer and advances currentPage. Failures only stop the spinner and mark
 * load-more as failed.
 */
package com.draralix.www.client.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.CollectionModel;

import java.util.ArrayList;
import java.util.List;

public class PromotionListActivity extends BaseActivity<LayoutRecyclerviewWithRefreshBinding> {
    @Override
    protected int getContentViewId() {
        return R.layout.layout_recyclerview_with_refresh;
    }

    @Override
    protected void initView(View view) {
        setMainTitle("推广列表");
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1.
                firstLoadData();
            }
        });
    }

    private void firstLoadData() {
        currentPage = 1;
        getData();
    }

    @Override
    protected void initData() {
        // The adapter and list must exist before the first request, because the response callback
        // writes to both.
        initAdapter();
        firstLoadData();
    }

    @Override
    protected void refreshPageData() {

    }

    /**
     * The next page to request. It only moves forward after a successful response. For example,
     * page 1 loads, so it becomes 2 and the next load-more asks for page 2.
     */
    private int currentPage;

    public void getData() {
        doNetWork(apiService.getPromoteList(currentPage, 15), new HttpListener<ResultListModel<CollectionModel>>() {
            @Override
            public void onData(ResultListModel<CollectionModel> model) {
                // Clearing on the server's first-page flag, rather than on currentPage, lets a
                // refresh replace old rows instead of appending duplicates.
                if (model.isFirstPage())
                    list.clear();

                list.addAll(model.getList());
                adapter.notifyDataSetChanged();

                mBinding.swipeRefresh.setRefreshing(false);
                if (model.isLastPage()) {
                    // loadMoreEnd stops further load-more requests. loadMoreComplete allows the
                    // next one.
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                currentPage++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.swipeRefresh.setRefreshing(false);
                // currentPage is not advanced here, so the next load-more retries the same page.
                adapter.loadMoreFail();
            }

            @Override
            public void onFail(ResultListModel<CollectionModel> model) {
                super.onFail(model);
                mBinding.swipeRefresh.setRefreshing(false);
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * The same list instance is handed to the adapter. getData changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<CollectionModel> list;
    private RecyclerAdapter adapter;

    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new RecyclerAdapter(list);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        // Shown while the list holds no rows, such as when the first page comes back empty.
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

            }
        });
    }

    static class RecyclerAdapter extends BaseQuickAdapter<CollectionModel, BaseViewHolder> {

        public RecyclerAdapter(List<CollectionModel> list) {
            super(R.layout.item_recyclerview_promotion, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectionModel item) {
            // Each row shows only the record's name.
            helper.setText(R.id.tv_name, item.getName());
        }
    }
}
