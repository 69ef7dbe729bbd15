/*
 * Shows one video with like, follow, comment and share controls. initData reads the video id from
 * the intent, records a view and requests details; VideoDetailsListener then calls playVideo and
 * fills in the overlay. The listener classes in this package read and write this activity's public
 * fields, so these fields are the page's shared state. Details are fetched again on
 * refreshPageData and onRestart. Comments appear in a bottom dialog that reuses one commentList.
 */
package com.draralix.www.client.ui.video

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Environment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.draralix.www.client.R
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityVideoListBinding
import com.draralix.www.client.model.response.ShareModel
import com.draralix.www.client.model.response.VideoCommentListModel
import com.draralix.www.client.model.response.VideoDetailsModel
import com.draralix.www.client.ui.adapter.VideoCommentAdapter
import com.draralix.www.client.utils.dialog.BottomDialogView
import com.draralix.www.client.view.SharePopupWindow

/**
 * @filename: (视频播放页)
 */
class VideoListActivity : BaseActivity<ActivityVideoListBinding>() {
    var mData: VideoDetailsModel? = null//接口详情数据
    var vid: String? = ""//视频id
    var likeFlag = false//是否点赞
    var editText: EditText? = null//评论输入框
    /**
     * The last known keyboard state, so listenerKeyboard reacts only when the state changes.
     */
    private  var wasOpened = false
    /**
     * 1 means followed. FollowClickListener chooses between unfollow and follow from this value.
     */
    var followedFlag = 0//是否关注

    override fun getContentViewId(): Int = R.layout.activity_video_list
    override fun initData() {
        // vid is null when the intent lacks the extra, and it is passed unchanged to every
        // request.
        vid = intent?.getStringExtra("vid")
        //视频记录接口
        doNetWorkNoDialogNoErrView(apiService.addVideoDisplay(vid), AddVideoDisplayListener())
        // Details arrive asynchronously, so playback starts only when VideoDetailsListener calls
        // playVideo.
        getData()
        mBinding.ivClose.setOnClickListener { finish() }
        // The play button starts playback again; the play state listener hides it while playing
        // and shows it when paused.
        mBinding.ivPlay.setOnClickListener { mBinding.videoView?.startPlay() }
        mBinding.ivSearch.setOnClickListener { VideoSearchActivity.start(this) }
        listenerKeyboard()

    }

    private fun getData() {
        doNetWorkNoDialog(apiService.getVideoDetails(vid), VideoDetailsListener(this))
    }

    /**
     * Configures the player for each details response: cache, looping, autoplay, hidden title and
     * control bars, then a URL source built from data.path.
     */
    fun playVideo(data: VideoDetailsModel?) {
        mBinding.videoView.keepScreenOn = true
        //开启缓存功能
        mBinding.videoView.setPlayingCache(true, Environment.getExternalStorageDirectory().absolutePath + "/draralix/spc_video_save_cache", 60 * 60, 300)
        mBinding.videoView.setTheme(AliyunVodPlayerView.Theme.Orange)
        mBinding.videoView.setCirclePlay(true)  //设置循环播放
        mBinding.videoView.setAutoPlay(true)
        mBinding.videoView.setLockPortraitMode(NoopLockPortraitListener) //小屏时旋转竖屏模式监听

        mBinding.videoView.setPlayStateListener(object : AliyunVodPlayerView.PlayStateListener {
            override fun start() {
                mBinding.ivPlay.visibility = View.GONE
            }
            override fun pause() {
                mBinding.ivPlay.visibility = View.VISIBLE
            }
        })
        val source = UrlSource()
        source.uri = data?.path
        if (null != mBinding.videoView) {
            // The player's current config is read, adjusted and written back before the source is
            // set.
            var playerConfig: PlayerConfig? = null
            mBinding.videoView?.let {
                playerConfig = mBinding.videoView?.playerConfig
            }
            playerConfig!!.mMaxDelayTime = 5000//设置最大延迟时间
            playerConfig!!.mEnableSEI = true//SEI数据
            mBinding.videoView.setPlayerConfig(playerConfig) //传入配置信息
            mBinding.videoView.setLocalSource(source)
        }

        mBinding.videoView.setTitleBarCanShow(false) //设置标题栏是否显示
        mBinding.videoView.setControlBarCanShow(false)  //底部标题栏是否显示
        mBinding.videoView.hideFullScreen()  //设置全屏播放按钮是否显示
        // The cover image stays over the player until the video is prepared.
        mBinding.videoView.setOnPreparedListener(IPlayer.OnPreparedListener {
            mBinding.ivCorver.visibility = View.GONE
        })

        mBinding.videoView.setOnCompletionListener(IPlayer.OnCompletionListener {
            // 当前视频播放结束后的逻辑:
            mBinding.ivCorver.visibility = View.GONE
        })

    }

