/*
 * Binds the views of the inflated activity_wallet_recharge tree to typed fields. A static table
 * gives six view ids the slots 1 to 6, and the root takes slot 0. The constructor casts each slot
 * of the array that the base class filled. With no variables, the flag cycle of invalidateAll,
 * requestRebind and executeBindings ends with cleared flags and no view writes. The static inflate
 * and bind overloads all end in the constructor, and the direct path checks the root tag first.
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
 * Binding for layout activity_wallet_recharge: a LinearLayout root and 6 views with ids; no
 * variables.
 */
public class ActivityWalletRechargeBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slots are read back by index in the constructor. For example, et_money is slot 1 and
     * bindings[1] becomes etMoney. Both sides must change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_money, 1);
        sViewsWithIds.put(R.id.container_wx, 2);
        sViewsWithIds.put(R.id.iv_flag_wx, 3);
        sViewsWithIds.put(R.id.container_alipay, 4);
        sViewsWithIds.put(R.id.iv_flag_alipay, 5);
        sViewsWithIds.put(R.id.tv_recharge, 6);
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
    /**
     * Holds slot 0, the root, whose tag the constructor clears.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvRecharge;

    public ActivityWalletRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots, meaning the root plus the six ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.containerAlipay = (android.widget.LinearLayout) bindings[4];
        this.containerWx = (android.widget.LinearLayout) bindings[2];
        this.etMoney = (android.widget.EditText) bindings[1];
        this.ivFlagAlipay = (android.widget.ImageView) bindings[5];
        this.ivFlagWx = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind checked, so the same root cannot pass bind a second
        // time.
        this.mboundView0.setTag(null);
        this.tvRecharge = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // The flags start with all bits set. This call narrows them to 0x1 and asks the base class
        // for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so the 64-bit flag value
        // is never seen half written.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. Only executeBindings sets the flags back to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any variable id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing observed is registered (0 fields go to the base constructor), so a change is never
     * accepted here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags together, which ends the pending state. No view value is
        // assigned.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and returns a binding
        // whose class must be this one for the cast to hold.
        return (ActivityWalletRechargeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wallet_recharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root unattached. The bind call then validates its
        // tag.
        return bind(inflater.inflate(R.layout.activity_wallet_recharge, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalletRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is compared against the root's tag, and null or any other value throws with
        // the tag in the message.
        if (!"layout/activity_wallet_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletRechargeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
