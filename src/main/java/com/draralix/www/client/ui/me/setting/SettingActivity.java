package com.draralix.www.client.ui.me.setting;

import android.os.Bundle;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.databinding.ActivitySettingBinding;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.ui.login.AuthCodeActivity;
import com.draralix.www.client.ui.login.ModificationPsdActivity;
import com.draralix.www.client.ui.me.RegistXieyiActivity;
import com.draralix.www.client.utils.dialog.CommDialogUtils;

/*
 * 设置
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * The toggle state lives only in this field and starts as true each time the screen is
     * created; in this class, nothing except the icon switch reads it.
     */
    private boolean isPrivacy = true;

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("设置");
        // The phone number is read from the cached user once at start-up, so a later change
        // appears only after this screen is created again.
        mBinding.tvPhone.setText(UserManager.getUser().getPhone());
    }

    @Override
    protected void initEvent() {
        mBinding.ivPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the icon to match: true shows btn_kai and
                // false shows btn_guancopy.
                if (isPrivacy) {
                    isPrivacy = false;
                    mBinding.ivPrivacy.setImageResource(R.mipmap.btn_guancopy);
                } else {
                    isPrivacy = true;
                    mBinding.ivPrivacy.setImageResource(R.mipmap.btn_kai);
                }
            }
        });
        mBinding.tvPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(PersonalDataActivity.class);
            }
        });

        mBinding.rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(ChangePhoneActivity.class);
            }
        });
        mBinding.tvModificationPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(ModificationPsdActivity.class);
            }
        });
        mBinding.tvModificationPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.User user = UserManager.getUser();
                Bundle bundle = new Bundle();
                // A "0" flag adds type 1 to the bundle; any other value starts AuthCodeActivity
                // with an empty bundle, so the two cases differ only by that extra.
                if ("0".equals(user.getPayPasswordFlag())) {
                    bundle.putInt("type", 1);
                }
                mActivity.startActivity(AuthCodeActivity.class, bundle);
            }
        });
        mBinding.tvBindPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(BindPayActivity.class);
            }
        });
        mBinding.tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(FeedbackActivity.class);
            }
        });

        mBinding.tvAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(AboutActivity.class);
            }
        });

        mBinding.tvCopyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(CopyrightActivity.class);
            }
        });
        mBinding.tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegistXieyiActivity.Companion.start(SettingActivity.this, 1, "134");
            }
        });
        mBinding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging out needs an explicit confirmation, and cancelling leaves the session
                // untouched.
                CommDialogUtils.showCommDialog(mActivity, "提示",
                        "确定退出登录？", "取消", "确认",
                        new CommDialogUtils.CommDialog.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClickListener(View v) {
                                // The logout call runs before finish, so the session is already
                                // cleared by the time this screen is gone.
                                UserManager.logout();
                                finish();
                            }
                        }).show();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
