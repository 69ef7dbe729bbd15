/*
 * Checks the form fields in order, then uploads them as one multipart request whose sign is built
 * from the four text fields, the stored secret key and the current time in seconds. The photo path
 * comes back from the gallery through onActivityResult, and the apply button sends nothing until
 * that path is set. On a successful reply the screen shows a toast and closes.
 */
package com.draralix.www.client.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityCreateMyShopBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.utils.PicSelectUtils;
import com.draralix.www.client.utils.PwdCheckUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 创建我的小店：店名、联系人、电话、地址和营业执照照片。
 * The request is multipart, so HttpParamInterceptor leaves it alone and it is signed here over the
 * text fields, as ApplyRiderActivity does.
 */
public class CreateMyShopActivity extends BaseActivity<ActivityCreateMyShopBinding> {

    /**
     * Null until a photo is picked; only onActivityResult sets it, to the compressed path of the
     * first selected image, and a later pick replaces it.
     */
    private String licensePath;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_my_shop;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("创建我的小店");
    }

    @Override
    protected void initEvent() {
        // The picked image returns through onActivityResult under PicSelectUtils.REQUEST_CODE.
        mBinding.ivLicense.setOnClickListener(v -> PicSelectUtils.openGallery(this, 1));
        // Each check returns at its first failure, so only one toast shows; the phone must pass
        // isMobileNO rather than merely be non-empty.
        mBinding.tvApply.setOnClickListener(v -> {
            if (TextUtils.isEmpty(getText(mBinding.etShopName))) {
                toastHelper.show("请输入店铺名称");
                return;
            }
            if (TextUtils.isEmpty(getText(mBinding.etName))) {
                toastHelper.show("请输入联系人");
                return;
            }
            if (!PwdCheckUtil.isMobileNO(getText(mBinding.etPhone))) {
                toastHelper.show("请输入正确手机号");
                return;
            }
            if (TextUtils.isEmpty(getText(mBinding.etAddress))) {
                toastHelper.show("请输入店铺地址");
                return;
            }
            if (TextUtils.isEmpty(licensePath)) {
                toastHelper.show("请选择营业执照");
                return;
            }
            createShop();
        });
    }

    private void createShop() {
        // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000. The same value goes into
        // both the sign and the time part, so both must use this variable.
        long time = System.currentTimeMillis() / 1000;
        String secretKey = SPUtils.getInstance().getString("secretKey");
        String token = SPUtils.getInstance().getString("token");
        String address = getText(mBinding.etAddress);
        String name = getText(mBinding.etName);
        String phone = getText(mBinding.etPhone);
        String shopName = getText(mBinding.etShopName);
        // 字段按名称排序后签名，与 HttpParamInterceptor 的规则相同
        String sign = EncryptUtils.encryptMD5ToString("address=" + address + "&name=" + name + "&phone=" + phone
                + "&shopName=" + shopName + secretKey + time).toLowerCase();

        // The signed string is the four text fields joined as key=value with &, in name order,
        // then secretKey and time, MD5 hashed and lowercased. Token, time and sign are sent but
        // not signed, and a new text field must go into both that string and this map.
        HashMap<String, RequestBody> map = new HashMap<>();
        // A null media type sends the value as plain text with no Content-Type.
        map.put("address", RequestBody.create(null, address));
        map.put("name", RequestBody.create(null, name));
        map.put("phone", RequestBody.create(null, phone));
        map.put("shopName", RequestBody.create(null, shopName));
        map.put("token", RequestBody.create(null, token));
        map.put("time", RequestBody.create(null, time + ""));
        map.put("sign", RequestBody.create(null, sign));
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The part is named license with the file name license.jpg, whatever the image's real name
        // or format.
        parts.add(MultipartBody.Part.createFormData("license", "license.jpg",
                RequestBody.create(MediaType.parse("multipart/form-data"), new File(licensePath))));

        doNetWorkNoErrView(apiService.applyMyShop(map, parts), new HttpListener<ResultModel>() {
            @Override
            public void onData(ResultModel data) {
                toastHelper.show("申请成功");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves licensePath unchanged.
        if (resultCode == RESULT_OK && requestCode == PicSelectUtils.REQUEST_CODE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!selectList.isEmpty()) {
                licensePath = selectList.get(0).getCompressPath();
                Glide.with(this).load(licensePath).into(mBinding.ivLicense);
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void refreshPageData() {
    }
}
