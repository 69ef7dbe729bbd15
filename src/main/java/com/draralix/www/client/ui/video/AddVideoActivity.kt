/*
 * Previews a local video whose path arrives in the "path" extra, collects a title and description,
 * and publishes the video. Publishing first uploads the file through AlibabaUtils. Only when that
 * upload succeeds does it call apiService.createVideo with the returned video id, which opens
 * CommonSuccessActivity and closes this screen. A progress dialog stays up from the start of the
 * upload until either the backend replies or the upload fails. The player is set to loop and
 * autoplay the same path.
 */
package com.draralix.www.client.ui.video

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View

import com.aliyun.player.source.UrlSource
import com.aliyun.vodplayerview.constants.PlayParameter
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityAddVideoBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.interfaces.OnTitleAreaCliclkListener
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.model.response.VideoUploadModel
import com.draralix.www.client.ui.CommonSuccessActivity
import com.draralix.www.client.utils.alibaba.AlibabaUtils
import com.draralix.www.client.utils.alibaba.OnVideoUploadListener

class AddVideoActivity:BaseActivity<ActivityAddVideoBinding>() {

    private var videoPath="";
    override fun getContentViewId(): Int { return R.layout.activity_add_video
    }

    override fun initView(view: View?) {

        setMainTitle("发布视频")
        setMainTitleRightContent("发布")
        videoPath=intent.getStringExtra("path")
        // An empty path closes the screen before the publish action is wired, so postData never
        // runs with no file.
        if (videoPath.length ==0){
            finish()
            return
        }

        setOnTitleAreaCliclkListener(object :OnTitleAreaCliclkListener{
            override fun onTitleAreaClickListener(view: View) {
                when(view.id){
                    // Only the right-hand title action publishes, and other title-area clicks are
                    // ignored.
                    R.id.tv_right->postData()
                }
            }

        })

    }

    private fun postData(){
        val title = mBinding!!.edTitle.text.toString()
        val desc = mBinding!!.edDesc.text.toString()

        // If either field is empty, a toast is shown and the method returns before any dialog or
        // upload starts.
        if (title.length == 0 || desc.length==0){
            toastHelper.show("标题和描述不能为空")
            return
        }
        // The dialog is closed by stopDialog either in onData or in videoUploadFail.
        showDialog("发布中，请稍后...", false)

        AlibabaUtils.getInstance().uploadVideoFile(title, videoPath,desc,object : OnVideoUploadListener {
            override fun videoUploadSuccess(info: UploadFileInfo, videoUploadModel: VideoUploadModel) {
                // The backend record is created only after the upload succeeds, using the video id
                // from the upload result, with the role string "admin" or "user" chosen by
                // UserManager.isManager.
                doNetWorkNoDialogNoErrView(apiService.createVideo(if(UserManager.isManager) "admin" else "user",title, videoUploadModel.getVideoId(),desc),
                    object:HttpListener<ResultModel<*>>(){
                        override fun onData(t: ResultModel<*>?) {
                            stopDialog()
                            CommonSuccessActivity.start(this@AddVideoActivity)
                            finish()
                        }
                    })
            }

            override fun videoUploadFail(info: UploadFileInfo?) {
               toastHelper.show("视频上传失败")
                stopDialog()
            }
        })
    }

    override fun refreshPageData() {
    }

    override fun initData() {
        showContentView()
        initAliyunPlayerView()
    }

    private fun initAliyunPlayerView() {
        val aliyunVodPlayerView = mBinding!!.videoView
        aliyunVodPlayerView!!.setKeepScreenOn(true)
        //设置视频源

        var defaultPlayPathURL = videoPath


        // PlayParameter.PLAY_PARAM_URL is a static field, so the path is stored there and read
        // back below for the UrlSource and the timeout check.
        PlayParameter.PLAY_PARAM_URL = defaultPlayPathURL


        //设置是否开启缓存，是否开启边下边播
        aliyunVodPlayerView!!.setPlayingCache(false, Environment.getExternalStorageDirectory().getAbsolutePath() + "/spc_video_save_cache", 60 * 60 * 1, 300)

        aliyunVodPlayerView!!.setTheme(AliyunVodPlayerView.Theme.Blue)
        //设置为循环播放
        aliyunVodPlayerView!!.setCirclePlay(true)
        //设置自动开始播放
        aliyunVodPlayerView!!.setAutoPlay(true)
        val urlSource = UrlSource()
        urlSource.uri=PlayParameter.PLAY_PARAM_URL
        //设置在线播放的最大超时时间。
        var maxDelayTime = 5000
        // Only URLs starting with "artp" get a 100 ms limit; a local file path keeps the default
        // of 5000.
        if (PlayParameter.PLAY_PARAM_URL.startsWith("artp")) {
            maxDelayTime = 100
        }
        // The config is fetched, changed and set back, so the timeout and SEI flag take effect on
        // the player.
        val playerConfig = aliyunVodPlayerView!!.getPlayerConfig()
        playerConfig.mMaxDelayTime = maxDelayTime
        playerConfig.mEnableSEI = true
        aliyunVodPlayerView!!.setPlayerConfig(playerConfig)
        //设置本地播放视频源
        aliyunVodPlayerView!!.setLocalSource(urlSource)

        aliyunVodPlayerView!!.setTitleBarCanShow(false)
        aliyunVodPlayerView!!.hideFullScreen()



    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player view along with the activity.
        mBinding!!.videoView.onDestroy()
    }


    companion object {
        /**
         * The path goes into the "path" extra read by initView, and an empty string makes the
         * screen finish at once.
         */
        fun start(context: Context,path:String) {
            val intent=Intent(context,AddVideoActivity::class.java)
            intent.putExtra("path",path)
            context.startActivity(intent)
        }
    }
}
