/*
 * A grid layout manager that keeps the given span count but refuses scrolling on both axes.
 */
package com.draralix.www.client.fragment.goods

import android.content.Context
import android.support.v7.widget.GridLayoutManager

/**
 * 设置GridLayoutManager不可以滚动
 */
class NonScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    /**
     * Returning false here, and below for horizontal, stops the RecyclerView from scrolling its
     * items.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
