/*
 * Collects a rider application (name, phone, ID number, address, login account, password and three
 * ID-card photos), checks it, then uploads it as one signed multipart request. The three photo
 * views share one picker: each tap records the slot in `type`, opens the gallery with request code
 * 188, and `onActivityResult` reads `type` to choose which view shows the image and which path
 * field keeps it. The apply button checks fields in a fixed order and calls `applyRider` only when
 * all pass. `applyRider` builds an MD5 signature over six form fields plus the stored secret key
 * and a seconds timestamp, then sends the text fields, token, time, signature and the three files.
 */
package com.draralix.www.client.ui.me;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityApplyRiderBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.utils.DubSha1Md5;
import com.draralix.www.client.utils.PwdCheckUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 骑手入驻
 */
public class ApplyRiderActivity extends BaseActivity<ActivityApplyRiderBinding> {

    /**
     * Photo slot the next picker result fills: 1 hand-held, 2 front, 3 back. Each tap handler sets
     * it just before opening the gallery, and `onActivityResult` reads it.
     */
    private int type;
    private static long size;
    /**
     * Compressed local image paths for the three photos. Each stays null until a pick for its slot
     * returns, and the apply handler blocks submission while any of them is empty.
     */
    private String handPath;
    private String frontPath;
    private String backPath;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_rider;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("骑手入驻");
    }

    @Override
    protected void initEvent() {
        // Each photo view sets `type` first, so the shared picker result lands in the right slot.
        // A later tap on another view overwrites it.
        mBinding.tvHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                onAddPicClick();
            }
        });

        mBinding.tvFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                onAddPicClick();
            }
        });

        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 3;
                onAddPicClick();
            }
        });

        // Checks stop at the first failure and show one toast per tap. Age and address are not
        // part of these checks, and address is not among the uploaded fields.
        mBinding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(getText(mBinding.etName))) {
                    toastHelper.show("请输入骑手姓名");
                    return;
                }
                if (!PwdCheckUtil.isMobileNO(getText(mBinding.etPhone))) {
                    toastHelper.show("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(getText(mBinding.etIdNum))) {
                    toastHelper.show("请输入证件号");
                    return;
                }
                if (TextUtils.isEmpty(getText(mBinding.etAddress))) {
                    toastHelper.show("请输入地址");
                    return;
                }
                if (TextUtils.isEmpty(getText(mBinding.etAssets))) {
                    toastHelper.show("请输入登录账号");
                    return;
                }
                if (TextUtils.isEmpty(getText(mBinding.etPsd))) {
                    toastHelper.show("请输入登录密码");
                    return;
                }
                // Runs only after the empty check passes. For example, "1234567" has length 7, so
                // it is rejected here.
                if (getText(mBinding.etPsd).length() < 8) {
                    toastHelper.show("密码不可少于8位");
                    return;
                }
                // Photos are checked after all text fields, in hand-held, front, back order.
                if (TextUtils.isEmpty(handPath)) {
                    toastHelper.show("请选择手持身份证");
                    return;
                }
                if (TextUtils.isEmpty(frontPath)) {
                    toastHelper.show("请选择正面身份证");
                    return;
                }
                if (TextUtils.isEmpty(backPath)) {
                    toastHelper.show("请选择背面身份证");
                    return;
                }

                applyRider();
            }
        });

    }

    private void applyRider() {
        // The dialog is shown before the request is built. Only the success callback is overridden
        // below.
        showDialog();

        // The timestamp is in seconds. The same value is appended to the signed string and sent as
        // the "time" field, so the two always agree.
        long time = System.currentTimeMillis() / 1000;
        String secretKey = SPUtils.getInstance().getString("secretKey");
        String token = SPUtils.getInstance().getString("token");

        // Each piece is "key=value", and the pieces are joined with "&" in alphabetical key order:
        // age, idNum, name, password, phone, username.
        String age = "age=" + getText(mBinding.etAge);
        String idNum = "idNum=" + getText(mBinding.etIdNum);
        String name = "name=" + getText(mBinding.etName);
        // The password is hashed with `DubSha1Md5.MD5` here and again for the "password" field
        // from the same input. The signature therefore covers the hashed form, not the typed text.
        String password = "password=" + DubSha1Md5.MD5(getText(mBinding.etPsd));
        String phone = "phone=" + getText(mBinding.etPhone);
        String username = "username=" + getText(mBinding.etAssets);

        // The secret key and time are appended with no separator. For example,
        // "age=20&...&username=bob" + secretKey + time.
        String nowPsd1 = age + "&" + idNum + "&" + name + "&" + password + "&" + phone + "&" + username +
                secretKey + time;
        // `EncryptUtils` returns hex MD5 in upper case, and it is lowercased here before sending.
        String sign = EncryptUtils.encryptMD5ToString(nowPsd1).toLowerCase();

        // The map holds the text form fields keyed by field name, and `partList1` holds the three
        // file parts.
        HashMap<String, RequestBody> map = new HashMap<>();
        List<MultipartBody.Part> partList1 = new ArrayList<>();
        // Each file part uses a fixed field name and a ".jpg" filename whatever format was picked.
        File file = new File(backPath);
        partList1.add(MultipartBody.Part.createFormData("idPhotoBack", "idPhotoBack.jpg",
                RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        File file2 = new File(frontPath);
        partList1.add(MultipartBody.Part.createFormData("idPhotoFront", "idPhotoFront.jpg",
                RequestBody.create(MediaType.parse("multipart/form-data"), file2)));
        File file3 = new File(handPath);
        partList1.add(MultipartBody.Part.createFormData("idPhotoHand", "idPhotoHand.jpg",
                RequestBody.create(MediaType.parse("multipart/form-data"), file3)));


        // Text parts are created with a null media type and carry the raw field text. Only the six
        // fields above are covered by the signature.
        map.put("age", RequestBody.create(null, getText(mBinding.etAge)));

        map.put("idNum", RequestBody.create(null, getText(mBinding.etIdNum)));

        map.put("name", RequestBody.create(null, getText(mBinding.etName)));

        map.put("password", RequestBody.create(null, DubSha1Md5.MD5(getText(mBinding.etPsd))));

        map.put("phone", RequestBody.create(null, getText(mBinding.etPhone)));

        map.put("username", RequestBody.create(null, getText(mBinding.etAssets)));

        // The token is sent but is not in the signed string, whereas time is.
        map.put("token", RequestBody.create(null, token));

        map.put("time", RequestBody.create(null, time + ""));

        map.put("sign", RequestBody.create(null, sign));

        doNetWorkNoErrView(apiService.applyRider(map,partList1), new HttpListener<ResultModel>() {
            @Override
            public void onData(ResultModel data) {
                // On success it toasts and closes the activity, returning to the caller.
                toastHelper.show("申请成功");
                finish();
            }
        });
    }

    /**
     * Opens the image gallery with a camera option and exactly one selection (min and max 1),
     * compression on and cropping off. The result comes back through `onActivityResult` with
     * request code 188.
     */
    private void onAddPicClick() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .forResult(188);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the stored paths and view backgrounds unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://相册
                    // 图片选择结果回调
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    // Index 0 is the single chosen image, because the picker is limited to one.
                    // The compressed path is what gets stored and later uploaded.
                    String compressPath = selectList2.get(0).getCompressPath();
                    if (type == 1) {

                        // Glide loads asynchronously, so the path is stored right away, before the
                        // preview appears as the view background.
                        Glide.with(this).load(compressPath)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        mBinding.tvHand.setBackground(resource);
                                    }
                                });

                        handPath = compressPath;
                    } else if (type == 2) {

                        Glide.with(this).load(compressPath)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        mBinding.tvFront.setBackground(resource);
                                    }
                                });

                        frontPath = compressPath;
                    } else if (type == 3) {

                        Glide.with(this).load(compressPath)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        mBinding.tvBack.setBackground(resource);

                                    }
                                });

                        backPath = compressPath;
                    }
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * No data is loaded on entry; the page is a form only.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
