/*
 * Applies a video details response to the activity. It stores the data in mData, starts playback,
 * and fills in the counters, author info, title, follow label and like state. The author block
 * branches on whether the details contain a user. The followedFlag and likeFlag set here are the
 * starting state that the follow and like listeners later toggle.
 */
package com.draralix.www.client.ui.video

import android.view.View
import com.bumptech.glide.Glide
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.VideoDetailsModel

class VideoDetailsListener(private val activity: VideoListActivity) : HttpListener<ResultModel<VideoDetailsModel>>() {
    override fun onData(t: ResultModel<VideoDetailsModel>?) {
        // mData is set before the click listeners below are attached, because they read it when
        // tapped.
        activity.mData = t?.data
        activity. playVideo(t?.data)
        activity.mBinding.tvLike.text = t?.data?.likeTotal
        activity.mBinding.tvPinglun.text = t?.data?.totalComment.toString()
        activity.mBinding.tvZhuanfa.text = t?.data?.shareTotal?.toString()
        // No user means a shop-posted video, so the shop name, logo and shop entry are shown.
        // Otherwise the user's name and avatar are shown and the shop entry is hidden.
        if (t?.data?.user == null) {
            activity.mBinding.tvNickname.text = (t?.data?.shop?.shopName)
            Glide.with(activity).load(t?.data?.shop?.logo).into(activity.mBinding.ivAvatar)
            activity.mBinding.tvDianpu.visibility = View.VISIBLE
            activity.mBinding.ivDianpu.visibility = View.VISIBLE
            // Only the shop branch wires the shop icon. In the user branch the icon is hidden and
            // keeps any earlier listener.
            activity.mBinding.ivDianpu.setOnClickListener(ShopClickListener(activity))
            activity.mBinding.ivAvatar.setOnClickListener(ShopAvatarClickListener(activity))
        } else {
            activity.mBinding.tvNickname.text = (t?.data?.user?.name)
            Glide.with(activity).load(t?.data?.user?.avatar).into(activity.mBinding.ivAvatar)
            activity.mBinding.tvDianpu.visibility = View.GONE
            activity.mBinding.ivDianpu.visibility = View.GONE
            // The whole response is captured, so a later tap reads the user id from it.
            activity.mBinding.ivAvatar.setOnClickListener(UserAvatarClickListener(activity, t))
        }
        activity.mBinding.tvTitle.text = t?.data?.intro//标题
        activity.followedFlag = t?.data?.followedFlag!!
        // The label follows the flag: 1 shows the followed text, and any other value shows the
        // follow text.
        activity.mBinding.tvGuanzhuFlag.text = if (activity.followedFlag == 1) "已关注" else "关注"
        // likeFlag arrives as a number and only 1 counts as liked. The icon and the activity's
        // boolean flag are set together so they stay in step.
        if (t?.data?.likeFlag == 1) {
            activity.mBinding.ivLike.setImageResource(R.mipmap.video_like_red)
            activity.likeFlag = true
        } else {
            activity.mBinding.ivLike.setImageResource(R.mipmap.video_like)
            activity.likeFlag = false
        }
    }

}
