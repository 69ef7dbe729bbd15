/*
 * A GridView that reports its full content height instead of scrolling, for use inside a scrolling
 * parent.
 */
package com.draralix.www.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The height spec is AT_MOST with a very large bound, so the grid measures every row and
		// takes their total height, while the parent's width spec is kept.
		int widthSize = MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, widthSize);
	}
}
