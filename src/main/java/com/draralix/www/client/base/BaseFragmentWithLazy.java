/*
 * Defers the first load until the fragment is both past onActivityCreated and marked visible to
 * the user, then calls fetchData once. Later reloads that BaseFragment triggers also go through
 * fetchData.
 */
package com.draralix.www.client.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

/**
 * 支持懒加载的Fragment
 */

public abstract class BaseFragmentWithLazy<B extends ViewDataBinding> extends BaseFragment<B> {

    /**
     * Hides the base class mBinding field; createBinding fills this field with the same binding
     * object.
     */
    public B mBinding;
    private boolean isViewInitiated;

    private boolean isDataInitiated;

    @Override
    protected void createBinding(B mBinding) {
        this.mBinding = mBinding;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
    }

    @Override
    protected void refreshPageData() {
        fetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint that arrives before onActivityCreated loads nothing, so the first load
        // waits for a later hint.
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            fetchData();
            isDataInitiated = true;
        }
    }

    public abstract void fetchData();
}
