/*
 * Gives typed access to the views of an inflated ScrollView layout: one image view, one linear
 * layout and one text view, so callers don't need findViewById. Every inflate and bind overload
 * ends in the constructor. The constructor walks the view tree once through mapBindings, fills the
 * final fields and registers the binding on the root. The layout has no variables or observable
 * fields. So the cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * the dirty flag and never writes to a view.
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
 * Binding for layout activity_common_code_quhuo: a ScrollView root and 3 views with ids; no
 * variables.
 */
public class ActivityCommonCodeQuhuoBinding extends ViewDataBinding {

    /**
     * Null because nothing is included, so mapBindings creates no nested bindings for included
     * layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is reserved for
     * the tagged root, so these ids take slots 1 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_erweima, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_info, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivErweima;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView tvInfo;

    /**
     * The size 4 passed to mapBindings is the root plus the three views with ids. Each cast below
     * must match the view class in the layout, or construction fails with ClassCastException.
     */
    public ActivityCommonCodeQuhuoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivErweima = (android.widget.ImageView) bindings[1];
        this.llContent = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root carries the layout marker tag that bind checks; it is cleared once the root has
        // been mapped into slot 0.
        this.mboundView0.setTag(null);
        this.tvInfo = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings next runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-ones value with a single bit; only zero versus nonzero
            // matters to hasPendingBindings.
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
        // Returns true for any variable id and stores nothing, because this layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step; with no bound expressions, nothing is
            // written to the views afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCommonCodeQuhuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonCodeQuhuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommonCodeQuhuoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_common_code_quhuo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommonCodeQuhuoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonCodeQuhuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so LayoutInflater ignores the root element's layout parameters;
        // the view then passes the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_common_code_quhuo, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCommonCodeQuhuoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonCodeQuhuoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout, fails here; for example, a plain view with no
        // tag throws with "view tag isn't correct on view:null".
        if (!"layout/activity_common_code_quhuo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommonCodeQuhuoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
