/*
 * Wraps the comment-list request for the current video. load is called directly or through invoke,
 * and CommentsListener appends the results to the shared list.
 */
package com.draralix.www.client.ui.video

import com.draralix.www.client.ui.adapter.VideoCommentAdapter

/**
 * 评论逻辑封装
 */
class CommentLoader(private val activity: VideoListActivity,private val adapter: VideoCommentAdapter) : () -> Unit {
    override fun invoke() {
        load()
    }

    fun load() {
        activity. doNetWorkNoDialogNoErrView(activity.apiService.getVideoComments(activity.vid), CommentsListener(activity,adapter))
    }
}
