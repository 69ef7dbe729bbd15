/*
 * Binds collected-shop records to list rows. When the record holds a shop bean, the logo, name,
 * address, monthly sales, good-review count, intro and distance come from that bean. Otherwise the
 * same fields are read from the record itself, the intro is cleared and the distance is hidden.
 */
package com.draralix.www.client.base.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.model.response.CollectionModel;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import java.util.List;

public class RecyclerShopAdapter extends BaseQuickAdapter<CollectionModel, BaseViewHolder> {
    private Context context;
    public RecyclerShopAdapter(List<CollectionModel> data, Context context) {
        super(R.layout.item_recyclerview_collection_shop,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionModel item) {
        CollectionModel.ShopBean bs=item.getShop();
        if(bs!=null){
            Glide.with(context).asBitmap()
                    .load(bs.getLogo())
                    .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into((ImageView) helper.getView(R.id.iv_icon));


            helper.setText(R.id.tv_shop, bs.getShopName());
            // The address is plain concatenation with no separators, e.g. city "A", district "B"
            // and address "C" give "ABC".
            helper.setText(R.id.tv_address, bs.getCity()+bs.getDistrict()+bs.getAddress());
            helper.setText(R.id.tv_yueshou,"月售"+bs.getMonthSaleTotal());
            helper.setText(R.id.tv_haoping,"好评"+bs.getGoodTotal());
            helper.setText(R.id.tv_shop_instructions,bs.getIntro());
            // Distance is a string, and only an exact "0" hides the label; any other value, such
            // as "2.5", shows as "2.5km".
            if(!"0".equals(bs.getDistance())){
                helper.setVisible(R.id.tv_distance,true);
                helper.setText(R.id.tv_distance,bs.getDistance()+"km");
            }else{
                helper.setVisible(R.id.tv_distance,false);
            }

        }else{

            // Fallback for records whose shop fields sit at the top level instead of in a shop
            // bean.
            Glide.with(context).asBitmap()
                    .load(item.getLogo())
                    .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into((ImageView) helper.getView(R.id.iv_icon));


        helper.setText(R.id.tv_shop, item.getShopName());
        helper.setText(R.id.tv_address, item.getCity()+item.getDistrict()+item.getAddress());
            helper.setText(R.id.tv_yueshou,"月售"+item.getMonthSaleTotal());
            helper.setText(R.id.tv_haoping,"好评"+item.getGoodTotal());
            helper.setText(R.id.tv_shop_instructions,"");
            // Both branches set the intro text and the distance visibility, so a recycled row
            // never keeps an earlier shop's intro or distance.
            helper.setVisible(R.id.tv_distance,false);
        }
    }
}
