/*
 * Shows the user's coupons split into three tabs: unused, used, and expired or invalid. Each tab
 * is a `CardBagFragment` page told its position through the "index" argument. Tab selection and
 * pager swipes are kept in step both ways, and the selected tab's text style is swapped through
 * `TabLayout`'s internal child views. Unlike the followed list, it uses the shared title bar.
 */
package com.draralix.www.client.ui.me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityCardBagBinding;
import com.draralix.www.client.fragment.me.CardBagFragment;

/**
 * 卡包
 */
public class CardBagActivity extends BaseActivity<ActivityCardBagBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card_bag;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("我的优惠券");

        // Page order matches tab order, so position 0 is the unused-coupons page.
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A limit of 3 covers all three pages, so none is destroyed while swiping.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("未使用"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("已使用"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("已过期/失效"));
        // Only the initially selected first tab needs manual styling. Tab 0 is selected on add, so
        // the `select()` call below fires a reselect and no styling callback.
        LinearLayout tabStrip = (LinearLayout) mBinding.tabLayout.getChildAt(0);
        TextView tabTextView = (TextView) ((LinearLayout) tabStrip.getChildAt(0)).getChildAt(1);
        tabTextView.setTextAppearance(this, R.style.TabLayoutTextStyle);
        mBinding.tabLayout.getTabAt(0).select();


    }

    @Override
    protected void initEvent() {
        // A tab tap moves the pager and highlights its text. The pager's `onPageSelected` then
        // re-selects the same tab, which only triggers the empty reselect handler.
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager.setCurrentItem(tab.getPosition());

                // The text view sits at child 1 of each tab view inside strip child 0. This
                // depends on `TabLayout`'s layout, not on any public API.
                LinearLayout tabStrip = (LinearLayout) mBinding.tabLayout.getChildAt(0);
                TextView tabTextView = (TextView) ((LinearLayout) tabStrip.getChildAt(tab.getPosition())).getChildAt(1);
                tabTextView.setTextAppearance(CardBagActivity.this, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts the previously selected tab to the normal style so only one tab is
                // highlighted.
                LinearLayout tabStrip = (LinearLayout) mBinding.tabLayout.getChildAt(0);
                TextView tabTextView = (TextView) ((LinearLayout) tabStrip.getChildAt(tab.getPosition())).getChildAt(1);
                tabTextView.setTextAppearance(CardBagActivity.this, R.style.TabLayoutTextNormalStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes select the matching tab, which restyles both tabs.
                mBinding.tabLayout.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }

    class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Builds a fresh `CardBagFragment` per position, with "index" 0, 1 or 2 telling it which
         * coupon group to show.
         */
        @Override
        public Fragment getItem(int i) {
            CardBagFragment fragment = new CardBagFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay equal to the three tabs added in `initView`.
            return 3;
        }
    }
}
