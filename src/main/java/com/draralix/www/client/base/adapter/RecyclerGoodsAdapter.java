/*
 * Binds collected-goods records to list rows, where a record may carry a spu bean, a goods bean, a
 * shop, or a mix of these. convert fills the same views from each part in turn, so a later part
 * overwrites an earlier one: goods wins over spu for the image, title, counts and price, and the
 * record's own shop name wins over the goods' shop name.
 */
package com.draralix.www.client.base.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class RecyclerGoodsAdapter extends BaseQuickAdapter<CollectionModel, BaseViewHolder> {
    private Context context;
    public RecyclerGoodsAdapter(List<CollectionModel> data, Context context) {
        super(R.layout.item_recyclerview_collection_goods,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionModel item) {
        // Cleared first because rows are recycled; with neither goods nor shop present, the shop
        // line would otherwise keep a name from an earlier row.
        helper.setText(R.id.tv_goods_shop,"");
        CollectionModel.SpuBean sp= item.getSpu();
      if(sp!=null){

          Glide.with(context).asBitmap()
                  .load(sp.getCover())
                  .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL))
                  .into((ImageView) helper.getView(R.id.iv_icon));

          helper.setText(R.id.tv_goods, sp.getSpuName());

          // An empty count shows as zero, e.g. "" gives "0条评价" and "15" gives "15条评价"; the rate
          // line works the same way with "%好评".
          helper.setText(R.id.tv_evaluation,TextUtils.isEmpty(sp.getGoodCommentTotal())?"0条评价":sp.getGoodCommentTotal()+"条评价");
          helper.setText(R.id.tv_rate,TextUtils.isEmpty(sp.getGoodRate())?"0%好评":sp.getGoodRate()+"%好评");
          helper.setText(R.id.tv_money,sp.getPrice());
      }
        CollectionModel.GoodsBean gs=item.getGoods();
        if(gs!=null){
            Glide.with(context).asBitmap()
                    .load(gs.getCover())
                    .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into((ImageView) helper.getView(R.id.iv_icon));

            helper.setText(R.id.tv_goods, gs.getSpuName());

            helper.setText(R.id.tv_evaluation,TextUtils.isEmpty(gs.getCommentTotal())?"0条评价":gs.getCommentTotal()+"条评价");
            helper.setText(R.id.tv_rate,TextUtils.isEmpty(gs.getGoodRate())?"0%好评":gs.getGoodRate()+"%好评");
            helper.setText(R.id.tv_money,gs.getPrice());

            helper.setText(R.id.tv_goods_shop,gs.getShop().getShopName());
        }
        // Runs last, so a shop on the record itself replaces the name set from the goods' shop.
        if(item.getShop()!=null){
            helper.setText(R.id.tv_goods_shop,item.getShop().getShopName());
        }
    }
}
