/*
 * Shows a full-screen numeric keypad popup for entering a payment PIN. The constructor inflates
 * the layout, builds a twelve-key grid and wires its clicks. Each digit press appends to mCurrPwd
 * and redraws PayPwdView. When the text reaches mPwdCount digits, its MD5 hash goes to the
 * OnPopWindowClickListener, and the popup closes 200 ms later through a Timer and a Handler. Taps
 * above the keypad panel, the close icon and the cancel key also dismiss it.
 */
package com.draralix.www.client.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draralix.www.client.R;
import com.draralix.www.client.model.transform.KeybordModel;
import com.draralix.www.client.ui.adapter.CommonAdapter;
import com.draralix.www.client.ui.login.AuthCodeActivity;
import com.draralix.www.client.utils.DubSha1Md5;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PayPwdPopupWindow extends PopupWindow implements View.OnClickListener {
    private TextView tvForgetPayPsd;
    private View mMenuView;
    private GridView mGridView;
    private PayPwdView mPayPwdView;
    /**
     * Digits typed so far, in plain text. It grows by one per digit key, shrinks by one per
     * delete, and is hashed only when its length reaches mPwdCount.
     */
    private String mCurrPwd = "";
    /**
     * Number of digits that completes entry; setmPwdCount keeps PayPwdView in step with it.
     */
    private int mPwdCount = 6;
    private OnPopWindowClickListener listener;

    /**
     * Renders one keypad cell per KeybordModel and picks the cell look from the key text: the
     * delete key, an empty key, the cancel key or a digit.
     */
    class GirdViewAdapter extends CommonAdapter<KeybordModel> {

        public GirdViewAdapter(Context context, List<KeybordModel> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(CommonAdapter.ViewHolders holder, KeybordModel keybordModel, int position) {
            // The delete, empty and cancel cells use the gray background and hide the ll_keys
            // layout. Only digit cells use item_bg_selector and get their key text in tv_key.
            if ("delete".equals(keybordModel.getKey())) {
                holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                holder.getView(R.id.rela_item).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_bg_selector_gray));
                holder.getView(R.id.ll_keys).setVisibility(View.INVISIBLE);
            } else if (TextUtils.isEmpty(keybordModel.getKey())) {
                holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                holder.getView(R.id.rela_item).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_bg_selector_gray));
                holder.getView(R.id.ll_keys).setVisibility(View.INVISIBLE);
            } else if ("取消".equals(keybordModel.getKey())) {
                holder.getView(R.id.rela_item).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_bg_selector_gray));
                holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                holder.getView(R.id.ll_keys).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.rela_item).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_bg_selector));
                holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                holder.getView(R.id.ll_keys).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_key, keybordModel.getKey());
            }
        }
    }

    public PayPwdPopupWindow(Activity context, OnPopWindowClickListener listener) {
        initView(context, listener);
    }
    /**
     * Receives the MD5 hash of the completed PIN, never the plain digits, as the call in initEvent
     * shows.
     */
    public interface OnPopWindowClickListener {
        void onPopWindowClickListener(String Pwd);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Activity context, OnPopWindowClickListener listener) {
        // Must run first: it inflates mMenuView, which setContentView and the listeners below use.
        initViewInputPwd(context);
        this.listener = listener;
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        //解决键盘遮挡问题(覆盖)
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 允许弹出窗体超出屏幕范围
        setClippingEnabled(false);

        ImageView close = (ImageView) mMenuView.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> dismiss());
        // mMenuView添加OnTouchListener监听判断获取触屏位置，如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener((v, event) -> {
        int height = mMenuView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
        if (y < height) {
        dismiss();
                }
                }
                return true;
                });
    }

    private void initViewInputPwd(Activity activity) {
        final LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_popwindow_dialog_input_pwd,  null);
        mGridView = mMenuView.findViewById(R.id.gridView);
        tvForgetPayPsd = mMenuView.findViewById(R.id.tv_forget_pay_psd);
        mPayPwdView = mMenuView.findViewById(R.id.pay_pwd_view);
        // Key order fixes grid positions: index 9 is the cancel key, 10 is "0" and 11 is delete.
        // The position switch in initEvent relies on this order, and the adapter branches on the
        // same texts.
        String[] keyvalue = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "取消", "0", "delete"};
        List<KeybordModel> keybordModels = new ArrayList<>();

        for (int i = 0; i < keyvalue.length; i++) {
            KeybordModel keybordModel = new KeybordModel();
            keybordModel.setKey(keyvalue[i]);
            keybordModels.add(keybordModel);
        }

        GirdViewAdapter gridViewAdapter = new GirdViewAdapter(activity, keybordModels, R.layout.item_gridview_keyboard);
        mGridView.setAdapter(gridViewAdapter);
        initEvent(keybordModels, activity);
    }

    private void initEvent(List<KeybordModel> keybordModels, Activity activity) {
        tvForgetPayPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AuthCodeActivity from the host activity; the popup itself stays open.
                Intent intent = new Intent(activity, AuthCodeActivity.class);
                activity.startActivity(intent);
            }
        });

        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Dispatch is by grid position, not by key text, so the cases must match the keyvalue
            // order.
            switch (position) {
                case 9: //取消
                    dismiss();
                    break;
                case 11: //删除
                    // Delete on an empty PIN leaves it empty but still refreshes the view.
                    if (mCurrPwd.length() > 0) {
                        mCurrPwd = mCurrPwd.substring(0, mCurrPwd.length() - 1);
                    }
                    mPayPwdView.setDatas(mCurrPwd);
                    break;
                default:
                    // For digit positions the key text is the digit itself; for example, position
                    // 10 appends "0".
                    mCurrPwd += keybordModels.get(position).getKey();
                    mPayPwdView.setDatas(mCurrPwd);

                    // Fires only when the length equals mPwdCount exactly. With the default 6, the
                    // sixth digit sends the hash of all six.
                    if (mCurrPwd.length() == mPwdCount) {
                        listener.onPopWindowClickListener(DubSha1Md5.MD5(mCurrPwd));
                        // The TimerTask runs on the Timer's own thread, so it only posts a message
                        // and lets the Handler dismiss on the thread that created it. Cancelling
                        // ends the timer thread after its single run.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                PayPwdPopupWindow.this.handler.sendEmptyMessage(0);
                                timer.cancel();
                            }
                        }, 200);
                    }
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    public int getmPwdCount() {
        return mPwdCount;
    }

    /**
     * Also pushes the new length to PayPwdView when it exists, so the display and the completion
     * check in initEvent use the same count.
     */
    public void setmPwdCount(int mPwdCount) {
        this.mPwdCount = mPwdCount;
        if (mPayPwdView != null) {
            mPayPwdView.setmPwdCount(mPwdCount);
        }
    }
}
