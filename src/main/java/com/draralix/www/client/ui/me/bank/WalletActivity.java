/*
 * Shows the wallet balance taken from the "money" extra, plus a paged list of wallet recharge
 * records. currentPage drives paging: firstLoadData resets it to 1, and each successful getData
 * response fills the list and moves it on. Pull-to-refresh, load-more and refreshPageData all lead
 * to getData. The eye icon switches between the real balance and a mask, and other buttons open
 * BillActivity for the wallet category or WalletRechargeActivity.
 */
package com.draralix.www.client.ui.me.bank;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityWalletBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.model.response.MoneyListModel;
import com.draralix.www.client.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity<ActivityWalletBinding> {

    private List<MoneyListModel> list;
    private RecyclerAdapter adapter;
    /**
     * Next 1-based page to request; changed only by firstLoadData and by successful responses.
     */
    private int currentPage;
    /**
     * True while the real balance is shown, false while it is masked.
     */
    private boolean isVisible = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView(View rootView) {
        hidTitleView();
        showContentView();
        // Adds the status bar height as top padding so the header sits below the status bar.
        mBinding.rlTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mBinding.tvMoney.setText(getIntent().getStringExtra("money"));
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstLoadData();
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.tvBack.setOnClickListener(v -> finish());

        mBinding.ivVisible.setOnClickListener(v -> {
            if (isVisible) {
                isVisible = false;
                mBinding.tvMoney.setText("*****");
                mBinding.ivVisible.setImageResource(R.mipmap.icon_fr_eye2);
            } else {
                isVisible = true;
                // The balance is read again from the intent because masking overwrote the text
                // view.
                mBinding.tvMoney.setText(getIntent().getStringExtra("money"));
                mBinding.ivVisible.setImageResource(R.mipmap.icon_fr_eye1);
            }
        });

        mBinding.ivHint.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("cate", "wallet");
            startActivity(BillActivity.class, bundle);
        });

        mBinding.tvRecharge.setOnClickListener(v -> startActivity(WalletRechargeActivity.class));
    }

    @Override
    protected void initData() {
        // The adapter and list must exist before the first request, since its handler writes into
        // both.
        initAdapter();
        firstLoadData();
    }

    private void firstLoadData() {
        currentPage = 1;
        getData();
    }

    public void getData() {
        // Asks for 15 records of currentPage with fixed filter arguments.
        doNetWork(apiService.getMoneyList(currentPage, 15, "recharge", "", "wallet"), new HttpListener<ResultListModel<MoneyListModel>>() {
            @Override
            public void onData(ResultListModel<MoneyListModel> data) {
                // A first-page response replaces the list, so a refresh does not duplicate rows.
                if (data.isFirstPage()) {
                    list.clear();
                }
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();

                // loadMoreEnd stops further load-more requests; loadMoreComplete lets the next
                // page load on scroll.
                if (data.isLastPage()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // Advances only on success, so after a failure the same page number is requested
                // again.
                currentPage++;
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // Error and fail paths both mark load-more as failed and stop the refresh spinner,
                // letting the user retry.
                super.onError(e);
                adapter.loadMoreFail();
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(ResultListModel<MoneyListModel> data) {
                super.onFail(data);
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
        // Shown when the list has no records.
        adapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
        // Scrolling to the end calls getData with the page already advanced by the last response.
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

    class RecyclerAdapter extends BaseQuickAdapter<MoneyListModel, BaseViewHolder> {

        public RecyclerAdapter(List<MoneyListModel> list) {
            super(R.layout.item_recyclerview_wallet, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoneyListModel item) {
            AvatarView ivAvatar = helper.getView(R.id.iv_avatar);
            // Every row shows the current user's avatar, not one from the record.
            ivAvatar.setAvatar(UserManager.getUser().getAvatar());
            helper.setText(R.id.tv_typeText, item.getTypeText())
                    .setText(R.id.tv_time, item.getCreateTime());
            // Method "1" is shown as income and any other value as spending; amount "20" with
            // method "1" gives "￥ +20".
            if ("1".equals(item.getMethod())) {
                helper.setText(R.id.tv_amount, "￥ +" + item.getAmount());
            } else {
                helper.setText(R.id.tv_amount, "￥ -" + item.getAmount());
            }
        }
    }
}
