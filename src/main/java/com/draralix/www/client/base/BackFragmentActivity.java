package com.draralix.www.client.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.draralix.www.client.R;

/**
 * Hosts a stack of fragments in getFragmentContentId(); the first one comes from getFirstFragment,
 * chosen by the "tag_fragment" extra. Back pops one fragment, and the page closes with the last.
 */
public abstract class BackFragmentActivity<T> extends ParentActivity {

    protected String tag_fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            tag_fragment = getIntent().getStringExtra("tag_fragment");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_fragment);
        BaseFragment first = getFirstFragment();
        if (first != null && savedInstanceState == null) {
            addFragment(first, false, false);
        }
    }

    protected abstract BaseFragment getFirstFragment();

    protected abstract int getFragmentContentId();

    /**
     * addToBackStack keeps the fragments below it; withAnimation slides the new one in.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, boolean withAnimation) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (withAnimation) {
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        String tag = fragment instanceof BaseFragment ? ((BaseFragment) fragment).getFragmentTag() : null;
        transaction.add(getFragmentContentId(), fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void removeFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        removeFragment();
    }
}
