/*
 * Drives a prize wheel. Each tap on the pointer container asks the server for a draw and updates
 * the remaining-draw text. It then spins that view to a segment whose parity matches the result,
 * and shows a prize dialog after a winning spin. currentAngle carries the pointer's total rotation
 * between draws, so each spin starts where the last one ended.
 */
package com.draralix.www.client.ui.me

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityChoujiangBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.model.response.LotteryPlayModel
import com.draralix.www.client.utils.dialog.CommDialogUtils
import com.draralix.www.client.view.CircleImageView

import java.util.Random

class ChoujiangActivity : BaseActivity<ActivityChoujiangBinding>() {
    override fun refreshPageData() {
    }

    /**
     * Total rotation in degrees applied to the pointer so far; it only grows, and its value modulo
     * 360 is where the pointer currently rests.
     */
    var currentAngle = 0
    /**
     * Six segments of 60 degrees; stopping on an odd multiple of 60 means a win and on an even
     * multiple a loss.
     */
    var eachAngle = 60   //每一等分的角度

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()
        isFinish = intent.getBooleanExtra("isFinish", false)
        mBinding.llMainTitle.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mBinding.tvTitleInfo.text = "大转盘"
        mBinding.tvBack.setOnClickListener {
            finish()
        }
        UserManager.loadData(object : UserManager.LoadUserInfoListener {
            override fun loadDataSuccess(data: UserManager.User?) {
                mBinding.tvLotteryTotal.text = "剩余" + data?.lotteryTotal + "次抽奖机会"
            }

            override fun loadDataFail() {

            }

        })

        mBinding.zhizhenContainer.setOnClickListener {
            doNetWorkNoDialogNoErrView(apiService.lotteryGame,
                    object : HttpListener<ResultModel<LotteryPlayModel>>() {
                        override fun onData(t: ResultModel<LotteryPlayModel>?) {
                            mBinding.tvLotteryTotal.text = "剩余" + t?.data?.lotteryTotal + "次抽奖机会"
                            UserManager.loadData()
                            var isLottery = false
                            // Degrees that bring the pointer back to zero; when it already rests
                            // at zero this is a full 360, not 0.
                            val target = 360 - currentAngle % 360
                            val angle: Int
                            // 中奖停在奇数等分，未中奖停在偶数等分
                            if (t?.data?.gotPrize == 1) {
                                // Example: resting at 0, target is 360 and nextInt(3) = 1 gives
                                // 3*60 + 1440 + 360 = 1980, so the pointer makes five full turns
                                // and stops at 180, an odd multiple of 60.
                                angle = (random.nextInt(3) * 2 + 1) * eachAngle + 1440 + target   //指针顺时针转动需要添加的角度
                                isLottery = true
                            } else {
                                // A loss adds 0, 120 or 240 on top of the four extra turns; e.g.
                                // resting at 180, target is 180 and nextInt(3) = 0 gives 1620,
                                // stopping at 3600, which is 0.
                                angle = random.nextInt(3) * 2 * eachAngle + 1440 + target   //指针顺时针转动需要添加的角度
                            }
                            // Spins the tapped view clockwise from its current rotation over three
                            // seconds; the end value is absolute, so currentAngle must still hold
                            // the old value here.
                            val objectAnimator = ObjectAnimator.ofFloat(it, "rotation", currentAngle * 1.0f, currentAngle + angle * 1.0f).apply {
                                duration = 3000
                            }
                            objectAnimator.addListener(object :Animator.AnimatorListener{
                                override fun onAnimationRepeat(animation: Animator?) {

                                }

                                override fun onAnimationEnd(animation: Animator?) {

                                    // Losing draws end with no dialog.
                                    if(!isLottery)
                                        return

                                    // Joins the piece and ticket prize names, leaving out
                                    // whichever is missing.
                                    val content = "恭喜您获得 " +
                                            (if (t?.data?.prizePiece?.prize?.name == null) "" else t?.data?.prizePiece?.prize?.name + "碎片 ") +
                                            (if (t?.data?.prizeTicket?.prize?.name == null) "" else t?.data?.prizeTicket?.prize?.name + "物品券")

                                    CommDialogUtils.showCommDialog(this@ChoujiangActivity,R.layout.dialog_lottery,object  :CommDialogUtils.ViewLoadSurfListener<CommDialogUtils.CommDialog>{
                                        override fun onViewLoad(view: View?, dialog: CommDialogUtils.CommDialog) {
                                            dialog.setCancelable(false)
                                            val ivContent = view?.findViewById<CircleImageView>(R.id.iv_content)
                                            val tvContent = view?.findViewById<TextView>(R.id.tv_content)
                                            val tvRight = view?.findViewById<TextView>(R.id.tv_right)
                                            tvContent?.text =content
                                            tvRight?.setOnClickListener {
                                                dialog.dismiss()
                                            }
                                            // The image comes from the piece prize's cover, even
                                            // when only a ticket was won.
                                            Glide.with(this@ChoujiangActivity).load(t?.data?.prizePiece?.prize?.cover).into(ivContent!!)
                                        }
                                    }).show()


                                }

                                override fun onAnimationCancel(animation: Animator?) {

                                }

                                override fun onAnimationStart(animation: Animator?) {

                                }

                            })
                            objectAnimator.start()
                            // Updated right after starting, so the next draw computes its target
                            // from this spin's end angle.
                            currentAngle += angle
                        }
                    })
        }
    }


    override fun getContentViewId(): Int = R.layout.activity_choujiang

    override fun initData() {
    }

    /**
     * Shared generator that picks which segment of the chosen parity to stop on.
     */
    val random = Random()

    private var isFinish: Boolean = false

}
