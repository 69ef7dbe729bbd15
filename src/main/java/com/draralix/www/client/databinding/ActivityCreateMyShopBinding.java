/*
 * Wraps the inflated create-my-shop layout so callers reach its id-bearing views through typed
 * final fields instead of lookups. A static inflate or bind call checks the root's layout tag. The
 * constructor then has mapBindings collect the root and those views into an array indexed by the
 * slots set in the static block, casts each slot to its field, and marks the binding dirty. No
 * fields are observed and setVariable keeps nothing, so executeBindings only clears the dirty flag
 * and never writes to a view.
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
 * Binding for layout activity_create_my_shop: a ScrollView root and 6 views with ids; no
 * variables.
 */
public class ActivityCreateMyShopBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 belongs to the
     * root, so ids start at 1 and the array needs one more slot than there are entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_shop_name, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_address, 4);
        sViewsWithIds.put(R.id.iv_license, 5);
        sViewsWithIds.put(R.id.tv_apply, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etShopName;
    @NonNull
    public final android.widget.ImageView ivLicense;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView tvApply;

    public ActivityCreateMyShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The count 7 is the root plus the six mapped ids. A new id in the layout needs a new
        // sViewsWithIds entry, and this count must grow with it so the slot fits in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast follows the slot numbers from the static block; for example, et_address was
        // put at 4, so bindings[4] becomes etAddress.
        this.etAddress = (android.widget.EditText) bindings[4];
        this.etName = (android.widget.EditText) bindings[2];
        this.etPhone = (android.widget.EditText) bindings[3];
        this.etShopName = (android.widget.EditText) bindings[1];
        this.ivLicense = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared only after mapBindings has used it to find the root. Once it
        // is null, bind no longer passes its tag check for this same root.
        this.mboundView0.setTag(null);
        this.tvApply = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Sets the dirty flag and asks for a first rebind; with nothing bound, that pass only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCreateMyShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateMyShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCreateMyShopBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_my_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCreateMyShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateMyShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the fresh root
        // still meets the tag check.
        return bind(inflater.inflate(R.layout.activity_create_my_shop, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCreateMyShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateMyShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this marker tag. Passing any other view, or a root
        // whose tag the constructor already cleared, throws with the tag that was found.
        if (!"layout/activity_create_my_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateMyShopBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
