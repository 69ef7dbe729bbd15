/*
 * Builds a shop share card from the ShopInfoModel passed in the intent: logo, background, name,
 * intro, address, an announcement line and a QR code generated from the shop's share code. The
 * save button writes that QR bitmap to the gallery. The share button opens SharePopupWindow with
 * the shop name, intro, logo and share code. refreshPageData does nothing, so the page shows only
 * the data it was started with.
 */
package com.draralix.www.client.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityShopShareBinding;
import com.draralix.www.client.model.response.ShareModel;
import com.draralix.www.client.model.response.ShopInfoModel;
import com.draralix.www.client.utils.FileUtils;
import com.draralix.www.client.utils.ZXingUtils;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;
import com.draralix.www.client.view.SharePopupWindow;

/**
 * 店铺分享
 */

public class ShopShareActivity extends BaseActivity<ActivityShopShareBinding> {

    /**
     * Taken from the intent; it can be null when the caller had not loaded the shop yet. initData
     * and the share handler then skip their work.
     */
    private ShopInfoModel shopInfoModel;
    /**
     * QR bitmap created in initData and handed to FileUtils.saveBmpGallery on save; it stays null
     * if initData had no shop.
     */
    private Bitmap bitmap;
    public static void start(Context mContext, ShopInfoModel shopInfoModel) {
        Intent intent = new Intent(mContext, ShopShareActivity.class);
        // ShopInfoModel travels as a Parcelable extra under "shopInfoModel", read back in
        // initView.
        intent.putExtra("shopInfoModel", shopInfoModel);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(View rootView) {
        showContentView();
        setMainTitle("店铺分享");
        shopInfoModel = getIntent().getParcelableExtra("shopInfoModel");
    }

    @Override
    protected void initEvent() {
        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastHelper.show("保存成功");
                FileUtils.saveBmpGallery(ShopShareActivity.this, bitmap);
            }
        });
        mBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopInfoModel == null) {
                    return;
                }
                ShareModel shareModel = new ShareModel();
                shareModel.setTitle(shopInfoModel.getShopName());
                shareModel.setContent(shopInfoModel.getIntro());
                shareModel.setPath(shopInfoModel.getLogo());
                // The share code serves as the shared link and is also the content encoded in the
                // QR image.
                shareModel.setUrl(shopInfoModel.getShareCode());
                SharePopupWindow popupWindow = new SharePopupWindow(ShopShareActivity.this, shareModel);
                popupWindow.showAtLocation(mBinding.tvShare, Gravity.NO_GRAVITY, 0, 0);
            }
        });
    }

    @Override
    protected void initData() {

        if (shopInfoModel != null) {
            Glide.with(this).asBitmap().load(shopInfoModel.getLogo()).apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(5),
                    0, RoundedCornersTransformation.CornerType.ALL)).into(mBinding.ivLogo);
            Glide.with(this).load(shopInfoModel.getBg()).apply(new RequestOptions().centerCrop()).into(mBinding.ivShopPic);
            Glide.with(this).load(shopInfoModel.getLogo()).apply(new RequestOptions().centerCrop()).into(mBinding.ivShopPicLogo);

            // Encodes the share code into a 400 by 400 pixel QR bitmap, kept in the field so the
            // save button writes the same image.
            bitmap = ZXingUtils.createQRImage(shopInfoModel.getShareCode(), 400, 400);
            Glide.with(this).load(bitmap).into(mBinding.ivShopQrCode);
            mBinding.tvShopName.setText(shopInfoModel.getShopName());
            mBinding.tvIntro.setText(shopInfoModel.getIntro());
            mBinding.tvShopName.setText(shopInfoModel.getShopName());
            mBinding.tvAddress.setText(shopInfoModel.getAddress());
            // TextUtils.isEmpty covers both null and "", so a missing announcement shows the fixed
            // promotion label.
            mBinding.tvServices.setText(TextUtils.isEmpty(shopInfoModel.getAnnounce()) ? "【满减活动】" : shopInfoModel.getAnnounce());
        }

    }

    /**
     * 设置布局
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_share;
    }

    @Override
    protected void refreshPageData() {

    }
}
