/*
 * Wraps an inflated activity_vip_center view tree that holds a header with an avatar and text
 * stats, three tappable rows, a tab strip and a pager. The constructor casts fifteen id'd views
 * into public final fields in one pass, reading slots that the static id table assigns through
 * mapBindings. The dirty-flag word, guarded by this object's lock, only signals whether a rebind
 * is pending, since executeBindings pushes no values into the views. Both inflate paths and both
 * bind overloads end in the constructor.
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
 * Binding for layout activity_vip_center: a LinearLayout root and 15 views with ids; no variables.
 */
public class ActivityVipCenterBinding extends ViewDataBinding {

    /**
     * There are no includes to map, so null is passed through.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot in the array that mapBindings fills. The root is slot 0, and the fifteen ids
     * take 1 to 15 in the order listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_zhuan, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_level, 6);
        sViewsWithIds.put(R.id.tv_integral, 7);
        sViewsWithIds.put(R.id.tv_like, 8);
        sViewsWithIds.put(R.id.tv_get_like, 9);
        sViewsWithIds.put(R.id.rl_calling_card, 10);
        sViewsWithIds.put(R.id.rl_my_vip, 11);
        sViewsWithIds.put(R.id.rl_apply_vip, 12);
        sViewsWithIds.put(R.id.tv_conversion_list, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
    }
    // views
    @NonNull
    public final com.draralix.www.client.view.AvatarView ivAvatar;
    @NonNull
    public final android.widget.LinearLayout llTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlApplyVip;
    @NonNull
    public final android.widget.RelativeLayout rlCallingCard;
    @NonNull
    public final android.widget.RelativeLayout rlMyVip;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvConversionList;
    @NonNull
    public final android.widget.TextView tvGetLike;
    @NonNull
    public final android.widget.TextView tvIntegral;
    @NonNull
    public final android.widget.TextView tvLevel;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvZhuan;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * bind calls this once the tag matches. The tree is walked a single time, and the fields are
     * fixed from then on.
     */
    public ActivityVipCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 16 is the root plus fifteen ids. For example, view_pager goes in slot 15 and is
        // cast from bindings[15] to ViewPager. Changing a slot in the table without its cast
        // breaks the lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Slot 4 holds the app's own avatar view type, so the layout element must be that class.
        this.ivAvatar = (com.draralix.www.client.view.AvatarView) bindings[4];
        this.llTop = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that bind requires, so a second bind on this root fails.
        this.mboundView0.setTag(null);
        this.rlApplyVip = (android.widget.RelativeLayout) bindings[12];
        this.rlCallingCard = (android.widget.RelativeLayout) bindings[10];
        this.rlMyVip = (android.widget.RelativeLayout) bindings[11];
        // TabLayout comes from the support design library, and ViewPager comes from the v4 support
        // library.
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[14];
        this.tvBack = (android.widget.TextView) bindings[2];
        this.tvConversionList = (android.widget.TextView) bindings[13];
        this.tvGetLike = (android.widget.TextView) bindings[9];
        this.tvIntegral = (android.widget.TextView) bindings[7];
        this.tvLevel = (android.widget.TextView) bindings[6];
        this.tvLike = (android.widget.TextView) bindings[8];
        this.tvNickname = (android.widget.TextView) bindings[5];
        this.tvZhuan = (android.widget.TextView) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[15];
        // Saves this binding on the root view so it can be found from there later.
        setRootTag(root);
        // Replaces the initial all-ones flags with bit 0 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices, because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this is true from construction until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Takes any id and value, stores nothing, and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declares 0 observed fields, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zeroed together under the lock so that an invalidateAll on another thread
            // is not lost. The copied value goes unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and constructs the binding from the tagged
        // root.
        return (ActivityVipCenterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vip_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so root layout_ attributes are not resolved.
        // bind then enforces the tag.
        return bind(inflater.inflate(R.layout.activity_vip_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVipCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view from a different layout, or this layout's root after a first bind
        // (tag now null), triggers the exception.
        if (!"layout/activity_vip_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipCenterBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
