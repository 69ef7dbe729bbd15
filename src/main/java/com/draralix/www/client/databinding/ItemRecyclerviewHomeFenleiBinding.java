/*
 * Caches the views of the item_recyclerview_home_fenlei layout: a CircleImageView icon and a
 * TextView title inside a LinearLayout root. The static table maps iv_icon to slot 1 and tv_title
 * to slot 2. The root fills slot 0 and, unlike in the other bindings shown, is exposed publicly as
 * llClass. Every factory passes through bind's tag check before the constructor. The dirty flags
 * only note a pending rebind, because no variables or observables are bound.
 */
package com.draralix.www.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.draralix.www.client.R;

public class ItemRecyclerviewHomeFenleiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must match the constructor's reads: 1 is cast to CircleImageView and 2
        // to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final com.draralix.www.client.view.CircleImageView ivIcon;
    /**
     * This is the layout root, the same view returned by getRoot(), kept in slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout llClass;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ItemRecyclerviewHomeFenleiBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 3 holds the root at 0 and the two mapped ids at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (com.draralix.www.client.view.CircleImageView) bindings[1];
        this.llClass = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root; any code that relies on this view's plain tag
        // sees null from here on.
        this.llClass.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it and then calling requestRebind leaves
                // hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reads under the lock, so a concurrent invalidateAll or executeBindings cannot
            // leave a half-seen value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, whatever id is passed; the method still returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a change notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags atomically with respect to invalidateAll. The copy is not
            // used afterwards because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ItemRecyclerviewHomeFenleiBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecyclerviewHomeFenleiBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil against the given parent, which lets the root's layout
        // params resolve; attachToRoot controls whether the view is added.
        return android.databinding.DataBindingUtil.<ItemRecyclerviewHomeFenleiBinding>inflate(inflater, R.layout.item_recyclerview_home_fenlei, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecyclerviewHomeFenleiBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecyclerviewHomeFenleiBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root stays detached. The view is then checked and wrapped by
        // bind.
        return bind(inflater.inflate(R.layout.item_recyclerview_home_fenlei, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRecyclerviewHomeFenleiBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecyclerviewHomeFenleiBinding bind(@android.support.annotation.NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged "layout/item_recyclerview_home_fenlei_0" is rejected with a
        // RuntimeException that includes the tag it actually had.
        if (!"layout/item_recyclerview_home_fenlei_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecyclerviewHomeFenleiBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
