/*
 * Builds dialogs and toasts from layouts. The layout-id showCommDialog inflates the view, wraps it
 * in a titleless CommDialog, lets the listener fill it, then shows and returns the dialog. The
 * title-and-buttons overload fills the common_dialog layout through it, and the three-argument
 * overload reuses that with only a confirm button. showCustomToast follows the same
 * inflate-then-fill pattern for a centred short Toast.
 */
package com.draralix.www.client.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.draralix.www.client.R;

/**
 * 通用对话框与自定义Toast
 */
public class CommDialogUtils {

    /**
     * Shows a dialog with the given layout; the caller fills it in onViewLoad.
     */
    public static CommDialog showCommDialog(Context context, int layoutId, ViewLoadSurfListener<CommDialog> listener) {
        // With no parent the layout's root params are dropped; the dialog window decides the size.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        CommDialog dialog = new CommDialog(context, view);
        if (listener != null) {
            // The listener runs before show, so the dialog never appears half filled.
            listener.onViewLoad(view, dialog);
        }
        dialog.show();
        return dialog;
    }

    /**
     * 标题、内容与取消/确认按钮；确认后关闭并回调
     */
    public static CommDialog showCommDialog(Context context, String title, String content, String cancel,
                                            String confirm, CommDialog.OnPositiveClickListener listener) {
        return showCommDialog(context, R.layout.common_dialog, (view, dialog) -> {
            ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) view.findViewById(R.id.dialog_content)).setText(content);
            TextView buttonCancel = view.findViewById(R.id.button_cancel);
            TextView buttonConfirm = view.findViewById(R.id.button_confirm);
            // An empty or null cancel label hides that button, leaving confirm alone.
            if (TextUtils.isEmpty(cancel)) {
                buttonCancel.setVisibility(View.GONE);
            } else {
                buttonCancel.setText(cancel);
            }
            buttonConfirm.setText(confirm);
            buttonCancel.setOnClickListener(v -> dialog.dismiss());
            buttonConfirm.setOnClickListener(v -> {
                // Confirm always closes the dialog first; the listener is optional.
                dialog.dismiss();
                if (listener != null) {
                    listener.onPositiveClickListener(v);
                }
            });
        });
    }

    /**
     * 只有"确定"的提示框
     */
    public static CommDialog showCommDialog(Context context, String title, String content) {
        // Null cancel hides that button, and a null listener makes confirm only close the dialog.
        return showCommDialog(context, title, content, null, "确定", null);
    }

    public static void showCustomToast(Context context, int layoutId, ViewLoadListener listener) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        if (listener != null) {
            listener.onViewLoad(view);
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        // The custom view replaces the system toast look and is centred on screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public interface ViewLoadSurfListener<T> {
        void onViewLoad(View view, T t);
    }

    public interface ViewLoadListener {
        void onViewLoad(View view);
    }

    public static class CommDialog extends Dialog {

        public CommDialog(Context context, View view) {
            super(context);
            // As in any Dialog, the feature must be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(view);
        }

        public interface OnPositiveClickListener {
            void onPositiveClickListener(View v);
        }
    }
}
