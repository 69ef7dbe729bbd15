/*
 * A dialog showing the dialog_custom_progress layout; setMessage writes into its tv_loading_msg
 * view and returns the dialog for chaining, and createDialog is the same as calling the
 * constructor.
 */
package com.draralix.www.client.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.draralix.www.client.R;

/**
 * 加载中对话框
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom_progress);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    public CustomProgressDialog setMessage(String message) {
        ((TextView) findViewById(R.id.tv_loading_msg)).setText(message);
        return this;
    }
}
