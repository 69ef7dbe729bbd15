/*
 * Searches videos by the text in a search box and shows the matches in a two-column grid. initView
 * wires pull-to-refresh, a text watcher and the search button, and initData builds the adapter
 * over the list field. Pull-to-refresh, the button and load-more all go through getData, which
 * replaces the list contents with the response and marks load-more as ended. Tapping a cell opens
 * VideoListActivity with that item's videoId.
 */
package com.draralix.www.client.ui.video

import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityVideoSearchBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.VideoListModel
import com.draralix.www.client.utils.ResUtils
import com.draralix.www.client.utils.expand.getRequestOptions

/**
 * 视频搜索页面
 */
class VideoSearchActivity : BaseActivity<ActivityVideoSearchBinding>() {
    override fun getContentViewId(): Int {
        return R.layout.activity_video_search
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VideoSearchActivity::class.java))
        }
    }

    override fun initData() {
        initAdapter()
    }

    override fun initView(view: View?) {
        showContentView()
        hidTitleView()
        mBinding.recyclerView.setPadding(ConvertUtils.dp2px(10f), 0, ConvertUtils.dp2px(10f), 0)
        mBinding.swipeRefresh.setColorSchemeColors(ResUtils.getColor(R.color.orange))
        mBinding.swipeRefresh.setOnRefreshListener {
            getData(mBinding.edSearch.text.toString())
        }
        mBinding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The button label also holds the screen's state: an empty box shows 取消, and any text
            // shows 搜索. The click handler matches these exact strings, so changing one label means
            // changing the check there too.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty("$s")) {
                    mBinding.tvSearch.text = "取消"
                } else {
                    mBinding.tvSearch.text = "搜索"

                }
            }

        })

        mBinding.tvSearch.setOnClickListener {
            // Chooses the action from the current label. With an empty box the screen finishes;
            // otherwise getData runs with the box text.
            when (mBinding.tvSearch.text.toString()) {
                "取消" -> {
                    finish()
                }
                else -> {
                    getData(mBinding.edSearch.text.toString())
                }
            }


        }
    }

    /**
     * Hides the keyboard first. Empty text only stops the refresh spinner and returns without a
     * request. Otherwise it requests the video list filtered by content, with the first two
     * arguments passed as empty strings.
     */
    fun getData(content: String) {
        KeyboardUtils.hideSoftInput(this)
        if (TextUtils.isEmpty(content)) {
            mBinding.swipeRefresh.isRefreshing = false
            return
        }
        doNetWorkNoDialogNoToast(apiService.getUserVideoList("", "", content), object : HttpListener<ResultModel<VideoListModel>>() {
            override fun onData(t: ResultModel<VideoListModel>?) {
                // Clearing before adding makes each call replace the results, not append to them.
                // A null response or data leaves the list empty, so the empty view shows.
                list.clear()
                list.addAll(t?.data?.list ?: emptyList())
                adapter?.notifyDataSetChanged()
                // Marks load-more as finished, because each response is treated as the complete
                // result set.
                adapter?.loadMoreEnd()
                mBinding.swipeRefresh.isRefreshing = false
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Every outcome stops the spinner; otherwise pull-to-refresh would keep spinning
                // after a failed request.
                mBinding.swipeRefresh.isRefreshing = false

            }

            override fun onFail(t: ResultModel<VideoListModel>?) {
                super.onFail(t)
                mBinding.swipeRefresh.isRefreshing = false

            }
        })
    }

    private var adapter: RecyclerViewAdapter? = null
    /**
     * The adapter holds this same list object and getData changes it in place. Assigning a new
     * list here would leave the adapter showing stale data.
     */
    private var list = mutableListOf<VideoListModel.ListBean>()

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        adapter?.bindToRecyclerView(mBinding.recyclerView)
        adapter?.setEmptyView(R.layout.empty_view)
        // Load-more reruns the same query from the box text rather than asking for a next page.
        adapter?.setOnLoadMoreListener({ getData(mBinding.edSearch.text.toString()) }, mBinding.recyclerView)
        // The position indexes list directly, which stays valid because the adapter's data is this
        // list.
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            VideoListActivity.start(mActivity, list[i].videoId)
        }
    }

    inner class RecyclerViewAdapter(data: List<VideoListModel.ListBean>?) : BaseQuickAdapter<VideoListModel.ListBean, BaseViewHolder>(R.layout.item_recyclerview_common_video, data) {
        override fun convert(helper: BaseViewHolder, item: VideoListModel.ListBean) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.cover)
                    .apply(getRequestOptions())
                    .into(helper.getView(R.id.iv_pic))
            // Counts are shown with a suffix, so a viewTotal of 12 displays as "12次播放".
            helper
                    .setText(R.id.tv_title, item.name)
                    .setText(R.id.tv_play, "${item.viewTotal}次播放")
                    .setText(R.id.tv_zan, "${item.likeTotal}赞")
        }

    }

    override fun refreshPageData() {
    }

}
