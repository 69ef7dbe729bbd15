/*
 * Exposes the recharge layout's list, amount field, two clickable containers with their flag
 * icons, and the submit text view as typed fields. Building the binding checks the root's marker
 * tag, gathers an eight-slot array with mapBindings, and casts each slot into its field by the
 * index set in the static block. The root ScrollView is kept privately as mboundView0, and its tag
 * is cleared once mapping is done. Nothing is bound from data, so rebinding only resets a single
 * dirty bit.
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
 * Binding for layout activity_recharge: a ScrollView root and 7 views with ids; no variables.
 */
public class ActivityRechargeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.et_money, 2);
        sViewsWithIds.put(R.id.container_wx, 3);
        sViewsWithIds.put(R.id.iv_flag_wx, 4);
        sViewsWithIds.put(R.id.container_alipay, 5);
        sViewsWithIds.put(R.id.iv_flag_alipay, 6);
        sViewsWithIds.put(R.id.tv_recharge, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerAlipay;
    @NonNull
    public final android.widget.LinearLayout containerWx;
    @NonNull
    public final android.widget.EditText etMoney;
    @NonNull
    public final android.widget.ImageView ivFlagAlipay;
    @NonNull
    public final android.widget.ImageView ivFlagWx;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvRecharge;

    public ActivityRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 declares no observed local fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        // 8 slots: the root at 0 plus seven ids, the highest being tv_recharge at 7. The count has
        // to rise with any new id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.containerAlipay = (android.widget.LinearLayout) bindings[5];
        // Index 3 was given to container_wx and index 4 to iv_flag_wx, so each container sits one
        // slot before its icon; the casts use exactly those slots.
        this.containerWx = (android.widget.LinearLayout) bindings[3];
        this.etMoney = (android.widget.EditText) bindings[2];
        this.ivFlagAlipay = (android.widget.ImageView) bindings[6];
        this.ivFlagWx = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Must follow mapBindings, which located the root by this tag. With the tag gone, a second
        // bind on this root throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.tvRecharge = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Flags the binding dirty and asks for a rebind, which here does no view work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is used. This also replaces the all-ones value the field starts with.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any flag bit is set, which lasts from invalidateAll until
        // executeBindings resets it.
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
        // Always false, because no observable fields were registered with the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags for 0 under the shared lock, so concurrent invalidateAll calls are not
        // lost between passes; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands inflation to DataBindingUtil, which chooses the binding class for this layout;
        // attachToRoot decides whether the tree joins root.
        return (ActivityRechargeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_recharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds a tree with no parent and passes it to bind, so the tag check guards this path
        // too.
        return bind(inflater.inflate(R.layout.activity_recharge, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is this layout's root with its marker tag intact, and reports the
        // tag it found.
        if (!"layout/activity_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
