/*
 * Shows the same product card as a list row, but its add-to-cart dialog chooses a sku from spec
 * groups. Each group in item.getSpecs becomes a row of tags, with the first value of each
 * preselected. The selection is encoded in currentSpecMode, a six-character string whose last one
 * or two characters are the chosen values' modes. getSku finds the sku whose spec mode equals that
 * string and fills currSkuId and currentPrice. Tag taps rewrite one character and repeat the
 * lookup, and the add button posts currSkuId with currentNum. All of this state lives in adapter
 * fields and is reset each time a dialog is bound.
 */
package com.draralix.www.client.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.draralix.www.client.model.response.SpuTagModel;
import com.draralix.www.client.ui.good.GoodsDetailsActivity;
import com.draralix.www.client.ui.login.CodeLoginActivity;
import com.draralix.www.client.utils.RxUtils;
import com.draralix.www.client.utils.ToastHelper;
import com.draralix.www.client.utils.dialog.BottomDialogView;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Rows use item_recyclerview_goods_cart. The dialog uses layout_dialog_shopbar, with one
 * item_goods_spu row per spec group.
 */
public class GoodsCartNewAdapter extends BaseQuickAdapter<HomeGoodsModel, BaseViewHolder> {
    private Context context;
    /**
     * Quantity in the open dialog: 1 when stock is positive, 0 otherwise, changed in steps of
     * getMinInCart.
     */
    private int currentNum;
    /**
     * Sku matched by getSku. It is empty when no sku's mode equals currentSpecMode, and addCarData
     * then shows the spec prompt.
     */
    private String currSkuId = "";

    /**
     * One entry per tag, holding its group index, so a tap can unhighlight only the tags in its
     * own group.
     */
    private List<SpuTagModel> tagList = new ArrayList<>();
    /**
     * Selection code compared with each sku's getSpecMode, for example "000013" for two groups
     * whose chosen modes are 1 and 3.
     */
    private String currentSpecMode  = "";
    /**
     * Price of the sku found by getSku; empty when nothing matched.
     */
    private String currentPrice  = "";

