/*
 * Shows a paged, pull-to-refresh list of article titles fetched with apiService.articleList using
 * the fixed first argument "1" and 20 items per page. Tapping a row opens RegistXieyiActivity in
 * article-details mode with that row's article id. initData builds the adapter over the list
 * field, then loads page 1, then attaches swipe refresh. Swipe refresh and refreshPageData reset
 * currentPage to 1 before loading, and the adapter's load-more callback fetches the next page.
 */
package com.draralix.www.client.ui.me;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.ArticleListModel;
import com.draralix.www.client.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity<LayoutRecyclerviewWithRefreshBinding> {
    private RecyclerViewAdapter adapter;
    private List<ArticleListModel.ListBean> list;
    /**
     * Always names the page the next getData call will request. It starts at 1 and goes up by one
     * only after a successful response.
     */
    private int currentPage = 1;

    @Override
    protected void initView(View view) {
        setMainTitle("帮助中心");
        showContentView();
        mBinding.swipeRefresh.setColorSchemeColors(
                ResUtils.getColor(R.color.common_color));
    }

    @Override
    protected void initData() {
        initAdapter();
        getData();
        // Resetting currentPage before getData makes the response handler clear the list, so a
        // refresh replaces the contents instead of appending.
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getData();
            }
        });
    }

    @Override
    protected void refreshPageData() {
        currentPage = 1;
        getData();
    }

    private void getData() {
        // Errors and failures both stop the spinner and mark load-more as failed without changing
        // currentPage, so the next load-more retries the same page.
        doNetWork(apiService.articleList("1", currentPage,20), new HttpListener<ResultModel<ArticleListModel>>() {
            @Override
            public void onData(ResultModel<ArticleListModel> resultModel) {
                // Here the local counter, not a server flag, decides whether to clear. A response
                // for page 1 always replaces the list.
                if (currentPage == 1) {
                    list.clear();
                }
                if (resultModel.getData().getList() != null) {
                    list.addAll(resultModel.getData().getList());
                }
                adapter.notifyDataSetChanged();
                // The end of the list is detected only by a null or empty page. A short but
                // non-empty page, for example 7 of 20 items, still leaves load-more open, and the
                // next request then returns empty and ends it.
                if(resultModel.getData().getList() == null|| resultModel.getData().getList().isEmpty()){
                    adapter.loadMoreEnd();
                }else{
                    adapter.loadMoreComplete();
                }
                mBinding.swipeRefresh.setRefreshing(false);
                // The counter advances even when the page was empty. Example: an empty page 3 ends
                // load-more and currentPage becomes 4.
                currentPage = currentPage + 1;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adapter.loadMoreFail();
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(ResultModel<ArticleListModel> resultModel) {
                super.onFail(resultModel);
                adapter.loadMoreFail();
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    public void initAdapter() {
        // 初始化
        list = new ArrayList<>();
        // The adapter shares this list instance, so the clear and addAll calls in getData are what
        // the RecyclerView shows after notifyDataSetChanged.
        adapter = new RecyclerViewAdapter(list);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Load-more goes through the same getData as refresh and only differs in keeping the
        // current counter instead of resetting it to 1.
        adapter.setOnLoadMoreListener(() -> getData(), mBinding.recyclerView);
        // Looks up the tapped position in the shared list and sends that item's article id, with
        // the article-details type, to the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> RegistXieyiActivity.Companion.start(this,RegistXieyiActivity.Companion.getTYPE_ARTICLE_DETAILS(),list.get(position).getArticleId()));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_recyclerview_with_refresh;
    }

    /**
     * Binds each ListBean to item_recycler_activity_help_center by setting only its title into
     * tv_title.
     */
    class RecyclerViewAdapter extends BaseQuickAdapter<ArticleListModel.ListBean, BaseViewHolder> {

        public RecyclerViewAdapter(@Nullable List<ArticleListModel.ListBean> list) {
            super(R.layout.item_recycler_activity_help_center, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, ArticleListModel.ListBean bean) {
            holder.setText(R.id.tv_title, bean.getTitle());
        }
    }
}
