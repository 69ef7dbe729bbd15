/*
 * Binds the popularize-center layout to typed fields for its top bar, back button, title, QR code
 * image, save button and list button. The constructor has mapBindings fill a 7-slot array from the
 * id table, with slot 0 as the root LinearLayout, and casts each slot to its field. The inflate
 * and bind overloads all lead into that constructor after bind checks the root tag. No variables
 * exist, so the dirty flag only tracks whether a rebind has been requested.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityPopularizeCenterBinding extends ViewDataBinding {

    /**
     * Null, so no included layouts are resolved when mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 6; e.g. R.id.iv_qr_code maps to 4, so bindings[4] becomes
        // ivQrCode.
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_qr_code, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.tv_list, 6);
    }

    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvList;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout rootView;
    /**
     * -1 marks the binding pending before the first invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityPopularizeCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus the six mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The element with id iv_qr_code must be an ImageView, or this cast throws
        // ClassCastException.
        this.ivQrCode = (ImageView) bindings[4];
        this.rootView = (LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping has used it.
        this.rootView.setTag(null);
        this.rlTop = (RelativeLayout) bindings[1];
        this.tvBack = (TextView) bindings[2];
        this.tvList = (TextView) bindings[6];
        this.tvSave = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so this write and the read-and-clear in executeBindings do not overlap.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was given 0 observable fields, so there are none to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock; no view changes, so the pending state simply ends.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPopularizeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPopularizeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil to inflate the layout under the optional parent and get its
        // binding.
        return (ActivityPopularizeCenterBinding) DataBindingUtil.<ActivityPopularizeCenterBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_popularize_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPopularizeCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPopularizeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then hands the root to bind for the tag check.
        return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_popularize_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPopularizeCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPopularizeCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view's root tag does not match
        // this layout.
        if (!"layout/activity_popularize_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPopularizeCenterBinding(bindingComponent, view);
    }
}
