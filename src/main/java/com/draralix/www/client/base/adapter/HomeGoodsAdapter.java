/*
 * Binds each home-feed goods record to one card in a RecyclerView list. The base adapter inflates
 * the card layout and calls convert for each position; convert loads the cover, formats the price
 * and sold count, and sets the card's click to open the goods details screen for that record's spu
 * id.
 */
package com.draralix.www.client.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.model.response.HomeGoodsModel;
import com.draralix.www.client.ui.good.GoodsDetailsActivity;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter< HomeGoodsModel, BaseViewHolder> {
    private Context context;

    public HomeGoodsAdapter(List<HomeGoodsModel> data, Context context) {
        super(R.layout.item_recyclerview_home_goods,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper,  HomeGoodsModel item) {
        // Glide requests are tied to the stored context, and the cover is rounded by 5dp on its
        // top corners only.
        Glide.with(context).asBitmap()
                .load(item.getCover())
                .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.TOP))
                .into((ImageView) helper.getView(R.id.iv_pic));
        // Splitting on the dot separates the whole and fractional parts, e.g. "12.50" gives ["12",
        // "50"] and "12" gives only ["12"].
        String[] price=item.getPrice().split("\\.");
        // SpanUtils applies setFontSize to the segment appended just before it, so the currency
        // sign and the fraction are 13dp while the whole part keeps the layout's size; "12"
        // renders as ￥12 with no dot.
        helper.setText(R.id.tv_price, new SpanUtils()
                .append("￥").setFontSize(13, true)
                .append(TextUtils.isEmpty(price[0])?"":price[0])
                .append(price.length>1?"."+price[1]:"").setFontSize(13, true)
                .create());
        helper.setText(R.id.tv_title, item.getSpuName())
                .setText(R.id.tv_num, item.getSoldTotal()+"人已购买");
        // The listener is set on every bind, so a recycled card opens the record it currently
        // shows.
        helper.setOnClickListener(R.id.cl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsActivity.Companion.start(context,item.getSpuId());
            }
        });


    }
}
