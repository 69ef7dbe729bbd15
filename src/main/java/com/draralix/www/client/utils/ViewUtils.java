/*
 * View and screen helpers for status bar and window sizes, dp-to-pixel conversion, margins in dp,
 * relative text-size spans and rounded solid backgrounds. The size getters check a static field
 * first, then a KV entry under an APP_* key, and only then measure, writing the measured value to
 * KV. dip2px and getResource read from BaseApplication's resources rather than a passed context.
 */
package com.draralix.www.client.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draralix.www.client.app.KV;
import com.draralix.www.client.base.BaseApplication;

public class ViewUtils {



	/**
	 * Zero in these fields means the value is not yet known; they are public statics shared across
	 * the process.
	 */
	public  static int mStatusBarHeight;
	public static   int mWindowWidth;
	public static   int mWindowHeight;
	private static TextView tv;

	public static Resources getResource() {
		return BaseApplication.getApp().getResources();
	}

	public static int getStatusBarHeights(Context c) {
		// If no height is known yet, a KV value is used when present. Otherwise the height is read
		// by reflection on the platform's internal dimen class and written to KV. If that lookup
		// fails, h stays 0 and the whole lookup repeats on the next call.
		if (mStatusBarHeight == 0) {
			int h = KV.get("APP_STATUS_HEIGHT", 0);
			if (h == 0) {
				try {
					// 通过反射读取系统状态栏高度的资源 id
					Class<?> localClass = Class.forName("com.android.internal.R$dimen");
					Object localObject = localClass.newInstance();
					// The resource id is a static int field, and reading it through a fresh
					// instance returns that same static value.
					int resId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
					h = c.getResources().getDimensionPixelSize(resId);
					KV.put("APP_STATUS_HEIGHT", h);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mStatusBarHeight = h;
		}
		return mStatusBarHeight;
	}


	public static int getWindowHeight(Context p_Context) {
		if (mWindowHeight == 0 ) {
			int h = KV.get("APP_WINDOW_HEIGHT", 0);
			// A KV hit returns early without setting mWindowHeight, so later calls read KV again;
			// only a fresh measurement fills the static field.
			if (h != 0) {
				return h;
			}

			DisplayMetrics dm = new DisplayMetrics();
			((Activity) p_Context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;
			int height = dm.heightPixels;
			KV.put("APP_WINDOW_WIDTH", width);
			KV.put("APP_WINDOW_HEIGHT", height);
			mWindowHeight = height;
		}

		return mWindowHeight;
	}

	public static int getWindowWidth(Context p_Context) {
		if (mWindowWidth == 0) {
			int w = KV.get("APP_WINDOW_WIDTH", 0);
			if (w != 0) {
				return w;
			}

			DisplayMetrics dm = new DisplayMetrics();
			((Activity) p_Context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;
			int height = dm.heightPixels;
			KV.put("APP_WINDOW_WIDTH", width);
			KV.put("APP_WINDOW_HEIGHT", height);
			mWindowWidth = width;
		}

		return mWindowWidth;
	}


	/**
	 * Text size 1 sp read back in pixels gives pixels per sp, including the user's font scale. The
	 * TextView is built once from the application context of the first context passed.
	 */
	public static float getScreenScale(Context context) {
		if (tv == null) {
			tv = new TextView(context.getApplicationContext());
			tv.setTextSize(1f);
		}
		return tv.getTextSize();
	}


	/**
	 * Scales the text in [startPosition, endPosition) by span relative to its normal size, so 0.5
	 * gives half size. Positions outside content make setSpan throw.
	 */
	public static SpannableString setPositionSpannable(String content, int startPosition, int endPosition, float span) {
		SpannableString spannableString = new SpannableString(content);
		RelativeSizeSpan sizeSpan = new RelativeSizeSpan(span);
		spannableString.setSpan(sizeSpan, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public static void setMargins (View v, int l, int t, int r, int b) {
		// Margins are given in dp and converted with dip2px. Views whose layout params don't
		// support margins are left unchanged.
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			p.setMargins(dip2px(l), dip2px(t), dip2px(r), dip2px(b));
			v.requestLayout();
		}
	}

	public static int dip2px(int dipValue) {
		final float scale = getResource().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive values to the nearest pixel. For example,
		// 10 dp at density 2.75 is 27.5, plus 0.5 gives 28 px.
		return (int) (dipValue * scale + 0.5f);
	}

	@SuppressLint("WrongConstant")
	public static void setShapeRound(int r, String color, TextView v) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		// r is applied as pixels, not dp. color must be a string Color.parseColor accepts, such as
		// "#RRGGBB", or it throws IllegalArgumentException.
		drawable.setCornerRadius(r);
		drawable.setColor(Color.parseColor(color));
		v.setBackground(drawable);
	}

}
