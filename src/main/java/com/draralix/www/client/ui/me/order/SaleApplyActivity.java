/*
 * Files a refund or after-sale request for one order. initView reads the order id and sets up a
 * three-column grid of picked images that ends in an add-picture placeholder. initData loads the
 * order details, and setData lists the goods, shop and total, hiding two service options for some
 * order flags. The radio group sets type, and tvApply checks type and the explanation text before
 * sending orderId, reason, type, token, time, an MD5 sign and the images as a multipart request.
 * Picked images return through onActivityResult, which appends a path and lets notifyPic rebuild
 * the placeholder.
 */
package com.draralix.www.client.ui.me.order;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivitySaleApplyBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.fragment.me.CommonOrderFragment;
import com.draralix.www.client.model.response.OrderDetailsModel;
import com.draralix.www.client.ui.adapter.UploadPicAdapter;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SaleApplyActivity extends BaseActivity<ActivitySaleApplyBinding> {

    private UploadPicAdapter uploadPicAdapter;
    /**
     * Local image paths shared with UploadPicAdapter. The marker "addPicFlag" stands for the add
     * button and is never uploaded.
     */
    private List<String> feedbackImageList;
    private String orderId;
    /**
     * Selected service type. It is 0 until a radio button is checked, then 1, 2 or 3 matching
     * rb_01 to rb_03, and 0 blocks submission.
     */
    private int type = 0;

    @Override protected int getContentViewId() {
        return R.layout.activity_sale_apply;
    }

    @Override protected void refreshPageData() {
    }

    @Override protected void initView(View view) {
        setMainTitle("退款/售后");
        orderId = getIntent().getStringExtra("orderId");
        if (feedbackImageList == null) {
            feedbackImageList = new ArrayList<>();
        }
        // The list starts with only the placeholder, so the grid first shows just the add button.
        feedbackImageList.add("addPicFlag");
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        uploadPicAdapter = new UploadPicAdapter(feedbackImageList, this);

        mBinding.recyclerView.setAdapter(uploadPicAdapter);
    }

    @Override
    protected void initData() {
        doNetWork(apiService.getOrderDetails(orderId), new HttpListener<ResultModel<OrderDetailsModel>>() {
            @Override public void onData(ResultModel<OrderDetailsModel> resultModel) {
                OrderDetailsModel orderDetailsModel = resultModel.getData();
                // A null payload leaves the page without goods or totals.
                if (orderDetailsModel != null) {
                    setData(resultModel.getData());
                }
            }
        });
    }

    private void setData(OrderDetailsModel orderDetailsModel) {
        List<OrderDetailsModel.GoodsBean> goodsBeans = orderDetailsModel.getGoods();
        if (goodsBeans != null) {
            // Clears earlier rows so that a reload does not duplicate the goods list.
            mBinding.llContent.removeAllViews();
            for (int i = 0; i < goodsBeans.size(); i++) {
                OrderDetailsModel.GoodsBean goodsBean = goodsBeans.get(i);
                // Each goods item gets its own inflated row with a cover rounded by 10dp, a name
                // and an amount. The count text then uses the list size, so two items give
                // "共2件，实付".
                View view = LayoutInflater.from(SaleApplyActivity.this).inflate(R.layout.item_order_goods, null);
                ImageView ivGoods = view.findViewById(R.id.iv_goods);
                TextView tvGoods = view.findViewById(R.id.tv_goods);
                TextView tvMoney = view.findViewById(R.id.tv_money);

                Glide.with(this).asBitmap().load(goodsBean.getCover())
                        .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(ivGoods);
                tvGoods.setText(goodsBean.getSpuName());
                tvMoney.setText(goodsBean.getAmount());
                mBinding.llContent.addView(view);
            }
            mBinding.tvNum.setText("共" + goodsBeans.size() + "件，实付");
        }

        // The shop name and total are set even when the goods list is null.
        mBinding.tvShopName.setText(orderDetailsModel.getShop().getShopName());
        mBinding.tvTotalAmount.setText(orderDetailsModel.getTotalAmount());
        // For flags "1", "2" and "3" only rb_01 stays visible, and INVISIBLE keeps the hidden
        // buttons' space in the layout. Any other flag shows all three options.
        switch (orderDetailsModel.getFlag()) {
            case "1":
            case "2":
            case "3":
                mBinding.rb02.setVisibility(View.INVISIBLE);
                mBinding.rb03.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void initEvent() {
        mBinding.rgGroupMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown id leaves type unchanged.
                switch (checkedId) {
                    case R.id.rb_01:
                        type = 1;
                        break;
                    case R.id.rb_02:
                        type = 2;
                        break;
                    case R.id.rb_03:
                        type = 3;
                        break;
                }
            }
        });

        mBinding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (type == 0) {
                    toastHelper.show("请选择服务类型");
                    return;
                }

                if (TextUtils.isEmpty(getText(mBinding.edLiuyan))) {
                    toastHelper.show("请输入退换说明");
                    return;
                }

                // Time is in seconds. The same value feeds both the sign and the time field, so it
                // is taken only once.
                long time = System.currentTimeMillis() / 1000;
                String key = SPUtils.getInstance().getString("secretKey");
                String token = SPUtils.getInstance().getString("token");

                StringBuilder stringBuilder = new StringBuilder();
                // The sign input joins orderId, reason and type with "&", followed directly by the
                // stored secretKey and the time with no separator. For example, orderId 7, reason
                // "broken" and type 2 give "orderId=7&reason=broken&type=2" plus the key and time,
                // which is MD5-hashed and lower-cased. The token and the images are not part of
                // it.
                stringBuilder.append("orderId=" + orderId);

                HashMap<String, RequestBody> params = new HashMap<>();
                List<MultipartBody.Part> parts = new ArrayList<>();

                // Part names count only real images, so for [a, b, addPicFlag] the parts are pic0
                // and pic1.
                int no = 0;
                for (String key1 : feedbackImageList) {
                    if (!key1.equals("addPicFlag")) {
                        File file = new File(key1);
                        RequestBody requestBody = createImageBody(file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("pic" + no, file.getName(), requestBody);
                        parts.add(part);
                        no++;
                    }
                }

                stringBuilder.append("&").append("reason=" + getText(mBinding.edLiuyan)).append("&")
                        .append("type=" + type)
                        .append(key + time);

                // A null media type sends these text values without a content type.
                params.put("orderId", RequestBody.create(null, orderId));
                params.put("reason", RequestBody.create(null, getText(mBinding.edLiuyan)));
                params.put("type", RequestBody.create(null, type + ""));
                params.put("token", RequestBody.create(null, token));
                params.put("time", RequestBody.create(null, time + ""));
                params.put("sign", RequestBody.create(null, EncryptUtils.encryptMD5ToString(stringBuilder.toString()).toLowerCase()));

                // On success it returns 1002 to the caller, refreshes CommonOrderFragment through
                // EventBus, shows a toast and closes.
                doNetWorkNoDialogNoErrView(apiService.createSale(params, parts), new HttpListener<ResultModel>() {
                    @Override public void onData(ResultModel resultModel) {
                        setResult(1002);
                        EventBus.getDefault().post(new NotifyPageRefresh(CommonOrderFragment.class.getSimpleName()));
                        toastHelper.show("提交成功");
                        finish();
                    }
                });
            }
        });
    }

    public RequestBody createImageBody(File file) {
        // Every image part is labelled multipart/form-data rather than an image type.
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 188 with RESULT_OK is handled, and only the first selected item's
        // compressed path is added.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            feedbackImageList.add(selectList.get(0).getCompressPath());
            notifyPic();
        }
    }

    private void notifyPic() {
        // Removing and then re-adding keeps the placeholder last. Once three paths exist it is
        // dropped: [a, b, addPicFlag] plus c becomes [a, b, c] with no add button, which caps
        // picks at three.
        feedbackImageList.remove("addPicFlag");
        if (feedbackImageList.size() < 3) {
            feedbackImageList.add("addPicFlag");
        }
        uploadPicAdapter.notifyDataSetChanged();
    }
}
