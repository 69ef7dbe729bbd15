/*
 * Toggles the like on the current video after login. It chooses cancelLike or starVideoShopGoods
 * from likeFlag and passes vid as the third argument.
 */
package com.draralix.www.client.ui.video

import android.view.View

class LikeClickListener(private val activity: VideoListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.doItAfterlogin()) {
            if (activity.likeFlag) {
                //如果已经点赞，那么再次点击取消点赞
                activity. doNetWorkNoDialogNoErrView(activity.apiService.cancelLike("","", activity.vid), CancelLikeListener(activity))
            } else {
                // Not liked yet, so it sends the like request. LikeListener then sets the flag and
                // raises the count.
                activity. doNetWorkNoDialogNoErrView(activity.apiService.starVideoShopGoods("","", activity.vid), LikeListener(activity))
            }
        }
    }
}
