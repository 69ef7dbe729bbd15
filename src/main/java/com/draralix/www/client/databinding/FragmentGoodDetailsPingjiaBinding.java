/*
 * Binds the rating-tab layout, keeping only its root FrameLayout, since no child view ids are
 * mapped. Callers create it through the inflate or bind overloads, and bind refuses a view whose
 * tag does not match this layout. With no variables or observed fields, a rebind only clears the
 * dirty flags.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.draralix.www.client.R;

public class FragmentGoodDetailsPingjiaBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts as all ones (-1), is set to 1 by the constructor's invalidateAll, and drops to 0
     * after executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public FragmentGoodDetailsPingjiaBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // A one-slot array is enough, because sViewsWithIds is null and only the root, in slot 0,
        // is mapped.
        this.mboundView0 = (FrameLayout)ViewDataBinding.mapBindings(dataBindingComponent, view, 1, FragmentGoodDetailsPingjiaBinding.sIncludes, FragmentGoodDetailsPingjiaBinding.sViewsWithIds)[0];
        // Drops the layout marker tag that bind just checked, once the root is held.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // Runs last, after the root tag is set, to schedule the first rebind.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @NonNull
    public static FragmentGoodDetailsPingjiaBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentGoodDetailsPingjiaBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (FragmentGoodDetailsPingjiaBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_good_details_pingjia, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static FragmentGoodDetailsPingjiaBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentGoodDetailsPingjiaBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.fragment_good_details_pingjia, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static FragmentGoodDetailsPingjiaBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoodDetailsPingjiaBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, including null, throws a RuntimeException that shows the tag found.
        if ("layout/fragment_good_details_pingjia_0".equals(view.getTag())) {
            return new FragmentGoodDetailsPingjiaBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
        	default: {
            	return false;
            }

    	}
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
