/*
 * Displays one gift exchange order that the caller passes as a serialized GiftOrderModel under the
 * "data" key, as ConversionListActivity does on an item click. Every field is filled once in
 * initData from that object, with no network request, so refreshPageData has nothing to reload.
 */
package com.draralix.www.client.ui.me.vip;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityConversionDetailsBinding;
import com.draralix.www.client.model.response.GiftOrderModel;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

public class ConversionDetailsActivity extends BaseActivity<ActivityConversionDetailsBinding> {

    @Override
    protected void initView(View rootView) {
        showContentView();
        setMainTitle("订单详情");
    }

    @Override
    protected void initData() {
        GiftOrderModel model = (GiftOrderModel) getIntent().getSerializableExtra("data");
        GiftOrderModel.AddressBean address = model.getAddress();
        // Address and gift are optional parts of the order; when either is null, its rows keep
        // their layout defaults instead of failing.
        if (address != null) {
            // The phone follows the contact name with a fixed +86 prefix; for example, a man value
            // A and phone 123 give "A +86 123".
            mBinding.tvName.setText(address.getMan() + " +86 " + address.getPhone());
            mBinding.tvAddress.setText(address.getAddress());
        }
        GiftOrderModel.GiftBean gift = model.getGift();
        if (gift != null) {
            Glide.with(this).asBitmap()
                    .load(gift.getCover())
                    .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(mBinding.ivPic);
            mBinding.tvGiftName.setText(gift.getName());
            mBinding.tvCreditScore.setText(gift.getCreditScore() + "积分兑换");
        }
        mBinding.tvGiftOrderId.setText("订单编号：" + model.getGiftOrderId());
        mBinding.tvCreateTime.setText("下单时间：" + model.getCreateTime());
        mBinding.tvStatusText.setText("订单状态：" + model.getStatusText());
        // TextUtils.isEmpty treats null and "" alike, so a missing courier or tracking number
        // shows just the label, whereas plain concatenation would append the text null.
        if (TextUtils.isEmpty(model.getExpressCorp())) {
            mBinding.tvExpressCorp.setText("配送方式：");
        } else {
            mBinding.tvExpressCorp.setText("配送方式：" + model.getExpressCorp());
        }
        if (TextUtils.isEmpty(model.getExpressNum())) {
            mBinding.tvExpressNum.setText("快递号：");
        } else {
            mBinding.tvExpressNum.setText("快递号：" + model.getExpressNum());
        }
    }

    @Override
    protected void refreshPageData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_conversion_details;
    }
}
