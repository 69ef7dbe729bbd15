/*
 * Full-screen share sheet for one ShareModel. Its two share buttons hand the model to WxShareUtils
 * and then record the share on the server through createShare. When showType is 1, a bottom row
 * adds a collect request and a report flow: showJubao opens a picker of report reasons and sends
 * the chosen text with the video id. Most server calls bind to the host's lifecycle by casting the
 * context to ParentActivity, so the popup must be created with such an activity.
 */
package com.draralix.www.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.fragment.me.CommonOrderFragment;
import com.draralix.www.client.model.response.ShareModel;
import com.draralix.www.client.utils.RxUtils;
import com.draralix.www.client.utils.ToastHelper;
import com.draralix.www.client.utils.WxShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SharePopupWindow extends PopupWindow {
    private Context context;
    /**
     * Bottom row holding the collect and report actions. It is made visible only when showType is
     * 1; otherwise it stays as the layout defines it.
     */
    private final LinearLayout llBottom;

    public SharePopupWindow(Context context, ShareModel shareModel) {
        super(context);
        this.context = context;
        //得到Layout的生成器
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //得到PopupWindow显示的View对象。
        View v = inflater.inflate(R.layout.share_layout, null);
        TextView tvWechat = v.findViewById(R.id.tv_wechat);
        TextView tvPengyouqun = v.findViewById(R.id.tv_pengyouqun);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        llBottom = v.findViewById(R.id.ll_bottom);
        TextView tvShouchang = v.findViewById(R.id.tv_shouchang);
        TextView tvJubao = v.findViewById(R.id.tv_jubao);
        if (shareModel.getShowType() == 1) {
            llBottom.setVisibility(View.VISIBLE);
        }
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share buttons follow the same flow and differ only in the channel argument:
                // "1" here and "2" for tv_pengyouqun. The server record is requested before the
                // popup closes.
                WxShareUtils.shareUrl(context, shareModel, "1");
                createShare(shareModel);
                dismiss();
            }
        });

        tvPengyouqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareUrl(context, shareModel, "2");
                createShare(shareModel);
                dismiss();
            }
        });
        tvCancel.setOnClickListener((v1) -> dismiss());
        tvShouchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then sends the collect request with two empty strings and the
                // video id. The reply later appears only as a toast: a fixed text on a matching
                // status, the server message otherwise, or a failure text if the call errors.
                dismiss();
                HttpManager.getInstance().getDataApi()
                        .collectVideoShopGoods("", "", shareModel.getVid())
                        .compose(RxUtils.applySchedulers())
                        .compose(((ParentActivity) context).bindToLifecycle())
                        .subscribe(resultModel -> {
                            if ("SUCCESSS".equals(resultModel.getStatus())) {
                                new ToastHelper(context).show("收藏成功");
                            } else {
                                new ToastHelper(context).show(resultModel.getMsg());
                            }
                        }, throwable -> {
                            new ToastHelper(context).show("收藏失败");
                        });
            }
        });
        tvJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this sheet, then opens the report picker for the same video id.
                dismiss();
                showJubao(shareModel.getVid());
            }
        });
        //设置弹出窗体的View
        this.setContentView(v);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        //解决键盘遮挡问题(覆盖)
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    /**
     * Records a completed share. A non-empty vid takes precedence, and its result is ignored.
     * Otherwise a non-empty orderId is sent; on success, a NotifyPageRefresh tagged with
     * CommonOrderFragment's simple class name is posted on the default EventBus. With both empty,
     * nothing is sent. Only the vid request is bound to the activity lifecycle.
     */
    private void createShare(ShareModel shareModel) {
        if (!TextUtils.isEmpty(shareModel.getVid())) {
            HttpManager.getInstance().getDataApi()
                    .createShare(shareModel.getVid())
                    .compose(RxUtils.applySchedulers())
                    .compose(((ParentActivity) context).bindToLifecycle())
                    .subscribe(resultModel -> {

                    }, throwable -> {

                    });
        }else if (!TextUtils.isEmpty(shareModel.getOrderId())) {
            HttpManager.getInstance().getDataApi()
                    .createOrderShare(shareModel.getOrderId())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(resultModel -> {
                        if (resultModel.isSuccess()) {
                            EventBus.getDefault().post(new NotifyPageRefresh(CommonOrderFragment.class.getSimpleName()));
                        }
                    }, throwable -> ThrowableExtension.printStackTrace(throwable));
        }
    }

    public void showJubao(String vid) {
        final List<String> list = new ArrayList<>();

        list.add("色情低俗");
        list.add("政治敏感");
        list.add("违法犯罪");
        list.add("涉嫌欺诈");
        list.add("侮辱谩骂");
        list.add("造谣传谣");
        list.add("垃圾广告");
        list.add("诱导点赞、分享、关注");
        list.add("引人不适");
        list.add("盗用他人作品");
        list.add("其他");

        // On confirm, options1 indexes the reason list, and the reason text itself, not its index,
        // is sent with vid to createTipOff. For example, choosing the third row sends "违法犯罪". The
        // picker starts on the first reason and ignores taps outside it.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s = list.get(options1);

                HttpManager.getInstance().getDataApi()
                        .createTipOff(vid, s)
                        .compose(RxUtils.applySchedulers())
                        .compose(((ParentActivity) context).bindToLifecycle())
                        .subscribe(resultModel -> {
                            // Same reply handling as the collect request: a matching status shows
                            // a success toast, otherwise the server message is shown, and a failed
                            // call shows a fixed failure toast.
                            if ("SUCCESSS".equals(resultModel.getStatus())) {
                                new ToastHelper(context).show("举报成功");
                            } else {
                                new ToastHelper(context).show(resultModel.getMsg());
                            }
                        }, throwable -> {
                            new ToastHelper(context).show("举报失败");
                        });

            }
        }).setTitleText("举报视频")
                .setContentTextSize(20)
                .setDividerColor(0xFF888888)
                .setSelectOptions(0)
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(Color.parseColor("#f7f8f9"))
                .setTitleColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setSubmitColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;
                    }
                })
                .build();

        // Loads the reason list as the only column before showing, so options1 in the select
        // callback is an index into it.
        pvOptions.setPicker(list);//一级选择器
        pvOptions.show();
    }
}
