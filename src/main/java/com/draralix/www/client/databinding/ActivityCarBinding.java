/*
 * Binds the car-screen layout, a ConstraintLayout root holding one id'd FrameLayout that callers
 * reach through the field right. The inflate and bind overloads fill in the default
 * DataBindingComponent when none is passed. They converge on the constructor, which maps the views
 * into a two-slot array and then marks the binding dirty. With no variables to bind, the dirty
 * flag only tracks whether a rebind is pending.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.draralix.www.client.R;

public class ActivityCarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout right;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The FrameLayout goes to slot 1 because slot 0 of the bindings array is reserved for the
        // root.
        sViewsWithIds.put(R.id.right, 1);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the super call registered zero observable fields, so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since the layout declares nothing to bind.
        return true;
    }

    public ActivityCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nonzero during construction so the binding counts as pending. invalidateAll at the end
        // overwrites it with 1.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout marker tag now that bind has matched it.
        this.rootLayout.setTag(null);
        this.right = (FrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings for later instead of running it inside this call.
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
            // Clearing to 0 is the only work done here. The copied value is unused because no view
            // depends on a variable.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so the root's layout_ attributes are not
        // resolved against any parent. bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_car, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_car_0".equals(view.getTag())) {
            return new ActivityCarBinding(bindingComponent, view);
        }
        // Reached for a view from another layout or one with no tag at all.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
