/*
 * Binds the position-select layout, a ConstraintLayout root holding one map view, to a typed
 * field. The constructor has mapBindings fill a 2-slot array, slot 0 for the root and slot 1 for
 * the map, and casts each slot. Every inflate and bind overload ends in that constructor, and bind
 * checks the root tag first. No variables are bound, so a rebind only clears the dirty flag.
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

import com.amap.api.maps.MapView;
import com.draralix.www.client.R;

public class ActivityPositionSelectBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single id maps to slot 1, so bindings[1] becomes map.
        sViewsWithIds.put(R.id.map, 1);
    }

    @NonNull
    public final MapView map;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * -1 keeps the binding pending until executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityPositionSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root plus the single mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The element with id map must be a MapView from the com.amap.api.maps package, or this
        // cast throws ClassCastException.
        this.map = (MapView) bindings[1];
        // The root must be a ConstraintLayout for this cast to succeed.
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping, before setRootTag stores this binding on the
        // root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write cannot interleave with the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flag atomically; the map view is not touched.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPositionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPositionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPositionSelectBinding) DataBindingUtil.<ActivityPositionSelectBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_position_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPositionSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPositionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the root tag.
        return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_position_select, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPositionSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPositionSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag makes bind throw a RuntimeException naming the tag found.
        if (!"layout/activity_position_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPositionSelectBinding(bindingComponent, view);
    }
}
