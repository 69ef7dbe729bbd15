/*
 * Reports an image file's stored pixel size as {width, height}, without applying any EXIF
 * rotation.
 */
package com.draralix.www.client.utils;

import android.graphics.BitmapFactory;

public class PicUtils {

    /**
     * 读取图片宽高，只解码边界不加载像素：{宽, 高}
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
