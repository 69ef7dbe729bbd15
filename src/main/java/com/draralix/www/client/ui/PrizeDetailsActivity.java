/*
 * Shows one prize order that the list screen passes in under the "data" extra. It fills receiver,
 * address, cover image, prize name, order number, time, status and delivery fields from that
 * object. The credit score view is always hidden.
 */
package com.draralix.www.client.ui;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityConversionDetailsBinding;
import com.draralix.www.client.model.response.PrizeOrderModel;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

public class PrizeDetailsActivity extends BaseActivity<ActivityConversionDetailsBinding> {

    @Override
    protected void refreshPageData() {

    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("订单详情");
    }

    @Override
    protected void initData() {
        // If the extra is missing, the method returns early and the views keep their layout
        // defaults.
        PrizeOrderModel.ListBean listBean = (PrizeOrderModel.ListBean) getIntent().getSerializableExtra("data");
        if (listBean == null) {
            return;
        }
        // Combines receiver name, a fixed +86 prefix and phone into one line.
        mBinding.tvName.setText(listBean.getReceiveMan() + " +86 " + listBean.getReceivePhone());
        mBinding.tvAddress.setText(listBean.getReceiveArea() + listBean.getReceiveAddress());

        // The cover is loaded as a bitmap with 10 dp rounded corners on all four corners.
        Glide.with(this).asBitmap().load(listBean.getPrize().getCover()).apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL)).into(mBinding.ivPic);

        mBinding.tvGiftName.setText(listBean.getPrize().getName());

        mBinding.tvCreditScore.setVisibility(View.GONE);
        mBinding.tvGiftOrderId.setText("订单编号：" + listBean.getPrizeOrderId());
        mBinding.tvCreateTime.setText("下单时间：" + listBean.getCreateTime());
        mBinding.tvStatusText.setText("订单状态：" + listBean.getStatusText());

        // A null or empty carrier shows the label alone. Concatenating a null value would print
        // the text "null".
        if (TextUtils.isEmpty(listBean.getExpressCorp())) {
            mBinding.tvExpressCorp.setText("配送方式：");
        } else {
            mBinding.tvExpressCorp.setText("配送方式：" + listBean.getExpressCorp());
        }

        if (TextUtils.isEmpty(listBean.getExpressNum())) {
            mBinding.tvExpressNum.setText("快递号：");
        } else {
            mBinding.tvExpressNum.setText("快递号：" + listBean.getExpressNum());
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_conversion_details;
    }
}
