/*
 * Shows a two-column grid of video cards and lets the user open a video or, when allowed, delete
 * one. The type argument picks which of three endpoints fills the grid. newInstance stores type,
 * id and the delete flag as arguments, and initView reads them back. initData then builds the
 * adapter over the shared list, and onResume fetches. Each fetch clears that list, refills it and
 * notifies the adapter. Pull-to-refresh, load-more and a successful delete all rerun the same full
 * fetch.
 */
package com.draralix.www.client.fragment.video

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseFragment
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.UserCollectInfoModel
import com.draralix.www.client.model.response.VideoListModel
import com.draralix.www.client.ui.video.VideoListActivity
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.utils.dialog.CommDialogUtils
import com.draralix.www.client.utils.expand.getRequestOptions

class CommonVideoFragment : BaseFragment<LayoutRecyclerviewWithRefreshBinding>() {

    /**
     * Built once in initAdapter, so every callback reaches it through a safe call and does nothing
     * before initData has run.
     */
    private var adapter: RecyclerViewAdapter? = null
    private var isDelete = false
    /**
     * Only 0 and 2 are tested in getData; any other value, including an unknown one, takes the
     * comment-list branch.
     */
    private var type: Int = 0//0-我的作品，1-评论，2-收藏,
    /**
     * The adapter is constructed with this same instance, so fetches must mutate it in place;
     * assigning a new list here would leave the grid showing stale rows.
     */
    private var list: MutableList<VideoListModel.ListBean> = ArrayList()
    private var id: String = ""

    override fun getContentViewId() = R.layout.layout_recyclerview_with_refresh

    companion object {
        /**
         * The three bundle keys must match the ones initView reads, or the defaults 0, "" and
         * false are used instead.
         */
        fun newInstance(type: Int, id: String, isDelete: Boolean): CommonVideoFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("id", id)
            bundle.putBoolean("isDelete", isDelete)
            val fragment = CommonVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        showContentView()
        // Arguments are read here rather than in onCreate, which is early enough because the first
        // fetch only happens in onResume.
        type = arguments?.getInt("type",0)?: 0
        isDelete = arguments?.getBoolean("isDelete",false)?: false
        id = arguments?.getString("id")?: ""
        // Adds 10dp on the left and right only, converted to pixels for the current screen
        // density.
        mBinding.recyclerView.setPadding(ConvertUtils.dp2px(10f),0,ConvertUtils.dp2px(10f),0)
        mBinding.swipeRefresh.setColorSchemeColors(ResUtils.getColor(R.color.orange))
        mBinding.swipeRefresh.setOnRefreshListener { getData() }
    }


    override fun initData() {
        initAdapter()
    }

    /**
     * Refetching on every resume means returning from VideoListActivity shows fresh counts, at the
     * cost of one request per return.
     */
    override fun onResume() {
        super.onResume()
        getData()

    }

