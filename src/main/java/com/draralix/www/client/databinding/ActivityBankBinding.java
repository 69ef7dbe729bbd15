/*
 * Gives typed access to the views of the activity_bank layout: a top RelativeLayout, ten TextViews
 * and an ImageView, all under a private LinearLayout root. The static inflate and bind factories
 * either inflate the layout or take an inflated root whose tag they check, and both construct the
 * binding. The constructor walks the tree once with mapBindings, puts each id's view in the slot
 * sViewsWithIds gives it, and registers the binding on the root. No variables are declared, so the
 * dirty-flag methods only mark and clear a pending rebind under the instance lock.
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
 * Binding for layout activity_bank: a LinearLayout root and 12 views with ids; no variables.
 */
public class ActivityBankBinding extends ViewDataBinding {

    /**
     * No included layouts, so there is nothing extra for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 12 with slot 0 reserved for the root. For example, tv_payment is 11, so
     * the constructor reads bindings[11] for tvPayment, and changing a number here requires the
     * matching cast to change too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_bill, 3);
        sViewsWithIds.put(R.id.tv_assets, 4);
        sViewsWithIds.put(R.id.tv_balance, 5);
        sViewsWithIds.put(R.id.tv_wallet, 6);
        sViewsWithIds.put(R.id.tv_total_earnings, 7);
        sViewsWithIds.put(R.id.tv_popularize_earnings, 8);
        sViewsWithIds.put(R.id.tv_share_earnings, 9);
        sViewsWithIds.put(R.id.tv_expend_earnings, 10);
        sViewsWithIds.put(R.id.tv_payment, 11);
        sViewsWithIds.put(R.id.iv_add_bank, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAddBank;
    /**
     * The root is private because it has no id entry; it is reached only through slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.widget.TextView tvAssets;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvBill;
    @NonNull
    public final android.widget.TextView tvExpendEarnings;
    @NonNull
    public final android.widget.TextView tvPayment;
    @NonNull
    public final android.widget.TextView tvPopularizeEarnings;
    @NonNull
    public final android.widget.TextView tvShareEarnings;
    @NonNull
    public final android.widget.TextView tvTotalEarnings;
    @NonNull
    public final android.widget.TextView tvWallet;

    public ActivityBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root plus the twelve ids. Each new id needs this count raised by one, or
        // its slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivAddBank = (android.widget.ImageView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag so that bind no longer accepts this root.
        this.mboundView0.setTag(null);
        this.rlTop = (android.widget.RelativeLayout) bindings[1];
        this.tvAssets = (android.widget.TextView) bindings[4];
        this.tvBack = (android.widget.TextView) bindings[2];
        this.tvBalance = (android.widget.TextView) bindings[5];
        this.tvBill = (android.widget.TextView) bindings[3];
        this.tvExpendEarnings = (android.widget.TextView) bindings[10];
        this.tvPayment = (android.widget.TextView) bindings[11];
        this.tvPopularizeEarnings = (android.widget.TextView) bindings[8];
        this.tvShareEarnings = (android.widget.TextView) bindings[9];
        this.tvTotalEarnings = (android.widget.TextView) bindings[7];
        this.tvWallet = (android.widget.TextView) bindings[6];
        // Registers this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with all bits set; this narrows it to one bit and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the lock that invalidateAll and executeBindings also take. A nonzero
     * value means a rebind is due.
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
     * Stores nothing and returns true for any id, since the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, because no observable fields were registered with the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step so that a concurrent invalidateAll is not
     * lost. There are no expressions, so no view is updated.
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
     * Passes the default component, which is null unless the app has set one.
     */
    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBankBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then routes through bind so the tag check runs.
     */
    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bank, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root tagged anything but layout/activity_bank_0, or untagged, makes this throw a
     * RuntimeException that names the tag found.
     */
    @NonNull
    public static ActivityBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
