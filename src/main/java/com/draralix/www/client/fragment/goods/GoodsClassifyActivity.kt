package com.draralix.www.client.fragment.goods

import android.graphics.drawable.Drawable

/**
 * Private to this file, and its empty body ignores the color.
 */
private fun Drawable.invoke(parseColor: Int) {
}
