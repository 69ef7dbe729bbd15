/*
 * Hosts the after-sale order list. initData builds a single CommonOrderFragment of the after-sale
 * type and places it in the ViewPager through TabAdapter, while initView only sets the title and
 * shows the content.
 */
package com.draralix.www.client.ui.me.order;

import android.support.v4.app.Fragment;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.base.adapter.TabAdapter;
import com.draralix.www.client.databinding.ActivityAfterSaleListBinding;
import com.draralix.www.client.fragment.me.CommonOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleListActivity extends BaseActivity<ActivityAfterSaleListBinding> {

    /**
     * Pages for the ViewPager. It is filled in initData before the adapter is created, so the
     * adapter receives one fragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override protected int getContentViewId() {
        return R.layout.activity_after_sale_list;
    }

    @Override
    protected void refreshPageData() {

    }

    @Override
    protected void initView(View view) {
        setMainTitle("售后主页");
        showContentView();
    }

    @Override
    protected void initData() {
        mFragments.add(CommonOrderFragment.Companion.newInstance(CommonOrderFragment.Companion.getTYPE_AFTER_SALE()));
        mBinding.viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), mFragments));
    }
}
