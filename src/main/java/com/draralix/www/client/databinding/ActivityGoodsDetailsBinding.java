/*
 * Gives typed access to a goods-details screen made of a paging view and a bottom bar of TextViews
 * in a ConstraintLayout, all under a RelativeLayout root. The static block maps seven view ids to
 * slots 1..7, and the constructor reads the 8-slot array from mapBindings, casting each slot into
 * its final field. No data flows into the views, so the dirty flag only marks a pending rebind,
 * which executeBindings clears without changing any view. Callers use the static inflate overloads
 * or wrap an existing view with bind after its root tag is checked.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draralix.www.client.R;
import com.draralix.www.client.view.NoScrollViewPager;

public class ActivityGoodsDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table shared by all instances and read by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnTottom01;
    @NonNull
    public final TextView btnTottom02;
    @NonNull
    public final ConstraintLayout containerBottom;
    @NonNull
    public final TextView tvDianpu;
    @NonNull
    public final TextView tvGouwuche;
    @NonNull
    public final TextView tvKefu;
    @NonNull
    public final NoScrollViewPager viewPager;
    /**
     * Root RelativeLayout from slot 0, kept private.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; accessed only under this object's lock.
     */
    private long mDirtyFlags;

    public ActivityGoodsDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eight slots hold the root at 0 and the seven ids at 1..7. R.id.view_pager is put at 1,
        // so bindings[1] is cast to viewPager, and btnTottom02 comes from slot 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityGoodsDetailsBinding.sIncludes, ActivityGoodsDetailsBinding.sViewsWithIds);
        this.btnTottom01 = (TextView) bindings[6];
        this.btnTottom02 = (TextView) bindings[7];
        // The bottom bar's container, which is separate from the TextViews inside it, each of
        // which has its own slot.
        this.containerBottom = (ConstraintLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout marker tag from the root after mapping.
        this.mboundView0.setTag((Object) null);
        this.tvDianpu = (TextView) bindings[4];
        this.tvGouwuche = (TextView) bindings[5];
        this.tvKefu = (TextView) bindings[3];
        this.viewPager = (NoScrollViewPager) bindings[1];
        // Ties this binding to the root view so the runtime can retrieve it later.
        this.setRootTag(root);
        // Sets the flag to 1 in place of -1 and requests the first rebind.
        this.invalidateAll();
    }

    static {
        // Every slot below must be unique and within 1..7; a new view also needs the array size
        // raised.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.view_pager, 1);
        ActivityGoodsDetailsBinding.sViewsWithIds.put(R.id.container_bottom, 2);
        ActivityGoodsDetailsBinding.sViewsWithIds.put(R.id.tv_kefu, 3);
        ActivityGoodsDetailsBinding.sViewsWithIds.put(R.id.tv_dianpu, 4);
        ActivityGoodsDetailsBinding.sViewsWithIds.put(R.id.tv_gouwuche, 5);
        ActivityGoodsDetailsBinding.sViewsWithIds.put(R.id.btn_tottom_01, 6);
        ActivityGoodsDetailsBinding.sViewsWithIds.put(R.id.btn_tottom_02, 7);
    }

    /**
     * Marks the binding dirty under the lock and requests the rebind after leaving it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * True until executeBindings has cleared the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true for any variable id and stores nothing.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Reports no change for any field, so nothing here triggers a rebind.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock; the copy is unused.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation and attaching are left to DataBindingUtil, whose result is cast to this class.
     */
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityGoodsDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_goods_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a detached root, with no parent and no attach, before bind validates it.
     */
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods_details, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGoodsDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged with this layout's marker string is wrapped; any other tag throws a
     * RuntimeException that includes that tag.
     */
    @NonNull
    public static ActivityGoodsDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_goods_details_0".equals(view.getTag())) {
            return new ActivityGoodsDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
