/*
 * Builds a shared set of Glide request options for blog and goods images: center crop, memory
 * cache skipped, RGB_565 decoding, a placeholder drawable and a rounded-corner transform.
 */
package com.draralix.www.client.utils.expand

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.draralix.www.client.R
import com.draralix.www.client.utils.ResUtils

/**
 * By default the corner radius is 5dp, the margin is 0 and all corners are rounded. The transform
 * also receives a color from ResUtils.
 */
fun getRequestOptions(radius: Int = ConvertUtils.dp2px(5f), margin: Int = 0, cornerType: RoundedCornersTransformation.CornerType =RoundedCornersTransformation.CornerType.ALL) :RequestOptions {
  return RequestOptions()
      .centerCrop()
      .skipMemoryCache(true)            //跳过内存缓存
      .format(DecodeFormat.PREFER_RGB_565) // 设置内存占用将为原先的一半
      .placeholder(R.drawable.bg_blog_image1)
      .transform(RoundedCornersTransformation(radius, margin,cornerType, ResUtils.getColor(R.color.balck_image_color_filter)))
}
