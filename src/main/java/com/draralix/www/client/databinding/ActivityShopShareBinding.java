/*
 * Wraps an inflated activity_shop_share view tree and resolves the views named in its id table
 * into public final fields once, in the constructor, so callers reach them without findViewById.
 * The static id-to-slot table drives mapBindings, and the constructor casts the returned array by
 * the same slot numbers, so the two must stay in step. One dirty-flag word, guarded by this
 * object's lock, records whether a rebind is pending. executeBindings only clears that word,
 * because no view here takes its value from data. Instances come from inflate or bind, and both
 * end in the constructor.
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
 * Binding for layout activity_shop_share: a LinearLayout root and 10 views with ids; no variables.
 */
public class ActivityShopShareBinding extends ViewDataBinding {

    /**
     * With no included sub-layouts, mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns. Slot 0 is kept
     * for the root, so these entries use slots 1 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_shop_pic, 1);
        sViewsWithIds.put(R.id.iv_shop_pic_logo, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.tv_shop_name, 4);
        sViewsWithIds.put(R.id.tv_intro, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_services, 7);
        sViewsWithIds.put(R.id.iv_shop_qr_code, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
        sViewsWithIds.put(R.id.tv_share, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.ImageView ivShopPic;
    @NonNull
    public final android.widget.ImageView ivShopPicLogo;
    @NonNull
    public final android.widget.ImageView ivShopQrCode;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvIntro;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvServices;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.widget.TextView tvShopName;

    /**
     * bind calls this after its tag check. mapBindings walks the tree under root once, so every
     * view field is fixed here and never reassigned.
     */
    public ActivityShopShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 is the root plus the ten table entries. For example, tv_share is put at 10
        // and read back from bindings[10] below. Changing a slot in the table without changing its
        // cast binds the wrong view or throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivLogo = (android.widget.ImageView) bindings[3];
        this.ivShopPic = (android.widget.ImageView) bindings[1];
        this.ivShopPicLogo = (android.widget.ImageView) bindings[2];
        this.ivShopQrCode = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root once mapping is done. Because of this, calling
        // bind again on the same view fails the tag check.
        this.mboundView0.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[6];
        this.tvIntro = (android.widget.TextView) bindings[5];
        this.tvSave = (android.widget.TextView) bindings[9];
        this.tvServices = (android.widget.TextView) bindings[7];
        this.tvShare = (android.widget.TextView) bindings[10];
        this.tvShopName = (android.widget.TextView) bindings[4];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with bit 0 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, since there is nothing else to mark separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags. The field starts with
            // every bit set, so the answer is true even before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both the id and the value and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock so that an invalidateAll from
            // another thread is not lost. The copy is never read afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds the binding from the tagged
        // root view.
        return (ActivityShopShareBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // resolved against a container. The result then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_shop_share, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view from another layout fails here. So does a view that is already
        // bound, whose tag the constructor set to null, and its message ends in "null".
        if (!"layout/activity_shop_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopShareBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
