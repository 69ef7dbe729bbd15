/*
 * Glide transformation that paints the source through a shader onto a pooled bitmap of the
 * source's own size, inside a rounded rectangle inset by margin, with a colour laid over the
 * image. updateDiskCacheKey folds all four settings into the key, so each combination is cached
 * apart.
 */
package com.draralix.www.client.utils.expand;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 圆角变换：radius 圆角半径，margin 四周留白，cornerType 哪些角为圆角，
 * colorFilter 叠在图片上的颜色（带透明度，用于压暗）
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;
    private final int colorFilter;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType, int colorFilter) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
        this.colorFilter = colorFilter;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // outWidth and outHeight are not used. Glide's pool.get returns a cleared bitmap, so
        // margin and corners stay transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one to one, so the margin cuts off the image's edges
        // rather than shrinking it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // SRC_ATOP draws the colour only where the image is painted; a fully transparent colour
        // leaves it unchanged.
        paint.setColorFilter(new PorterDuffColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP));
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // Example: 200 by 100, margin 10, radius 20 draws the rounded rectangle over
        // (10,10)-(190,90), then the band (10,70)-(190,90) fills the lower corners.
        if (cornerType == CornerType.TOP) {
            // square off the bottom corners
            canvas.drawRect(new RectF(margin, bottom - radius, right, bottom), paint);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("RoundedCornersTransformation(radius=" + radius + ", margin=" + margin
                + ", cornerType=" + cornerType + ", colorFilter=" + colorFilter + ")").getBytes());
    }
}
