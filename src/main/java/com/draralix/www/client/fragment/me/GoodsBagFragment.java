/*
 * Lists prize entries for a single status, each row showing its current count against its total, a
 * strip of slots and an action button. setArguments stores mIndex and mType, initView maps them to
 * a status string, and getData picks one of two endpoints by mType. Each successful response
 * replaces the whole list, since no page number is sent. An EventBus event naming this class
 * reloads everything through initData.
 */
package com.draralix.www.client.fragment.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.databinding.FragmentGoodsBagBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.GiftListModel;
import com.draralix.www.client.model.response.GoodsBagModel;
import com.draralix.www.client.ui.me.vip.ConversionGiftActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GoodsBagFragment extends BaseFragment<FragmentGoodsBagBinding> {
    private int mIndex;
    /**
     * Any value other than 1 is handled by the else branches, along with the default 0.
     */
    private int mType;

    private RecyclerAdapter adapter;
    private List<GoodsBagModel> list;
    private String status;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_goods_bag;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        hidTitleView();
        showContentView();

        // mType 1 gives status "3" for mIndex 0 and "4" otherwise; any other mType gives "2" for
        // mIndex 0 and "4" otherwise. For example, mType 0 with mIndex 1 sends "4".
        if (mType == 1) {
            if (mIndex == 0) {
                status = "3";
            } else {
                status = "4";
            }
        } else {
            if (mIndex == 0) {
                status = "2";
            } else {
                status = "4";
            }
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

    /**
     * There is no page state to reset; a reload simply requests the same status again.
     */
    private void firstLoadData() {
        getData();
    }

    public void getData() {
        // mType 1 requests getPrizePieceList and anything else requests getPrizeList; both
        // handlers treat the result in the same way.
        if (mType == 1) {
            doNetWorkNoDialog(apiService.getPrizePieceList(status),
                    new HttpListener<ResultListModel<GoodsBagModel>>() {
                        @Override
                        public void onData(ResultListModel<GoodsBagModel> model) {

                            // Cleared on every success, so each response replaces the rows instead
                            // of adding to them.
                            if (list.size() > 0) {
                                list.clear();
                            }

                            list.addAll(model.getList());
                            adapter.notifyDataSetChanged();

                            if (model.isLastPage()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            mBinding.swipeRefresh.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failure only stops the refresh spinner, and the rows already shown
                            // remain.
                            mBinding.swipeRefresh.setRefreshing(false);
                        }

                        @Override
                        public void onFail(ResultListModel<GoodsBagModel> model) {
                            super.onFail(model);
                            mBinding.swipeRefresh.setRefreshing(false);
                        }
                    });
        } else {
            doNetWorkNoDialog(apiService.getPrizeList(status),
                    new HttpListener<ResultListModel<GoodsBagModel>>() {
                        @Override
                        public void onData(ResultListModel<GoodsBagModel> model) {

                            if (list.size() > 0) {
                                list.clear();
                            }

                            list.addAll(model.getList());
                            adapter.notifyDataSetChanged();

                            if (model.isLastPage()) {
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
                        public void onFail(ResultListModel<GoodsBagModel> model) {
                            super.onFail(model);
                            mBinding.swipeRefresh.setRefreshing(false);
                        }
                    });
        }
    }

    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new RecyclerAdapter(list);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(adapter);
        // The empty view appears whenever a response leaves the list empty.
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
        // Both must be set before initView, because status is derived there; missing keys leave
        // both at 0, which gives status "2".
        mType = args.getInt("type", 0);

    }

    class RecyclerAdapter extends BaseQuickAdapter<GoodsBagModel, BaseViewHolder> {

        public RecyclerAdapter(List<GoodsBagModel> list) {
            super(R.layout.item_recyclerview_goods_bag, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsBagModel item) {

            // Rows are recycled, so the button is first reset to disabled with the server's status
            // text; the branches below re-enable it only for the cases they match.
            holder.getView(R.id.tv_btn).setEnabled(false);
            holder.setText(R.id.tv_btn, item.getStatusText());
            holder.setText(R.id.tv_total, "x" + item.getTotal());

            Glide.with(mActivity).load(item.getPrize().getCover()).into((ImageView) holder.getView(R.id.iv_cover));

            // With mType 1 the button is enabled only for mIndex 0 once current equals total, for
            // example 3 of 3. Otherwise, mIndex 0 enables it when complete and shows a different
            // label while it stays disabled, and any other mIndex gets a fixed label.
            if (mType == 1) {
                holder.setText(R.id.tv_current, "已集齐" + item.getCurrent());
                if (mIndex == 0 && item.getTotal() == item.getCurrent()) {
                    holder.getView(R.id.tv_btn).setEnabled(true);
                    holder.setText(R.id.tv_btn, "提货");
                }
            } else {
                holder.setText(R.id.tv_current, "已提" + item.getCurrent());
                if (mIndex == 0) {
                    if (item.getTotal() == item.getCurrent()) {
                        holder.setText(R.id.tv_btn, "提货");
                        holder.getView(R.id.tv_btn).setEnabled(true);
                    } else {
                        holder.setText(R.id.tv_btn, "提货中");
                    }
                } else {
                    holder.setText(R.id.tv_btn, "已提完");
                }
            }

            // filled slots show the cover, the remaining slots stay empty
            List<String> list = new ArrayList<>();
            // For example, total 5 and current 2 build [cover, cover, "", "", ""]; if current
            // exceeds total, the second loop adds nothing.
            for (int i = 0; i < item.getCurrent(); i++) {
                list.add(item.getPrize().getCover());
            }
            for (int i = 0; i < item.getTotal() - item.getCurrent(); i++) {
                list.add("");
            }
            // A new adapter and horizontal layout manager are attached on every bind, so a
            // recycled row never keeps the previous row's slots.
            RecyclerView recyclerView = holder.getView(R.id.recyclerView_item);
            RecyclerItemAdapter adapter = new RecyclerItemAdapter(list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Android does not deliver clicks to a disabled view, so this acts only on rows
            // enabled above. It builds a GiftListModel from the prize (cover as content, name,
            // model 1, piece id) and sends it under the same "giftModel" key that
            // ConversionFragment uses.
            holder.setOnClickListener(R.id.tv_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftListModel giftListModel = new GiftListModel();
                    giftListModel.setContent(item.getPrize().getCover());
                    giftListModel.setName(item.getPrize().getName());
                    giftListModel.setModel(1);
                    giftListModel.setPrizePieceId(item.getPrizePieceId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("giftModel", giftListModel);
                    mActivity.startActivity(ConversionGiftActivity.class, bundle);
                }
            });
        }
    }

    class RecyclerItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RecyclerItemAdapter(List<String> list) {
            super(R.layout.item_recyclerview_goods_bag_item, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, String url) {
            // Each slot loads its string into the image view; filled slots carry the prize cover.
            Glide.with(mActivity).load(url).into((ImageView) holder.getView(R.id.iv_cover));
        }
    }

    @Subscribe
    public void notifyPageClose(NotifyPageRefresh pageRefresh) {
        // Matches on the simple class name, so only events that name GoodsBagFragment cause a
        // reload; initData recreates the list and adapter before fetching.
        if (pageRefresh.getPageName().equals(getClass().getSimpleName())) {
            initData();
        }
    }
}
