/*
 * Static lookups for strings, arrays, dimensions, drawables and configuration, resolved through
 * the top activity's resources when an activity is on top and through the application's resources
 * otherwise. Colors are the exception: getColor reads from the application context whether or not
 * an activity exists. The string overloads split by argument type: resource ids go through
 * Resources, while a plain pattern string is formatted directly.
 */
package com.draralix.www.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * 资源获取工具类
 */
public class ResUtils {

    @NonNull
    private static Context getContext() {
        return Utils.getApp();
    }

    /**
     * Uses the top activity's Resources when there is one, so lookups follow that activity's
     * configuration; with no activity on top it falls back to the application's Resources.
     */
    public static Resources getResource() {
        Activity activity = ActivityUtils.getTopActivity();
        if (null != activity) {
            return activity.getResources();
        } else {
            return getContext().getResources();
        }
    }

    public static String getString(@StringRes int resId) {
        return getResource().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... params) {
        return getResource().getString(resId, params);
    }

    /**
     * Here the format is a raw pattern, not a resource id, and formatting uses the device's
     * default locale. As a result, number output follows that locale: for example, "%.2f" of 1.5
     * may print with a comma as the decimal separator.
     */
    public static String getString(String format, Object... params) {
        return String.format(Locale.getDefault(), format, params);
    }

    public static String[] getStringArr(@ArrayRes int id) {
        return getResource().getStringArray(id);
    }

    public static int[] getIntArr(@ArrayRes int id) {
        return getResource().getIntArray(id);
    }

    public static float getDimension(@DimenRes int resId) {
        return getResource().getDimension(resId);
    }

    public static int getDimensionPixelOffset(@DimenRes int resId) {
        return getResource().getDimensionPixelOffset(resId);
    }

    /**
     * Unlike the other getters, this reads from the application context rather than the top
     * activity, so an activity's theme or configuration does not apply here.
     */
    @ColorInt
    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return getResource().getDrawable(id);
    }

    public static Configuration getConfiguration() {
        return getResource().getConfiguration();
    }
}
