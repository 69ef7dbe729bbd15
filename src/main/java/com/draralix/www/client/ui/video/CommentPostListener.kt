/*
 * Handles a successful comment post: clears the input, empties commentList and reloads it, raises
 * the comment counter by one, and hides the keyboard.
 */
package com.draralix.www.client.ui.video

import com.blankj.utilcode.util.KeyboardUtils
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.di.HttpListener

class CommentPostListener(private val activity: VideoListActivity,private val loader: CommentLoader) : HttpListener<ResultModel<Any?>>() {
    override fun onData(t: ResultModel<Any?>?) {
        activity.toastHelper.show("评论成功")
        activity.editText?.setText("")
        // The list is cleared before reloading because CommentsListener appends, so without this
        // step existing comments would show twice.
        activity.commentList.clear()
        loader.load()
        activity.mBinding.tvPinglun.text = (activity.mBinding.tvPinglun.text.toString().toInt() + 1).toString()
        KeyboardUtils.hideSoftInput(activity.editText)
    }
}
