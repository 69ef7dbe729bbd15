/*
 * Binds the change-success layout, a LinearLayout root with two id'd TextViews that callers read
 * as fields. Construction maps the views, ties the binding to the root view and invalidates it.
 * The flag is cleared the next time bindings execute. Nothing is bound from data, so text and
 * click handling are left to whoever holds the fields.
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

public class ActivityChangSuccesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSure;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvContent goes in slot 1 and tvSure in slot 2, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_sure, 2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id because the super call declared zero observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id and keeps no value.
        return true;
    }

    public ActivityChangSuccesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The array holds three entries, matching the root plus the two registered ids. tvContent
        // is read from bindings[1] and tvSure from bindings[2].
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The marker tag served only to identify the layout in bind and is cleared here.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvSure = (TextView) bindings[2];
        // Lets the binding be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending flag before asking for a rebind, so hasPendingBindings is
            // already true when requestRebind runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the pending state. No view reads from the captured flags.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChangSuccesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangSuccesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChangSuccesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chang_succes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangSuccesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangSuccesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_chang_succes, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangSuccesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangSuccesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag test rejects views from other layouts and untagged views with a RuntimeException
        // that names the tag found.
        if ("layout/activity_chang_succes_0".equals(view.getTag())) {
            return new ActivityChangSuccesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
