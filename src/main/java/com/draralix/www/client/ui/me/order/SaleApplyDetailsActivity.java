/*
 * Shows the refund and after-sale details of one order, whose id comes from the "orderId" intent
 * extra. initData fetches the order details, and setData fills in the shop, the goods rows, the
 * payment lines and, for refund status "1" with an expiry time, a countdown. setData also stores
 * the shop id, name and phone, which the chat and call click handlers read later, so those
 * handlers pass null until the first response arrives. refreshPageData repeats the fetch, and each
 * fetch rebuilds the goods list and replaces any running timer.
 */
package com.draralix.www.client.ui.me.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.databinding.ActivitySaleApplyDetailsBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.OrderDetailsModel;
import com.draralix.www.client.ui.message.IMMessageActivity;
import com.draralix.www.client.utils.AppSysUtils;
import com.draralix.www.client.utils.TimeUtils;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import java.util.List;

public class SaleApplyDetailsActivity extends BaseActivity<ActivitySaleApplyDetailsBinding> {
    private String orderId;
    private String shopId;
    private String shopName;
    private String mobile;
    /**
     * Belongs to this screen only. Starting a new countdown or destroying this screen cancels it.
     */
    private CountDownTimer timer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sale_apply_details;
    }

    @Override
    protected void initView(View root) {
        setMainTitle("退换/售后");
        // If the extra is missing, orderId stays null and is passed to the request as null.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData() {
        doNetWork(apiService.getOrderDetails(orderId), new HttpListener<ResultModel<OrderDetailsModel>>() {
            @Override
            public void onData(ResultModel<OrderDetailsModel> model) {
                // A response with null data leaves every view and stored shop field unchanged.
                if (model.getData() != null) {
                    setData(model.getData());
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.tvLikman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("aimId", shopId);
                mBundle.putString("sessionId", "");
                mBundle.putString("title", shopName);
                startActivity(IMMessageActivity.class, mBundle);
            }
        });
        mBinding.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSysUtils.call(ParentActivity.mActivity, mobile);
            }
        });
    }

    @Override
    protected void refreshPageData() {
        initData();
    }

    private void setData(OrderDetailsModel model) {
        // This method reads the shop object four times without a null check, so every response
        // must include a shop.
        shopId = model.getShop().getShopId();
        shopName = model.getShop().getShopName();
        mobile = model.getShop().getTel();
        mBinding.tvShopName.setText(model.getShop().getShopName());
        mBinding.tvSaleStatus.setText(model.getRefoundStatusText());
        List<OrderDetailsModel.GoodsBean> goods = model.getGoods();
        if (goods != null) {
            // Old rows are cleared first so a refresh does not add the goods twice; when goods is
            // null, the rows from the previous response stay.
            mBinding.llContent.removeAllViews();
            for (int i = 0; i < goods.size(); i++) {
                OrderDetailsModel.GoodsBean goodsBean = goods.get(i);
                // The row is inflated with no parent and is attached by addView at the end of each
                // iteration.
                View childView = LayoutInflater.from(this).inflate(R.layout.item_order_goods, null);
                ImageView ivGoods = childView.findViewById(R.id.iv_goods);
                TextView tvGoods = childView.findViewById(R.id.tv_goods);
                TextView tvMoney = childView.findViewById(R.id.tv_money);
                // Loads each cover as a bitmap with 10dp rounded corners on all four corners.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(goodsBean.getCover()).apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL));
                requestBuilder.into(ivGoods);
                tvGoods.setText(goodsBean.getSpuName());
                tvMoney.setText(goodsBean.getAmount());
                mBinding.llContent.addView(childView);
            }
        }
        mBinding.tvSn.setText("订单编号：" + model.getSn());
        mBinding.tvCreateTime.setText("下单时间：" + model.getCreateTime());
        mBinding.tvPaymethodText.setText("支付方式：" + model.getPaymethodText());
        // A null or empty transaction id shows the label alone instead of the text "null".
        mBinding.tvTransactionId.setText("支付编码：" + (TextUtils.isEmpty(model.getTransactionId()) ? "" : model.getTransactionId()));
        mBinding.tvTotalFee.setText("¥ " + model.getTotalFee());
        mBinding.tvTotalDiscount.setText("-¥ " + model.getTotalCoupon());
        mBinding.tvTotalAmount.setText("¥ " + model.getTotalAmount());
        // The countdown runs only when both conditions hold; otherwise the row is INVISIBLE, which
        // hides it but keeps its space in the layout.
        if ("1".equals(model.getRefoundStatus()) && !TextUtils.isEmpty(model.getRefoundExpiredTime())) {
            // getCountDownTimeUnit parses its argument with Long.parseLong as a millisecond
            // duration, so this value must be a decimal number or NumberFormatException is thrown.
            getCountDownTimeUnit(TimeUtils.getString2Date(model.getRefoundExpiredTime()));
            mBinding.llDownTime.setVisibility(View.VISIBLE);
        } else {
            mBinding.llDownTime.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 倒计时
     */
    public void getCountDownTimeUnit(String time) {
        // Cancels the previous countdown so only one timer ever writes to the four labels.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The whole string is the total duration in milliseconds, and the timer ticks once per
        // second.
        timer = new CountDownTimer(Long.parseLong(time), 1000) {
            public void onTick(long millisUntilFinished) {
                // For example, 93784000 ms gives 93784 s, which becomes 4 s, 93784/60=1563 so 3
                // min, 93784/3600=26 so 2 h, and 26/24=1 day, displayed as 1天 2时 3分 4秒.
                int second = (int) (millisUntilFinished / 1000);
                int mSecond = second % 60;
                int min = second / 60 % 60;
                int hours = (second / 3600) % 24;
                int day = second / 3600 / 24;
                mBinding.tvSecond.setText(mSecond + "秒");
                mBinding.tvMin.setText(min + "分");
                mBinding.tvHours.setText(hours + "时");
                mBinding.tvDay.setText(day + "天");

            }

            // Nothing runs at the end, so the labels keep the values from the last tick.
            public void onFinish() {
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to the binding after the screen is destroyed.
        if (timer != null)
            timer.cancel();
    }
}
