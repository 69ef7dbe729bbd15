/*
 * Opens the same shop page as the avatar listener when the shop icon is tapped, with the same
 * empty-string fallback.
 */
package com.draralix.www.client.ui.video

import android.view.View
import com.draralix.www.client.ui.home.ShopGoodsActivity

class ShopClickListener(private val activity: VideoListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ShopGoodsActivity.start(activity, activity.mData?.shopId?.toString()?:"")
    }
}
