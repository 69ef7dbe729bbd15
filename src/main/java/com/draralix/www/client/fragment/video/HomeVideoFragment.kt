/*
 * Hosts the video home tab: a header with two tab labels, a post button, and a pager holding a
 * single video list page. The post button checks login and then the storage and camera
 * permissions. It then opens the recorder with a frame ratio picked in initView to match the
 * screen. The recorder's result comes back to this fragment's onActivityResult, which passes the
 * produced file path on to AddVideoActivity.
 */
package com.draralix.www.client.fragment.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.aliyun.apsaravideo.recorder.AliyunVideoRecorder
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.draralix.www.client.R
import com.draralix.www.client.base.BaseFragment
import com.draralix.www.client.base.adapter.TabAdapter
import com.draralix.www.client.databinding.FragmentHomeVideoBinding
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.ui.video.AddVideoActivity
import com.draralix.www.client.ui.video.HomeVideoActivity
import kotlin.math.abs

class HomeVideoFragment : BaseFragment<FragmentHomeVideoBinding>() {

    /**
     * Passed as the request code to startRecordForResult and checked again in onActivityResult, so
     * both must stay equal.
     */
    val REQUEST_RECORD = 2001
    private val REQUEST_CROP = 2002


    override fun getContentViewId(): Int {
        return R.layout.fragment_home_video
    }

    override fun refreshPageData() {

    }

    override fun initView(v: View?, savedInstanceState: Bundle?) {

        hidTitleView()
        showContentView()
        // Pushes the header below the status bar by that bar's height.
        mBinding.llHeader.setPadding(0,BarUtils.getStatusBarHeight(),0,0)

        // Maps each width/height ratio to the recorder ratio-mode value passed to setRatioMode.
        // Re-putting the same keys on a later initView only overwrites them, so the map never
        // grows.
        rates[0.5625f] = 2 // 9:16
        rates[0.75f] = 0 // 3:4
        rates[1.0f] = 1 // 1:1

        // The screen ratio, for example 1080/1920 = 0.5625.
        val aim = 1.0f * ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight()

        // 选取与屏幕宽高比最接近的视频比例
        var smallRateAim = 0
        // Starts above any possible distance, so the first entry always sets smallRateAim. With
        // <=, a tie goes to the later entry in insertion order.
        var compareValue = 10f
        // For a 1080x2340 screen, aim ≈ 0.4615 and the distances are 0.101, 0.288 and 0.538, so
        // 0.5625 wins and smallRateAim becomes 2.
        for ((key, value) in rates) {
            if (abs(aim - key) <= compareValue) {
                compareValue = abs(aim - key)
                smallRateAim = value
            }
        }

        mBinding.tvPost.setOnClickListener {

            if (mActivity.doItAfterlogin()){

                // The permission check runs only for a logged-in user. With
                // setForceAllPermissionsGranted(true), every listed permission must be granted
                // before permissionRequestSuccess runs.
                FanPermissionUtils.with(mActivity)
                    .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addPermissions(Manifest.permission.CAMERA)
                    .setPermissionsCheckListener(object : FanPermissionListener {
                        override fun permissionRequestSuccess() {
                            val intent = AliyunSnapVideoParam.Builder()
                                //设置分辨率
                                .setResolutionMode(3)  //设置视频比例
                                .setRatioMode(smallRateAim)
                                //拍摄模式
                                .setRecordMode(2) //设置美颜level
                                .setBeautyLevel(80)
                                .setBeautyStatus(true) //设置前后置摄像头
                                .setCameraType(CameraType.BACK) //设置闪光灯
                                .setFlashType(FlashType.ON) //设置是否裁剪
                                .setNeedClip(true) //设置最大录制时长（毫秒）
                                .setMaxDuration(60000) //设置最小录制时长（毫秒）
                                .setMinDuration(2000) //设置视频质量
                                .setVideoQuality(VideoQuality.SSD) //设置gop
                                .setGop(5) //设置录制的最小视频时长（毫秒）
                                .setMinVideoDuration(2000) //设置录制的最大视频时长（毫秒）
                                .setMaxVideoDuration(29000)
                                .setMinCropDuration(3000)
                                .setFrameRate(25)
                                .setCropMode(VideoDisplayMode.FILL) // 裁剪模式
                                .setSortMode(0).build()
                            // Passes the fragment, not the activity, so the result is delivered to
                            // this fragment's onActivityResult.
                            AliyunVideoRecorder.startRecordForResult(
                                this@HomeVideoFragment,
                                REQUEST_RECORD,
                                intent
                            )
                        }

                        // A denial does nothing here; the forced-denial tip below is shown
                        // instead.
                        override fun permissionRequestFail(
                            grantedPermissions: Array<out String>?,
                            deniedPermissions: Array<out String>?,
                            forceDeniedPermissions: Array<out String>?
                        ) {
                        }
                    })
                    .createConfig()
                    .setForceAllPermissionsGranted(true)
                    .setForceDeniedPermissionTips("请前往设置->应用->" + "【"+FanPermissionUtils.getAppName(mActivity) + "】" + "->权限中打开相关权限，否则功能无法正常运行！")
                    .buildConfig()
                    .startCheckPermission()

            }
        }


        mBinding.tv01.setOnClickListener {
            mBinding.tv01.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding.tv02.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // Marks tv02 bold and then, after login, opens the user's own video page; onResume sets
        // tv01 back to bold on return.
        mBinding.tv02.setOnClickListener {
            mBinding.tv02.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding.tv01.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            if (mActivity.doItAfterlogin()){
                HomeVideoActivity.start(mActivity,UserManager.getUserId())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.tv01.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        mBinding.tv02.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }


    /**
     * Initialised when the fragment is constructed, so it is already filled by the time initView
     * runs.
     */
    private var rates: MutableMap<Float, Int> = LinkedHashMap()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            // result_type chooses which extra holds the path: 4001 reads crop_path and 4002 reads
            // output_path. Any other type, or null data, starts nothing.
            if (requestCode == REQUEST_CROP || requestCode == REQUEST_RECORD) {
                data?.apply {

                    val resultType = getIntExtra("result_type", 0)
                    if (resultType == 4001){
                        val path = getStringExtra("crop_path")
                        AddVideoActivity.start(mActivity,path)
                    }else if (resultType == 4002){
                        val path = getStringExtra("output_path")
                        AddVideoActivity.start(mActivity,path)
                    }
                }


            }
        }
    }



    override fun initData() {

        // Only one page is created, so the pager has a single CommonVideoFragment.
        // childFragmentManager ties that page to this fragment's lifecycle.
        val fragments = mutableListOf<Fragment>()
        val fragmentInfos1 = CommonVideoFragment.newInstance(0, "", false)
        fragments.add(fragmentInfos1)
        val tabAdapter = TabAdapter(childFragmentManager, fragments)
        mBinding.viewPager.adapter = tabAdapter


    }




}
