/*
 * Places an order for one gift to a chosen delivery address, either as an exchange paid with a
 * score (model 0) or as a pickup of a prize piece (model 1). initView reads giftModel and index
 * from the intent and switches the page to pickup mode; initData depends on both to fill the gift
 * card and the exchange type, and it also loads the default address. The address can be replaced
 * through AddressListActivity, and the confirm button sends the order only once addressId is set.
 * On success, an EventBus NotifyPageRefresh names the page to reload, VipCenterActivity or
 * GoodsBagFragment, and this page closes.
 */
package com.draralix.www.client.ui.me.vip;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityConversionGiftBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.fragment.me.GoodsBagFragment;
import com.draralix.www.client.model.response.AddressListModel;
import com.draralix.www.client.model.response.GiftListModel;
import com.draralix.www.client.ui.me.setting.address.AddressListActivity;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class ConversionGiftActivity extends BaseActivity<ActivityConversionGiftBinding> {

    /**
     * Gift passed in by the caller; its model value selects the exchange path (0) or the pickup
     * path (1).
     */
    private GiftListModel giftModel;
    /**
     * Set by the default address response or by the address picker result; while it is empty, the
     * confirm button refuses to submit.
     */
    private String addressId;
    /**
     * Filled only in pickup mode, where it is the id sent to createPrizeOrder.
     */
    private String prizePieceId;
    /**
     * Intent extra that defaults to 0; initData maps it to the exchange type.
     */
    private int index;
    /**
     * Exchange currency sent with createGiftOrder; initData sets it only for model 0 with index 0,
     * 1 or 2.
     */
    private String type;

    @Override
    protected void initView(View rootView) {
        setMainTitle("兑换礼品");
        showContentView();
        giftModel = (GiftListModel) getIntent().getSerializableExtra("giftModel");
        index = getIntent().getIntExtra("index", 0);
        // Pickup mode hides the score, name and quantity rows and renames the title and button,
        // because the pickup request sends no exchange type.
        if (giftModel != null && giftModel.getModel() == 1) {
            mBinding.tvCreditScore.setVisibility(View.GONE);
            mBinding.tvGiftName.setVisibility(View.GONE);
            mBinding.tvGiftNum.setVisibility(View.GONE);
            prizePieceId = giftModel.getPrizePieceId();
            setMainTitle("提货订单");
            mBinding.tvSure.setText("提货");
        }
    }

    @Override
    protected void initEvent() {
        mBinding.clAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 20002 is the request code that onActivityResult checks to take back the picked
                // address.
                AddressListActivity.startForResult(1, 20002, ConversionGiftActivity.this);
            }
        });

        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(addressId)) {
                    toastHelper.show("请选择收货地址");
                    return;
                }
                // Model 0 orders through createGiftOrder with the exchange type and notifies
                // VipCenterActivity; any other model orders through createPrizeOrder with the
                // prize piece id and notifies GoodsBagFragment.
                if (giftModel.getModel() == 0) {
                    doNetWorkNoErrView(apiService.createGiftOrder(giftModel.getGiftId(), type, addressId), new HttpListener<ResultModel>() {
                        @Override
                        public void onData(ResultModel data) {
                            toastHelper.show("兑换成功");
                            EventBus.getDefault().post(new NotifyPageRefresh(VipCenterActivity.class.getSimpleName()));
                            finish();
                        }
                    });
                } else {
                    doNetWorkNoErrView(apiService.createPrizeOrder(prizePieceId, addressId), new HttpListener<ResultModel>() {
                        @Override
                        public void onData(ResultModel data) {
                            toastHelper.show("提货成功");
                            EventBus.getDefault().post(new NotifyPageRefresh(GoodsBagFragment.class.getSimpleName()));
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {
        doNetWorkNoErrView(apiService.getDefaultAddress(), new HttpListener<ResultModel<AddressListModel>>() {
            @Override
            public void onData(ResultModel<AddressListModel> data) {
                // A null default address leaves addressId unset and shows only the add-address
                // prompt, so the user must pick an address before confirming.
                if (data.getData() != null) {
                    // The parts are joined with no separator; for example, province P, city C,
                    // district D and address 5 Road give "PCD5 Road".
                    mBinding.tvAddress.setText(data.getData().getProvince() + data.getData().getCity() +
                            data.getData().getDistrict() + data.getData().getAddress());
                    mBinding.tvName.setText(data.getData().getMan() + "  " + data.getData().getPhone());
                    addressId = data.getData().getAddressId();
                    mBinding.tvAddAddress.setVisibility(View.GONE);
                } else {
                    mBinding.tvAddAddress.setVisibility(View.VISIBLE);
                    mBinding.ivDizhi.setVisibility(View.GONE);
                    mBinding.tvAddress.setVisibility(View.GONE);
                    mBinding.tvName.setVisibility(View.GONE);
                }
            }
        });

        if (giftModel != null) {
            String cover = giftModel.getCover();
            // When the cover is empty, the content field is loaded as the image instead.
            if (TextUtils.isEmpty(cover)) cover = giftModel.getContent();
            Glide.with(this).asBitmap()
                    .load(cover)
                    .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(mBinding.ivPic);
            mBinding.tvGiftName.setText(giftModel.getName());
            mBinding.tvGiftName.setVisibility(View.VISIBLE);
            if (giftModel.getModel() == 0) {
                // The index picks the currency: 0 likes, 1 credit points, 2 received likes. For
                // example, index 1 with a credit score of 200 shows 200 plus the points label and
                // sets type to credit. Any other index leaves type unset.
                switch (index) {
                    case 0:
                        mBinding.tvCreditScore.setText(giftModel.getLikeScore() + "点赞兑换");
                        type = "like";
                        break;
                    case 1:
                        mBinding.tvCreditScore.setText(giftModel.getCreditScore() + "积分兑换");
                        type = "credit";
                        break;
                    case 2:
                        mBinding.tvCreditScore.setText(giftModel.getBeLikedScore() + "获赞兑换");
                        type = "be_like";
                        break;
                }
                mBinding.tvGiftNum.setText("x1");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent for request 20002 replaces the address. Its extras addressId,
        // address and name are read as they are, and the address rows replace the add-address
        // prompt shown when there was no default address.
        if (requestCode == 20002 && data != null) {
            addressId = data.getStringExtra("addressId");
            mBinding.tvAddress.setText(data.getStringExtra("address"));
            mBinding.tvName.setText(data.getStringExtra("name"));
            mBinding.tvAddAddress.setVisibility(View.GONE);
            mBinding.ivDizhi.setVisibility(View.VISIBLE);
            mBinding.tvAddress.setVisibility(View.VISIBLE);
            mBinding.tvName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshPageData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_conversion_gift;
    }
}