    /**
     * Every branch reloads the whole list and then calls loadMoreEnd, so there is no paging;
     * load-more simply repeats the first page and then stops offering more.
     */
    private fun getData() {
        if (type == 0){
            // The two empty strings are passed unchanged to getUserVideoList for its last two
            // parameters.
            doNetWorkNoDialogNoToast(apiService.getUserVideoList(id,"",""),object : HttpListener<ResultModel<VideoListModel>>(){
                override fun onData(t: ResultModel<VideoListModel>?) {
                    list?.clear()
                    // A response with no data or no list leaves the grid empty.
                    t?.data?.list?.let { list.addAll(it) }
                    adapter?.notifyDataSetChanged()
                    adapter?.loadMoreEnd()
                    mBinding.swipeRefresh.isRefreshing = false
                }

                // On error or failure the previous rows stay on screen; only the refresh spinner
                // is stopped.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mBinding.swipeRefresh.isRefreshing = false
                }

                override fun onFail(t: ResultModel<VideoListModel>?) {
                    super.onFail(t)
                    mBinding.swipeRefresh.isRefreshing = false
                }
            })
        }else if (type == 2){
            //收藏
            doNetWorkNoDialog(apiService.favoriteVideoList(id,"video"),object : HttpListener<ResultModel<UserCollectInfoModel>>(){
                override fun onData(t: ResultModel<UserCollectInfoModel>?) {
                    list?.clear()
                    // Favorites arrive as a different model, so seven fields of each nested video
                    // are copied into a fresh ListBean to let the same adapter render them.
                    t?.data?.list?.forEach {
                        val listBean = VideoListModel.ListBean()
                        listBean.aliVideoid = it.video.aliVideoid
                        listBean.cover = it.video.cover
                        listBean.videoId = it.video.videoId
                        listBean.name = it.video.name
                        listBean.intro = it.video.intro
                        listBean.likeTotal = it.video.likeTotal
                        listBean.viewTotal = it.video.viewTotal
                        list.add(listBean)
                    }
                    adapter?.notifyDataSetChanged()
                    adapter?.loadMoreEnd()
                    mBinding.swipeRefresh.isRefreshing = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mBinding.swipeRefresh.isRefreshing = false
                }

                override fun onFail(t: ResultModel<UserCollectInfoModel>?) {
                    super.onFail(t)
                    mBinding.swipeRefresh.isRefreshing = false
                }
            })
        }else{
            //评论
            doNetWorkNoDialog(apiService.getCommentedList(), object : HttpListener<ResultModel<VideoListModel>>(){
                override fun onData(t: ResultModel<VideoListModel>?) {
                    list?.clear()
                    t?.data?.list?.let { list.addAll(it) }
                    adapter?.notifyDataSetChanged()
                    adapter?.loadMoreEnd()
                    mBinding.swipeRefresh.isRefreshing = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mBinding.swipeRefresh.isRefreshing = false
                }

                override fun onFail(t: ResultModel<VideoListModel>?) {
                    super.onFail(t)
                    mBinding.swipeRefresh.isRefreshing = false
                }
            })
        }


    }

    override fun refreshPageData() {
        getData()
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        // Two columns, so a list of 5 videos fills three rows with the last row half empty.
        mBinding.recyclerView.layoutManager = GridLayoutManager(mActivity,2)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        adapter?.bindToRecyclerView(mBinding.recyclerView)
        adapter?.setEmptyView(R.layout.empty_view)
        // Load-more triggers the same full getData as a pull-to-refresh.
        adapter?.setOnLoadMoreListener({ getData() }, mBinding.recyclerView)
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val videoId = list[position].videoId
            VideoListActivity.start(mActivity,videoId)
        }
        // Returning true consumes every long press, even when isDelete is false and no dialog is
        // shown.
        adapter!!.onItemLongClickListener = object : BaseQuickAdapter.OnItemLongClickListener{
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
                if (isDelete){
                    CommDialogUtils.showCommDialog(mActivity,"提示","是否确认删除？","取消","确认", object : CommDialogUtils.CommDialog.OnPositiveClickListener{
                        override fun onPositiveClickListener(view: View?) {
                            // The video id is read when the user confirms, not when the dialog
                            // opens.
                            val videoId = list[position].videoId
                            doNetWorkNoErrView(apiService.deleteVideo(videoId),object : HttpListener<ResultModel<*>>(){
                                override fun onData(resultModel: ResultModel<*>) {
                                    // On success the whole list is fetched again, which removes
                                    // the deleted card from the grid.
                                    refreshPageData()
                                }
                            })
                        }

                    }).show()
                }

                return true
            }

        }
    }

    inner class RecyclerViewAdapter(data: List<VideoListModel.ListBean>?) : BaseQuickAdapter<VideoListModel.ListBean, BaseViewHolder>(R.layout.item_recyclerview_common_video, data) {
        override fun convert(helper: BaseViewHolder, item: VideoListModel.ListBean) {
            // Covers load as bitmaps with the shared request options from getRequestOptions.
            Glide.with(mContext).asBitmap().load(item.cover).apply(getRequestOptions()).into(helper.getView<ImageView>(R.id.iv_pic))
            helper
                    .setText(R.id.tv_title, item.name)
                    .setText(R.id.tv_play, item.viewTotal.toString() + "次播放")
                    .setText(R.id.tv_zan, item.likeTotal.toString() + "赞")
        }
    }
}
