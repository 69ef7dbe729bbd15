/*
 * Holds typed references to the views of the activity_goods_spu layout: a title row, a search
 * field, four sort rows that each have a label and a sort icon, and a RecyclerView. The static
 * inflate and bind methods are the ways in, and all of them end in the constructor, which resolves
 * every field from one mapBindings pass over the layout. One dirty-flag long is shared by
 * invalidateAll, hasPendingBindings and executeBindings, and each of them touches it under the
 * instance lock. No variables or observed fields are declared, so a rebind only clears that flag.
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

public class ActivityGoodsSpuBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so these slots run from 1 to 16.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_synthesize, 3);
        sViewsWithIds.put(R.id.ll_num, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.iv_num_sort, 6);
        sViewsWithIds.put(R.id.ll_money, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.iv_money_sort, 9);
        sViewsWithIds.put(R.id.ll_time, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.iv_time_sort, 12);
        sViewsWithIds.put(R.id.ll_zhoubian, 13);
        sViewsWithIds.put(R.id.tv_zhoubian, 14);
        sViewsWithIds.put(R.id.iv_zhoubian_sort, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout clTitle;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivMoneySort;
    @NonNull
    public final android.widget.ImageView ivNumSort;
    @NonNull
    public final android.widget.ImageView ivTimeSort;
    @NonNull
    public final android.widget.ImageView ivZhoubianSort;
    @NonNull
    public final android.widget.LinearLayout llMoney;
    @NonNull
    public final android.widget.LinearLayout llNum;
    @NonNull
    public final android.widget.LinearLayout llTime;
    @NonNull
    public final android.widget.LinearLayout llZhoubian;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvSynthesize;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvZhoubian;

    public ActivityGoodsSpuBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // The 17 is the array size: the root plus 16 ids. It must stay larger than the highest
        // slot in sViewsWithIds, or that slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.clTitle = (android.widget.LinearLayout) bindings[1];
        // Each cast reads the slot recorded for its id; for example R.id.et_search was put at 2,
        // so bindings[2] is the EditText.
        this.etSearch = (android.widget.EditText) bindings[2];
        this.ivMoneySort = (android.widget.ImageView) bindings[9];
        this.ivNumSort = (android.widget.ImageView) bindings[6];
        this.ivTimeSort = (android.widget.ImageView) bindings[12];
        this.ivZhoubianSort = (android.widget.ImageView) bindings[15];
        this.llMoney = (android.widget.LinearLayout) bindings[7];
        this.llNum = (android.widget.LinearLayout) bindings[4];
        this.llTime = (android.widget.LinearLayout) bindings[10];
        this.llZhoubian = (android.widget.LinearLayout) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/activity_goods_spu_0" tag from the root once mapping is done. After
        // this, bind(view) on the same view sees a null tag and throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[16];
        this.tvMoney = (android.widget.TextView) bindings[8];
        this.tvNum = (android.widget.TextView) bindings[5];
        this.tvSynthesize = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[11];
        this.tvZhoubian = (android.widget.TextView) bindings[14];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value with a single bit and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations can be
        // handled by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write, so a
        // half-done update is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set, and never keeps the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no case can match and false asks
        // for no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them in one locked step. There are no expressions to apply,
        // so zeroing is the only effect, and afterwards hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGoodsSpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsSpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id is fixed to activity_goods_spu.
        return (ActivityGoodsSpuBinding) DataBindingUtil.inflate(inflater, R.layout.activity_goods_spu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGoodsSpuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsSpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach false, so no parent layout params are applied, and
        // then goes through bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_goods_spu, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGoodsSpuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsSpuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout fails here, and so does one that is already
        // bound, because its tag is now null. The message shows the tag that was actually found.
        if (!"layout/activity_goods_spu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsSpuBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
