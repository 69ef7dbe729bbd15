package com.roll.www.meishu.utils.expand.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.draralix.www.client.utils.expand.getRequestOptions

/**
 * Glide helpers kept under the package their callers import.
 */
object GlideHelper {

    /**
     * 圆角图片（默认5dp圆角）
     */
    fun loadRoundImage(context: Context, imageView: ImageView, url: String?) {
        Glide.with(context).load(url).apply(getRequestOptions()).into(imageView)
    }
}
