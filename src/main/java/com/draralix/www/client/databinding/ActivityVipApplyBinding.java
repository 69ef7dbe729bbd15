/*
 * Wraps an inflated activity_vip_apply view tree that holds a top bar with a back action, three
 * text inputs, an agreement checkbox with its label, and an apply action. The constructor fills
 * eight public final fields from the array that mapBindings builds using the static id table, so
 * each cast must use the slot the table assigns. A lock-guarded dirty-flag word shows whether a
 * rebind is pending, and executeBindings does nothing but zero it. Instances come from inflate or
 * bind, and both reach the constructor.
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
 * Binding for layout activity_vip_apply: a LinearLayout root and 8 views with ids; no variables.
 */
public class ActivityVipApplyBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot in the mapped array. The root takes slot 0, and these eight entries take
     * 1 through 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_address, 5);
        sViewsWithIds.put(R.id.cb_protocol, 6);
        sViewsWithIds.put(R.id.tv_protocol, 7);
        sViewsWithIds.put(R.id.tv_apply, 8);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbProtocol;
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.widget.TextView tvApply;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvProtocol;

    /**
     * Runs after bind's tag check. The views are found in a single tree walk, and the fields never
     * change afterwards.
     */
    public ActivityVipApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the root plus eight ids. For example, cb_protocol is placed at 6 and cast
        // back from bindings[6] as a CheckBox. A mismatch between the table and this cast throws
        // ClassCastException or binds the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cbProtocol = (android.widget.CheckBox) bindings[6];
        this.etAddress = (android.widget.EditText) bindings[5];
        this.etName = (android.widget.EditText) bindings[3];
        this.etPhone = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Nulls the marker tag that bind looks for, so calling bind again on this root throws.
        this.mboundView0.setTag(null);
        this.rlTop = (android.widget.RelativeLayout) bindings[1];
        this.tvApply = (android.widget.TextView) bindings[8];
        this.tvBack = (android.widget.TextView) bindings[2];
        this.tvProtocol = (android.widget.TextView) bindings[7];
        // Keeps this binding on the root so it can be recovered from the view.
        setRootTag(root);
        // Turns the all-ones starting flags into bit 0 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is ever set, since nothing else needs tracking.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings runs. The initial all-ones value makes this true
            // from the start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps neither the id nor the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields given to the super constructor, no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under one lock so that a concurrent invalidateAll is not missed.
            // The copy has no later use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityVipApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and creates the binding from the tagged root view.
        return (ActivityVipApplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vip_apply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVipApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached with no parent, so its root layout_ attributes are not
        // applied against a container, and is then checked by bind.
        return bind(inflater.inflate(R.layout.activity_vip_apply, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVipApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, passing a view from activity_vip_center, or this layout's root after it was
        // already bound, reaches the exception.
        if (!"layout/activity_vip_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipApplyBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
