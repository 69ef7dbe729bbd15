/*
 * Gives typed access to the eleven id-carrying views of a product-details screen: a Banner,
 * several TextViews, a WebView and a bottom ConstraintLayout, all under a LinearLayout root. The
 * static block assigns slots 1..11 to view ids, and the constructor asks mapBindings for a 12-slot
 * array and casts each slot into a final field. No data is bound to the views, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty value. Callers can
 * inflate the layout through the static overloads or wrap an existing view with bind, which checks
 * the root's layout tag first.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralix.www.client.R;
import com.youth.banner.Banner;

public class ActivityGoodDetailsCookBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table shared by all instances; mapBindings uses it to decide where each found
     * view lands in the returned array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView btnTottom01;
    @NonNull
    public final TextView btnTottom02;
    @NonNull
    public final ConstraintLayout containerBottom;
    @NonNull
    public final TextView tvDianpu;
    @NonNull
    public final TextView tvDianzan;
    @NonNull
    public final TextView tvGouwuche;
    @NonNull
    public final TextView tvKefu;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvXl;
    @NonNull
    public final WebView webView;
    /**
     * Root LinearLayout taken from slot 0; it is private because callers reach the root through
     * the base class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Guarded by synchronizing on this; -1 while the constructor runs, then 1 until the first
     * executeBindings.
     */
    private long mDirtyFlags;

    public ActivityGoodDetailsCookBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 12 is one root slot plus the highest id slot, 11. For example,
        // R.id.btn_tottom_02 is put at 11, so bindings[11] is cast to btnTottom02. A view missing
        // from the layout leaves its slot null, and its field is then null despite the annotation.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ActivityGoodDetailsCookBinding.sIncludes, ActivityGoodDetailsCookBinding.sViewsWithIds);
        this.banner = (Banner) bindings[1];
        this.btnTottom01 = (TextView) bindings[10];
        this.btnTottom02 = (TextView) bindings[11];
        this.containerBottom = (ConstraintLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root after mapping has read it.
        this.mboundView0.setTag((Object) null);
        this.tvDianpu = (TextView) bindings[8];
        this.tvDianzan = (TextView) bindings[4];
        this.tvGouwuche = (TextView) bindings[9];
        this.tvKefu = (TextView) bindings[7];
        this.tvName = (TextView) bindings[2];
        this.tvXl = (TextView) bindings[3];
        this.webView = (WebView) bindings[5];
        // Attaches this binding to the root view so the runtime can later look it up from that
        // view.
        this.setRootTag(root);
        // Sets the dirty value to 1 and requests the first rebind.
        this.invalidateAll();
    }

    static {
        // The eleven puts below must use distinct slots from 1 to 11; adding a view means raising
        // the array size in the constructor to match.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.banner, 1);
        ActivityGoodDetailsCookBinding.sViewsWithIds.put(R.id.tv_name, 2);
        ActivityGoodDetailsCookBinding.sViewsWithIds.put(R.id.tv_xl, 3);
        ActivityGoodDetailsCookBinding.sViewsWithIds.put(R.id.tv_dianzan, 4);
        ActivityGoodDetailsCookBinding.sViewsWithIds.put(R.id.webView, 5);
        ActivityGoodDetailsCookBinding.sViewsWithIds.put(R.id.container_bottom, 6);
        ActivityGoodDetailsCookBinding.sViewsWithIds.put(R.id.tv_kefu, 7);
        ActivityGoodDetailsCookBinding.sViewsWithIds.put(R.id.tv_dianpu, 8);
        ActivityGoodDetailsCookBinding.sViewsWithIds.put(R.id.tv_gouwuche, 9);
        ActivityGoodDetailsCookBinding.sViewsWithIds.put(R.id.btn_tottom_01, 10);
        ActivityGoodDetailsCookBinding.sViewsWithIds.put(R.id.btn_tottom_02, 11);
    }

    /**
     * Writes the dirty value inside the lock but calls requestRebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Stays true until a rebind has cleared the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true for every id without keeping the value.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Returns false for all fields, so no observed change ever marks this binding dirty.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0 under the lock; the copied value is not used and no view is
     * updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityGoodDetailsCookBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Relies on DataBindingUtil to choose the binding for this layout id; the cast assumes it
     * returns this class.
     */
    @NonNull
    public static ActivityGoodDetailsCookBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityGoodDetailsCookBinding) DataBindingUtil.inflate(inflater, R.layout.activity_good_details_cook, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGoodDetailsCookBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root is inflated detached, with a null parent and no attach, and is then validated by
     * bind.
     */
    @NonNull
    public static ActivityGoodDetailsCookBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_good_details_cook, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGoodDetailsCookBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Compares the root tag with this layout's marker string and throws a RuntimeException quoting
     * the actual tag on any mismatch, including null.
     */
    @NonNull
    public static ActivityGoodDetailsCookBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_good_details_cook_0".equals(view.getTag())) {
            return new ActivityGoodDetailsCookBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
