/*
 * After a user unfollow succeeds, updates the screen the same way as the shop case: a toast, the
 * button label reset and followedFlag set to 0.
 */
package com.draralix.www.client.ui.video

import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.di.HttpListener

class CancelFollowUserListener(private val activity: VideoListActivity) : HttpListener<ResultModel<Any?>>() {
    override fun onData(t: ResultModel<Any?>?) {
        activity. toastHelper.show("取消关注成功")
        activity.mBinding.tvGuanzhuFlag.text = "关注"
        activity.followedFlag = 0
    }
}
