/*
 * Binds each HomeGoodsModel to a product card: rounded cover image, price split into integer and
 * fraction, title, and comment count with good rate. Tapping the card opens the product detail
 * page. Tapping the cart icon sends logged-out users to the code login screen; otherwise it opens
 * a bottom dialog filled by bindShopBarData, which resets the adapter-level selection, builds one
 * tag per sku that has spec info and wires the quantity buttons. The add button posts the sku id
 * and quantity held in currSkuId and currentNum. Since these fields belong to the adapter, they
 * describe only the most recently opened dialog.
 */
package com.draralix.www.client.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.roll.www.meishu.utils.expand.glide.GlideHelper;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.model.response.HomeGoodsModel;
import com.draralix.www.client.ui.good.GoodsDetailsActivity;
import com.draralix.www.client.ui.login.CodeLoginActivity;
import com.draralix.www.client.utils.RxUtils;
import com.draralix.www.client.utils.dialog.BottomDialogView;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Every row uses the single layout item_recyclerview_goods_cart, and BaseQuickAdapter calls
 * convert for each row it binds.
 */
public class GoodsCartAdapter extends BaseQuickAdapter<HomeGoodsModel, BaseViewHolder> {
    /**
     * Used for image loading, toasts and starting activities. addCarData casts it to
     * ParentActivity, so the adapter must be given an instance of that class for the cart request
     * to run.
     */
    private Context context;
    /**
     * Quantity in the open dialog. It starts at 1 when stock is positive and at 0 otherwise, and
     * it moves in steps of getMinInCart.
     */
    private int currentNum;
    /**
     * Sku sent to the cart. When it is empty, addCarData shows the spec prompt instead of calling
     * the API.
     */
    private String currSkuId;

