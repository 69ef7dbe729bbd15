/*
 * Wraps the calling-card layout so its root ScrollView and five id'd views are found once, at
 * construction, and read as public fields instead of being searched for in the view tree. Every
 * inflate and bind overload supplies the default DataBindingComponent when none is given. Each one
 * ends in the constructor, either directly or through bind's tag check or the library's
 * DataBindingUtil.inflate. The layout declares no variables, so the dirty-flag cycle only records
 * whether a rebind is pending and never writes to a view: invalidateAll sets the flag and
 * executeBindings clears it.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draralix.www.client.R;
import com.draralix.www.client.view.AvatarView;

public class ActivityCallingCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AvatarView ivAvatar;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvVipLevel;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so R.id.tv_back lands in bindings[1] and becomes tvBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_vip_level, 3);
        sViewsWithIds.put(R.id.iv_qr_code, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
    }

    public ActivityCallingCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 is the number of observable local fields, which is why onFieldChange can
        // ignore every change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: the root at 0 plus the five ids registered in the static block. The casts
        // below read slots 0 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivAvatar = (AvatarView) bindings[5];
        this.ivQrCode = (ImageView) bindings[4];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the layout marker tag that bind tested, now that the view has been matched.
        this.scrollView.setTag(null);
        this.tvBack = (TextView) bindings[1];
        this.tvNickname = (TextView) bindings[2];
        this.tvVipLevel = (TextView) bindings[3];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this layout uses. Any nonzero value makes hasPendingBindings
            // report true.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the copied value goes unused. Zeroing the flags is the
            // whole effect, and hasPendingBindings stays false until invalidateAll runs again.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCallingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCallingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCallingCardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_calling_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCallingCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCallingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_calling_card, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCallingCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCallingCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, fails here with its tag printed in
        // the message.
        if ("layout/activity_calling_card_0".equals(view.getTag())) {
            return new ActivityCallingCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
