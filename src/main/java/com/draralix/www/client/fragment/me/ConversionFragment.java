/*
 * Shows gift items in a three-column grid, paged 15 at a time with load-more. The "index" argument
 * (mIndex) chooses one of three kinds: initView turns it into three request flags, and the item
 * adapter uses it again to pick the label and score shown in each cell. getData appends pages to a
 * list shared with the adapter. Tapping a cell opens ConversionGiftActivity with the gift and the
 * index.
 */
package com.draralix.www.client.fragment.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.databinding.FragmentConversionBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.GiftListModel;
import com.draralix.www.client.ui.me.vip.ConversionGiftActivity;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class ConversionFragment extends BaseFragment<FragmentConversionBinding> {
    private int mIndex;

    private RecyclerAdapter adapter;
    private int currentPage;
    private List<GiftListModel> list;
    /**
     * Exactly one of the three is "1" for mIndex 0, 1 or 2. For example, mIndex 1 sends likeFlag
     * "0", creditFlag "1" and beLikedFlag "0". For any other index all three stay null.
     */
    private String likeFlag, creditFlag, beLikedFlag;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_conversion;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        hidTitleView();
        showContentView();

        if (mIndex == 0) {
            likeFlag = "1";
            creditFlag = "0";
            beLikedFlag = "0";
        } else if (mIndex == 1) {
            likeFlag = "0";
            creditFlag = "1";
            beLikedFlag = "0";
        } else if (mIndex == 2) {
            likeFlag = "0";
            creditFlag = "0";
            beLikedFlag = "1";
        }
    }

    @Override
    protected void initData() {
        initAdapter();
        firstLoadData();
    }

    private void firstLoadData() {
        // Page 1 makes the response a first page, so onData clears the list before adding.
        currentPage = 1;
        getData();
    }

    public void getData() {
        doNetWorkNoErrView(apiService.getGiftList(currentPage, 15,
                likeFlag, creditFlag, beLikedFlag),
                new HttpListener<ResultListModel<GiftListModel>>() {
                    @Override
                    public void onData(ResultListModel<GiftListModel> model) {

                        // A first page replaces the list, and later pages append to it.
                        if (model.isFirstPage()) {
                            list.clear();
                        }

                        list.addAll(model.getList());
                        adapter.notifyDataSetChanged();

                        if (model.isLastPage()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }

                        // Advanced only after success, so a failed load-more retries the same
                        // page.
                        currentPage++;

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This screen has no swipe-refresh, so a failure only puts the load-more
                        // footer into its failed state.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onFail(ResultListModel<GiftListModel> model) {
                        super.onFail(model);
                        adapter.loadMoreFail();
                    }
                });
    }

    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new RecyclerAdapter(list);
        // Three cells per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mBinding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("giftModel", list.get(position));
                // The same index is passed on with the gift, so the next screen receives the kind
                // shown here.
                bundle.putInt("index", mIndex);
                mActivity.startActivity(ConversionGiftActivity.class, bundle);
            }
        });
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

    class RecyclerAdapter extends BaseQuickAdapter<GiftListModel, BaseViewHolder> {

        public RecyclerAdapter(List<GiftListModel> list) {
            super(R.layout.item_recyclerview_gift, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, GiftListModel item) {
            // Branches in the same order as the flags in initView, so the label and score match
            // the list that was requested; for any other mIndex neither text is set.
            if (mIndex == 0) {
                holder.setText(R.id.tv_type_name, "点赞兑换");
                holder.setText(R.id.tv_num, item.getLikeScore());
            } else if (mIndex == 1) {
                holder.setText(R.id.tv_type_name, "积分兑换");
                holder.setText(R.id.tv_num, item.getCreditScore());
            } else if (mIndex == 2) {
                holder.setText(R.id.tv_type_name, "获赞兑换");
                holder.setText(R.id.tv_num, item.getBeLikedScore());
            }
            // The cover is loaded as a bitmap with a 10dp radius, converted to pixels, applied to
            // all corners.
            Glide.with(mActivity).asBitmap()
                    .load(item.getCover())
                    .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into((ImageView) holder.getView(R.id.iv_goods));
            holder.setText(R.id.tv_goods_name, item.getName());
        }
    }
}
