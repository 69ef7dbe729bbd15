/*
 * Shows a QR code and lets the user save it to the gallery. With a non-empty "url" extra, it
 * encodes that link, and the promotion-list button is hidden. Otherwise it encodes the current
 * user's share URL, with the avatar as the center logo when one exists. Each path stores the
 * generated image in the bitmap field before showing it through Glide. The save button works from
 * that same field.
 */
package com.draralix.www.client.ui.me;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityPopularizeCenterBinding;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.utils.FileUtils;
import com.draralix.www.client.utils.ZXingUtils;

public class PopularizeCenterActivity extends BaseActivity<ActivityPopularizeCenterBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_popularize_center;
    }

    @Override
    protected void initView(View view) {
        hidTitleView();
        showContentView();
        mBinding.rlTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // An empty or absent extra both fall through to the user's own share code.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            toQrcode(url);
            mBinding.tvTitle.setText("开价推广");
            mBinding.tvList.setVisibility(View.GONE);
        } else {
            mBinding.tvTitle.setText("我是推广员");
            // Without an avatar, the plain QR code is built at once. With one, the code is built
            // only after the avatar loads, using it as the center logo, or as a plain code if the
            // avatar fails to load. Until then ivQrCode stays empty and bitmap stays null.
            if (TextUtils.isEmpty(UserManager.getUser().getAvatar())) {
                toQrcode(UserManager.getUser().getShareUrl());
            } else {
                Glide.with(this)
                        .load(UserManager.getUser().getAvatar())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                Bitmap logoBitmap = ((BitmapDrawable) drawable).getBitmap();
                                // The code is 400 by 400 pixels, the same size as the plain code
                                // from toQrcode, and has the avatar bitmap drawn in the middle.
                                bitmap = ZXingUtils.createQRImage(UserManager.getUser().getShareUrl(), 400, 400, logoBitmap);
                                Glide.with(PopularizeCenterActivity.this).load(bitmap).into(mBinding.ivQrCode);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                toQrcode(UserManager.getUser().getShareUrl());
                            }
                        });
            }
        }
    }

    /**
     * Builds a 400 by 400 code without a logo and stores it in bitmap before display, so saving
     * writes exactly what is shown.
     */
    private void toQrcode(String url) {
        bitmap = ZXingUtils.createQRImage(url, 400, 400);
        Glide.with(this).load(bitmap).into(mBinding.ivQrCode);
    }

    /**
     * The last generated code, or null until one exists. The avatar path fills it asynchronously,
     * so it can still be null just after the screen opens.
     */
    private Bitmap bitmap;

    @Override
    protected void initEvent() {
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any code is generated does nothing: no toast and no save.
                if (bitmap == null) {
                    return;
                }
                toastHelper.show("保存成功");
                FileUtils.saveBmpGallery(PopularizeCenterActivity.this, bitmap);
            }
        });

        mBinding.tvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable in share-URL mode, because the url-extra mode hides this button.
                startActivity(PromotionListActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
