/*
 * Holds typed references to the views of the activity_sale_apply layout, so callers reach each
 * view through a field instead of a lookup by id. The static inflate and bind methods produce or
 * check the root view and pass it to the constructor. The constructor uses sViewsWithIds to put
 * each view with an id at a fixed slot of the array from mapBindings, then casts each slot into
 * its field. No layout variables exist, so the dirty-flag methods only record whether a rebind is
 * pending, and executeBindings writes nothing to the views.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivitySaleApplyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the 11 ids take
     * slots 1 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edLiuyan;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final android.widget.RadioButton rb01;
    @NonNull
    public final android.widget.RadioButton rb02;
    @NonNull
    public final android.widget.RadioButton rb03;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final android.widget.RadioGroup rgGroupMode;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvTotalAmount;
    /**
     * Nonzero means a rebind is pending and 0 means executeBindings has run since the last
     * invalidation; it is read and written only while holding this object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shop_name, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_totalAmount, 4);
        sViewsWithIds.put(R.id.rg_group_mode, 5);
        sViewsWithIds.put(R.id.rb_01, 6);
        sViewsWithIds.put(R.id.rb_02, 7);
        sViewsWithIds.put(R.id.rb_03, 8);
        sViewsWithIds.put(R.id.ed_liuyan, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.tv_apply, 11);
    }

    public ActivitySaleApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1L sets every bit, and the invalidateAll call at the end of the constructor then
        // replaces it with 1.
        this.mDirtyFlags = -1L;
        // Size 12 is the root plus the 11 entries of sViewsWithIds; sIncludes is null, so no
        // included layouts are attached.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.edLiuyan = (EditText) bindings[9];
        this.llContent = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag that bind matched, so a second bind on this same root fails the tag
        // check and throws.
        this.rootLayout.setTag(null);
        this.rb01 = (android.widget.RadioButton) bindings[6];
        this.rb02 = (android.widget.RadioButton) bindings[7];
        this.rb03 = (android.widget.RadioButton) bindings[8];
        this.recyclerView = (RecyclerView) bindings[10];
        this.rgGroupMode = (android.widget.RadioGroup) bindings[5];
        this.tvApply = (TextView) bindings[11];
        this.tvNum = (TextView) bindings[3];
        this.tvShopName = (TextView) bindings[1];
        this.tvTotalAmount = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 1, the only bit used here, and calls requestRebind after the lock
     * is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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

    /**
     * Reads and clears the flags under the lock; the copy is not used, because no view property
     * depends on a variable.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts any id and value, null included, stores nothing and reports success.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivitySaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySaleApplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sale_apply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySaleApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sale_apply, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySaleApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, falls through to the exception, which names the tag that
        // was found.
        if ("layout/activity_sale_apply_0".equals(view.getTag())) {
            return new ActivitySaleApplyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
