/*
 * Shows the user's likes, received likes, credit score, nickname, avatar and level in a header,
 * above three exchange tabs backed by a ViewPager of ConversionFragment pages. initView builds the
 * pager and tabs, initEvent wires the click targets and keeps tab and page selection in step, and
 * initData fetches the user and hands it to setData. A reload runs through refreshPageData or
 * through an EventBus NotifyPageRefresh whose page name equals this class's simple name. Tab text
 * styles are switched by walking TabLayout's child views instead of through the Tab API.
 */
package com.draralix.www.client.ui.me.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityVipCenterBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.fragment.me.ConversionFragment;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.model.cache.UserManager.User;
import com.draralix.www.client.ui.me.ChoujiangActivity;

import org.greenrobot.eventbus.Subscribe;

public class VipCenterActivity extends BaseActivity<ActivityVipCenterBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void initView(View view) {
        hidTitleView();
        showContentView();
        // Top padding equals the status bar height, so the top bar's content starts below the
        // status bar.
        mBinding.llTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With only three pages, a limit of 3 keeps every page within range of the current one, so
        // all three fragments stay alive while switching.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tab order must match the pager positions, since each position becomes the "index"
        // argument of its ConversionFragment.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("点赞兑换"));

        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("积分兑换"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("获赞兑换"));
        // Relies on TabLayout's view tree: child 0 is the strip holding one LinearLayout per tab,
        // and child 1 of that is the tab's TextView. Here the first tab gets the selected text
        // style.
        LinearLayout tabStrip = (LinearLayout) mBinding.tabLayout.getChildAt(0);
        LinearLayout tabStripChild = (LinearLayout) tabStrip.getChildAt(0);
        TextView tabStripChildAtText = (TextView) tabStripChild.getChildAt(1);
        tabStripChildAtText.setTextAppearance(this, R.style.TabLayoutTextStyle);
        // Selects the first tab so it matches the pager's starting page 0.
        mBinding.tabLayout.getTabAt(0).select();
    }

    @Override
    protected void initEvent() {
        mBinding.tvBack.setOnClickListener(v -> finish());
        mBinding.tvZhuan.setOnClickListener(v -> startActivity(new Intent(VipCenterActivity.this, ChoujiangActivity.class)));
        // Together with the page listener below, this keeps tab and page positions matched
        // whichever side the user moves.
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager.setCurrentItem(tab.getPosition());
                LinearLayout tabStrip = (LinearLayout) mBinding.tabLayout.getChildAt(0);
                // The tab position indexes the strip directly because the strip has one child per
                // tab, in order.
                LinearLayout tabStripChild = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView tabStripChildAtText = (TextView) tabStripChild.getChildAt(1);
                tabStripChildAtText.setTextAppearance(VipCenterActivity.this, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout) mBinding.tabLayout.getChildAt(0);
                LinearLayout tabStripChild = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView tabStripChildAtText = (TextView) tabStripChild.getChildAt(1);
                // Restores the normal text style, so only the selected tab shows the selected
                // style.
                tabStripChildAtText.setTextAppearance(VipCenterActivity.this, R.style.TabLayoutTextNormalStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 2 all have a tab, because the adapter count equals the number of
                // tabs.
                mBinding.tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.rlCallingCard.setOnClickListener(v -> {
            startActivity(CallingCardActivity.class);
        });
        mBinding.rlMyVip.setOnClickListener(v -> {
            startActivity(VipListActivity.class);
        });
        mBinding.rlApplyVip.setOnClickListener(v -> {
            // The level id is compared as an integer. For example, "2" shows the
            // already-super-member toast, while "1" opens the apply screen.
            if (Integer.parseInt(UserManager.getUser().getLevelId()) > 1) {
                toastHelper.show("你已是超级会员了");
            } else {
                startActivity(VipApplyActivity.class);
            }
        });
        mBinding.tvConversionList.setOnClickListener(v -> {
            startActivity(ConversionListActivity.class);
        });
    }


    @Override
    protected void initData() {
        // Fetches the current user's info; setData fills the header only once a result arrives in
        // onData.
        doNetWorkNoErrView(apiService.getUserInfo(), new HttpListener<ResultModel<User>>() {
            @Override
            public void onData(ResultModel<User> userResultModel) {
                setData(userResultModel.getData());
            }
        });

    }

    /**
     * 设置用户数据
     *
     * @param user
     */
    private void setData(User user) {
        // SpanUtils styles the last appended part, so only the number is bold, orange and 16sp, on
        // its own line under the label. An empty score shows as "0".
        mBinding.tvLike.setText(new SpanUtils().append("我的点赞\n")
                .append(TextUtils.isEmpty(user.getLikeScore()) ? "0" : user.getLikeScore()).setBold().setForegroundColor(Color.parseColor("#FA8C04")).setFontSize(16, true).create());
        mBinding.tvGetLike.setText(new SpanUtils().append("我的获赞\n")
                .append(TextUtils.isEmpty(user.getBeLikedScore()) ? "0" : user.getBeLikedScore()).setBold().setForegroundColor(Color.parseColor("#FA8C04")).setFontSize(16, true).create());
        mBinding.tvNickname.setText(user.getName());
        // Credit score falls back to "0" when empty; nickname, avatar and level are passed through
        // unchanged.
        mBinding.tvIntegral.setText(TextUtils.isEmpty(user.getCreditScore()) ? "0" : user.getCreditScore());
        mBinding.ivAvatar.setAvatar(user.getAvatar());
        mBinding.tvLevel.setText(user.getLevelName());

    }

    /**
     * 刷新页面
     */
    @Override
    protected void refreshPageData() {
        initData();
    }

    /**
     * 收到本页面的刷新通知时重新加载数据
     */
    @Subscribe
    public void notifyPageClose(NotifyPageRefresh notifyPageRefresh) {
        // Only events naming this class, "VipCenterActivity", reload data; events meant for other
        // pages are ignored.
        if (notifyPageRefresh.getPageName().equals(this.getClass().getSimpleName())) {
            initData();
        }
    }

    /**
     * Builds a new ConversionFragment for each position, with the position passed as "index", so
     * page 0 is like exchange, 1 credit exchange and 2 received-like exchange.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ConversionFragment fragment = new ConversionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of tabs added in initView, or tab and page positions
            // stop matching.
            return 3;
        }
    }
}
