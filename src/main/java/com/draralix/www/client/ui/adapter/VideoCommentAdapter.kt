/*
 * Binds video comments to rows of a quick adapter and shows each comment's replies in a nested
 * list that uses the same row layout. convert fills the avatar, name, text and time. When a
 * comment has replies, it shows a toggle whose label, arrow and nested list depend on the
 * comment's isUp flag. Tapping the toggle flips that flag and rebinds the whole list. A nested
 * RecyclerViewAdapter is built only while a comment is expanded, and a tap on a reply passes an id
 * and the reply to the listener set by the host.
 */
package com.draralix.www.client.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.model.response.VideoCommentListModel
import com.draralix.www.client.utils.ResUtils

class VideoCommentAdapter (data:List<VideoCommentListModel.ListBean>?):BaseQuickAdapter<VideoCommentListModel.ListBean,BaseViewHolder>(R.layout.item_recyclerview_comment,data){
    override fun convert(helper: BaseViewHolder, item: VideoCommentListModel.ListBean) {
        Glide.with(mContext).load(item.user.avatar).into(helper.getView(R.id.iv_avatar))
        helper.setText(R.id.tv_nickname,item.user.name)
            .setText(R.id.tv_comment,item.content)
            .setText(R.id.tv_time,item.createTime)
        // The second argument of setGone is visibility: true shows the view and false sets it
        // GONE. A comment with null or no replies hides both the toggle and the nested list.
        if (item.replies!=null&&item.replies.size>0){
            helper.setGone(R.id.tv_more,true)
            if (!item.isUp){
                // Collapsed: 3 replies gives the label "3条回复" with the dw_xl arrow at the end, and
                // the nested list is hidden.
                helper.setText(R.id.tv_more,item.replies.size.toString()+"条回复")
                helper.getView<TextView>(R.id.tv_more).setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,ResUtils.getDrawable(R.mipmap.dw_xl),null)
                helper.setGone(R.id.recyclerView,false)
            }else{
                helper.setText(R.id.tv_more,"收起")
                helper.getView<TextView>(R.id.tv_more).setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,ResUtils.getDrawable(R.mipmap.dw_xs),null)
                helper.setGone(R.id.recyclerView,true)
                // A new nested adapter is created every time an expanded row is bound.
                initAdapter(helper.getView(R.id.recyclerView),item.replies)
            }
            helper.getView<TextView>(R.id.tv_more).setOnClickListener {
                // The flag lives on the item, so the expanded state survives scrolling;
                // notifyDataSetChanged rebinds every row, not only this one.
                item.isUp = !item.isUp
                notifyDataSetChanged()
            }
        }else{
            helper.setGone(R.id.recyclerView,false)
            helper.setGone(R.id.tv_more,false)
        }
    }

    private fun initAdapter(recyclerView: RecyclerView, list: MutableList<VideoCommentListModel.ListBean.RepliesBean>) {
        val adapter = RecyclerViewAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(false)
        adapter?.setOnItemClickListener { _, _, position ->
            if (list[position].toUser==null){
                listener?.commentClick(list[position].videoCommentId,list[position])
            }else{
                listener?.commentClick(list[position].toCommentId,list[position])
            }
        }
    }
    inner class RecyclerViewAdapter(data: List<VideoCommentListModel.ListBean.RepliesBean>?) : BaseQuickAdapter<VideoCommentListModel.ListBean.RepliesBean, BaseViewHolder>(R.layout.item_recyclerview_comment, data) {
        // 回复列表
        override fun convert(helper: BaseViewHolder, item: VideoCommentListModel.ListBean.RepliesBean) {
            // Reply rows reuse the comment layout, so the toggle and nested list are hidden, a 5dp
            // bottom padding is added, and the avatar is resized to 30dp on every bind.
            helper.setGone(R.id.recyclerView,false)
            helper.setGone(R.id.tv_more,false)
            helper.itemView.setPadding(0,0,0,ConvertUtils.dp2px(5f))
            val layoutParams = helper.getView<ImageView>(R.id.iv_avatar).layoutParams
            layoutParams.width = ConvertUtils.dp2px(30F)
            layoutParams.height = ConvertUtils.dp2px(30F)
            helper.getView<ImageView>(R.id.iv_avatar).layoutParams = layoutParams
            Glide.with(mContext).load(item.user.avatar).into(helper.getView(R.id.iv_avatar))
            helper.setText(R.id.tv_nickname,item.user.name)
                .setText(R.id.tv_comment,when(item.toUser==null){
                    true->item.content
                    else->"回复${item.toUser.name}：${item.content}"
                })
                .setText(R.id.tv_time,item.createTime)
        }
    }
    /**
     * While this is null, taps on replies are ignored because the call goes through ?.
     */
    var listener:OnCommentClickListener?=null
    interface OnCommentClickListener{
        fun commentClick(id:String,repliesBean: VideoCommentListModel.ListBean.RepliesBean)
    }
}
