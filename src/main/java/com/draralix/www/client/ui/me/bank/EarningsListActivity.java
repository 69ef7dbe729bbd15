/*
 * Lists earnings records for the type and group passed by the launcher, paged 15 at a time through
 * getMoneyList with "money" as the last filter. The header title and total come straight from the
 * extras without any request. currentPage drives paging: firstLoadData resets it to 1, each
 * successful response increments it, and the adapter's load-more listener calls getData for the
 * next page. Each row shows the signed-in user's avatar with the record's texts.
 */
package com.draralix.www.client.ui.me.bank;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityEarningsListBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.model.response.MoneyListModel;
import com.draralix.www.client.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

public class EarningsListActivity extends BaseActivity<ActivityEarningsListBinding> {

    private int currentPage;
    private List<MoneyListModel> list;
    private RecyclerAdapter adapter;

    /**
     * type and group are read once in initData and reused unchanged for every page request.
     */
    private String type;
    private String group;
    @Override
    protected void refreshPageData() {
        // Restarts from page 1; the response's first-page flag then clears the rows already shown.
        firstLoadData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_earnings_list;
    }

    @Override
    protected void initView(View view) {
        setMainTitle("收益记录");
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        group = getIntent().getStringExtra("group");
        String totalEarnings = getIntent().getStringExtra("totalEarnings");
        mBinding.tvEarningsTitle.setText(getIntent().getStringExtra("earningsTitle"));
        // The total is shown as passed, with no formatting or request of its own.
        mBinding.tvEarnings.setText(totalEarnings);

        // The adapter and list must exist before the first request's callback writes to them.
        initAdapter();
        firstLoadData();
    }


    private void firstLoadData() {
        currentPage = 1;
        getData();
    }

    public void getData() {
        doNetWork(apiService.getMoneyList(currentPage,15, type, group, "money"), new HttpListener<ResultListModel<MoneyListModel>>() {
            @Override
            public void onData(ResultListModel<MoneyListModel> moneyListResultListModel) {
                // Only a first page clears the list; every later page is appended to it.
                if(moneyListResultListModel.isFirstPage())
                    list.clear();
                list.addAll(moneyListResultListModel.getList());
                adapter.notifyDataSetChanged();
                if(moneyListResultListModel.isLastPage()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // Advanced only on success, so a failed load-more retries the same page.
                currentPage++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // This screen has no swipe layout, so a failure only resets the adapter's
                // load-more state.
                adapter.loadMoreFail();
            }

            @Override
            public void onFail(ResultListModel<MoneyListModel> model) {
                super.onFail(model);
                adapter.loadMoreFail();
            }
        });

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
                getData();
            }
        }, mBinding.recyclerView);
    }


    class RecyclerAdapter extends BaseQuickAdapter<MoneyListModel, BaseViewHolder> {

        public RecyclerAdapter(List<MoneyListModel> data) {
            super(R.layout.item_recyclerview_earnings, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoneyListModel item) {
            // The avatar comes from UserManager's current user, not from the record, so every row
            // shows the same picture.
            helper.<AvatarView>getView(R.id.iv_avatar).setAvatar(UserManager.getUser().getAvatar()) ;
            // Amount is shown as received, with no currency sign or colour, unlike the bill list.
            helper.setText(R.id.tv_typeText,item.getTypeText())
                    .setText(R.id.tv_remark,item.getRemark())
                   .setText(R.id.tv_amount,item.getAmount())
            .setText(R.id.tv_createTime,item.getCreateTime());
        }
    }
}
