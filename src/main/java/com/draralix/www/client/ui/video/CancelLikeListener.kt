/*
 * After an unlike succeeds, shows a toast, switches the like icon back, clears likeFlag and lowers
 * the shown like count by one.
 */
package com.draralix.www.client.ui.video

import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.di.HttpListener

class CancelLikeListener(private val activity: VideoListActivity) : HttpListener<ResultModel<Any?>>() {
    override fun onData(t: ResultModel<Any?>?) {
        activity. toastHelper.show("取消点赞成功")
        activity.mBinding.ivLike.setImageResource(R.mipmap.video_like)
        activity.likeFlag = false
        // The count is parsed from the label's own text, so "12" becomes "11" without fetching the
        // details again.
        activity.mBinding.tvLike.text =  (activity.mBinding.tvLike.text.toString().toInt() - 1).toString()
    }
}
