/*
 * Shows a user's video homepage: the profile header, follow button and counts come from the
 * homepageVideo request, and a ViewPager holds CommonVideoFragment tabs. initView reads the user
 * id from the launching intent and builds the tabs. initData then depends on that id for its
 * request and its follow and unfollow calls. When the viewer is the page owner, a third tab and a
 * record button appear. Recording runs a permission check, then the Aliyun recorder, and
 * onActivityResult passes the resulting file path to AddVideoActivity.
 */
package com.draralix.www.client.ui.video

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.aliyun.apsaravideo.recorder.AliyunVideoRecorder
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.base.adapter.TabAdapter
import com.draralix.www.client.databinding.ActivityHomeVideoBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.fragment.video.CommonVideoFragment
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.model.response.UserVideoHomeModel
import com.draralix.www.client.ui.me.AttentionSimpleActivity
import com.draralix.www.client.utils.ResUtils
import kotlin.math.abs

class HomeVideoActivity : BaseActivity<ActivityHomeVideoBinding>() {
    companion object {
        /**
         * Stores the id under the "userId" extra key, which initView reads back with the same key.
         */
        fun start(context: Context, userId: String) {
            val intent = Intent(context, HomeVideoActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    var userId: String = ""
    /**
     * Holds 1 when the viewer already follows this user. Each initData response overwrites it, and
     * the follow button reads it at click time, so a click acts on the most recently loaded state.
     */
    var followedFlag:Int = 0 //是否已关注
    /**
     * Becomes true only when the page's user id equals the logged-in user's id, and is passed only
     * to the first tab's fragment.
     */
    private var isMySelf: Boolean = false
    /**
     * Maps a screen width/height ratio to a recorder ratio mode; toPostVideo walks the entries in
     * insertion order to find the closest one.
     */
    private val rates = LinkedHashMap<Float, Int>()
    /**
     * Request codes that onActivityResult accepts; results carrying any other code are ignored.
     */
    private val REQUEST_RECORD = 2001
    private val REQUEST_CROP = 2002
    override fun getContentViewId(): Int {
        return R.layout.activity_home_video
    }

    override fun initData() {
        doNetWorkNoDialog(apiService.homepageVideo(userId), object : HttpListener<ResultModel<UserVideoHomeModel>>() {
            override fun onData(t: ResultModel<UserVideoHomeModel>?) {
                mBinding.tvName.text = t?.data?.name
                mBinding.ivAvatar.setAvatar(t?.data?.avatar)
                // SpanUtils style calls apply to the span appended just before them, so only the
                // "ID:" part gets the 12sp gray style.
                mBinding.tvInfo.text = SpanUtils().append("${t?.data?.genderText}  ${t?.data?.age}岁")
                    .append("  ID:${t?.data?.userId}")
                    .setFontSize(12, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .create()
                // An empty or null signature shows placeholder text instead.
                mBinding.tvSign.text = "签名：${if (TextUtils.isEmpty(t?.data?.signature)) "还没有签名哦~" else t?.data?.signature}"
                // The !! throws if the response has no data or no followedFlag, so every later
                // header update in this callback is skipped in that case.
                followedFlag = t?.data?.followedFlag!!.toInt()

                // The button text and top icon mirror followedFlag, so after each refresh they
                // show the current follow state.
                if(followedFlag == 1){
                    mBinding.tvGuanzhu.text = "已关注"
                    mBinding.tvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(null,ResUtils.getDrawable(R.mipmap.spxq_gz01copy),null,null)
                }else{
                    mBinding.tvGuanzhu.text = "关注"
                    mBinding.tvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(null,ResUtils.getDrawable(R.mipmap.spxq_gz01),null,null)
                }
                // Each count is bold 14sp. A missing count prints the literal text "null", because
                // the elvis fallback is the string "null".
                mBinding.tvNumInfo.text = SpanUtils().append("${t?.data?.totalLike ?: "null"}").setBold().setFontSize(14, true).append("  获赞  |  ")
                    .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                    .append("${t?.data?.totalFollow ?: "null"}").setBold().setFontSize(14, true)
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The follow list opens only on the viewer's own page; on other users'
                            // pages the tap does nothing.
                            if (userId == UserManager.getUserId()) {
                                AttentionSimpleActivity.start(this@HomeVideoActivity)
                            }
                        }
                        // Overrides the default link styling so the clickable count stays gray,
                        // with no underline and no highlight.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ResUtils.getColor(R.color.color_666666)
                            ds.bgColor = ResUtils.getColor(R.color.transparent)
                            ds.isUnderlineText = false
                        }
                    })
                    .append("  关注  |  ")
                    .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (userId == UserManager.getUserId()) {
                                AttentionSimpleActivity.start(this@HomeVideoActivity)
                            }
                        }
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ResUtils.getColor(R.color.color_666666)
                            ds.bgColor = ResUtils.getColor(R.color.transparent)
                            ds.isUnderlineText = false
                        }
                    })
                    .append("${t?.data?.totalFans ?: "null"}").setBold().setFontSize(14, true)
                    .append("  粉丝").setForegroundColor(ResUtils.getColor(R.color.color_666666)).create()
                // Without LinkMovementMethod the TextView does not deliver taps to the
                // ClickableSpans above.
                mBinding.tvNumInfo.movementMethod = LinkMovementMethod.getInstance()

