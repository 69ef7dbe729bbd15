/*
 * Shows a two-tab screen where a fixed TabLayout and a ViewPager mirror each other, with each page
 * a CollectionFragment told its position through the "index" argument. initView builds the pager
 * and adds the two tabs, then styles and selects the first tab. initEvent wires three things: the
 * back button closes the screen, a tab selection moves the pager, and a page swipe selects the
 * tab. The tab listeners also swap the label text style, so the selected tab uses
 * TabLayoutTextStyle and the others use TabLayoutTextNormalStyle.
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

import com.blankj.utilcode.util.BarUtils;
import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityCollectionBinding;
import com.draralix.www.client.fragment.me.CollectionFragment;

public class CollectionActivity extends BaseActivity<ActivityCollectionBinding> {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        hidTitleView();
        // The adapter uses the support fragment manager, so the pages are child fragments of this
        // activity and are restored along with it.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With only two pages, a limit of 2 keeps both fragments alive. Swiping back and forth
        // therefore does not destroy and recreate either page.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("商品"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("店铺"));
        // Reaches into the TabLayout's view tree. The code assumes the first child is the strip
        // that holds the tab views, and that each tab view's label TextView is its child at index
        // 1. The casts throw if that structure differs.
        LinearLayout linearLayout = (LinearLayout) mBinding.tabLayout.getChildAt(0);
        LinearLayout llTab = (LinearLayout) linearLayout.getChildAt(0);
        TextView textView = (TextView) llTab.getChildAt(1);
        textView.setTextAppearance(this, R.style.TabLayoutTextStyle);
        // The first tab is styled directly above, so it appears selected even before any selection
        // callback has restyled it.
        mBinding.tabLayout.getTabAt(0).select();
        // Adds top padding equal to the status bar height so the custom top bar sits below the
        // status bar.
        mBinding.llTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Selecting tab 1 moves the pager to page 1. The pager's onPageSelected then selects tab 1
        // again, which is already selected and lands in the empty onTabReselected, so the two
        // listeners do not loop.
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager.setCurrentItem(tab.getPosition());
                LinearLayout linearLayout = (LinearLayout) mBinding.tabLayout.getChildAt(0);
                LinearLayout llTab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) llTab.getChildAt(1);
                textView.setTextAppearance(CollectionActivity.this, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) mBinding.tabLayout.getChildAt(0);
                LinearLayout llTab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) llTab.getChildAt(1);
                textView.setTextAppearance(CollectionActivity.this, R.style.TabLayoutTextNormalStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Keeps the tab in step when the user swipes the pager instead of tapping a tab.
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mBinding.tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void refreshPageData() {

    }

    /**
     * Reports a fixed count of 2 to match the two tabs. Positions 0 and 1 map one-to-one to the
     * tab positions.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment on every call and passes the page position as "index", so the
            // fragment can tell which tab it serves.
            CollectionFragment oneFragment = new CollectionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            oneFragment.setArguments(bundle);
            return oneFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
