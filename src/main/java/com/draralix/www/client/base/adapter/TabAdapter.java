/*
 * Feeds a fixed list of fragments to a pager through FragmentStatePagerAdapter, with page titles
 * kept in a separate list. The fragment list alone decides the page count, and titles can be
 * replaced at any time through setTabTitle.
 */
package com.draralix.www.client.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器；setTabTitle 给 SlidingTabLayout 提供标题
 */
public class TabAdapter extends FragmentStatePagerAdapter {

    private final List<? extends Fragment> fragments;
    /**
     * Starts empty so getPageTitle can be called before any titles are set.
     */
    private List<String> tabTitles = new ArrayList<>();

    public TabAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTabTitle(List<String> tabTitles) {
        this.tabTitles = tabTitles;
        // Tells the adapter's registered observers that the data changed, so they read the titles
        // again.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than fragments: with 3 fragments and 2 titles, position 2 gets null
        // instead of an index error.
        return position < tabTitles.size() ? tabTitles.get(position) : null;
    }
}
