/*
 * Wraps an already inflated global-search screen so callers get its ten id-carrying views as typed
 * fields instead of repeated lookups. A static table gives each view id a slot, and the
 * constructor has the data binding runtime walk the view tree once, filling an array by those
 * slots and casting each slot to its field. No variables or observable fields are bound, so the
 * dirty flag only records that a rebind is pending, and executeBindings just clears it. Instances
 * come from the static inflate overloads or from bind on a view whose root tag matches this
 * layout.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.draralix.www.client.R;

public class ActivityGlobalSearchBinding extends ViewDataBinding {
    /**
     * Set to null in the static block, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; it is filled once,
     * before any instance exists.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edSearch;
    @NonNull
    public final FlexboxLayout itemHistory;
    @NonNull
    public final FlexboxLayout itemHot;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvHotTips;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSearchTips;
    @NonNull
    public final NestedScrollView viewNormal;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Set of pending-rebind bits, read and written only while holding this object's lock; nonzero
     * means executeBindings still has work.
     */
    private long mDirtyFlags;

    public ActivityGlobalSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Length 11 covers slot 0 for the root plus slots 1..10 from sViewsWithIds. For example,
        // R.id.item_hot is put at 10, so bindings[10] becomes itemHot. Each cast must match the
        // view type in the layout, or construction throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, ActivityGlobalSearchBinding.sIncludes, ActivityGlobalSearchBinding.sViewsWithIds);
        this.edSearch = (EditText) bindings[1];
        this.itemHistory = (FlexboxLayout) bindings[8];
        this.itemHot = (FlexboxLayout) bindings[10];
        this.ivClear = (ImageView) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag on the root once mapping has used it.
        this.mboundView0.setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[3];
        this.tvHotTips = (TextView) bindings[9];
        this.tvSearch = (TextView) bindings[2];
        this.tvSearchTips = (TextView) bindings[6];
        this.viewNormal = (NestedScrollView) bindings[5];
        this.viewPager = (ViewPager) bindings[4];
        // Records this binding on the root view so the data binding runtime can find it from the
        // view later.
        this.setRootTag(root);
        // Replaces the -1 written above with 1 and schedules the first rebind.
        this.invalidateAll();
    }

    static {
        // Slot numbers must be distinct and fall within 1..10 to fit the 11-slot array, because
        // slot 0 is kept for the root view.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.ed_search, 1);
        ActivityGlobalSearchBinding.sViewsWithIds.put(R.id.tv_search, 2);
        ActivityGlobalSearchBinding.sViewsWithIds.put(R.id.tabLayout, 3);
        ActivityGlobalSearchBinding.sViewsWithIds.put(R.id.view_pager, 4);
        ActivityGlobalSearchBinding.sViewsWithIds.put(R.id.view_normal, 5);
        ActivityGlobalSearchBinding.sViewsWithIds.put(R.id.tv_search_tips, 6);
        ActivityGlobalSearchBinding.sViewsWithIds.put(R.id.iv_clear, 7);
        ActivityGlobalSearchBinding.sViewsWithIds.put(R.id.item_history, 8);
        ActivityGlobalSearchBinding.sViewsWithIds.put(R.id.tv_hot_tips, 9);
        ActivityGlobalSearchBinding.sViewsWithIds.put(R.id.item_hot, 10);
    }

    /**
     * Marks the binding dirty under the lock, then requests the rebind after releasing the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * True from construction until executeBindings first runs, and again after each invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Ignores both arguments and returns true for any id; nothing is stored.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Reports no change for every field, so field updates never start a rebind.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock; with no bound expressions, the read value goes
     * unused and no view is touched.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is true,
     * and the result is cast to this type.
     */
    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityGlobalSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_global_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root stays detached, then passes it
     * through bind for the tag check.
     */
    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_global_search, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGlobalSearchBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals this layout's marker string. Any other tag, including
     * null, raises a RuntimeException that names the tag found.
     */
    @NonNull
    public static ActivityGlobalSearchBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_global_search_0".equals(view.getTag())) {
            return new ActivityGlobalSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