    public GoodsCartNewAdapter(List<HomeGoodsModel> datas, Context mContext) {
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
        // Split on a literal dot, so "8.90" renders as ￥, 8 and .90, with size 13 on the sign and
        // on the fraction.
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
                GoodsDetailsActivity.Companion.start(context,item.getSpuId());
            }
        });

        holder.setOnClickListener(R.id.iv_cart, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users are sent to the login screen, and no dialog opens.
                if (!UserManager.isLogin()) {
                    context.startActivity(new Intent(context, CodeLoginActivity.class));
                    return;
                }

                showShopBarDialog(item);
            }
        });
    }

    private void showShopBarDialog(HomeGoodsModel item) {
        View contentView = View.inflate(context, R.layout.layout_dialog_shopbar,null);
        BottomDialogView bottomDialogView = new BottomDialogView(context,contentView,true,true);
        bindShopBarData(contentView,bottomDialogView,item);
        bottomDialogView.show();
    }


    private void bindShopBarData(View view, BottomDialogView bottomDialogView, HomeGoodsModel item) {
        // Reset before any tags are built, because the preselection and the tag handlers read and
        // write these fields.
        currentSpecMode = "";
        currSkuId = "";
        tagList.clear();

        TextView textViewPrice = view.findViewById(R.id.tv_price);
        LinearLayout linearLayout = view.findViewById(R.id.ll_spu_item);
        // Clears the spec container before one row per group is added.
        linearLayout.removeAllViews();
        if (item.getSpecs().size() > 0) {
            for (int i=0;i<item.getSpecs().size();i++) {
                HomeGoodsModel.SpecsBeanX specsBeanX = item.getSpecs().get(i);
                View specView = LayoutInflater.from(context).inflate(R.layout.item_goods_spu,null);
                TextView tvGuige = specView.findViewById(R.id.tv_guige);
                tvGuige.setText(specsBeanX.getSpecName());
                for (int j = 0; j<specsBeanX.getSpecs().size(); j++) {
                    HomeGoodsModel.SpecsBeanX.SpecsBean spec = specsBeanX.getSpecs().get(j);
                    //默认选中第一个
                    if (i == 0) {
                        // Preselection runs while group 0 is built and before each of its tags is
                        // made, so currentPrice is already set when createGuigeView shows it. One
                        // group gives "00000" plus its first mode; two groups give "0000" plus
                        // both first modes. With three or more groups, currentSpecMode stays
                        // empty.
                        if (item.getSpecs().size() == 1) {
                            currentSpecMode = "00000"+item.getSpecs().get(0).getSpecs().get(0).getMode();
                            getSku(item);
                        } else if (item.getSpecs().size() == 2) {
                            currentSpecMode = "0000"+item.getSpecs().get(0).getSpecs().get(0).getMode()+item.getSpecs().get(1).getSpecs().get(0).getMode();
                            getSku(item);
                        }
                    }
                    // i is the group and j the tag's place within it, so the first value of every
                    // group starts highlighted.
                    TextView textView = createGuigeView(textViewPrice, spec.getValue(), spec.getMode(),i,j,item);
                    FlexboxLayout flexboxLayout = specView.findViewById(R.id.flex_view);
                    flexboxLayout.addView(textView);
                    tagList.add(new SpuTagModel(i,textView));
                }
                linearLayout.addView(specView);
            }
        } else {
            // With no spec groups, the first sku is used, so getSkus must be non-empty. Its price
            // is shown here without the ￥ sign.
            currentSpecMode = item.getSkus().get(0).getSpecMode();
            textViewPrice.setText(item.getSkus().get(0).getPrice());
            getSku(item);
        }

        // The quantity is set from the product's stock, whichever sku was matched.
        if (item.getStock() > 0) {
            currentNum = 1;
        } else {
            currentNum = 0;
        }
        GlideHelper.INSTANCE.loadRoundImage(context,(ImageView) view.findViewById(R.id.iv_pic),item.getCover());


        TextView textViewCode = view.findViewById(R.id.tv_code);
        textViewCode.setText("商品编号:" + item.getSn());

        TextView tvNum = view.findViewById(R.id.tv_num);
        tvNum.setText("" + currentNum);
        view.findViewById(R.id.iv_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getStock() <= 0) {
                   new ToastHelper(context).show("库存不足");
                    return;
                }
                // With step 2, a count of 5 goes to 3 and then 1. A tap at 2 or below only shows
                // the minimum-quantity toast.
                if (currentNum > Integer.parseInt(item.getMinInCart())) {
                    currentNum -= Integer.parseInt(item.getMinInCart());
                } else {
                   new ToastHelper(context).show("最小购买数量为" + item.getMinInCart());
                }
                tvNum.setText("" + currentNum);
            }
        });

        view.findViewById(R.id.iv_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getStock() <= 0) {
                    new ToastHelper(context).show("库存不足");
                    return;
                }
                // A step up is allowed only while the new total does not exceed stock. With
                // stock 10 and step 3, 6 goes to 9, and the tap from 9 is refused.
                if ((currentNum + Integer.parseInt(item.getMinInCart())) <= item.getStock()) {
                    currentNum += Integer.parseInt(item.getMinInCart());
                } else {
                    new ToastHelper(context).show("库存不足");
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

    /**
     * Picks the sku whose spec mode equals currentSpecMode. If several match, the last one wins.
     * If none match, currSkuId and currentPrice are cleared.
     */
    private void getSku(HomeGoodsModel item) {
        // Cleared first, so when nothing matches, the price label shows only ￥ and the add button
        // shows the spec prompt.
        currSkuId = "";
        currentPrice = "";
        for (HomeGoodsModel.SkusBean skusBean : item.getSkus()) {
            if (currentSpecMode.equals(skusBean.getSpecMode())) {
                currSkuId = skusBean.getSkuId();
                currentPrice = skusBean.getPrice();
            }
        }
    }

    private void addCarData(BottomDialogView bottomDialogView) {
        Log.e("HH",currentSpecMode);
        // A count of 0 comes from zero stock when the dialog opened.
        if (currentNum <= 0) {
            Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(currSkuId)) {
            // Context is cast to ParentActivity to bind the request to its lifecycle, so the
            // adapter must be given a ParentActivity.
            HttpManager.getInstance().getDataApi()
                    .addCartData(currSkuId,currentNum)
                    .compose(RxUtils.applySchedulers())
                    .compose(((ParentActivity)context).bindToLifecycle())
                    .subscribe(new Consumer<ResultModel>() {
                        @Override
                        public void accept(ResultModel resultModel) throws Exception {
                            // The dialog closes on any reply. An unsuccessful reply shows the
                            // server's getMsg text instead of the success toast, while a thrown
                            // error leaves the dialog open.
                            bottomDialogView.dismiss();
                            if (resultModel.isSuccess()) {
                                Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, resultModel.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Builds one value tag. text is its label, mode is the character written into currentSpecMode
     * on a tap, index is the spec group and position is the tag's place within that group.
     */
    private TextView createGuigeView(TextView textViewPrice, String text, String mode,int index,int position,HomeGoodsModel item) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        if (position == 0) {
            textView.setBackgroundResource(R.drawable.shape_fff2f2_fill_20);
            textView.setTextColor(Color.parseColor("#f44337"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_fill_20);
            textView.setTextColor(Color.parseColor("#666666"));
        }

        // Only group 0 tags refresh the price, each time with the same currentPrice. This shows
        // the preselected sku's price when the dialog opens.
        if (index == 0) {
            textViewPrice.setText("￥"+currentPrice);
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
                // Only tags with the same group index are greyed out, so the selections in other
                // groups stay visible.
                for (int i = 0; i< tagList.size(); i++) {
                    SpuTagModel spuTagModel = tagList.get(i);
                    if (index == spuTagModel.getIndex()) {
                        spuTagModel.getTextView().setBackgroundResource(R.drawable.shape_f5f5f5_fill_20);
                        spuTagModel.getTextView().setTextColor(Color.parseColor("#666666"));
                    }
                }

                textView.setBackgroundResource(R.drawable.shape_fff2f2_fill_20);
                textView.setTextColor(Color.parseColor("#f44337"));
                StringBuilder mode1 = new StringBuilder(currentSpecMode);
                // The code is edited only when it has the six characters built during
                // preselection. Otherwise it stays unchanged, and getSku runs again with the old
                // value.
                if (mode1.length() == 6) {
                    //切换
                    if (index == 0) {
                        // Group 0 maps to the last character when it is the only group and to the
                        // fifth when two groups exist; group 1 maps to the last. From "000013",
                        // tapping mode 2 in group 0 gives "000023", and tapping it in group 1
                        // gives "000012".
                        if (item.getSpecs().size() == 1) {
                            //这里要判断规格个数 1个规格
                            currentSpecMode = mode1.replace(5,6,mode).toString();
                        } else {
                            //2个规格
                            currentSpecMode = mode1.replace(4,5,mode).toString();
                        }
                    } else {
                        currentSpecMode = mode1.replace(5,6,mode).toString();
                    }
                }
                // If no sku has the new code, currSkuId and currentPrice become empty, so the
                // label shows just ￥ and adding prompts for a spec.
                getSku(item);
                textViewPrice.setText("￥"+currentPrice);
            }
        });
        return textView;
    }
}