    public GoodsCartAdapter(List<HomeGoodsModel> datas,Context mContext) {
        super(R.layout.item_recyclerview_goods_cart, datas);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeGoodsModel item) {
        // 商品图片
        Glide.with(context).asBitmap().load(item.getCover())
                .apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(5),0, RoundedCornersTransformation.CornerType.ALL)).into((ImageView) holder.getView(R.id.iv_pic));
        // 价格
        String str = item.getPrice();
        // The price is split on a literal dot: "12.50" gives ["12", "50"] and "12" gives ["12"].
        // SpanUtils applies each setter to the text appended just before it, so size 13 goes to
        // the ￥ sign and to the fraction, while the integer part keeps the view's own size.
        String[] priceArr = str.split("\\.");
        holder.setText(R.id.tv_price, new SpanUtils()
                .append("￥")
                .setFontSize(13, true)
                .append(TextUtils.isEmpty(priceArr[0])?"":priceArr[0])
                .append(priceArr.length > 1 ? ("."+priceArr[1]):"")
                .setFontSize(13, true)
                .create());
        // 商品详情
        holder.setText(R.id.tv_title, item.getSpuName())
                .setText(R.id.tv_goodRate,(TextUtils.isEmpty(item.getCommentTotal()) ? "0" : item.getCommentTotal())+ "条评价  "+item.getGoodRate()+"%好评");

        // 商品详情
        holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail page is opened by spu id, not by any sku id.
                GoodsDetailsActivity.Companion.start(context,item.getSpuId());
            }
        });

        holder.setOnClickListener(R.id.iv_cart, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at tap time rather than at bind time, so a login made after the
                // list was drawn takes effect without rebinding.
                if (!UserManager.isLogin()) {
                    context.startActivity(new Intent(context, CodeLoginActivity.class));
                    return;
                }

                showShopBarDialog(item);
            }
        });
    }

    private void showShopBarDialog(HomeGoodsModel item) {
        // A fresh content view and dialog are built on every tap. Only the adapter fields carry
        // over between dialogs, and bindShopBarData resets those.
        View contentView = View.inflate(context, R.layout.layout_dialog_shopbar,null);
        BottomDialogView bottomDialogView = new BottomDialogView(context,contentView,true,true);
        bindShopBarData(contentView,bottomDialogView,item);
        bottomDialogView.show();
    }

    private void bindShopBarData(View view, BottomDialogView bottomDialogView, HomeGoodsModel item) {
        // Reset first so the sku and tags of an earlier dialog do not carry into this one. tagList
        // must be emptied before new tags are added, because each tag's click handler walks the
        // whole list to unhighlight.
        currSkuId = "";
        tagList.clear();
        // With zero stock the quantity starts at 0. The plus and minus buttons then refuse every
        // tap, and addCarData reports insufficient stock.
        if (item.getStock() > 0) {
            currentNum = 1;
        } else {
            currentNum = 0;
        }
        GlideHelper.INSTANCE.loadRoundImage(context,(ImageView) view.findViewById(R.id.iv_pic),item.getCover());
        String str = item.getPrice();
        String[] priceArr = str.split("\\.");
        TextView textViewPrice = view.findViewById(R.id.tv_price);
        // Dialog price format: "12.50" shows ￥ at size 13, 12 at the default size and .50 at size
        // 14. A price with no dot is shown raw after ￥.
        if (priceArr.length > 1) {
            textViewPrice.setText(new SpanUtils()
                    .append("￥")
                    .setFontSize(13, true)
                    .append(priceArr[0])
                    .append("." + priceArr[1])
                    .setFontSize(14, true)
                    .create());
        } else {
            textViewPrice.setText("￥" + item.getPrice());
        }

        TextView textViewCode = view.findViewById(R.id.tv_code);
        textViewCode.setText("商品编号:" + item.getSn());

        //规格
        FlexboxLayout flexboxLayout = view.findViewById(R.id.flex_view);
        if (item.getSkus().size() > 0) {
            // The first sku is preselected even if it has no spec info, so a product with a single
            // plain sku can be added without tapping any tag.
            currSkuId = item.getSkus().get(0).getSkuId();
        }
        for (int i = 0; i < item.getSkus().size(); i++) {
            // Skus with empty spec info get no tag. The loop index i is still passed as position,
            // so only sku 0's tag, if it exists, starts highlighted.
            if (!TextUtils.isEmpty(item.getSkus().get(i).getSpecInfo())) {
                final TextView tvTag = createGuigeView(textViewPrice, item.getSkus().get(i).getPrice(), item.getSkus().get(i).getSpecInfo(), item.getSkus().get(i).getSkuId(), i);
                flexboxLayout.addView(tvTag);
                tagList.add(tvTag);
            }
        }


        TextView tvNum = view.findViewById(R.id.tv_num);
        tvNum.setText("" + currentNum);
        view.findViewById(R.id.iv_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getStock() <= 0) {
                    Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Minus only applies while the count exceeds the step. With step 2, a count of 3
                // goes to 1; at 2 or below the tap only shows the minimum-quantity toast.
                // getMinInCart must parse as an int, or parseInt throws.
                if (currentNum > Integer.parseInt(item.getMinInCart())) {
                    currentNum -= Integer.parseInt(item.getMinInCart());
                } else {
                    Toast.makeText(context, "最小购买数量为" + item.getMinInCart(), Toast.LENGTH_SHORT).show();
                }
                tvNum.setText("" + currentNum);
            }
        });

        view.findViewById(R.id.iv_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getStock() <= 0) {
                    Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A step up is allowed only while the new total stays at or below stock. With
                // stock 10 and step 3, 6 goes to 9, and the tap from 9 is refused.
                if ((currentNum + Integer.parseInt(item.getMinInCart())) <= item.getStock()) {
                    currentNum += Integer.parseInt(item.getMinInCart());
                } else {
                    Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                }
                tvNum.setText("" + currentNum);
            }
        });

        view.findViewById(R.id.tv_add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCarData(bottomDialogView);
            }
        });
    }
    private void addCarData(BottomDialogView bottomDialogView) {
        // A count of 0 arises only when stock was 0 at open, so it is reported as insufficient
        // stock.
        if (currentNum <= 0) {
            Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
            return;
        }
        // Empty when the item has no skus, since bindShopBarData otherwise preselects sku 0's id.
        if (!TextUtils.isEmpty(currSkuId)) {
            // The request runs on the schedulers supplied by RxUtils and is tied to the activity
            // lifecycle through ParentActivity's bindToLifecycle.
            HttpManager.getInstance().getDataApi()
                    .addCartData(currSkuId,currentNum)
                    .compose(RxUtils.applySchedulers())
                    .compose(((ParentActivity)context).bindToLifecycle())
                    .subscribe(new Consumer<ResultModel>() {
                        @Override
                        public void accept(ResultModel resultModel) throws Exception {
                            // The dialog closes on any server reply, including an unsuccessful
                            // one, which shows no message. On a thrown error the dialog stays open
                            // and only the failure toast appears.
                            bottomDialogView.dismiss();
                            if (resultModel.isSuccess()) {
                                Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(context, "请选择规格", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tags of the open dialog in sku order. bindShopBarData clears it, and each tag's click
     * handler reads it to grey out every tag before highlighting the tapped one.
     */
    private List<TextView> tagList = new ArrayList<>();
    /**
     * Builds one selectable sku tag. The tag at position 0 starts highlighted and the others start
     * grey. A tap moves the highlight, makes id the selected sku and rewrites the dialog price
     * from currPrice in the same format bindShopBarData uses.
     */
    private TextView createGuigeView(TextView textViewPrice, String currPrice,String text, String id,int position) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#f44337"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        if (position == 0) {
            textView.setBackgroundResource(R.drawable.shape_fff2f2_fill_20);
            textView.setTextColor(Color.parseColor("#f44337"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20);
            textView.setTextColor(Color.parseColor("#666666"));
        }
        textView.setMinWidth(ConvertUtils.dp2px(105));
        textView.setMinHeight(ConvertUtils.dp2px(30));
        textView.setPadding(ConvertUtils.dp2px(10),0,ConvertUtils.dp2px(10),0);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ConvertUtils.dp2px(15),ConvertUtils.dp2px(15),0,0);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (TextView textView1 : tagList) {
                    textView1.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20);
                    textView1.setTextColor(Color.parseColor("#666666"));
                }
                textView.setBackgroundResource(R.drawable.shape_fff2f2_fill_20);
                textView.setTextColor(Color.parseColor("#f44337"));

                // Changing the sku leaves currentNum as it was, and the plus button keeps checking
                // against the product's stock.
                currSkuId = id;
                String[] priceArr = currPrice.split("\\.");
                if (priceArr.length > 1) {
                    textViewPrice.setText(new SpanUtils()
                            .append("￥")
                            .setFontSize(13, true)
                            .append(priceArr[0])
                            .append("." + priceArr[1])
                            .setFontSize(14, true)
                            .create());
                } else {
                    textViewPrice.setText("￥" + currPrice);
                }
            }
        });
        return textView;
    }
}
