/*
 * Opens the phone dialer with a number filled in, either at once or after a confirming dialog.
 */
package com.draralix.www.client.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.draralix.www.client.utils.dialog.CommDialogUtils;

public class AppSysUtils {

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity context start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 先提示客服说明 content，确认后拨打
     */
    public static void call(Context context, String phone, String content) {
        // With content "Hours" and phone "123" the message reads Hours, a line break, then 123;
        // empty content shows the number alone.
        CommDialogUtils.showCommDialog(context, "联系客服",
                TextUtils.isEmpty(content) ? phone : content + "\n" + phone, "取消", "拨打",
                v -> call(context, phone));
    }
}
