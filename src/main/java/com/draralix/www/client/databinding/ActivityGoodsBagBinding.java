/*
 * Binds a screen holding two TabLayout/ViewPager pairs and two TextView buttons under a
 * LinearLayout root, exposing them as typed final fields. The static block gives six view ids the
 * slots 1..6, and the constructor casts each entry of the 7-slot array from mapBindings into its
 * field. Nothing is bound from data, so the dirty flag is the only state: set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings. The static inflate and bind
 * overloads are the entry points, and bind refuses views whose root tag does not name this layout.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityGoodsBagBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Shared id-to-slot table read by mapBindings in every constructor call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout tabLayout01;
    @NonNull
    public final TabLayout tabLayout02;
    @NonNull
    public final TextView tvBtn01;
    @NonNull
    public final TextView tvBtn02;
    @NonNull
    public final ViewPager viewPager01;
    @NonNull
    public final ViewPager viewPager02;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; accessed under this object's lock.
     */
    private long mDirtyFlags;

    public ActivityGoodsBagBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots are the root at 0 plus six ids. R.id.view_pager_02 sits at slot 6, so
        // bindings[6] becomes viewPager02, while tabLayout02 comes from slot 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityGoodsBagBinding.sIncludes, ActivityGoodsBagBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping is done.
        this.mboundView0.setTag((Object) null);
        this.tabLayout01 = (TabLayout) bindings[3];
        this.tabLayout02 = (TabLayout) bindings[5];
        this.tvBtn01 = (TextView) bindings[1];
        this.tvBtn02 = (TextView) bindings[2];
        this.viewPager01 = (ViewPager) bindings[4];
        this.viewPager02 = (ViewPager) bindings[6];
        // Stores this binding on the root so the runtime can find it from the view.
        this.setRootTag(root);
        // Changes the dirty value from -1 to 1 and schedules the first rebind.
        this.invalidateAll();
    }

    static {
        // Slots must stay distinct and within 1..6, or they overrun the 7-slot array.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_btn_01, 1);
        ActivityGoodsBagBinding.sViewsWithIds.put(R.id.tv_btn_02, 2);
        ActivityGoodsBagBinding.sViewsWithIds.put(R.id.tabLayout_01, 3);
        ActivityGoodsBagBinding.sViewsWithIds.put(R.id.view_pager_01, 4);
        ActivityGoodsBagBinding.sViewsWithIds.put(R.id.tabLayout_02, 5);
        ActivityGoodsBagBinding.sViewsWithIds.put(R.id.view_pager_02, 6);
    }

    /**
     * Sets the flag under the lock, then requests the rebind without holding it.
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
     * Returns true for any id and discards the value.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Never reports a field change, so no automatic rebind follows.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock and touches no view.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityGoodsBagBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil performs the inflation and attaching, and the result is cast to this binding
     * type.
     */
    @NonNull
    public static ActivityGoodsBagBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityGoodsBagBinding) DataBindingUtil.inflate(inflater, R.layout.activity_goods_bag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGoodsBagBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and unattached, then hands the root to bind.
     */
    @NonNull
    public static ActivityGoodsBagBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods_bag, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGoodsBagBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag unless the root carries this layout's marker tag.
     */
    @NonNull
    public static ActivityGoodsBagBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_goods_bag_0".equals(view.getTag())) {
            return new ActivityGoodsBagBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
