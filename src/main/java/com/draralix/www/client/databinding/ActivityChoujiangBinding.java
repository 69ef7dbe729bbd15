/*
 * Gives typed access to the views of the activity_choujiang layout: a LinearLayout root, a
 * LinearLayout, three TextViews and a FrameLayout. The three-argument inflate goes through
 * DataBindingUtil, while the one-argument inflate and both bind overloads go through the tag check
 * in bind. Either way, views reach their fields through the constructor's mapBindings call. The
 * dirty flag is set by invalidateAll and cleared by executeBindings, which has no expressions to
 * run.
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
 * Binding for layout activity_choujiang: a LinearLayout root and 5 views with ids; no variables.
 */
public class ActivityChoujiangBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 5 follow the root's slot 0; the same numbers index the array the
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_title, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title_info, 3);
        sViewsWithIds.put(R.id.zhizhen_container, 4);
        sViewsWithIds.put(R.id.tv_lottery_total, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llMainTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvLotteryTotal;
    @NonNull
    public final android.widget.TextView tvTitleInfo;
    @NonNull
    public final android.widget.FrameLayout zhizhenContainer;

    public ActivityChoujiangBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 6 slots, five ids plus the root. For example, R.id.zhizhen_container is put at
        // 4, so bindings[4] is cast to the FrameLayout zhizhenContainer.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llMainTitle = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind required on the root, before setRootTag below records
        // this binding on that view.
        this.mboundView0.setTag(null);
        this.tvBack = (android.widget.TextView) bindings[2];
        this.tvLotteryTotal = (android.widget.TextView) bindings[5];
        this.tvTitleInfo = (android.widget.TextView) bindings[3];
        this.zhizhenContainer = (android.widget.FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1L rather than OR-ing bits in is enough because one bit covers the whole
            // layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Clears the flags under the lock; nothing else follows because no view in this layout
            // is bound to an expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChoujiangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoujiangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChoujiangBinding) DataBindingUtil.inflate(inflater, R.layout.activity_choujiang, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChoujiangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoujiangBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and left unattached before bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_choujiang, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChoujiangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoujiangBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check compares the whole tag string, so a view of any other layout, or an untagged
        // one, is rejected with its tag in the message.
        if (!"layout/activity_choujiang_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoujiangBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
