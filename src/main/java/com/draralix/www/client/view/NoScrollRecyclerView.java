/*
 * A RecyclerView that measures itself to the full height of its content, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package com.draralix.www.client.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NoScrollRecyclerView extends RecyclerView {
    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Replaces the parent's height limit with an AT_MOST spec of a very large size, so the
        // measured height can grow to fit all content; the width spec passes through unchanged.
        int widthSize = MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, widthSize);

    }
}