    override fun refreshPageData() {//刷新界面
        getData()
    }

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()
        // The comment dialog opens only after login. Its title count comes from mData and falls
        // back to 0 before the details arrive.
        mBinding.ivPinglun.setOnClickListener {//评论弹框
            if (doItAfterlogin()) {
                showCommentDoialog((mData?.totalComment ?: 0).toString())
            }
        }
        mBinding.ivLike.setOnClickListener(LikeClickListener(this))
        mBinding.tvGuanzhuFlag.setOnClickListener(FollowClickListener(this))
        mBinding.ivZhuanfa.setOnClickListener {
            val popupWindow =  SharePopupWindow(this,ShareModel().apply {
                title = mData?.name
                content = "这里是一些精彩的视频"
                path = mData?.cover
                url = mData?.path
                // Inside apply, an unqualified vid refers to the ShareModel, so the activity's vid
                // is qualified explicitly.
                vid = this@VideoListActivity.vid
                showType = 1
            })
            popupWindow.showAtLocation(mBinding.tvDianpu, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.setAutoPlay(true)
        mBinding.videoView.onResume()
    }

    /**
     * onStop turns autoplay off and stops the player, and onResume turns autoplay back on and
     * resumes it.
     */
    override fun onStop() {
        super.onStop()
        mBinding.videoView.setAutoPlay(false)
        mBinding.videoView.onStop()
    }

    override fun onDestroy() {
        // The player is destroyed before the base class teardown runs.
        mBinding.videoView.onDestroy()
        super.onDestroy()
    }
    /**
     * The target comment id for replies; empty means a top-level comment. It is cleared after each
     * submit and whenever the keyboard closes.
     */
    var id: String = ""//评论id
    /**
     * This list is shared with the adapter, with CommentsListener, which appends to it, and with
     * CommentPostListener, which clears it.
     */
    val commentList = mutableListOf<VideoCommentListModel.ListBean>()
    /**
     * Builds a new bottom dialog on each call: it clears commentList, binds a fresh adapter, loads
     * comments, and wires the reply and send actions.
     */
    fun showCommentDoialog(num: String) {
        // The list is cleared first because the loader appends, so comments from an earlier
        // opening would otherwise repeat.
        commentList.clear()
        val mView = View.inflate(this, R.layout.layout_dialog_comment, null)
        val tvTitle = mView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "${num}条评论"
        val adapter = VideoCommentAdapter(commentList)//初始化适配器
        val rrvList = mView.findViewById<RecyclerView>(R.id.recyclerview)
        rrvList.layoutManager = LinearLayoutManager(this)
        rrvList.adapter = adapter
        // Load-more is off because all comments come in one request, and CommentsListener also
        // ends load-more after that request.
        adapter.setEnableLoadMore(false)
        adapter.bindToRecyclerView(rrvList)
        adapter.setEmptyView(R.layout.empty_view)
        BottomDialogView(this, mView, true, true).show()
        val loadCommentList = CommentLoader(this,adapter)
        loadCommentList.load()
        //评论输入框
        editText = mView.findViewById<EditText>(R.id.ed_content)
        val submitComment = CommentSubmitter(this, loadCommentList)
        // Only a comment with non-null replies becomes a reply target; it sets id, changes the
        // hint and shows the keyboard.
        adapter.setOnItemClickListener { _, _, position ->
            val recordsBean = commentList[position]
            if (recordsBean.replies != null) {
                id = recordsBean.videoCommentId
                editText?.hint = "回复" + recordsBean.user.name
                editText?.requestFocus()
                KeyboardUtils.showSoftInput(editText)
            }
        }
        // Tapping a reply inside a comment targets the id passed by the adapter.
        adapter.listener = (object : VideoCommentAdapter.OnCommentClickListener {
            override fun commentClick(ids: String, repliesBean: VideoCommentListModel.ListBean.RepliesBean) {
                id = ids
                editText?.hint = "回复" + repliesBean.user.name
                editText?.requestFocus()
                KeyboardUtils.showSoftInput(editText)
            }
        })
        // Blank input shows a toast, and any other text is submitted with the current reply id.
        mView?.findViewById<TextView>(R.id.tv_send)?.setOnClickListener {
            if (!editText?.text.toString().isBlank())
                submitComment.invoke(editText?.text.toString(),id)
            else
                toastHelper.show("请输入内容")
        }
    }
    /**
     * Treats the keyboard as open when the root height exceeds the visible frame by more than
     * 100dp. For example, a 2000px root with a 1200px frame gives a difference of 800px, which
     * counts as open if 100dp is smaller than that.
     */
    private fun listenerKeyboard() {
        val activityRoot = this.window.decorView
        if (activityRoot != null) {
            val viewTreeObserver = activityRoot.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                private val r = Rect()
                private val visibleThreshold = Math.round(ConvertUtils.dp2px(100f).toDouble())
                override fun onGlobalLayout() {
                    activityRoot.getWindowVisibleDisplayFrame(r)
                    val heightDiff = activityRoot.rootView.height - r.height()
                    val isOpen = heightDiff > visibleThreshold
                    // Unchanged states return early, so the reset below runs once per close.
                    if (isOpen == wasOpened) {
                        return
                    }
                    wasOpened = isOpen
                    // On close, the reply target and hint are reset, so the next send is a
                    // top-level comment.
                    if (!wasOpened){//隐藏键盘
                        editText?.hint = "写评论"
                        id = ""
                    }
                }
            })
        }
    }
    override fun onRestart() {
        super.onRestart()
        // Fetches details again when returning to the page, refreshing the counters, follow state
        // and like state.
        getData()
    }
    override fun initStatusBarTextDark(): Boolean {
        return false
    }

    companion object {
        /**
         * Puts vid under the "vid" extra, which initData reads back.
         */
        fun start(context: Context, vid: String) {
            val intent = Intent(context, VideoListActivity::class.java)
            intent.putExtra("vid", vid)
            context.startActivity(intent)
        }
    }
}
