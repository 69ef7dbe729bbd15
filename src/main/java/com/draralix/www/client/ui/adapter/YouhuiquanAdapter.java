/*
 * Binds coupon rows, showing the validity period, the name and a "满X减Y" line, with both amounts
 * normalised to yuan. The type given at construction picks the button mode. Type 1 always reads
 * "立即使用". Any other type shows "立即领取" when gotFlag is 0, and otherwise "已领取" with the row dimmed
 * to half opacity.
 */
package com.draralix.www.client.ui.adapter;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.model.response.GoodDetailsModel;

import java.math.BigDecimal;
import java.util.List;

public class YouhuiquanAdapter extends BaseQuickAdapter<GoodDetailsModel.CouponsBean, BaseViewHolder> {
    private int type;//1：立即使用，其他：领取

    public YouhuiquanAdapter(List<GoodDetailsModel.CouponsBean> data,int type) {
        super(R.layout.item_recyclerview_youhuiquan, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodDetailsModel.CouponsBean item) {
       // A value with "." is read as yuan. Otherwise it is an integer in fen, converted to yuan
       // keeping cents: "5000" gives "50", "1999" gives "19.99", "50.50" gives "50.5". A
       // non-numeric value throws NumberFormatException.
       String key= item.getMinLimit().contains(".")?new BigDecimal(item.getMinLimit()).stripTrailingZeros().toPlainString():BigDecimal.valueOf(Integer.parseInt(item.getMinLimit()), 2).stripTrailingZeros().toPlainString();
       // Uses the same rule as key. For example, a min limit of "10000" and an amount of "1500"
       // produce "满100减15".
       String price= item.getAmount().contains(".")?new BigDecimal(item.getAmount()).stripTrailingZeros().toPlainString():BigDecimal.valueOf(Integer.parseInt(item.getAmount()), 2).stripTrailingZeros().toPlainString();
        holder.setText(R.id.tv_time,item.getStartTime()+"至"+item.getEndTime())
                .setText(R.id.tv_title,item.getCouponName())
                .setText(R.id.tv_price_desc, "满"+key+"减" + price);
        // The 14 dp size applies only to the currency sign, and the price after it keeps the
        // layout's size.
        holder.setText(R.id.tv_price, new SpanUtils()
                .append("￥")
                .setFontSize(14, true)
                .append(price)
                .create());
        if(type==1){
            holder.setText(R.id.tv_lingqu, "立即使用");
            // The alpha is reset on every bind because a recycled row may still carry the 0.5 set
            // for a claimed coupon.
            holder.itemView.setAlpha(1);
        }else {
            if(item.getGotFlag()==0){
                holder.itemView.setAlpha(1);
                holder.setText(R.id.tv_lingqu, "立即领取");
            }else{
                holder.setText(R.id.tv_lingqu, "已领取");
                holder.itemView.setAlpha(0.5f);
                // Any non-zero flag is rewritten as 1 on the model itself.
                item.setGotFlag(1);
            }


        }
    }
}
