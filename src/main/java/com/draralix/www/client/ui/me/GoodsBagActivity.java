/*
 * Shows two independent groups, each made of a fixed two-tab TabLayout and a two-page ViewPager,
 * with only one group visible at a time. Group 1 (tabLayout01/viewPager01) uses PagerAdapter01,
 * which gives its GoodsBagFragment pages "type" 1. Group 2 uses PagerAdapter02, which gives "type"
 * 2. Both adapters pass the page position as "index". tvBtn01 and tvBtn02 call setChangeView to
 * switch which group is shown and which button is highlighted. Within each group, the tab and page
 * listeners keep the selected tab and the current page in step, and restyle the tab labels.
 */
package com.draralix.www.client.ui.me;

import android.graphics.Color;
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
import com.draralix.www.client.databinding.ActivityGoodsBagBinding;
import com.draralix.www.client.fragment.me.GoodsBagFragment;

/**
 * @ClassName GoodsBagActivity
 * @Description 物品包
 */
public class GoodsBagActivity extends BaseActivity<ActivityGoodsBagBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_bag;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("物品包");
        // Both adapters share the activity's fragment manager, so the fragments of both pagers
        // live side by side under this activity.
        PagerAdapter01 adapter01 = new PagerAdapter01(getSupportFragmentManager());
        PagerAdapter02 adapter02 = new PagerAdapter02(getSupportFragmentManager());
        mBinding.viewPager01.setAdapter(adapter01);
        mBinding.viewPager01.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With two pages per pager, a limit of 2 keeps both fragments of that pager alive. The
        // hidden group's fragments are not released either, because that group is only set to
        // GONE.
        mBinding.viewPager01.setOffscreenPageLimit(2);
        mBinding.viewPager02.setAdapter(adapter02);
        mBinding.viewPager02.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.viewPager02.setOffscreenPageLimit(2);
        mBinding.tabLayout01.setTabMode(TabLayout.MODE_FIXED);
        mBinding.tabLayout02.setTabMode(TabLayout.MODE_FIXED);
        mBinding.tabLayout01.addTab(mBinding.tabLayout01.newTab().setText("未提货"));
        mBinding.tabLayout01.addTab(mBinding.tabLayout01.newTab().setText("已提货"));
        mBinding.tabLayout02.addTab(mBinding.tabLayout02.newTab().setText("未提货"));
        mBinding.tabLayout02.addTab(mBinding.tabLayout02.newTab().setText("已提货"));
        // Assumes the TabLayout's first child is its tab strip and that each tab view holds its
        // label TextView at child index 1. The same walk is used for both groups and in every
        // listener, so a different tab view structure would break all of them.
        LinearLayout linearLayout = (LinearLayout) mBinding.tabLayout01.getChildAt(0);
        LinearLayout llTab = (LinearLayout) linearLayout.getChildAt(0);
        TextView textView = (TextView) llTab.getChildAt(1);
        textView.setTextAppearance(this, R.style.TabLayoutTextStyle);

        // Repeats the first-tab styling for the second group, because each TabLayout keeps its own
        // selection and label styles.
        LinearLayout linearLayout2 = (LinearLayout) mBinding.tabLayout02.getChildAt(0);
        LinearLayout llTab2 = (LinearLayout) linearLayout2.getChildAt(0);
        TextView textView2 = (TextView) llTab2.getChildAt(1);
        textView2.setTextAppearance(this, R.style.TabLayoutTextStyle);
        // Selects the first tab in each group. Nothing in this class sets either group's
        // visibility until a button is tapped, so which group shows first comes from the layout
        // file.
        mBinding.tabLayout01.getTabAt(0).select();
        mBinding.tabLayout02.getTabAt(0).select();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Tab taps in group 1 move viewPager01 and swap label styles between TabLayoutTextStyle
        // and TabLayoutTextNormalStyle. This listener only touches group 1 views.
        mBinding.tabLayout01.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager01.setCurrentItem(tab.getPosition());
                LinearLayout linearLayout = (LinearLayout) mBinding.tabLayout01.getChildAt(0);
                LinearLayout llTab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) llTab.getChildAt(1);
                textView.setTextAppearance(GoodsBagActivity.this, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) mBinding.tabLayout01.getChildAt(0);
                LinearLayout llTab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) llTab.getChildAt(1);
                textView.setTextAppearance(GoodsBagActivity.this, R.style.TabLayoutTextNormalStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Mirrors the group 1 listener for tabLayout02 and viewPager02. The two groups share no
        // selection state, so each remembers its own tab when hidden and shown again.
        mBinding.tabLayout02.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager02.setCurrentItem(tab.getPosition());
                LinearLayout linearLayout = (LinearLayout) mBinding.tabLayout02.getChildAt(0);
                LinearLayout llTab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) llTab.getChildAt(1);
                textView.setTextAppearance(GoodsBagActivity.this, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) mBinding.tabLayout02.getChildAt(0);
                LinearLayout llTab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) llTab.getChildAt(1);
                textView.setTextAppearance(GoodsBagActivity.this, R.style.TabLayoutTextNormalStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A swipe in viewPager01 selects the matching tab. When the tab already matches, the call
        // ends in the empty onTabReselected, so the tab and page listeners cannot call each other
        // endlessly.
        mBinding.viewPager01.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mBinding.tabLayout01.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Same tab-following rule for the second pager, scoped to tabLayout02.
        mBinding.viewPager02.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mBinding.tabLayout02.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Each button only switches which group is visible. Neither button changes the selected
        // tab or page inside a group.
        mBinding.tvBtn01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChangeView(0);
            }
        });

        mBinding.tvBtn02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChangeView(1);
            }
        });
    }

    /**
     * Treats 0 as group 1 and any other value as group 2. Both branches set all six views, so the
     * result never depends on which group was visible before.
     */
    private void setChangeView(int index) {
        // The active button gets the "#F44337" color and the inactive one gets "#333333". The
        // hidden group uses GONE rather than INVISIBLE, so it takes up no layout space.
        if (index == 0) {
            mBinding.tvBtn01.setTextColor(Color.parseColor("#F44337"));
            mBinding.tvBtn02.setTextColor(Color.parseColor("#333333"));
            mBinding.tabLayout01.setVisibility(View.VISIBLE);
            mBinding.viewPager01.setVisibility(View.VISIBLE);
            mBinding.tabLayout02.setVisibility(View.GONE);
            mBinding.viewPager02.setVisibility(View.GONE);
        } else {
            mBinding.tvBtn01.setTextColor(Color.parseColor("#333333"));
            mBinding.tvBtn02.setTextColor(Color.parseColor("#F44337"));
            mBinding.tabLayout01.setVisibility(View.GONE);
            mBinding.viewPager01.setVisibility(View.GONE);
            mBinding.tabLayout02.setVisibility(View.VISIBLE);
            mBinding.viewPager02.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshPageData() {

    }

    /**
     * Builds the group 1 pages. The fixed count of 2 matches the two tabs added to tabLayout01.
     */
    class PagerAdapter01 extends FragmentStatePagerAdapter {

        public PagerAdapter01(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            GoodsBagFragment oneFragment = new GoodsBagFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            // The "type" value of 1 is what sets these fragments apart from group 2's, since both
            // adapters also pass the same "index" values 0 and 1.
            bundle.putInt("type",1);
            oneFragment.setArguments(bundle);
            return oneFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    class PagerAdapter02 extends FragmentStatePagerAdapter {

        public PagerAdapter02(FragmentManager fm) {
            super(fm);
        }

        /**
         * Creates a fresh fragment on each call, which FragmentStatePagerAdapter calls again after
         * a page's state has been saved and its fragment removed.
         */
        @Override
        public Fragment getItem(int position) {
            GoodsBagFragment oneFragment = new GoodsBagFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            // Group 2 fragments get "type" 2. Together with "index", this gives four distinct
            // argument pairs across the two pagers.
            bundle.putInt("type",2);
            oneFragment.setArguments(bundle);
            return oneFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
