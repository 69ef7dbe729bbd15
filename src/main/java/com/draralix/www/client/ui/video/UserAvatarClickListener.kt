/*
 * Opens the author's video page with the user id taken from the details response captured when
 * this listener was attached.
 */
package com.draralix.www.client.ui.video

import android.view.View
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.model.response.VideoDetailsModel

class UserAvatarClickListener(private val activity: VideoListActivity, private val t: ResultModel<VideoDetailsModel>?) : View.OnClickListener {
    override fun onClick(v: View?) {
        HomeVideoActivity.start(activity, t?.data?.user?.userId?.toString()!!)
    }
}
