/*
 * Shows a titled list of strings in an AlertDialog and reports the tapped entry and its index to
 * an optional listener.
 */
package com.draralix.www.client.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import java.util.List;

/**
 * 选项列表弹窗
 */
public class PopUtils {

    public static void showPopWindow(Activity activity, String title, List<String> items, OnItemClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // The dialog closes before the listener runs; which indexes both the array and
                    // the list, so item and position agree.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemClick(items.get(which), which);
                    }
                })
                .show();
    }

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }
}
