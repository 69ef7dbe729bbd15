/*
 * Builds a transparent, focusable dropdown from pop_top_window whose four text items share one
 * click handler. A tap closes the popup and then hands the tapped view to the caller's listener,
 * which tells the items apart by id.
 */
package com.draralix.www.client.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.draralix.www.client.R;

/**
 * 首页右上角的下拉菜单：付款码、推广码、分享码、取货码（tv_01 ~ tv_04）
 */
public class TopPopWindow extends PopupWindow {

    public TopPopWindow(Activity activity, OnTopItemClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_top_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // The listener must be non-null. It runs after dismiss, so it can open another screen with
        // the popup already gone.
        View.OnClickListener click = v -> {
            dismiss();
            listener.onItemClick(v);
        };
        for (int id : new int[]{R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_04}) {
            view.findViewById(id).setOnClickListener(click);
        }
    }

    /**
     * 在 anchor 下方弹出
     */
    public void showAsDropDownView(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnTopItemClickListener {
        void onItemClick(View view);
    }
}
