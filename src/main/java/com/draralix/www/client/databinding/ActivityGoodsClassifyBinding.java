/*
 * Exposes the pull-to-refresh root of a goods-list screen together with its title bar, search
 * field and RecyclerView as typed fields. The root itself is a SwipeRefreshLayout in slot 0 and is
 * public, while three inner view ids take slots 1..3 of the 4-slot array built by mapBindings.
 * With no bound variables, the dirty flag only tracks whether executeBindings has run since the
 * last invalidateAll. Instances come from the static inflate overloads or from bind, which first
 * checks the root's layout tag.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.draralix.www.client.R;

public class ActivityGoodsClassifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table used by mapBindings; slot 0 is not listed because it always holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout clTitle;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The root view itself, so callers can control refreshing without a lookup.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Pending-rebind value, guarded by synchronizing on this.
     */
    private long mDirtyFlags;

    public ActivityGoodsClassifyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 4 is the root plus slots 1..3; R.id.recyclerView is put at 3, so bindings[3]
        // becomes recyclerView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityGoodsClassifyBinding.sIncludes, ActivityGoodsClassifyBinding.sViewsWithIds);
        this.clTitle = (LinearLayout) bindings[1];
        this.etSearch = (EditText) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        // Clears the layout marker tag on the root, which here is the same view as swipeRefresh.
        this.swipeRefresh.setTag((Object) null);
        // Records this binding on the root for later lookup by the runtime.
        this.setRootTag(root);
        // Replaces -1 with 1 and schedules the first rebind.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.cl_title, 1);
        ActivityGoodsClassifyBinding.sViewsWithIds.put(R.id.et_search, 2);
        ActivityGoodsClassifyBinding.sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Updates the flag while holding the lock and calls requestRebind after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts any id by returning true and keeps nothing.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Always returns false, so no field change makes the binding dirty.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 under the lock; no view is changed.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityGoodsClassifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates inflation and the optional attach to DataBindingUtil and casts the result.
     */
    @NonNull
    public static ActivityGoodsClassifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityGoodsClassifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_goods_classify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGoodsClassifyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflated root has no parent and is not attached before bind checks it.
     */
    @NonNull
    public static ActivityGoodsClassifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods_classify, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGoodsClassifyBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any root whose tag is not this layout's marker, including a null tag, with a
     * RuntimeException showing the tag.
     */
    @NonNull
    public static ActivityGoodsClassifyBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_goods_classify_0".equals(view.getTag())) {
            return new ActivityGoodsClassifyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
