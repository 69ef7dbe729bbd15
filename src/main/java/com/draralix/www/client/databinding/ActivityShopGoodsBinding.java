/*
 * Gives typed access to the views of the activity_shop_goods layout. Its RelativeLayout root stays
 * private, and seventeen child views are exposed as fields, including an AppBarLayout, a
 * TabLayout, a ViewPager, three ImageViews, nine TextViews, a LinearLayout and a plain View.
 * Callers obtain an instance through the static inflate or bind factories, which check the root's
 * tag before constructing. The constructor maps the tree into an eighteen-slot array and casts
 * each slot into its field. A lock-guarded dirty flag marks pending rebinds, and executeBindings
 * clears it.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityShopGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The numbers here are array slots, 1 to 17 in call order. app_bar is 1 and iv_kefu is 17,
        // the highest index an eighteen-slot array allows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.iv_share_shop, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.tv_shop_name, 7);
        sViewsWithIds.put(R.id.tv_intro, 8);
        sViewsWithIds.put(R.id.tv_attention, 9);
        sViewsWithIds.put(R.id.tv_num, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_like, 12);
        sViewsWithIds.put(R.id.tv_collect, 13);
        sViewsWithIds.put(R.id.view_line2, 14);
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
        sViewsWithIds.put(R.id.iv_kefu, 17);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView ivKefu;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivShareShop;
    @NonNull
    public final LinearLayout llTop;
    /**
     * The root RelativeLayout is private. Callers use the inherited getRoot to reach it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvShopName;
    /**
     * Held as a plain View, so any view type at this id passes the cast.
     */
    @NonNull
    public final View viewLine2;
    @NonNull
    public final ViewPager viewPager;

    public ActivityShopGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 slots: the root at index 0 plus seventeen views with ids from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Slot 17 comes from iv_kefu's entry. Each cast below relies on the layout's view at that
        // id having the stated type, or it throws ClassCastException.
        this.ivKefu = (ImageView) bindings[17];
        this.ivLogo = (ImageView) bindings[6];
        this.ivShareShop = (ImageView) bindings[5];
        this.llTop = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With its tag set to null, this root no longer passes the check in bind, so it cannot be
        // wrapped a second time that way.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[15];
        this.tvAddress = (TextView) bindings[11];
        this.tvAttention = (TextView) bindings[9];
        this.tvBack = (TextView) bindings[3];
        this.tvCollect = (TextView) bindings[13];
        this.tvIntro = (TextView) bindings[8];
        this.tvLike = (TextView) bindings[12];
        this.tvNum = (TextView) bindings[10];
        this.tvSearch = (TextView) bindings[4];
        this.tvShopName = (TextView) bindings[7];
        this.viewLine2 = (View) bindings[14];
        this.viewPager = (ViewPager) bindings[16];
        // Stores the binding on the root view. invalidateAll then queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It is set before requestRebind so the queued pass sees
                // pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flag value, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept for any id, yet true is returned every time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share the lock with invalidateAll, so a flag set during this
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating and attaches the view to root only when attachToRoot
        // is true. The result is cast to this class.
        return (ActivityShopGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then calls bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_shop_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_shop_goods_0". A null or different tag
        // throws a RuntimeException that reports the tag found.
        if (!"layout/activity_shop_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopGoodsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
