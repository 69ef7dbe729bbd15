/*
 * Holds typed references to the views of the activity_apply_rider layout (seven EditText fields,
 * four TextViews and the ScrollView root) so callers can reach them without findViewById. The
 * static inflate and bind factories either inflate the layout or accept an already inflated root,
 * check its layout tag, and then construct the binding. The constructor walks the tree once with
 * mapBindings, using sViewsWithIds to place each view at a fixed index. The layout declares no
 * variables, so the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * has nothing to write into the views.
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
 * Binding for layout activity_apply_rider: a ScrollView root and 11 views with ids; no variables.
 */
public class ActivityApplyRiderBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so the ids take 1 to 11, and the constructor's casts must use the same numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_age, 3);
        sViewsWithIds.put(R.id.et_id_num, 4);
        sViewsWithIds.put(R.id.et_address, 5);
        sViewsWithIds.put(R.id.et_assets, 6);
        sViewsWithIds.put(R.id.et_psd, 7);
        sViewsWithIds.put(R.id.tv_hand, 8);
        sViewsWithIds.put(R.id.tv_front, 9);
        sViewsWithIds.put(R.id.tv_back, 10);
        sViewsWithIds.put(R.id.tv_apply, 11);
    }
    // views
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.EditText etAge;
    @NonNull
    public final android.widget.EditText etAssets;
    @NonNull
    public final android.widget.EditText etIdNum;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etPsd;
    /**
     * The root has no public field because it has no entry in sViewsWithIds; it is reached only
     * through slot 0.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView tvApply;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvFront;
    @NonNull
    public final android.widget.TextView tvHand;

    public ActivityApplyRiderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the array size: the root in slot 0 plus the 11 mapped ids. A smaller number would
        // leave the later ids without a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etAddress = (android.widget.EditText) bindings[5];
        this.etAge = (android.widget.EditText) bindings[3];
        this.etAssets = (android.widget.EditText) bindings[6];
        this.etIdNum = (android.widget.EditText) bindings[4];
        this.etName = (android.widget.EditText) bindings[1];
        this.etPhone = (android.widget.EditText) bindings[2];
        this.etPsd = (android.widget.EditText) bindings[7];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag that the bind check looks for, so a second bind on this same root
        // fails with the tag-mismatch exception.
        this.mboundView0.setTag(null);
        this.tvApply = (android.widget.TextView) bindings[11];
        this.tvBack = (android.widget.TextView) bindings[10];
        this.tvFront = (android.widget.TextView) bindings[9];
        this.tvHand = (android.widget.TextView) bindings[8];
        // Registers this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set; this writes the single bit the layout needs and
     * schedules a rebind pass that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use. It returns true from construction until
     * executeBindings clears the flags.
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
     * Accepts any id and value without storing them and reports true, since the layout has no
     * variables to hold.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered (the constructor passes 0 to the superclass), so no
     * change callback triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step so that a concurrent invalidateAll is not
     * lost. With no expressions in the layout, nothing is then written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component, which is null when the app has set none.
     */
    @NonNull
    public static ActivityApplyRiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent supplies layout params and, when attachToRoot is true, also receives the inflated
     * tree. The result from DataBindingUtil is cast to this type.
     */
    @NonNull
    public static ActivityApplyRiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityApplyRiderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_apply_rider, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplyRiderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the tag check still runs.
     */
    @NonNull
    public static ActivityApplyRiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_apply_rider, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityApplyRiderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any other tag, including null, throws a RuntimeException that quotes the tag found. For
     * example, a root tagged layout/activity_apply_shop_0 is rejected here.
     */
    @NonNull
    public static ActivityApplyRiderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_apply_rider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyRiderBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
