/*
 * Gives typed access to the views of an inflated LinearLayout: a ConstraintLayout, two image views
 * and seven text views, each resolved once and kept in a final field. The inflate overloads go
 * through DataBindingUtil, or inflate directly and pass the result to bind. Both routes reach the
 * constructor, which fills an eleven-slot array with mapBindings and assigns the fields from it.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the binding's
 * lock. Because there are no variables, a rebind changes nothing in the views.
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
 * Binding for layout activity_conversion_gift: a LinearLayout root and 10 views with ids; no
 * variables.
 */
public class ActivityConversionGiftBinding extends ViewDataBinding {

    /**
     * Null, since nothing is included that would need its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fixes each id's slot in the mapped array, from cl_address at 1 to tv_sure at 10; slot 0 is
     * the root. The constructor's indexes depend on this numbering.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_address, 1);
        sViewsWithIds.put(R.id.iv_dizhi, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_add_address, 5);
        sViewsWithIds.put(R.id.iv_pic, 6);
        sViewsWithIds.put(R.id.tv_gift_name, 7);
        sViewsWithIds.put(R.id.tv_credit_score, 8);
        sViewsWithIds.put(R.id.tv_gift_num, 9);
        sViewsWithIds.put(R.id.tv_sure, 10);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clAddress;
    @NonNull
    public final android.widget.ImageView ivDizhi;
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAddAddress;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvCreditScore;
    @NonNull
    public final android.widget.TextView tvGiftName;
    @NonNull
    public final android.widget.TextView tvGiftNum;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSure;

    /**
     * Eleven slots are the root plus ten ids; index 10 must exist for tvSure.
     */
    public ActivityConversionGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fields are filled in name order, not slot order: clAddress reads slot 1 and tvAddAddress
        // reads slot 5. Each cast fails with ClassCastException if the layout uses another view
        // class.
        this.clAddress = (android.support.constraint.ConstraintLayout) bindings[1];
        this.ivDizhi = (android.widget.ImageView) bindings[2];
        this.ivPic = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag, which bind has already checked.
        this.mboundView0.setTag(null);
        this.tvAddAddress = (android.widget.TextView) bindings[5];
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvCreditScore = (android.widget.TextView) bindings[8];
        this.tvGiftName = (android.widget.TextView) bindings[7];
        this.tvGiftNum = (android.widget.TextView) bindings[9];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvSure = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Leaves a rebind pending until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any earlier flag value is replaced by one bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing it; the layout defines none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroes the flags in the same locked step that reads them; there are no expressions
            // to apply to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConversionGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversionGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this class for this layout.
        return (ActivityConversionGiftBinding) DataBindingUtil.inflate(inflater, R.layout.activity_conversion_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConversionGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversionGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the view is not attached and its root layout parameters
        // are dropped before bind checks it.
        return bind(inflater.inflate(R.layout.activity_conversion_gift, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConversionGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversionGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag that is not this layout's marker, including null, throws instead of producing a
        // binding with wrong views.
        if (!"layout/activity_conversion_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConversionGiftBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
