/*
 * Binds the pay-success layout to typed fields so callers reach its three text views directly. A
 * static table maps each view id to a slot in the array that mapBindings fills in the constructor,
 * with slot 0 holding the root LinearLayout. Every static inflate and bind overload ends in the
 * constructor, either directly or through DataBindingUtil. bind rejects any view whose tag is not
 * this layout's root tag. No variables or observable fields are bound, so the dirty flag only
 * records that a rebind was requested, and executeBindings clears it without touching any view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityPaySuccesBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve for this binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array, starting at 1 because slot 0 is the
        // root; e.g. R.id.tv_sure maps to 3, so bindings[3] becomes tvSure.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_shop_name, 2);
        sViewsWithIds.put(R.id.tv_sure, 3);
    }

    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvSure;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Starts with every bit set (-1) so the binding counts as pending before anything runs;
     * invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityPaySuccesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is one root slot plus the three ids in sViewsWithIds; an id mapped to index 4
        // would need this size raised to fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it, and setRootTag then stores this
        // binding on the root view.
        this.rootView.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvShopName = (TextView) bindings[2];
        this.tvSure = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this so setting the flag cannot interleave with executeBindings reading and
        // clearing it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flag under the lock; nothing follows, so a rebind only returns
        // hasPendingBindings to false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPaySuccesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySuccesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPaySuccesBinding) DataBindingUtil.<ActivityPaySuccesBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_pay_succes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPaySuccesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySuccesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag and throws
        // if it does not match.
        return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_pay_succes, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPaySuccesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySuccesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal comes first so a null tag compares false instead of throwing
        // NullPointerException; a null tag yields the message "view tag isn't correct on
        // view:null".
        if (!"layout/activity_pay_succes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaySuccesBinding(bindingComponent, view);
    }
}
