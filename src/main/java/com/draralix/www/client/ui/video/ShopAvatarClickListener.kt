/*
 * Opens the shop page for the video's shopId when the avatar is tapped. A missing id is passed as
 * an empty string.
 */
package com.draralix.www.client.ui.video

import android.view.View
import com.draralix.www.client.ui.home.ShopGoodsActivity

class ShopAvatarClickListener(private val activity: VideoListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ShopGoodsActivity.start(activity, activity.mData?.shopId?.toString()?:"")
    }
}
