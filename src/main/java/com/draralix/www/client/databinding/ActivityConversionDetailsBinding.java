/*
 * Exposes the views of an inflated ScrollView layout: one image view and nine text views, as typed
 * final fields. Every inflate and bind overload ends in the constructor. The constructor asks
 * mapBindings to walk the tree once and fill an eleven-slot array, then casts each slot to its
 * field. The dirty flag, guarded by the binding's lock, is shared by invalidateAll,
 * hasPendingBindings and executeBindings. No variables are declared, so those methods only mark
 * and clear a pending rebind and never write into the views.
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
 * Binding for layout activity_conversion_details: a ScrollView root and 10 views with ids; no
 * variables.
 */
public class ActivityConversionDetailsBinding extends ViewDataBinding {

    /**
     * Null: the layout includes no other layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put fixes a view's slot in the mapped array, from tv_name at 1 to tv_express_num at 10,
     * with 0 kept for the root. Changing a slot here requires the same change in the constructor's
     * index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.tv_gift_name, 4);
        sViewsWithIds.put(R.id.tv_credit_score, 5);
        sViewsWithIds.put(R.id.tv_gift_order_id, 6);
        sViewsWithIds.put(R.id.tv_create_time, 7);
        sViewsWithIds.put(R.id.tv_status_text, 8);
        sViewsWithIds.put(R.id.tv_express_corp, 9);
        sViewsWithIds.put(R.id.tv_express_num, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final android.widget.TextView tvCreditScore;
    @NonNull
    public final android.widget.TextView tvExpressCorp;
    @NonNull
    public final android.widget.TextView tvExpressNum;
    @NonNull
    public final android.widget.TextView tvGiftName;
    @NonNull
    public final android.widget.TextView tvGiftOrderId;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvStatusText;

    /**
     * Passes 11 slots to mapBindings: the root plus ten views with ids. A smaller size would leave
     * no slot for tv_express_num at index 10.
     */
    public ActivityConversionDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // The fields are assigned alphabetically, not by slot, so each index must be read from
        // sViewsWithIds; for example, ivPic takes slot 3 and tvCreateTime takes slot 7.
        this.ivPic = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's marker tag was needed to locate it and to pass the check in bind; it is
        // cleared after mapping.
        this.mboundView0.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[2];
        this.tvCreateTime = (android.widget.TextView) bindings[7];
        this.tvCreditScore = (android.widget.TextView) bindings[5];
        this.tvExpressCorp = (android.widget.TextView) bindings[9];
        this.tvExpressNum = (android.widget.TextView) bindings[10];
        this.tvGiftName = (android.widget.TextView) bindings[4];
        this.tvGiftOrderId = (android.widget.TextView) bindings[6];
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvStatusText = (android.widget.TextView) bindings[8];
        // Registers the binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Marks one rebind pending; hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags to a single bit; only whether the value is zero matters.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Tested under the same lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id but keeps nothing, because no variables exist for this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this reports no change for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags together, so a concurrent invalidateAll is either seen
            // now or left pending. No view is touched, because nothing is bound by expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConversionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and creates its binding; the cast expects this
        // class.
        return (ActivityConversionDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_conversion_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConversionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the view is unattached and its root layout parameters are ignored;
        // bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_conversion_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConversionDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversionDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's marker; a null tag gives "view tag
        // isn't correct on view:null".
        if (!"layout/activity_conversion_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConversionDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
