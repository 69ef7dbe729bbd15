/*
 * A LinearLayout that shows a pageable goods list under four sort tabs and fetches each page from
 * the goods-list API. bindData stores the filter values, builds the adapter for the chosen type
 * and loads the first page. Tab taps, pull-to-refresh and load-more all go back through getData,
 * which reads the shared currentPage and order fields. Results accumulate in one list held here
 * and shared with whichever adapter is in use. The view's context must be a ParentActivity,
 * because getData casts it to bind each request to that activity's lifecycle.
 */
package com.draralix.www.client.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.base.adapter.GoodsCartNewAdapter;
import com.draralix.www.client.base.adapter.HomeGoodsAdapter;
import com.draralix.www.client.model.response.HomeGoodsModel;
import com.draralix.www.client.utils.ResUtils;
import com.draralix.www.client.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * function:商品排序页面
 */

public class GoodsSortView extends LinearLayout {

    /**
     * Filter values from bindData, passed as they are to getGoodsList on every request.
     */
    private String minPrice;
    private String maxPrice;
    private String keyword;
    private Context context;
    private String labelId;
    private String sortId;
    private String shopId;
    private String categoryId;
    private TextView tvSynthesize;
    private TextView tvMoney;
    private TextView tvNum;
    private ImageView ivMoneySort;
    private ImageView ivNumSort;
    private ImageView ivTimeSort;
    private TextView tvTime;
    private LinearLayout layoutNum;
    private LinearLayout layoutMoney;
    private LinearLayout layoutTime;
    /**
     * Next page to request, counting from 1; it is reset to 1 on a tab tap or refresh and advanced
     * only after a successful response.
     */
    private int currentPage = 1;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private String status;
    /**
     * 0 selects the two-column HomeGoodsAdapter grid and any other value the single-column
     * GoodsCartNewAdapter list; initAdapter creates only the adapter for this type.
     */
    private int type;
    private HomeGoodsAdapter adapter;
    private GoodsCartNewAdapter cartAdapter;
    /**
     * Backing list shared with the active adapter; initAdapter recreates it, and getData clears it
     * only when a response reports the first page.
     */
    private List<HomeGoodsModel> list;
    /**
     * Sort key sent with each request; null or empty means the default synthesize order, otherwise
     * it holds one of the Asc or Desc keys set by the tab listeners.
     */
    private String order;

    private void init(Context context) {
        this.context = context;
        // Inflates the layout with this view as its parent, so initView can find the tabs and the
        // list inside it.
        inflate(context, R.layout.layout_sort_goods_view, this);
        initView();
    }

