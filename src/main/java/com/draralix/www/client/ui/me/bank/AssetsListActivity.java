/*
 * Shows a paged list of money records filtered by the "type" and "group" intent extras, with the
 * "totalAssets" extra shown above the list. initData reads the extras, builds the adapter over a
 * shared list and then loads page 1. The adapter's load-more callback calls getData again, which
 * fetches currentPage 15 rows at a time, appends the rows and advances the page. Each row shows a
 * signed amount, a type label, a remark and a time.
 */
package com.draralix.www.client.ui.me.bank;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityAssetsListBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.MoneyListModel;
import com.draralix.www.client.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产记录页面
 */
public class AssetsListActivity extends BaseActivity<ActivityAssetsListBinding> {

    /**
     * The adapter was built over this same list object, and getData changes it in place and then
     * notifies the adapter, so it must not be replaced after initAdapter.
     */
    private List<MoneyListModel> list;
    private RecyclerAdapter adapter;
    /**
     * The next page to request. firstLoadData sets it to 1, and only a successful response adds
     * one to it.
     */
    private int currentPage;
    private String type;
    private String group;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_assets_list;
    }

    @Override
    protected void initView(View view) {
        setMainTitle("资产记录");
    }

    @Override
    protected void initData() {
        // The extras must be read before firstLoadData, because getData sends type and group with
        // every request. A missing extra is sent as null.
        type = getIntent().getStringExtra("type");
        group = getIntent().getStringExtra("group");

        // initAdapter must run before the first load, because getData's callback writes to list
        // and adapter.
        initAdapter();
        firstLoadData();

        String totalAssets = getIntent().getStringExtra("totalAssets");
        mBinding.tvAssets.setText(totalAssets);
    }

    @Override
    protected void refreshPageData() {

    }

    private void firstLoadData() {
        currentPage = 1;
        getData();
    }

    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new RecyclerAdapter(list);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses getData. The previous success already advanced currentPage, so
                // this call fetches the following page.
                getData();
            }
        }, mBinding.recyclerView);
    }

    public void getData() {
        // Requests page currentPage of 15 rows with the type and group filters and the fixed
        // argument "money".
        doNetWork(apiService.getMoneyList(currentPage, 15, type, group, "money"), new HttpListener<ResultListModel<MoneyListModel>>() {
            @Override
            public void onData(ResultListModel<MoneyListModel> data) {
                // A first-page response clears the old rows before adding the new ones, so
                // reloading page 1 does not duplicate entries.
                if (data.isFirstPage()) {
                    list.clear();
                }
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
                // loadMoreEnd stops further load-more requests after the last page.
                // loadMoreComplete lets the next scroll to the bottom ask for another page.
                if (data.isLastPage()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // This runs only on success. For example, after pages 1 and 2 load, currentPage is
                // 3, and a failed request leaves it unchanged so a retry asks for the same page.
                currentPage++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // loadMoreFail puts the footer in its failed state so the load can be tried again.
                adapter.loadMoreFail();
            }

            @Override
            public void onFail(ResultListModel<MoneyListModel> model) {
                super.onFail(model);
                adapter.loadMoreFail();
            }
        });
    }

    class RecyclerAdapter extends BaseQuickAdapter<MoneyListModel, BaseViewHolder> {

        public RecyclerAdapter(List<MoneyListModel> data) {
            super(R.layout.item_recyclerview_earnings, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoneyListModel item) {
            AvatarView avatar = helper.getView(R.id.iv_avatar);
            avatar.setAvatar("");
            // Method "1" adds a "+" before the amount, and any other value, null included, adds
            // "-". For example, amount "20.00" with method "2" shows "-20.00".
            if ("1".equals(item.getMethod())) {
                helper.setText(R.id.tv_amount, "+" + item.getAmount());
            } else {
                helper.setText(R.id.tv_amount, "-" + item.getAmount());
            }
            helper.setText(R.id.tv_typeText, item.getTypeText())
                    .setText(R.id.tv_remark, item.getRemark())
                    .setText(R.id.tv_createTime, item.getCreateTime());
        }

    }

}
