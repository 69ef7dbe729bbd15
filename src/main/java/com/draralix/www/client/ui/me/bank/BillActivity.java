/*
 * Shows the user's bill as a paged list of money records fetched with getMoneyList, 15 per page,
 * filtered by the "cate" launch extra. currentPage is shared by every load: firstLoadData resets
 * it to 1 for the first load, pull-to-refresh and refreshPageData, and each successful response
 * advances it, so load-more asks for the next page. Both the swipe layout and the adapter's
 * load-more listener end up in getData, and every outcome stops the swipe spinner and updates the
 * adapter's load-more state. The inner adapter renders each row, choosing the amount's sign and
 * colour from the record's method and type.
 */
package com.draralix.www.client.ui.me.bank;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityBillBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.MoneyListModel;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity<ActivityBillBinding> {

    private int currentPage;
    private List<MoneyListModel> list;
    private RecyclerAdapter adapter;

    @Override
    protected void initView(View view) {
        setMainTitle("账单");
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1; the response's isFirstPage flag then clears the old rows.
                firstLoadData();
            }
        });
    }

    @Override
    protected void initData() {
        // initAdapter must run first because it creates the list and adapter that getData's
        // callback writes to.
        initAdapter();
        firstLoadData();
    }


    private void firstLoadData() {
        currentPage = 1;
        getData();
    }

    public void getData() {
        // Page size is fixed at 15, the two middle filters are empty, and cate is null if the
        // launcher did not pass it.
        doNetWork(apiService.getMoneyList(currentPage,15, "", "", getIntent().getStringExtra("cate")), new HttpListener<ResultListModel<MoneyListModel>>() {
            @Override
            public void onData(ResultListModel<MoneyListModel> moneyListResultListModel) {
                // Clearing only on a first page keeps earlier pages when appending; after pages 1
                // and 2 are loaded, a refresh that receives page 1 replaces all 30 rows with 15.
                if(moneyListResultListModel.isFirstPage())
                    list.clear();
                list.addAll(moneyListResultListModel.getList());
                adapter.notifyDataSetChanged();
                if(moneyListResultListModel.isLastPage()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // Advanced only on success, so a failed load-more asks for the same page again.
                currentPage++;
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // loadMoreFail lets the user retry from the list footer, and the spinner stops
                // whether the request failed or the server refused it.
                adapter.loadMoreFail();
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(ResultListModel<MoneyListModel> resultModel) {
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
        // Shown while the list holds no rows, for example when the first page comes back empty.
        adapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mBinding.recyclerView);
    }

    @Override
    protected void refreshPageData() {
        firstLoadData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bill;
    }

    class RecyclerAdapter extends BaseQuickAdapter<MoneyListModel, BaseViewHolder> {

        public RecyclerAdapter(List<MoneyListModel> data) {
            super(R.layout.item_recyclerview_bill, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoneyListModel item) {
            // The balance prefix is used for every cate other than "wallet".
            helper.setText(R.id.tv_typeText, item.getTypeText())
                    .setText(R.id.tv_time, item.getCreateTime())
                    .setText(R.id.tv_money, "wallet".equals(item.getCate()) ? "钱包：" + item.getMoney() : "余额：" + item.getMoney());
            // With method "1", "draw" records are red without a sign and other types are black
            // with a "+"; with any other method, "draw_fail" is black and everything else red,
            // neither with a sign. For example method "2" and type "draw" with amount 12 shows "￥
            // 12" in red.
            if ("1".equals(item.getMethod())) {
                if ("draw".equals(item.getType())) {
                    helper.setText(R.id.tv_amount, "￥ " + item.getAmount());
                    helper.setTextColor(R.id.tv_amount, Color.parseColor("#F54D3D"));
                } else {
                    helper.setText(R.id.tv_amount, "￥ +" + item.getAmount());
                    helper.setTextColor(R.id.tv_amount, getResources().getColor(R.color.black));
                }

            } else {
                if ("draw_fail".equals(item.getType())) {
                    helper.setText(R.id.tv_amount, "￥ " + item.getAmount());
                    helper.setTextColor(R.id.tv_amount, getResources().getColor(R.color.black));
                } else {
                    helper.setText(R.id.tv_amount, "￥ " + item.getAmount());
                    helper.setTextColor(R.id.tv_amount, Color.parseColor("#F54D3D"));
                }
            }
        }
    }
}
