/*
 * Appends fetched comments to the activity's shared commentList, which the adapter displays. It
 * then ends load-more, so no further pages are requested.
 */
package com.draralix.www.client.ui.video

import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.VideoCommentListModel
import com.draralix.www.client.ui.adapter.VideoCommentAdapter

class CommentsListener(private val activity: VideoListActivity,private val adapter: VideoCommentAdapter) : HttpListener<ResultModel<VideoCommentListModel>>() {
    override fun onData(t: ResultModel<VideoCommentListModel>?) {
        // A null response, data or list leaves the list and adapter untouched, and load-more is
        // not ended.
        if (t?.data?.list != null) {
            activity.commentList.addAll(t.data?.list!!)
            adapter.notifyDataSetChanged()
            //直接显示没有更多
            adapter.loadMoreEnd()
        }
    }
}
