/*
 * Gives typed access to the activity_common_code_fukuan layout: a LinearLayout root, the ImageView
 * ivBack and the TextView tvTitle. The factories either inflate the layout or check a view's
 * layout tag, then construct the binding. The constructor reads three slots from mapBindings into
 * fields. A lock-guarded dirty flag links invalidateAll, hasPendingBindings and executeBindings,
 * and the pass it triggers changes no view.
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
 * Binding for layout activity_common_code_fukuan: a LinearLayout root and 2 views with ids; no
 * variables.
 */
public class ActivityCommonCodeFukuanBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivBack and tvTitle take slots 1 and 2 after the root at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ActivityCommonCodeFukuanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, two ids plus the root. R.id.tv_title is put at 2, so bindings[2] is cast to
        // tvTitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the private root view before setRootTag records this binding
        // there.
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier value under the lock with the single bit, including the
            // all-ones value from the field initializer.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while the bit from invalidateAll is still set, that is, until
                // executeBindings has run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the pass's only effect; the local copy is never read.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCommonCodeFukuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonCodeFukuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout for the given parent, attaching it when attachToRoot
        // is true, and returns the binding cast to this class.
        return (ActivityCommonCodeFukuanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_common_code_fukuan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommonCodeFukuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonCodeFukuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_common_code_fukuan, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCommonCodeFukuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonCodeFukuanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view with no tag or with another layout's tag, naming the tag in the message.
        if (!"layout/activity_common_code_fukuan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommonCodeFukuanBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
