/*
 * Binds the views of the inflated fragment_car tree to typed fields. A static table places seven
 * view ids in slots 1 to 7, and the constructor casts each slot of the 8-slot array filled by the
 * base class, with slot 0 being the LinearLayout root. The layout declares no variables, so the
 * rebind cycle of invalidateAll, requestRebind and executeBindings sets and clears flags and
 * assigns no view data. Instances come from the static inflate and bind overloads, and the direct
 * bind path first insists on the root's layout tag.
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
 * Binding for layout fragment_car: a LinearLayout root and 7 views with ids; no variables.
 */
public class FragmentCarBinding extends ViewDataBinding {

    /**
     * There are no included layouts to resolve, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The constructor casts by these slot numbers. For example, btn_order is slot 7 and becomes
     * btnOrder as a Button, so the type at each slot must match its field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.elv_shopping_car, 1);
        sViewsWithIds.put(R.id.rl_no_contant, 2);
        sViewsWithIds.put(R.id.rl_total_price, 3);
        sViewsWithIds.put(R.id.ll_select_all, 4);
        sViewsWithIds.put(R.id.iv_select_all, 5);
        sViewsWithIds.put(R.id.tv_total_price, 6);
        sViewsWithIds.put(R.id.btn_order, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btnOrder;
    @NonNull
    public final android.widget.ExpandableListView elvShoppingCar;
    @NonNull
    public final android.widget.ImageView ivSelectAll;
    @NonNull
    public final android.widget.LinearLayout llSelectAll;
    /**
     * The root at slot 0, kept private for the tag reset in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlNoContant;
    @NonNull
    public final android.widget.RelativeLayout rlTotalPrice;
    @NonNull
    public final android.widget.TextView tvTotalPrice;

    public FragmentCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: slot 0 for the root and slots 1 to 7 for the ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnOrder = (android.widget.Button) bindings[7];
        this.elvShoppingCar = (android.widget.ExpandableListView) bindings[1];
        this.ivSelectAll = (android.widget.ImageView) bindings[5];
        this.llSelectAll = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the tag after mapping means the tag check rejects a second bind on this root.
        this.mboundView0.setTag(null);
        this.rlNoContant = (android.widget.RelativeLayout) bindings[2];
        this.rlTotalPrice = (android.widget.RelativeLayout) bindings[3];
        this.tvTotalPrice = (android.widget.TextView) bindings[6];
        // Attaches the binding to its root view before invalidateAll requests a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the lock shared with hasPendingBindings and executeBindings, because the flags are
        // a 64-bit long.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is pending, which is the case from construction until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is reported as set, though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields exist (0 was given to the base class), so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags in the same locked block that reads them, so hasPendingBindings turns
        // false. It sets no view value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component for the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Throws on the cast unless DataBindingUtil returns this class for fragment_car.
        return (FragmentCarBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the tag before construction.
        return bind(inflater.inflate(R.layout.fragment_car, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails too, because the literal's equals returns false for null.
        if (!"layout/fragment_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCarBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
