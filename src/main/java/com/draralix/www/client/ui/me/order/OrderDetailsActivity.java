/*
 * Shows one order fetched by the id passed in the intent, and offers the actions that fit its
 * current state. initView reads orderId and type from the intent, and initData requests the order
 * and hands a non-null result to setData. setData stores it in orderDetailsModel, fills the
 * address, goods rows and amounts, and decides which action views tv00 to tv08 are visible and
 * what they say. The click handlers wired in initEvent read orderDetailsModel, so they assume a
 * load has finished. Cancelling, confirming receipt, refreshPageData and a 1001/1002 activity
 * result all reload through initData.
 */
package com.draralix.www.client.ui.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.databinding.ActivityOrderDetailsNewBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.fragment.me.CommonOrderFragment;
import com.draralix.www.client.model.response.OrderDetailsModel;
import com.draralix.www.client.model.response.ShareModel;
import com.draralix.www.client.ui.good.GoodsDetailsActivity;
import com.draralix.www.client.ui.home.CommonCodeQuhuoActivity;
import com.draralix.www.client.ui.home.ShopGoodsActivity;
import com.draralix.www.client.ui.me.PopularizeCenterActivity;
import com.draralix.www.client.ui.me.bank.BidRechargeActivity;
import com.draralix.www.client.ui.me.bank.OnlinePayActivity;
import com.draralix.www.client.ui.message.IMMessageActivity;
import com.draralix.www.client.utils.AppSysUtils;
import com.draralix.www.client.utils.dialog.CommDialogUtils;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;
import com.draralix.www.client.view.SharePopupWindow;

import java.util.List;