                // Replaces the listener set in initView, and is set again on every response, so
                // clicks choose follow or unfollow from followedFlag.
                mBinding.tvGuanzhu.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // Nothing happens unless doItAfterlogin returns true.
                        if (doItAfterlogin()) {
                            if(followedFlag == 1){
                                doNetWorkNoDialogNoErrView(apiService.deleteFollow(userId,"",""),object : HttpListener<ResultModel<*>>(){
                                    override fun onData(t: ResultModel<*>?) {
                                        toastHelper.show("取消关注成功")
                                        // Reloads the page so followedFlag, the button and the
                                        // counts reflect the new follow state.
                                        initData()
                                    }
                                })
                            }else{
                                doNetWorkNoDialogNoErrView(apiService.followVideoShopGoods(userId,"",""),object : HttpListener<ResultModel<*>>(){
                                    override fun onData(t: ResultModel<*>?) {
                                        toastHelper.show("关注成功")
                                        initData()
                                    }
                                })
                            }
                        }
                    }

                })
            }
        })
    }

    override fun initView(view: View?) {
        // If the extra is missing, assigning the platform-typed null to this non-null property
        // throws.
        userId = intent.getStringExtra("userId")
        if (userId == UserManager.getUserId()) {
            isMySelf = true
        }
        // Until the first initData response arrives, this listener always sends a follow request
        // and does not refresh the page.
        mBinding.tvGuanzhu.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                doNetWorkNoErrView(apiService.followVideoShopGoods(userId,"",""),object : HttpListener<ResultModel<*>>(){
                    override fun onData(t: ResultModel<*>?) {
                        toastHelper.show("关注成功")
                    }
                })
            }
        })

        // screen aspect ratio -> recorder ratio mode
        rates[0.5625f] = 2
        rates[0.75f] = 0
        rates[1.0f] = 1
        // Tab order fixes the page indices: index 0 is type 0 with isMySelf, index 1 is type 2,
        // and index 2 (owner only) is type 3 with an empty user id.
        var fragments: MutableList<Fragment> = ArrayList()
        fragments.add(CommonVideoFragment.newInstance(0, userId, isMySelf))
        fragments.add(CommonVideoFragment.newInstance(2, userId, false))
        // Owner view: hides the follow button, shows the record button and the third tab's header.
        if (userId == UserManager.getUserId()) {
            setMainTitle("我的视频主页")
            mBinding.tvGuanzhu.visibility = View.GONE
            mBinding.llPhoto.visibility = View.VISIBLE
            mBinding.llTakePhoto.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    toPostVideo()
                }

            })
            fragments.add(CommonVideoFragment.newInstance(3, "", false))
            mBinding.ll03.visibility = View.VISIBLE
        } else {
            setMainTitle("视频主页")
        }
        // reset clears every tab's highlight. Each selectN then sets the pager page and highlights
        // its own tab, so the two must run in that order.
        val reset = {
            mBinding.tvShangpin.setTextColor(Color.parseColor("#333333"))
            mBinding.tvDianpu.setTextColor(Color.parseColor("#333333"))
            mBinding.tvPinglun.setTextColor(Color.parseColor("#333333"))
            mBinding.viewIndicatorLeft.visibility = View.INVISIBLE
            mBinding.viewIndicatorCenter.visibility = View.INVISIBLE
            mBinding.viewIndicatorRight.visibility = View.INVISIBLE
        }
        val select1 = {
            mBinding.mainViewPager.currentItem = 0
            mBinding.tvShangpin.setTextColor(Color.parseColor("#F54736"))
            mBinding.viewIndicatorLeft.visibility = View.VISIBLE
        }
        val select2 = {
            mBinding.mainViewPager.currentItem = 1
            mBinding.tvDianpu.setTextColor(Color.parseColor("#F54736"))
            mBinding.viewIndicatorCenter.visibility = View.VISIBLE
        }
        val select3 = {
            mBinding.mainViewPager.currentItem = 2
            mBinding.tvPinglun.setTextColor(Color.parseColor("#F54736"))
            mBinding.viewIndicatorRight.visibility = View.VISIBLE
        }
        // Changing currentItem also fires onPageSelected, which runs reset and select again;
        // repeating it has the same effect.
        mBinding.ll01.setOnClickListener(object : View.OnClickListener {
            override fun onClick(views: View?) {
                reset.invoke()
                select1.invoke()
            }
        })
        mBinding.ll02.setOnClickListener(object : View.OnClickListener {
            override fun onClick(views: View?) {
                reset.invoke()
                select2.invoke()
            }
        })
        mBinding.ll03.setOnClickListener(object : View.OnClickListener {
            override fun onClick(views: View?) {
                reset.invoke()
                select3.invoke()
            }
        })

        var adapter = TabAdapter(supportFragmentManager, fragments)
        mBinding.mainViewPager.adapter = adapter
        // Setting the limit to the fragment count keeps every tab's fragment alive, so switching
        // tabs does not recreate them.
        mBinding.mainViewPager.offscreenPageLimit = fragments.size
        mBinding.mainViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Any index of 2 or more maps to the third tab. Only the owner has that page.
            override fun onPageSelected(p0: Int) {
                reset.invoke()
                if (p0 == 0) {
                    select1.invoke()
                } else if (p0 == 1) {
                    select2.invoke()
                } else {
                    select3.invoke()
                }
            }
        })
    }

    override fun refreshPageData() {

    }

    private fun toPostVideo() {
        // The screen size stands in for the recording surface when choosing the ratio mode.
        val surfaceWidth = ScreenUtils.getScreenWidth()
        val surfaceHeight = ScreenUtils.getScreenHeight()
        var minValue = 10F
        var smallRateAim = 0
        // Example: 1080x1920 gives 0.5625, with differences 0, 0.1875 and 0.4375 to the three
        // keys, so mode 2 is chosen. 1080x2340 gives about 0.4615, which is still closest to
        // 0.5625, so it is also mode 2.
        val rate = surfaceWidth * 1.0f / surfaceHeight
        // pick the ratio mode closest to the screen's aspect ratio
        for (aim in rates) {
            // The starting minValue of 10 guarantees the first entry is taken. Because the test is
            // <=, a tie goes to the later entry.
            if (abs(rate - aim.key) <= minValue) {
                minValue = abs(rate - aim.key);
                smallRateAim = aim.value;
            }
        }

        if (doItAfterlogin()) {
            // Requests storage and camera access. setForceAllPermissionsGranted requires both to
            // be granted, and a forced denial shows the settings hint built from the app name.
            FanPermissionUtils.with(this)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.CAMERA)
                .setPermissionsCheckListener(object : FanPermissionListener {
                    override fun permissionRequestSuccess() {
                        // Durations are in milliseconds. Recording is bounded by 2000–60000 and
                        // the video by 2000–29000, cropping needs at least 3000, and the ratio
                        // mode comes from smallRateAim.
                        var recorderParam = AliyunSnapVideoParam.Builder()
                            .setResolutionMode(3).setRatioMode(smallRateAim)
                            .setRecordMode(2).setBeautyLevel(80)
                            .setBeautyStatus(true).setCameraType(CameraType.BACK)
                            .setFlashType(FlashType.ON).setNeedClip(true)
                            .setMaxDuration(60000).setMinDuration(2000) // Video Quality
                            .setVideoQuality(VideoQuality.SSD)
                            .setGop(5).setMinVideoDuration(2000)
                            .setMaxVideoDuration(29000)
                            .setMinCropDuration(3000)
                            // Fps
                            .setFrameRate(25) // Video crop mode
                            .setCropMode(VideoDisplayMode.FILL).setSortMode(0).build()
                        // The recorder's result comes back through onActivityResult under
                        // REQUEST_RECORD.
                        AliyunVideoRecorder.startRecordForResult(this@HomeVideoActivity, REQUEST_RECORD, recorderParam)
                    }

                    override fun permissionRequestFail(
                        grantedPermissions: Array<String>?,
                        deniedPermissions: Array<String>?,
                        forceDeniedPermissions: Array<String>?
                    ) {
                    }
                }).createConfig()
                .setForceAllPermissionsGranted(true)
                .setForceDeniedPermissionTips("请前往设置->应用->【" + FanPermissionUtils.getAppName(this) + "】->权限中打开相关权限，否则功能无法正常运行！")
                .buildConfig()
                .startCheckPermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results stop here, so the check below only needs the request code
        // and non-null data.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CROP || requestCode == REQUEST_RECORD) && data != null) {
            // result_type tells which path extra to read: 4001 reads "crop_path" and 4002 reads
            // "output_path". Any other value, including the default 0, does nothing.
            val type = data.getIntExtra("result_type", 0)
            if (type == 4001) {
                val cropPath = data.getStringExtra("crop_path")
                data.getLongExtra("duration", 0L)
                // The !! throws if the crop result has no path; the duration read on the line
                // above is discarded.
                AddVideoActivity.start(this, cropPath!!)

            } else if (type == 4002) {
                val path = data.getStringExtra("output_path")
                data.getLongExtra("duration", 0L)

                // The recorded file's path goes to AddVideoActivity; as with the crop branch, a
                // missing path throws.
                AddVideoActivity.start(this, path!!)
            }
        }
    }
}
