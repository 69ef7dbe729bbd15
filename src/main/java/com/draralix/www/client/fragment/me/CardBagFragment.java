/*
 * Shows the user's coupons in one of three tabs chosen by an index argument. Each tab maps to a
 * fixed pair of status and usage-flag values sent with the request. initView works out that pair,
 * and initData builds the adapter over one shared list and then loads. A swipe or refreshPageData
 * reloads it, and each response replaces the whole list with no paging. In the first tab each
 * coupon shows a use button that posts an event and closes the host screen.
 */
package com.draralix.www.client.fragment.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.app.data.api.model.event.NotifyChangeHomeIndex;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.databinding.FragmentCardBagBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.CardBagModel;
import com.draralix.www.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 卡包
 */
public class CardBagFragment extends BaseFragment<FragmentCardBagBinding> {
    /**
     * Filled in setArguments from the "index" key, defaulting to 0, so it is known before initView
     * picks the filter values.
     */
    private int mIndex;
    private List<CardBagModel> list;
    private RecyclerAdapter adapter;
    private String status; //对应标签
    private String useFlag; //是否使用

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_card_bag;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        hidTitleView();
        showContentView();
        // Tab 0 sends status "2" with useFlag "0", tab 1 sends status "2" with useFlag "1", and
        // tab 2 sends status "3" with useFlag "0". Any other index leaves both null.
        if (mIndex == 0) {
            status = "2";
            useFlag = "0";
        } else if (mIndex == 1) {
            status = "2";
            useFlag = "1";
        } else if (mIndex == 2) {
            status = "3";
            useFlag = "0";
        }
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
        getData();
    }

    public void getData() {
        doNetWork(apiService.getCouponList(status,useFlag), new HttpListener<ResultListModel<CardBagModel>>() {
            @Override
            public void onData(ResultListModel<CardBagModel> data) {
                // Clearing before adding makes each response replace, rather than extend, the
                // coupons shown.
                if (list.size() > 0) {
                    list.clear();
                }
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(ResultListModel<CardBagModel> data) {
                super.onFail(data);
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new RecyclerAdapter(list);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(adapter);
        // No load-more is set up, which matches the unpaged request; an empty result shows the
        // empty layout instead.
        adapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
    }

    @Override
    protected void refreshPageData() {
        firstLoadData();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mIndex = args.getInt("index", 0);
    }

    class RecyclerAdapter extends BaseQuickAdapter<CardBagModel, BaseViewHolder> {
        public RecyclerAdapter(List<CardBagModel> list) {
            super(R.layout.item_recyclerview_card_bag, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardBagModel item) {
            // The limit line reads "满 X 减 Y" and reuses the coupon amount as Y. The time line
            // joins the start and end with a hyphen.
            helper.setText(R.id.tv_amount, StringUtils.getNotEndZero(item.getAmount()))
                    .setText(R.id.tv_minLimit, "满 " + StringUtils.getNotEndZero(item.getMinLimit()) + " 减 " + StringUtils.getNotEndZero(item.getAmount()))
                    .setText(R.id.tv_couponName, item.getCouponName())
                    .setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime());
            // setGone with true makes the button visible, so only rows in tab 0 show it and the
            // other tabs hide it.
            if (mIndex == 0) {
                helper.setGone(R.id.tv_use, true);
            } else {
                helper.setGone(R.id.tv_use, false);
            }
            helper.setOnClickListener(R.id.tv_use, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts a NotifyChangeHomeIndex event carrying 0 to any EventBus subscriber,
                    // then finishes the host activity so the screen beneath it is shown.
                    EventBus.getDefault().post(new NotifyChangeHomeIndex(0));
                    mActivity.finish();
                }
            });
        }
    }
}