public class OrderDetailsActivity extends BaseActivity<ActivityOrderDetailsNewBinding> {
    /**
     * Read from the "orderId" extra and passed to every order request and to each child screen
     * this activity opens.
     */
    private String orderId;
    /**
     * Read from the "type" extra, defaulting to 0 when absent; compared with TYPE_KAIJIA in the
     * same three-part test that setData and the tv05 handler use.
     */
    private int type;
    /**
     * Holds the latest server response; it stays null until the first successful load, and every
     * click handler below reads it.
     */
    private OrderDetailsModel orderDetailsModel;
    private String doweTime;
    /**
     * Static, so one timer is shared by all instances of this activity; getCountDownTimeUnit
     * cancels any previous timer before starting a new one, and onDestroy cancels it and clears
     * it.
     */
    private static CountDownTimer timer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details_new;
    }

    @Override
    protected void initView(View view) {
        setMainTitle("订单详情");
        // Null when the caller supplied no "orderId" extra; the value is then sent unchanged to
        // the details request.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        // A response whose data is null leaves the screen and orderDetailsModel as they were.
        doNetWork(apiService.getOrderDetails(orderId), new HttpListener<ResultModel<OrderDetailsModel>>() {
            @Override
            public void onData(ResultModel<OrderDetailsModel> model) {
                if (model.getData() != null) {
                    setData(model.getData());
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.tv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button sends the cancel request; on success initData reloads
                // the order, so setData rebuilds the buttons for the new flag.
                CommDialogUtils.showCommDialog(OrderDetailsActivity.this, "提示", "是否确认取消订单？", "取消", "确认", new CommDialogUtils.CommDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClickListener(View view) {
                        doNetWorkNoErrView(apiService.cancelOrder(orderId), new HttpListener<ResultModel>() {
                            @Override
                            public void onData(ResultModel model) {
                                initData();
                            }
                        });
                    }
                }).show();

            }
        });
        mBinding.tv02.setOnClickListener(new View.OnClickListener() { //提交评价
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                Intent intent = new Intent(OrderDetailsActivity.this, EvaluationActivity.class);
                intent.putExtras(bundle);
                // Request code 1001 is shared with the after-sale apply screen; onActivityResult
                // reloads only when the child returns result code 1002.
                startActivityForResult(intent, 1001);
            }
        });
        mBinding.tv03.setOnClickListener(new View.OnClickListener() { // 申请售后
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                // Refund flags 1 to 4 mean an after-sale case already exists, so its details
                // screen opens without expecting a result; otherwise the apply screen is started
                // for a result so that a submitted request reloads this page.
                if ("1".equals(orderDetailsModel.getRefoundFlag()) || "2".equals(orderDetailsModel.getRefoundFlag()) ||
                        "3".equals(orderDetailsModel.getRefoundFlag()) || "4".equals(orderDetailsModel.getRefoundFlag())) {
                    startActivity(SaleApplyDetailsActivity.class, bundle);
                } else {
                    Intent intent = new Intent(OrderDetailsActivity.this, SaleApplyActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1001);
                }
            }
        });

        mBinding.tv04.setOnClickListener(new View.OnClickListener() {// 再次购买
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the shop's goods list keyed only by the shop id, rather than re-adding the
                // ordered items.
                bundle.putString("shopId", orderDetailsModel.getShop().getShopId());
                startActivity(ShopGoodsActivity.class, bundle);
            }
        });
        mBinding.tv05.setOnClickListener(new View.OnClickListener() { //立即付款/立即充值
            @Override
            public void onClick(View v) {
                // Orders of type TYPE_KAIJIA, or with task flag 1 or 2, follow the task rules
                // below; every other order goes straight to online payment.
                if (type == CommonOrderFragment.Companion.getTYPE_KAIJIA() || "1".equals(orderDetailsModel.getTaskFlag()) || "2".equals(orderDetailsModel.getTaskFlag())) {
                    // A promote task takes precedence over the wallet recharge task. With status
                    // "1" the user continues promoting through the task URL; any other status goes
                    // to payment, with a null or empty order id replaced by "".
                    if (orderDetailsModel.getPromoteTask() != null) { //推广任务
                        if ("1".equals(orderDetailsModel.getPromoteTask().getStatus())) { //执行推广任务
                            Bundle bundle = new Bundle();
                            bundle.putString("url", orderDetailsModel.getPromoteTask().getPromoteTaskUrl());
                            startActivity(PopularizeCenterActivity.class, bundle);
                        } else { //付尾款
                            OnlinePayActivity.Companion.start(TextUtils.isEmpty(orderDetailsModel.getOrderId()) ? "" : orderDetailsModel.getOrderId(), ParentActivity.mActivity);
                        }
                    } else if ("1".equals(orderDetailsModel.getWalletRechargeTask().getStatus())) { //拍卖定金  立即充值
                        doNetWorkNoErrView(apiService.getOrderDetails(orderId), new HttpListener<ResultModel<OrderDetailsModel>>() {
                            @Override
                            public void onData(ResultModel<OrderDetailsModel> model) {
                                if (model.getData() != null) {
                                    BidRechargeActivity.start(model.getData().getWalletRechargeTask(), OrderDetailsActivity.this);
                                }
                            }
                        });
                    } else { //请付尾款
                        OnlinePayActivity.Companion.start(orderDetailsModel.getOrderId(), OrderDetailsActivity.this);
                    }
                } else {
                    OnlinePayActivity.Companion.start(orderDetailsModel.getOrderId(), OrderDetailsActivity.this);
                }
            }
        });
        mBinding.tv06.setOnClickListener(new View.OnClickListener() { //查看物流
            @Override
            public void onClick(View v) {
                // Shows the delivery time, carrier and tracking number from the last load in a
                // plain dialog; nothing new is fetched.
                CommDialogUtils.showCommDialog(OrderDetailsActivity.this, "订单已发货", "订单发货时间：" + orderDetailsModel.getDeliveryTime() + "\n物流公司：" +
                        orderDetailsModel.getExpressCorpName() + "\n物流单号：" + orderDetailsModel.getExpressNo()).show();
            }
        });
        mBinding.tv07.setOnClickListener(new View.OnClickListener() { //确认收货
            @Override
            public void onClick(View v) {
                CommDialogUtils.showCommDialog(OrderDetailsActivity.this, "提示", "是否确认收货？", "取消", "确认", new CommDialogUtils.CommDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClickListener(View view) {
                        // On success the reload moves the order to its next flag, and setData then
                        // swaps the visible buttons.
                        doNetWorkNoErrView(apiService.finishOrder(orderId), new HttpListener<ResultModel>() {
                            @Override
                            public void onData(ResultModel model) {
                                initData();
                            }
                        });
                    }
                }).show();
            }
        });
        mBinding.tv08.setOnClickListener(new View.OnClickListener() { //分享
            @Override
            public void onClick(View view) {
                // The share title is the shop name, the image is the first goods item's cover, and
                // the link is the order's share code.
                ShareModel model = new ShareModel();
                model.setTitle(orderDetailsModel.getShop().getShopName());
                model.setContent("这里有很多优质的商品呦～");
                // Only the first goods entry supplies the image, so the share action expects the
                // order to hold at least one item.
                model.setPath(orderDetailsModel.getGoods().get(0).getCover());
                model.setUrl(orderDetailsModel.getShareCode());
                model.setOrderId(orderId);
                // rlAddress only supplies the window token; with NO_GRAVITY and offsets 0,0 the
                // popup is placed at the window's top-left.
                new SharePopupWindow(OrderDetailsActivity.this, model).showAtLocation(mBinding.rlAddress, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        mBinding.tvLikman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("aimId", orderDetailsModel.getShop().getShopId());
                // The session id is passed empty; the shop id and shop name identify the chat
                // partner and the title.
                bundle.putString("sessionId", "");
                bundle.putString("title", orderDetailsModel.getShop().getShopName());
                startActivity(IMMessageActivity.class, bundle);
            }
        });
        mBinding.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials the shop's stored phone number through AppSysUtils.
                AppSysUtils.call(OrderDetailsActivity.this, orderDetailsModel.getShop().getTel());
            }
        });
        mBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole order model to the pickup code screen; setData shows this
                // button only for receive method "4".
                CommonCodeQuhuoActivity.Companion.start(OrderDetailsActivity.this, orderDetailsModel);
            }
        });
    }

    /**
     * Rebuilds the whole screen from one response, so calling it again after any reload replaces
     * every value and button state from the previous load.
     */
    private void setData(OrderDetailsModel model) {
        orderDetailsModel = model;
        mBinding.tvAddressName.setText(model.getReceiveMan());
        mBinding.tvAddressPhone.setText("+86 " + model.getReceivePhone());
        mBinding.tvAddress.setText(model.getReceiveArea() + model.getReceiveAddress());
        mBinding.tvShopName.setText(model.getShop().getShopName());
        List<OrderDetailsModel.GoodsBean> dataList = model.getGoods();
        if (dataList != null) {
            // Clearing first keeps a reload from adding duplicate rows; when the goods list is
            // null, the rows from the previous load stay on screen.
            mBinding.llContent.removeAllViews();
            for (int index = 0; index < dataList.size(); index++) {
                OrderDetailsModel.GoodsBean orderModel = dataList.get(index);
                // Inflating with a null parent drops the item root's layout_ attributes, so
                // addView gives the row the LinearLayout's default layout params.
                View orderView = LayoutInflater.from(this).inflate(R.layout.item_order_goods, null);
                LinearLayout llRoot = orderView.findViewById(R.id.ll_root);
                ImageView ivGoods = orderView.findViewById(R.id.iv_goods);
                TextView tvGoods = orderView.findViewById(R.id.tv_goods);
                TextView tvGoodsMoney = orderView.findViewById(R.id.tv_money);
                TextView tvNumber = orderView.findViewById(R.id.tv_num);
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setText("x" + orderModel.getNum());
                // The 10 dp corner radius is converted to pixels for the current screen density
                // and applied to all four corners.
                Glide.with(this).asBitmap().load(orderModel.getCover()).apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL)).into(ivGoods);
                tvGoods.setText(orderModel.getSpuName());
                tvGoodsMoney.setText(orderModel.getAmount());
                mBinding.llContent.addView(orderView);
                llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // spuId is parsed as a decimal int at click time; a null or non-numeric id
                        // throws NumberFormatException then, not while the list is built.
                        GoodsDetailsActivity.Companion.start(OrderDetailsActivity.this, Integer.parseInt(orderModel.getSpuId()));
                    }
                });
            }
        }
        // A null payment text is shown as empty; the number and creation time are joined as they
        // are, so a null appears as the text "null".
        mBinding.tvInfo.setText("订单编号：" + model.getSn() + "\n下单时间：" + model.getCreateTime() + "\n支付方式：" + (TextUtils.isEmpty(model.getPaymethodText()) ? "" : model.getPaymethodText()));
        mBinding.tvReceiveMethodText.setText("配送方式：" + model.getReceiveMethodText());
        // Only ever made visible here and never hidden, so once a load with method "4" shows the
        // pickup button, it stays shown for this activity.
        if ("4".equals(model.getReceiveMethod())) {
            mBinding.tvGetCode.setVisibility(View.VISIBLE);
        }
        mBinding.tvTotalFee.setText("¥ " + model.getTotalFee());
        // Task-style orders show the offer price discount; all other orders show the total coupon
        // amount.
        if (type == CommonOrderFragment.Companion.getTYPE_KAIJIA() || "1".equals(orderDetailsModel.getTaskFlag()) || "2".equals(orderDetailsModel.getTaskFlag())) {
            mBinding.tvTotalDiscount.setText("-¥ " + model.getOfferPriceDiscount());
        } else {
            mBinding.tvTotalDiscount.setText("-¥ " + model.getTotalCoupon());
        }
        mBinding.tvExpressFee.setText("¥ " + model.getExpressFee());
        mBinding.tvTotalAmount.setText("¥ " + model.getTotalAmount());


        // Every action view and the sale status row are hidden first, so after a state change no
        // button from the earlier state survives; the branches below show only what the new flag
        // allows.
        mBinding.tv00.setVisibility(View.GONE);
        mBinding.tv01.setVisibility(View.GONE);
        mBinding.tv02.setVisibility(View.GONE);
        mBinding.tv03.setVisibility(View.GONE);
        mBinding.tv04.setVisibility(View.GONE);
        mBinding.tv05.setVisibility(View.GONE);
        mBinding.tv06.setVisibility(View.GONE);
        mBinding.tv07.setVisibility(View.GONE);
        mBinding.tv08.setVisibility(View.GONE);
        mBinding.llSaleStatus.setVisibility(View.GONE);
        // A cancelled order keeps every action hidden; so does any flag value not matched below.
        if ("-1".equals(model.getFlag())) {//已取消

        } else {
            // For example, flag "3" shows after-sale, view logistics and confirm receipt, while
            // flag "1" shows cancel and pay.
            if ("1".equals(model.getFlag())) {//待付款
                mBinding.tv01.setVisibility(View.VISIBLE);
                mBinding.tv05.setVisibility(View.VISIBLE);
            } else if ("2".equals(model.getFlag())) { //待发货
                mBinding.tv03.setVisibility(View.VISIBLE);
            } else if ("3".equals(model.getFlag())) { //待收货
                mBinding.tv03.setVisibility(View.VISIBLE);
                mBinding.tv06.setVisibility(View.VISIBLE);
                mBinding.tv07.setVisibility(View.VISIBLE);
            } else if ("4".equals(model.getFlag())) { //已完成
                mBinding.tv04.setVisibility(View.VISIBLE);
                mBinding.tv03.setVisibility(View.VISIBLE);
                // Share is offered only when a flag text exists and does not contain the
                // already-shared marker; a null flag text hides it.
                if (model.getFlagText() != null && !model.getFlagText().contains("已分享")) {
                    mBinding.tv08.setVisibility(View.VISIBLE);
                }
                // The evaluate button appears only while hasComment is exactly "0".
                if ("0".equals(model.getHasComment())) {
                    mBinding.tv02.setVisibility(View.VISIBLE);
                }
            } else if ("5".equals(model.getFlag())) { //已退款
                mBinding.tv04.setVisibility(View.VISIBLE);
                mBinding.tv03.setVisibility(View.VISIBLE);
                if (model.getFlagText() != null && !model.getFlagText().contains("已分享")) {
                    mBinding.tv08.setVisibility(View.VISIBLE);
                }
                if ("0".equals(model.getHasComment())) {
                    mBinding.tv02.setVisibility(View.VISIBLE);
                }
            }
        }
        // 售后   1:退货中,2:换货中,3:退货完成,4:换货完成 退款还是售后
        if ("1".equals(orderDetailsModel.getRefoundFlag()) || "2".equals(orderDetailsModel.getRefoundFlag()) ||
                "3".equals(orderDetailsModel.getRefoundFlag()) || "4".equals(orderDetailsModel.getRefoundFlag())) {
            // An open or finished after-sale case turns tv03 into a link to view it, whatever the
            // order flag is.
            mBinding.tv03.setText("查看售后");
        } else {
            // While the order waits for shipment or delivery the label reads as a refund request;
            // otherwise it reads as an after-sale request.
            if ("2".equals(model.getFlag()) || "3".equals(model.getFlag())) { //待发货待收货 申请退款
                mBinding.tv03.setText("申请退款");
            } else {
                mBinding.tv03.setText("申请售后");
            }
        }

        // Applied after the flag branches and overriding them for task-style orders: cancel is
        // always hidden, and pay stays visible only at flag "1". tv00 then shows a task banner;
        // for example, a promote task with status "1", current 3 and total 5 reports 3 promoted
        // out of 5 needed, and tv05 reads continue promoting.
        if (type == CommonOrderFragment.Companion.getTYPE_KAIJIA() || "1".equals(orderDetailsModel.getTaskFlag()) || "2".equals(orderDetailsModel.getTaskFlag())) {
            mBinding.tv01.setVisibility(View.GONE);
            mBinding.tv05.setVisibility(View.VISIBLE);
            // For any other flag the button text below is still set but stays hidden.
            if (!"1".equals(orderDetailsModel.getFlag())) {
                mBinding.tv05.setVisibility(View.GONE);
            }
            if (orderDetailsModel.getPromoteTask() != null) { //推广任务
                if ("1".equals(orderDetailsModel.getPromoteTask().getStatus())) { //执行推广任务
                    mBinding.tv00.setVisibility(View.VISIBLE);
                    mBinding.tv00.setText("[推广任务]" + "已推广：" + orderDetailsModel.getPromoteTask().getCurrent() + "人" + "需要"+orderDetailsModel.getPromoteTask().getTotal()+"人");
                    mBinding.tv05.setText("继续推广");
                } else { //付尾款
                    mBinding.tv00.setVisibility(View.VISIBLE);
                    mBinding.tv00.setText("[推广任务]" + "请付尾款：" + orderDetailsModel.getTotalAmount());
                    mBinding.tv05.setText("立即付款");
                }
            } else if ("1".equals(orderDetailsModel.getFlag())) { //待付款
                mBinding.tv00.setVisibility(View.VISIBLE);
                if ("1".equals(orderDetailsModel.getWalletRechargeTask().getStatus())) { //拍卖定金  立即充值
                    mBinding.tv00.setText("[充值任务]" + "待充值：" + orderDetailsModel.getWalletRechargeTask().getAmount());
                    mBinding.tv05.setText("立即充值");
                } else { //请付尾款
                    mBinding.tv00.setText("[充值任务]" + "请付尾款：" + orderDetailsModel.getTotalAmount());
                    mBinding.tv05.setText("立即付款");
                }
            } else if ("2".equals(orderDetailsModel.getFlag())) { // 待发货
                mBinding.tv00.setVisibility(View.VISIBLE);
                mBinding.tv00.setText("商家正在备货中");
            }
        }
    }

    @Override
    protected void refreshPageData() {
        initData();
    }

    /**
     * time is a millisecond count written as a decimal string; Long.valueOf throws
     * NumberFormatException on anything else, after the old timer has already been cancelled.
     */
    public void getCountDownTimeUnit(String time) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Ticks about once a second until the given duration runs out, and each tick rewrites the
        // four unit labels.
        timer = new CountDownTimer(Long.valueOf(time), 1000) {

            @Override
            public void onTick(long time) {
                // Splits the remaining time into units; for 90061000 ms, seconds is 90061, giving
                // 1 day, 1 hour, 1 minute and 1 second.
                int seconds = (int) (time / 1000);
                int SECOND = seconds % 60;
                int MINUTE = seconds / 60 % 60;
                int HOUR = seconds / 60 / 60 % 24;
                int DAY = seconds / 60 / 60 / 24;
                mBinding.tvSecond.setText(SECOND + "秒");
                mBinding.tvMin.setText(MINUTE + "分");
                mBinding.tvHours.setText(HOUR + "时");
                mBinding.tvDay.setText(DAY + "天");
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reload happens only when a screen started with 1001 returns 1002; cancelling or
        // backing out leaves the page unchanged.
        if (requestCode == 1001 && resultCode == 1002) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because the timer is static it would outlive this instance; cancelling stops ticks from
        // writing into the destroyed activity's views.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
