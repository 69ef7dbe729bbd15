/*
 * Binds the change-phone layout, a LinearLayout root holding two EditTexts and four TextViews,
 * each exposed as a public field. The constructor fills a seven-slot array from the view tree,
 * with each field reading the slot its id was given in the static block. The binding is then tied
 * to its root view and invalidated. The static inflate and bind overloads default the
 * DataBindingComponent and all pass through DataBindingUtil.inflate or bind's tag check. No
 * variables are declared, so executeBindings only clears the pending flag and never changes the
 * text of any view.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityChangePhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvChangePhone;
    @NonNull
    public final TextView tvChangePhoneHint;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this registration order, 1 to 6. For example R.id.et_code gets slot 3, and
        // the constructor reads bindings[3] into etCode.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.tv_code, 4);
        sViewsWithIds.put(R.id.tv_change_phone, 5);
        sViewsWithIds.put(R.id.tv_change_phone_hint, 6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observable fields, so any change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id even though no variable is stored.
        return true;
    }

    public ActivityChangePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: the root at 0 and the six ids. Fields are assigned out of slot order, which
        // is harmless because each reads only its own slot.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etCode = (EditText) bindings[3];
        this.etPhone = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that bind matched.
        this.rootLayout.setTag(null);
        this.tvChangePhone = (TextView) bindings[5];
        this.tvChangePhoneHint = (TextView) bindings[6];
        this.tvCode = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // Runs last, after every field is assigned, so a rebind is only requested once the binding
        // is complete.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A flag value of 1 marks the binding as pending for hasPendingBindings.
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

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flag ends the pending state. No view is updated from the captured value.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChangePhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_change_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so the root's layout_ attributes are not resolved
        // against one before bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_change_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root of activity_change_phone. Any other tag, null included, throws
        // with the tag shown.
        if ("layout/activity_change_phone_0".equals(view.getTag())) {
            return new ActivityChangePhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