    private void initView() {
        tvSynthesize = findViewById(R.id.tv_synthesize);
        tvMoney = findViewById(R.id.tv_money);
        tvNum = findViewById(R.id.tv_num);
        tvTime = findViewById(R.id.tv_time);
        layoutNum = findViewById(R.id.ll_num);
        layoutMoney = findViewById(R.id.ll_money);
        layoutTime = findViewById(R.id.ll_time);
        ivNumSort = findViewById(R.id.iv_num_sort);
        ivMoneySort = findViewById(R.id.iv_money_sort);
        ivTimeSort = findViewById(R.id.iv_time_sort);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(ResUtils.getColor(R.color.orange));
        recyclerView = findViewById(R.id.recyclerView);

        tvSynthesize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when another sort is active, so tapping synthesize while it is already
                // selected makes no request.
                if (!TextUtils.isEmpty(order)) {
                    order = "";
                    currentPage = 1;
                    getData();
                    setDefaultColor();
                    tvSynthesize.setTextColor(getResources().getColor(R.color.color_f54d3d));
                }
            }
        });
        layoutNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps toggle direction: from null or any other key the first tap gives
                // soldTotalAsc, the next soldTotalDesc, then soldTotalAsc again; the price and
                // time tabs follow the same pattern with their own keys.
                if ("soldTotalAsc".equals(order)) {
                    order = "soldTotalDesc";
                } else {
                    order = "soldTotalAsc";
                }
                // The page is reset before getData so the new order starts from page 1; the old
                // items stay visible until the response marks the first page and clears them.
                currentPage = 1;
                getData();
                setDefaultColor();
                tvNum.setTextColor(getResources().getColor(R.color.color_f54d3d));
            }
        });
        layoutMoney.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("priceAsc".equals(order)) {
                    order = "priceDesc";
                } else {
                    order = "priceAsc";
                }
                currentPage = 1;
                getData();
                setDefaultColor();
                tvMoney.setTextColor(getResources().getColor(R.color.color_f54d3d));
            }
        });
        layoutTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("onsaleAsc".equals(order)) {
                    order = "onsaleDesc";
                } else {
                    order = "onsaleAsc";
                }
                currentPage = 1;
                getData();
                setDefaultColor();
                tvTime.setTextColor(getResources().getColor(R.color.color_f54d3d));
            }
        });
    }

    /**
     * Resets all four tab labels to gray; each listener calls this before coloring its own label,
     * so only one label is highlighted.
     */
    private void setDefaultColor() {
        tvSynthesize.setTextColor(getResources().getColor(R.color.color_666666));
        tvNum.setTextColor(getResources().getColor(R.color.color_666666));
        tvMoney.setTextColor(getResources().getColor(R.color.color_666666));
        tvTime.setTextColor(getResources().getColor(R.color.color_666666));
    }

    public GoodsSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GoodsSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsSortView(Context context) {
        super(context);
        init(context);
    }

    /**
     * type 0 列表 1 购物车
     */
    public void bindData(String labelId, String sortId, String shopId, String categoryId, String status, String maxPrice, String minPrice, String keyword, int type) {
        // Must run before any tab tap, refresh or load-more, since getData uses list and the
        // adapter that initAdapter builds here.
        this.labelId = labelId;
        this.sortId = sortId;
        this.shopId = shopId;
        this.categoryId = categoryId;
        this.status = status;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.keyword = keyword;
        this.type = type;
        initAdapter();
        getData();
    }

    /**
     * Requests page currentPage with 15 items per page. A short page, for example 7 items, calls
     * loadMoreEnd so no further loads are triggered; a full page of 15 calls loadMoreComplete so
     * the next scroll can load again.
     */
    private void getData() {
        HttpManager.getInstance().getDataApi()
                .getGoodsList(currentPage, 15, labelId, order, sortId, "", shopId, categoryId, status, maxPrice, minPrice, keyword)
                .compose(RxUtils.applySchedulers())
                .compose(((ParentActivity) context).bindToLifecycle())
                .subscribe(model -> {
                    swipeRefresh.setRefreshing(false);
                    if (model.isSuccess()) {
                        // Clearing follows the server's first-page flag rather than currentPage,
                        // so after a refresh the old items are replaced in one step when the new
                        // data arrives.
                        if (model.isFirstPage()) {
                            list.clear();
                        }
                        list.addAll(model.getList());
                        if (type == 0) {
                            if (model.getList().size() < 15) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (model.getList().size() < 15) {
                                cartAdapter.loadMoreEnd();
                            } else {
                                cartAdapter.loadMoreComplete();
                            }
                            cartAdapter.notifyDataSetChanged();
                        }
                        // Incremented only on success; after a failure or an unsuccessful model
                        // the page stays the same, so the next load-more asks for it again.
                        currentPage++;
                    }
                }, e -> {
                    // Stops the refresh spinner and marks load-more as failed on the active
                    // adapter, leaving list and currentPage as they were.
                    swipeRefresh.setRefreshing(false);
                    if (type == 0) {
                        adapter.loadMoreFail();
                    } else {
                        cartAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Called by pull-to-refresh; it restarts from page 1 but keeps the current order and filter
     * values.
     */
    public void refresh() {
        currentPage = 1;
        getData();
    }

    public void initAdapter() {
        // A new list is made on each call, so calling bindData again drops the old items along
        // with the previous adapter's data.
        list = new ArrayList<>();
        if (type == 0) {
            adapter = new HomeGoodsAdapter(list, context);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setAdapter(adapter);
            adapter.setEnableLoadMore(true);
            adapter.setEmptyView(R.layout.empty_view, recyclerView);
            // Load-more calls getData with the already advanced currentPage, so it fetches the
            // following page and appends it to list.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, recyclerView);
        } else {
            cartAdapter = new GoodsCartNewAdapter(list, context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(cartAdapter);
            cartAdapter.setEnableLoadMore(true);
            cartAdapter.setEmptyView(R.layout.empty_view, recyclerView);
            cartAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, recyclerView);
        }
        // Pull-to-refresh is wired here rather than in initView, so it only becomes active once
        // bindData has set up the adapter.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }
}
