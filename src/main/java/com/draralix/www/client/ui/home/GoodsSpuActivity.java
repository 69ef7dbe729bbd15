/*
 * Shows a paged, two-column grid of goods fetched from getGoodsList. The results are filtered by
 * the label, sort, shop and keyword taken from the launching intent or typed into the search box.
 * Every filter or sort change goes through firstLoadData, which resets currentPage to 1, so the
 * response's first-page flag clears list before new items are appended. Scrolling near the end
 * calls getData again with the stored currentPage and the shared order string. Tapping a tab
 * toggles that string between its ascending and descending values, and tapping a goods cell opens
 * one of two detail screens, chosen by sortId.
 */
package com.draralix.www.client.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.databinding.ActivityGoodsSpuBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.fragment.goods.GoodDetailsCookActivity;
import com.draralix.www.client.model.response.HomeGoodsModel;
import com.draralix.www.client.ui.good.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpuActivity extends BaseActivity<ActivityGoodsSpuBinding> {

    private RecyclerAdapter adapter;
    /**
     * Next page to request, starting at 1. firstLoadData sets it to 1 and each successful response
     * increments it, so once page 1 has loaded it holds 2 and the next load-more asks for page 2.
     */
    private int currentPage;
    private String labelId;
    private String sortId = "";
    /**
     * Backing list of the grid. The adapter holds this same object, so getData changes it in place
     * and then notifies the adapter instead of replacing it.
     */
    private List<HomeGoodsModel> list;
    /**
     * Server sort key sent with every request. Empty means the default ordering used by the first
     * tab; otherwise it holds one of the Asc/Desc values set by the tab listeners.
     */
    private String order = "";
    private String title;
    /**
     * Search text sent as the last query argument; empty means no keyword filter.
     */
    private String keyword = "";
    private String shopId = "";

    /**
     * Puts only title and shopId into the intent, so labelId, sortId and searchData read in
     * initView come back null for screens opened this way. clickId is stored under the shopId key.
     */
    public static void start(Context context, String title, String clickId) {
        Intent intent = new Intent(context, GoodsSpuActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("shopId", clickId);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View view) {
        title = getIntent().getStringExtra("title");
        setMainTitle(title);

        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults of sortId and shopId. The equals checks on sortId in the item click handler
        // still work with null.
        labelId = getIntent().getStringExtra("labelId");
        sortId = getIntent().getStringExtra("sortId");
        shopId = getIntent().getStringExtra("shopId");
        String searchData = getIntent().getStringExtra("searchData");
        // A search text passed in by the caller becomes the keyword and triggers an immediate
        // load. It is also shown in the search box, with the keyboard kept closed.
        if (!TextUtils.isEmpty(searchData)) {
            keyword = searchData;
            firstLoadData();

            KeyboardUtils.hideSoftInput(mBinding.etSearch);
            mBinding.etSearch.setText(keyword);
        }

        hidLineDivider();
        setMainBgColor(getResources().getColor(R.color.color_3bc7a3));


        // When a shop id is given, the search box is focused and the keyboard shown after a
        // one-second delay posted on the view.
        if (!TextUtils.isEmpty(shopId)) {
            mBinding.etSearch.postDelayed(new Runnable() {
                public void run() {
                    mBinding.etSearch.requestFocus();//获取焦点 光标出现
                    KeyboardUtils.showSoftInput(mBinding.etSearch);

                }
            }, 1000);
        }
    }

    @Override
    protected void initEvent() {
        mBinding.tvSynthesize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order = "";
                firstLoadData();
                setDefaultColor();
                mBinding.tvSynthesize.setTextColor(getResources().getColor(R.color.color_f54d3d));
            }
        });
        mBinding.llNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between ascending and descending sold count. Coming from any other
                // order, including the default, the first tap selects ascending.
                if ("soldTotalAsc".equals(order)) {
                    order = "soldTotalDesc";
                } else {
                    order = "soldTotalAsc";
                }

                firstLoadData();
                setDefaultColor();
                mBinding.tvNum.setTextColor(getResources().getColor(R.color.color_f54d3d));
            }
        });

        mBinding.llMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("priceAsc".equals(order)) {
                    order = "priceDesc";
                } else {
                    order = "priceAsc";
                }

                firstLoadData();
                setDefaultColor();
                mBinding.tvMoney.setTextColor(getResources().getColor(R.color.color_f54d3d));
            }
        });

        mBinding.llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("onsaleAsc".equals(order)) {
                    order = "onsaleDesc";
                } else {
                    order = "onsaleAsc";
                }

                firstLoadData();
                setDefaultColor();
                mBinding.tvTime.setTextColor(getResources().getColor(R.color.color_f54d3d));
            }
        });

        // Uses the same onsale pair as the time tab, so both tabs flip one shared order value. For
        // example, the time tab sets onsaleAsc, and a following tap here turns it into onsaleDesc
        // instead of starting again at ascending.
        mBinding.llZhoubian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("onsaleAsc".equals(order)) {
                    order = "onsaleDesc";
                } else {
                    order = "onsaleAsc";
                }
                firstLoadData();
                setDefaultColor();
                mBinding.tvZhoubian.setTextColor(getResources().getColor(R.color.color_f54d3d));
            }
        });

        // Only the keyboard's search action runs a query. Returning true consumes that action,
        // while any other action returns false and keeps its default handling.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = getText(mBinding.etSearch);
                firstLoadData();
                KeyboardUtils.hideSoftInput(mBinding.etSearch);
                return true;
            }
            return false;
        });
    }

    /**
     * Greys all five tab labels so the caller can then highlight only the tapped one; it must run
     * before the caller sets its own color.
     */
    private void setDefaultColor() {
        mBinding.tvSynthesize.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.tvNum.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.tvMoney.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.tvTime.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.tvZhoubian.setTextColor(getResources().getColor(R.color.color_666666));
    }

    @Override
    protected void initData() {
        initAdapter();

        firstLoadData();
    }

    @Override
    protected void refreshPageData() {
        firstLoadData();
    }

    private void firstLoadData() {
        currentPage = 1;
        getData(order);
    }

    public void getData(String order) {
        // Asks for 15 items per page. The empty-string arguments fill filter slots that this
        // screen never sets.
        doNetWork(apiService.getGoodsList(currentPage, 15, labelId, order, sortId,
                "", shopId, "", "", "", "", keyword), new HttpListener<ResultListModel<HomeGoodsModel>>() {
            @Override
            public void onData(ResultListModel<HomeGoodsModel> model) {
                // The server's first-page flag, not currentPage, decides when old items are
                // dropped, so a new filter or sort replaces the grid instead of appending to it.
                if (model.isFirstPage()) {
                    list.clear();
                    currentPage = 1;
                }
                list.addAll(model.getList());
                adapter.notifyDataSetChanged();

                // loadMoreEnd stops further load-more calls for this result set, while
                // loadMoreComplete lets the next scroll to the bottom request currentPage.
                if (model.isLastPage()) {
                    adapter.loadMoreEnd();//加载结束，提示
                } else {
                    adapter.loadMoreComplete();//本次加载完毕
                }
                // Advanced only on success. onError and onFail leave currentPage unchanged, so a
                // retried load-more asks for the same page again.
                currentPage++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adapter.loadMoreFail();
            }

            @Override
            public void onFail(ResultListModel<HomeGoodsModel> model) {
                super.onFail(model);
                adapter.loadMoreFail();
            }
        });
    }

    public void initAdapter() {
        list = new ArrayList<>();

        adapter = new RecyclerAdapter(list);

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.recyclerView.setAdapter(adapter);

        // The load-more listener reuses the current order and currentPage, so it continues
        // whatever query the last firstLoadData started.
        adapter.setEnableLoadMore(true);//开启自动加载，非必要
        adapter.setEmptyView(R.layout.empty_view, mBinding.recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(order);
            }
        }, mBinding.recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sort ids 10 and 11 open the cook-style details page
                if ("10".equals(sortId) || "11".equals(sortId)) {
                    GoodDetailsCookActivity.Companion.start(GoodsSpuActivity.this, list.get(position).getSpuId(), title);
                } else {
                    GoodsDetailsActivity.Companion.start(GoodsSpuActivity.this, list.get(position).getSpuId());
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_spu;
    }

    class RecyclerAdapter extends BaseQuickAdapter<HomeGoodsModel, BaseViewHolder> {

        public RecyclerAdapter(List<HomeGoodsModel> list) {
            super(R.layout.item_recyclerview_home_goods, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeGoodsModel item) {
            // Fills one grid cell: the cover goes into iv_pic through Glide, using
            // ParentActivity.mActivity as the context. The cell also shows the name, the price
            // prefixed with the yuan sign, and the sold total followed by a purchase-count label.
            Glide.with(ParentActivity.mActivity).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_pic));

            helper.setText(R.id.tv_title, item.getSpuName())
                    .setText(R.id.tv_price, "¥" + item.getPrice())
                    .setText(R.id.tv_num, item.getSoldTotal() + "人已购买");
        }
    }

}
