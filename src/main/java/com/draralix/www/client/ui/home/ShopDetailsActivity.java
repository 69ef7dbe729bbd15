/*
 * Shows one shop's profile, fetched by getShop with the shopId extra: logo, name, intro, delivery
 * fee, announcement, detail lines, a vertical coupon list, a horizontal photo strip, and a follow
 * button with counts. getData(false) fills everything, while getData(true) stores the new model
 * and refreshes only the counts and follow state through setStatus. Follow and unfollow calls
 * reload with the true form, and coupon claims reload with the false form. followFlag, cached by
 * setStatus, decides which follow call the button makes, and couponsBeanList and photosList are
 * the same list objects the two adapters display.
 */
package com.draralix.www.client.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.databinding.ActivityShopDetailsBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.GoodDetailsModel;
import com.draralix.www.client.model.response.ShopInfoModel;
import com.draralix.www.client.ui.adapter.YouhuiquanAdapter;
import com.draralix.www.client.utils.ResUtils;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsActivity extends BaseActivity<ActivityShopDetailsBinding> {

    private String shopId;
    /**
     * Latest shop returned by getShop, null until the first load succeeds. The share button,
     * coupon claims and setStatus all read it.
     */
    private ShopInfoModel shopInfoModel;

    /**
     * Copy of the shop's follow flag from the last load: 0 means not followed, and any other value
     * means followed.
     */
    private int followFlag;

    private List<GoodDetailsModel.CouponsBean> couponsBeanList;
    private YouhuiquanAdapter couponsAdapter;
    private List<String> photosList;
    private RecyclerPhotosAdapter photosAdapter;

    /**
     * Opened with startActivityForResult and request code 1001, so the caller can react when this
     * screen closes.
     */
    public static void start(Activity activity, String shopId) {
        Intent intent = new Intent(activity, ShopDetailsActivity.class);
        intent.putExtra("shopId", shopId);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void initView(View view) {
        showContentView();
        hidTitleView();

        // The title bar is hidden, so the top block is padded by the status bar height to keep its
        // content below the status bar.
        mBinding.llTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void initEvent() {
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.ivShareShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopShareActivity.start(ShopDetailsActivity.this, shopInfoModel);
            }
        });

        mBinding.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when doItAfterlogin() returns true. A shop with flag 0 gets followed,
                // and any other flag unfollows it.
                if (doItAfterlogin()) {
                    if (followFlag == 0) {
                        createFollow(0);
                    } else {
                        createFollow(1);
                    }
                }
            }
        });
    }

    /**
     * Status 0 sends followVideoShopGoods and any other value sends deleteFollow, both with only
     * shopId filled in. On success the shop is reloaded with getData(true), so the counts and the
     * button update without rebuilding the lists.
     */
    private void createFollow(int status) {
        if (status == 0) {

            doNetWorkNoErrView(apiService.followVideoShopGoods("", shopId, ""), new HttpListener<ResultModel>() {
                @Override
                public void onData(ResultModel model) {
                    getData(true);
                }
            });
        } else {
            doNetWorkNoErrView(apiService.deleteFollow("", shopId, ""), new HttpListener<ResultModel>() {
                @Override
                public void onData(ResultModel model) {
                    getData(true);
                }
            });
        }
    }

    @Override
    protected void initData() {
        initAdapter();

        getData(false);
    }

    @Override
    protected void refreshPageData() {
        // initData runs initAdapter again, so a refresh creates new lists and adapters before the
        // full reload.
        initData();
    }

    public void initAdapter() {
        couponsBeanList = new ArrayList<>();
        photosList = new ArrayList<>();

        couponsAdapter = new YouhuiquanAdapter(couponsBeanList, 0);

        mBinding.recyclerViewCoupons.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerViewCoupons.setAdapter(couponsAdapter);
        couponsAdapter.setEnableLoadMore(true);//开启自动加载，非必要
        couponsAdapter.setEmptyView(R.layout.empty_view, mBinding.recyclerViewCoupons);
        couponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only coupons whose gotFlag is 0 can be claimed. The id is read from
                // shopInfoModel's coupon list, which holds the same entries as couponsBeanList
                // after a full load, and a successful claim triggers a full reload so the claimed
                // state shows.
                if (couponsBeanList.get(position).getGotFlag() == 0) {
                    doNetWorkNoErrView(apiService.couponReceive(shopInfoModel.getCoupons().get(position).getCouponId()), new HttpListener<ResultModel>() {
                        @Override
                        public void onData(ResultModel model) {
                            getData(false);
                        }
                    });
                }
            }
        });

        photosAdapter = new RecyclerPhotosAdapter(photosList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // Photos scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerViewPhotos.setLayoutManager(layoutManager);
        mBinding.recyclerViewPhotos.setAdapter(photosAdapter);
        photosAdapter.setEnableLoadMore(true);//开启自动加载，非必要
        photosAdapter.setEmptyView(R.layout.empty_view, mBinding.recyclerViewPhotos);
    }

    /**
     * status true means a follow change: only the model and setStatus are updated, and images,
     * texts and lists are skipped. status false rebuilds the whole page.
     */
    private void getData(boolean status) {
        doNetWork(apiService.getShop(shopId), new HttpListener<ResultModel<ShopInfoModel>>() {
            @Override
            public void onData(ResultModel<ShopInfoModel> model) {
                shopInfoModel = model.getData();

                if (status) {
                    setStatus();
                    return;
                }
                Glide.with(ShopDetailsActivity.this)
                        .asBitmap()
                        .load(shopInfoModel.getLogo())
                        .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(mBinding.ivLogo);
                mBinding.tvShopName.setText(shopInfoModel.getShopName());
                mBinding.tvIntro.setText(shopInfoModel.getIntro());

                mBinding.tvShopName.setText(shopInfoModel.getShopName());
                mBinding.tvDeliveryFee.setText("店铺配送费：" + shopInfoModel.getDeliveryFee() + "元");
                mBinding.tvAnnounce.setText("店铺公告：" + shopInfoModel.getAnnounce());
                mBinding.tvIntroList.setText("商家简介：" + shopInfoModel.getIntro() +
                        "\n分       类：" + shopInfoModel.getSortName() +
                        "\n地       址：" + shopInfoModel.getAddress() +
                        "\n营业时间：" + shopInfoModel.getWorkTime());

                // The lists are cleared and refilled in place, not replaced, because the adapters
                // hold these exact objects; notifyDataSetChanged then redraws them with the new
                // contents.
                if (couponsBeanList.size() > 0) {
                    couponsBeanList.clear();
                }
                if (photosList.size() > 0) {
                    photosList.clear();
                }
                couponsBeanList.addAll(shopInfoModel.getCoupons());
                photosList.addAll(shopInfoModel.getPhotos());

                couponsAdapter.notifyDataSetChanged();
                photosAdapter.notifyDataSetChanged();
                setStatus();
            }
        });
    }

    private void setStatus() {
        // The header line shows the good-review, follower and like totals, separated by bars.
        mBinding.tvNum.setText("好评" + shopInfoModel.getGoodTotal() + "  |  关注" + shopInfoModel.getFollowTotal() + "  |  获赞" + shopInfoModel.getLikeTotal());
        // followFlag is refreshed here so the next tap on the button sends the matching follow or
        // unfollow call.
        followFlag = shopInfoModel.getFollowFlag();
        if (followFlag == 0) {
            mBinding.tvAttention.setText("关注");
            mBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.dd_gz02), null, null);
        } else {
            mBinding.tvAttention.setText("已关注");
            mBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.spxq_gz01copy), null, null);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_details;
    }

    class RecyclerPhotosAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RecyclerPhotosAdapter(List<String> list) {
            super(R.layout.item_recyclerview_shop_photos, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each photo URL is loaded as a bitmap with the same request options the logo uses.
            Glide.with(ParentActivity.mActivity).asBitmap()
                    .load(item)
                    .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into((ImageView) helper.getView(R.id.iv_goods));
        }
    }
}
