/*
 * Renders text as a QR code bitmap. The first createQRImage has ZXing build a module matrix at the
 * requested size, with UTF-8, error correction level H and a margin of 1, then copies it cell by
 * cell into a black and white ARGB bitmap. The logo overload builds that bitmap and paints a
 * scaled logo over its centre.
 */
package com.draralix.www.client.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码
 */
public class ZXingUtils {

    /**
     * Returns null for empty content or when encoding fails.
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are row-major: with width 200, matrix cell (5, 2) lands at index 2 *
                    // 200 + 5 = 405.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * 中间带 logo 的二维码，logo 占边长的五分之一
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        Bitmap qr = createQRImage(content, width, height);
        if (qr == null || logo == null) {
            return qr;
        }
        // For 500 by 400 the logo is 80 pixels square, drawn from (210, 160).
        int size = Math.min(width, height) / 5;
        Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size, true);
        // The canvas draws onto qr itself, which createBitmap made mutable, so the same bitmap is
        // returned.
        Canvas canvas = new Canvas(qr);
        canvas.drawBitmap(scaled, (width - size) / 2f, (height - size) / 2f, null);
        return qr;
    }
}
