/*
 * Toggles following for the video's author after login. When followedFlag is 1 it sends an
 * unfollow, otherwise a follow. The target is the user when the details carry one, and the shop
 * otherwise. The matching listener then updates the label and the flag.
 */
package com.draralix.www.client.ui.video

import android.view.View

class FollowClickListener(private val activity: VideoListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.doItAfterlogin()) {
            if (activity.followedFlag == 1) {
                if (activity.mData?.user == null) {
                    // Shop case: the shop id goes in the second argument and the other two are
                    // empty. The user case fills only the first argument.
                    activity. doNetWorkNoDialogNoErrView(activity.apiService.deleteFollow("", activity.mData?.shop?.shopIdX?.toString(), ""), CancelFollowShopListener(activity))
                } else {
                    activity. doNetWorkNoDialogNoErrView(activity.apiService.deleteFollow(activity.mData?.user?.userId?.toString(), "", ""), CancelFollowUserListener(activity))
                }
            } else {
                if (activity.mData?.user == null) {
                    // Follow requests use doNetWorkNoErrView, while unfollow requests use the
                    // no-dialog variant.
                    activity. doNetWorkNoErrView(activity.apiService.followVideoShopGoods("", activity.mData?.shop?.shopIdX?.toString(), ""), FollowShopListener(activity))
                } else {
                    activity. doNetWorkNoErrView(activity.apiService.followVideoShopGoods(activity.mData?.user?.userId?.toString(), "", ""), FollowUserListener(activity))
                }
            }
        }
    }
}
