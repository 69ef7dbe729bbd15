/*
 * Holds direct references to the fifteen identified views of the activity_online_pay layout and to
 * its ConstraintLayout root, so callers use fields instead of searching the view tree. The static
 * inflate and bind methods produce or accept a view tree, check its layout tag and run the
 * constructor. The constructor fills every field from the slot array that mapBindings builds. The
 * layout declares no variables, so the rebind cycle only sets and clears a dirty flag and never
 * writes to a view.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityOnlinePayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout container01;
    @NonNull
    public final ConstraintLayout container02;
    @NonNull
    public final ConstraintLayout container03;
    @NonNull
    public final ConstraintLayout container04;
    @NonNull
    public final ImageView ivFlag01;
    @NonNull
    public final ImageView ivFlag02;
    @NonNull
    public final ImageView ivFlag03;
    @NonNull
    public final ImageView ivFlag04;
    @NonNull
    public final ImageView ivIcon01;
    @NonNull
    public final ImageView ivIcon02;
    @NonNull
    public final ImageView ivIcon03;
    @NonNull
    public final ImageView ivIcon04;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final View viewLine;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true even before the constructor's
     * invalidateAll runs; every method that touches it holds the instance lock.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers must match the indexes the constructor reads: tv_logout is put at 15 below,
        // and tvLogout is cast from bindings[15].
        sViewsWithIds.put(R.id.tv_tips, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.container_01, 3);
        sViewsWithIds.put(R.id.iv_flag_01, 4);
        sViewsWithIds.put(R.id.iv_icon_01, 5);
        sViewsWithIds.put(R.id.container_02, 6);
        sViewsWithIds.put(R.id.iv_flag_02, 7);
        sViewsWithIds.put(R.id.iv_icon_02, 8);
        sViewsWithIds.put(R.id.container_03, 9);
        sViewsWithIds.put(R.id.iv_flag_03, 10);
        sViewsWithIds.put(R.id.iv_icon_03, 11);
        sViewsWithIds.put(R.id.container_04, 12);
        sViewsWithIds.put(R.id.iv_flag_04, 13);
        sViewsWithIds.put(R.id.iv_icon_04, 14);
        sViewsWithIds.put(R.id.tv_logout, 15);
    }

    public ActivityOnlinePayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 slots: index 0 for the root plus the fifteen mapped ids, the highest being 15. Each
        // cast below throws ClassCastException if the widget at that id changes type in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.container01 = (ConstraintLayout) bindings[3];
        this.container02 = (ConstraintLayout) bindings[6];
        this.container03 = (ConstraintLayout) bindings[9];
        this.container04 = (ConstraintLayout) bindings[12];
        this.ivFlag01 = (ImageView) bindings[4];
        this.ivFlag02 = (ImageView) bindings[7];
        this.ivFlag03 = (ImageView) bindings[10];
        this.ivFlag04 = (ImageView) bindings[13];
        this.ivIcon01 = (ImageView) bindings[5];
        this.ivIcon02 = (ImageView) bindings[8];
        this.ivIcon03 = (ImageView) bindings[11];
        this.ivIcon04 = (ImageView) bindings[14];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; because the static bind checks that
        // tag, calling bind again on the same view throws, since null never equals the expected
        // string.
        this.mboundView0.setTag(null);
        this.tvLogout = (TextView) bindings[15];
        this.tvTips = (TextView) bindings[1];
        this.viewLine = (View) bindings[2];
        // Attaches this binding to the root only after every field is set, and invalidateAll
        // follows so the first scheduled rebind sees a complete object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used because there is nothing else to track; requestRebind then
            // schedules executeBindings.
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
        // Reports any variable id as set and stores nothing, because the layout has no variables.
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
        // Reading and zeroing happen in one locked step; no view is written, and
        // hasPendingBindings is false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOnlinePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    public static ActivityOnlinePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOnlinePayBinding)DataBindingUtil.<ActivityOnlinePayBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_online_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOnlinePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    public static ActivityOnlinePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container, then goes through bind for the tag check.
        return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_online_pay, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOnlinePayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    public static ActivityOnlinePayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other value, null included, raises a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_online_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
                    }
        return new ActivityOnlinePayBinding(bindingComponent, view);
    }
}
