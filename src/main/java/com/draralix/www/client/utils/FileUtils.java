/*
 * Encodes a bitmap as a full-quality JPEG in memory, writes it through AliyunUtils under a folder
 * named for the app package with a millisecond timestamp as the name, and asks the media scanner
 * to index the result.
 */
package com.draralix.www.client.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.draralix.www.client.utils.alibaba.AliyunUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

public class FileUtils {

    /**
     * 保存图片到相册（Pictures 下的应用目录），并通知系统图库
     */
    public static File saveBmpGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        File file = AliyunUtils.getInstance().writeToFile(context.getPackageName(),
                System.currentTimeMillis() + ".jpg", new ByteArrayInputStream(out.toByteArray()));
        // The scan runs only when writeToFile returned a file; a null result is passed back to the
        // caller.
        if (file != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return file;
    }
}
