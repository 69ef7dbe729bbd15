/*
 * Builds and holds the view tree for layout_recyclerview_pingjia, and exposes a title bar, a back
 * image, two icon text views, a SwipeRefreshLayout and the RecyclerView inside it as fields.
 * Instances come from inflate, or from bind on a root carrying this layout's tag. The constructor
 * pulls the tree into a seven-slot array, casts each slot to its field, and marks the binding
 * dirty. mDirtyFlags is the only mutable state. It is set by invalidateAll, cleared by
 * executeBindings, and read by hasPendingBindings, always while holding this object's lock.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draralix.www.client.R;

/**
 * Binding for layout layout_recyclerview_pingjia: a LinearLayout root and 6 views with ids; no
 * variables.
 */
public class LayoutRecyclerviewPingjiaBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 follow this put order. The constructor reads each view from its id's slot,
        // so the two lists must agree.
        sViewsWithIds.put(R.id.container_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_icon_01, 3);
        sViewsWithIds.put(R.id.tv_icon_02, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerTitle;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.TextView tvIcon01;
    @NonNull
    public final android.widget.TextView tvIcon02;

    public LayoutRecyclerviewPingjiaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the highest slot, 6, plus one for the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.containerTitle = (android.widget.LinearLayout) bindings[1];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind matched before calling this constructor.
        this.mboundView0.setTag(null);
        // Fields are set in name order, not slot order. recyclerView comes from slot 6 and
        // swipeRefresh from slot 5, matching the put order above.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        // The cast requires the view with the swipe_refresh id to be a SwipeRefreshLayout. Any
        // other type throws ClassCastException during construction.
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.tvIcon01 = (android.widget.TextView) bindings[3];
        this.tvIcon02 = (android.widget.TextView) bindings[4];
        // Records this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Runs once every final field is set, so the rebind it requests finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Swaps the all-ones start value for one bit. Any nonzero value counts as pending in
            // hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true whatever the id and stores no value, as the class declares no variable
        // field.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock, which is all a rebind does here. Afterwards
        // hasPendingBindings answers false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutRecyclerviewPingjiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRecyclerviewPingjiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutRecyclerviewPingjiaBinding) DataBindingUtil.inflate(inflater, R.layout.layout_recyclerview_pingjia, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutRecyclerviewPingjiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRecyclerviewPingjiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params, then goes through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.layout_recyclerview_pingjia, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutRecyclerviewPingjiaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRecyclerviewPingjiaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not this layout's marker, including when the tag is null.
        // The message shows the actual tag.
        if (!"layout/layout_recyclerview_pingjia_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRecyclerviewPingjiaBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
