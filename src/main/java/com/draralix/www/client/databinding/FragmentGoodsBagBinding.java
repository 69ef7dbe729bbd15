/*
 * Binds the goods-bag layout: a root FrameLayout, a SwipeRefreshLayout and a RecyclerView, the
 * last two exposed as public fields. The static table gives the two child ids their slots, and the
 * constructor casts the array from mapBindings into the fields. Callers get an instance from the
 * inflate or bind overloads, and bind checks the root's tag first. Nothing is bound from data, so
 * a rebind only clears the dirty flags.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.draralix.www.client.R;

public class FragmentGoodsBagBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * All ones (-1) at first, 1 after the constructor's invalidateAll, and 0 once executeBindings
     * has run.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    
    static {
        // swipe_refresh takes slot 1 and recyclerView takes slot 2. Slot 0 is the root, so the
        // constructor asks mapBindings for 3 slots.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.swipe_refresh, 1);
        FragmentGoodsBagBinding.sViewsWithIds.put(R.id.recyclerView, 2);
    }
    
    public FragmentGoodsBagBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // The size 3 must stay one more than the highest slot in sViewsWithIds, or the mapped
        // array cannot hold recyclerView.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, FragmentGoodsBagBinding.sIncludes, FragmentGoodsBagBinding.sViewsWithIds);
        this.mboundView0 = (FrameLayout)mapBindings[0];
        // The casts must match the view types in the layout, or construction throws a
        // ClassCastException.
        this.recyclerView = (RecyclerView)mapBindings[2];
        this.swipeRefresh = (SwipeRefreshLayout)mapBindings[1];
        // Removes the layout marker tag checked by bind, now that the root is held.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // Schedules the first rebind, only after all three fields are assigned.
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
    public static FragmentGoodsBagBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentGoodsBagBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (FragmentGoodsBagBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_goods_bag, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static FragmentGoodsBagBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentGoodsBagBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.fragment_goods_bag, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static FragmentGoodsBagBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoodsBagBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A tag that differs from this layout's marker, or a missing tag, makes bind throw a
        // RuntimeException that shows the tag.
        if ("layout/fragment_goods_bag_0".equals(view.getTag())) {
            return new FragmentGoodsBagBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    protected void executeBindings() {
        // Resets the dirty flags under the lock. No view is written to, so this only ends the
        // pending state.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields were registered, so any field id reports no change.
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
