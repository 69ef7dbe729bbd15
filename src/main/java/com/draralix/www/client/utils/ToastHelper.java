/*
 * Shows short toasts through the context given at construction, skipping null or empty messages.
 * showErr shows a fixed server-error message.
 */
package com.draralix.www.client.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {

	private Context _context;

	public ToastHelper(Context context) {
		_context = context;
	}

	public void show(String info) {
		if (!TextUtils.isEmpty(info))
			Toast.makeText(_context, info, Toast.LENGTH_SHORT).show();
	}

	public void showErr() {
		show("服务器异常，请稍后再试 ");
	}

}
