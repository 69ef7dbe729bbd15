/*
 * Exposes the views of the activity_auth_code layout (an EditText and three TextViews under a
 * private LinearLayout root) as typed fields. Both inflate and bind lead to the constructor, which
 * fills the fields from one mapBindings pass over the tree, clears the root's layout tag, and
 * registers the binding. The layout declares no variables, so no values are pushed into these
 * views, and the flag methods only record that a rebind is due.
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
 * Binding for layout activity_auth_code: a LinearLayout root and 4 views with ids; no variables.
 */
public class ActivityAuthCodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its index in the bindings array. For example, et_varicode is 2, so the
     * constructor casts bindings[2] to EditText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips, 1);
        sViewsWithIds.put(R.id.et_varicode, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.tv_auth_code, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText etVaricode;
    /**
     * Held privately and reached only as slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAuthCode;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvTips;

    public ActivityAuthCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etVaricode = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After this the root no longer carries layout/activity_auth_code_0, so bind rejects it.
        this.mboundView0.setTag(null);
        this.tvAuthCode = (android.widget.TextView) bindings[4];
        this.tvCode = (android.widget.TextView) bindings[3];
        this.tvTips = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Leaves one dirty bit in place of the all-ones start and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the instance lock; a nonzero value means a rebind is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There is nothing to store, so it returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The superclass was given zero observed fields, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The read and clear happen under the lock. The layout has no expressions, so the views are
     * left as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into the optional parent and attaches it only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAuthCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_auth_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then passes the root through bind and its tag check.
     */
    @NonNull
    public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_auth_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAuthCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A mismatched or null tag throws a RuntimeException that quotes the tag found.
     */
    @NonNull
    public static ActivityAuthCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_auth_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthCodeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
