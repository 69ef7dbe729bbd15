/*
 * After a shop follow succeeds, shows a toast, sets the followed label and sets followedFlag to 1.
 */
package com.draralix.www.client.ui.video

import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.di.HttpListener

class FollowShopListener(private val activity: VideoListActivity) : HttpListener<ResultModel<Any?>>() {
    override fun onData(t: ResultModel<Any?>?) {
        activity. toastHelper.show("关注成功")
        activity.mBinding.tvGuanzhuFlag.text = "已关注"
        activity.followedFlag = 1
    }
}
