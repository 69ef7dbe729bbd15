/*
 * Binds the personal-data layout to typed fields for its avatar view, its row containers and their
 * text views. The constructor asks mapBindings to walk the inflated tree into a 14-slot array
 * using the id table, then casts each slot to its field type. Slot 0 is always the root
 * LinearLayout. All inflate and bind overloads route into the constructor, and bind first checks
 * the root's layout tag. No variables are bound, so the dirty flag only tracks whether a rebind
 * was requested.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draralix.www.client.R;
import com.draralix.www.client.view.AvatarView;

public class ActivityPersonalDataBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings resolves no included layouts here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 13; e.g. R.id.tv_address maps to 13, which the constructor
        // reads back into tvAddress.
        sViewsWithIds.put(R.id.ll_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.rl_nickname, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.rl_sex, 5);
        sViewsWithIds.put(R.id.tv_sex, 6);
        sViewsWithIds.put(R.id.rl_age, 7);
        sViewsWithIds.put(R.id.tv_age, 8);
        sViewsWithIds.put(R.id.rl_sign, 9);
        sViewsWithIds.put(R.id.tv_sign, 10);
        sViewsWithIds.put(R.id.rl_idcard, 11);
        sViewsWithIds.put(R.id.tv_idcard, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
    }

    // views
    @NonNull
    public final AvatarView ivAvatar;
    @NonNull
    public final LinearLayout llAvatar;
    @NonNull
    public final RelativeLayout rlAge;
    @NonNull
    public final RelativeLayout rlIdcard;
    /**
     * Typed as LinearLayout despite the rl_ prefix; the constructor casts slot 3 to LinearLayout,
     * so the element with id rl_nickname must be a LinearLayout or construction throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rlNickname;
    @NonNull
    public final RelativeLayout rlSex;
    @NonNull
    public final RelativeLayout rlSign;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvIdcard;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvSign;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Starts as -1, all bits set, so the binding reports pending work before the first
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityPersonalDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: slot 0 for the root plus one for each of the 13 mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // The cast requires the element with id iv_avatar to be an AvatarView.
        this.ivAvatar = (AvatarView) bindings[2];
        this.llAvatar = (LinearLayout) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping, before setRootTag attaches this binding to
        // the root.
        this.rootView.setTag(null);
        this.rlAge = (RelativeLayout) bindings[7];
        this.rlIdcard = (RelativeLayout) bindings[11];
        this.rlNickname = (LinearLayout) bindings[3];
        this.rlSex = (RelativeLayout) bindings[5];
        this.rlSign = (RelativeLayout) bindings[9];
        this.tvAddress = (TextView) bindings[13];
        this.tvAge = (TextView) bindings[8];
        this.tvIdcard = (TextView) bindings[12];
        this.tvNickname = (TextView) bindings[4];
        this.tvSex = (TextView) bindings[6];
        this.tvSign = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read-and-clear in executeBindings from interleaving.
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
        // Reports true for every id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observable fields, so nothing can trigger this, and false
        // requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole effect of a rebind here; no view is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalDataBinding) DataBindingUtil.<ActivityPersonalDataBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_personal_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind verifies the root tag.
        return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_personal_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonalDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException naming the actual tag when the view was not inflated from
        // this layout's root.
        if (!"layout/activity_personal_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalDataBinding(bindingComponent, view);
    }
}
