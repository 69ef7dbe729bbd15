/*
 * Gives typed access to the views of the activity_earnings layout, so callers need no
 * findViewById. The static block gives each view id a slot from 1 to 11. The constructor passes
 * that table to mapBindings, which fills a 12-slot array with slot 0 as the tagged root, then
 * copies each slot into its field. Every inflate and bind factory ends in this constructor, either
 * through DataBindingUtil or through the tag check in bind. No variables or observable fields are
 * bound, so invalidateAll, hasPendingBindings and executeBindings only set and clear one flag and
 * never write to a view.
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

public class ActivityEarningsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout llExpend;
    @NonNull
    public final LinearLayout llPopularize;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout rlTop;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvExpend;
    @NonNull
    public final TextView tvPopularize;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTotalEarnings;
    @NonNull
    public final TextView tvYesterdayEarn;
    /**
     * Nonzero means a rebind is pending; only bit 1 is ever set after construction.
     */
    private long mDirtyFlags;

    public ActivityEarningsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set before mapping, so the binding counts as pending until invalidateAll
        // narrows the value to 1 at the end of the constructor.
        this.mDirtyFlags = -1L;
        // 12 is the root plus the 11 ids in sViewsWithIds; if a slot were added to the table
        // without raising this count, its index would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Slots come from the static table; for example R.id.ll_expend was put at 10, so
        // bindings[10] is that view. A view whose type differs from the cast throws
        // ClassCastException here.
        this.llExpend = (LinearLayout) bindings[10];
        this.llPopularize = (LinearLayout) bindings[6];
        this.llShare = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag on the root means a second bind call on the same view fails the
        // tag check.
        this.mboundView0.setTag((Object) null);
        this.rlTop = (LinearLayout) bindings[1];
        this.tvBack = (TextView) bindings[2];
        this.tvDetail = (TextView) bindings[3];
        this.tvExpend = (TextView) bindings[11];
        this.tvPopularize = (TextView) bindings[7];
        this.tvShare = (TextView) bindings[9];
        this.tvTotalEarnings = (TextView) bindings[4];
        this.tvYesterdayEarn = (TextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change ever asks for a
        // rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variableId.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Read and clear happen under one lock, so a concurrent invalidateAll either lands
            // before the clear or leaves its flag for the next pass; the read value is unused
            // because nothing is bound.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and creates the binding in one step, honouring root and
        // attachToRoot.
        return (ActivityEarningsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_earnings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_earnings, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEarningsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEarningsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries the tag layout/activity_earnings_0; any other
        // view, including one with a null tag, ends in the exception.
        if (!"layout/activity_earnings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityEarningsBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_detail, 3);
        sViewsWithIds.put(R.id.tv_total_earnings, 4);
        sViewsWithIds.put(R.id.tv_yesterdayEarn, 5);
        sViewsWithIds.put(R.id.ll_popularize, 6);
        sViewsWithIds.put(R.id.tv_popularize, 7);
        sViewsWithIds.put(R.id.ll_share, 8);
        sViewsWithIds.put(R.id.tv_share, 9);
        sViewsWithIds.put(R.id.ll_expend, 10);
        sViewsWithIds.put(R.id.tv_expend, 11);
    }
}
