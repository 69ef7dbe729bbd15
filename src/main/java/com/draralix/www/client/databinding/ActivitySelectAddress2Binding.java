/*
 * Binds the activity_select_address2 layout to typed fields: a search row, tip labels, lines, and
 * two RecyclerViews under a ConstraintLayout root. Callers build it with an inflate overload or
 * attach it to an existing root with bind, which first checks the root's layout marker tag. The
 * constructor takes each view from the slot array from mapBindings, using the slot numbers given
 * in sViewsWithIds. No variables are declared, so a rebind only clears the pending flag.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivitySelectAddress2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids go to slots 1 to 12 in the order shown, with slot 0 kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Typed as TextView, so only TextView methods are reachable through this field.
     */
    @NonNull
    public final TextView edContent;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerview01;
    @NonNull
    public final RecyclerView recyclerview02;
    @NonNull
    public final ConstraintLayout searchTop;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRetryLocation;
    @NonNull
    public final TextView tvTips01;
    @NonNull
    public final TextView tvTips02;
    @NonNull
    public final TextView tvTips03;
    /**
     * Both line fields are typed TextView, and the constructor casts slots 10 and 7 to that type.
     */
    @NonNull
    public final TextView viewLineSecond;
    @NonNull
    public final TextView viewLineTop;
    /**
     * Pending-rebind marker, accessed only while holding this object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_top, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.ed_content, 3);
        sViewsWithIds.put(R.id.tv_tips_01, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_retry_location, 6);
        sViewsWithIds.put(R.id.view_line_top, 7);
        sViewsWithIds.put(R.id.tv_tips_02, 8);
        sViewsWithIds.put(R.id.recyclerview_01, 9);
        sViewsWithIds.put(R.id.view_line_second, 10);
        sViewsWithIds.put(R.id.tv_tips_03, 11);
        sViewsWithIds.put(R.id.recyclerview_02, 12);
    }

    public ActivitySelectAddress2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; the invalidateAll call at the end leaves it at 1.
        this.mDirtyFlags = -1L;
        // 13 slots: the root plus the 12 ids listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.edContent = (TextView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag that bind matched, so binding this root again throws.
        this.rootLayout.setTag(null);
        // The two RecyclerViews come from slots 9 and 12, which match recyclerview_01 and
        // recyclerview_02 in sViewsWithIds.
        this.recyclerview01 = (RecyclerView) bindings[9];
        this.recyclerview02 = (RecyclerView) bindings[12];
        this.searchTop = (ConstraintLayout) bindings[1];
        this.tvAddress = (TextView) bindings[5];
        this.tvName = (TextView) bindings[2];
        this.tvRetryLocation = (TextView) bindings[6];
        this.tvTips01 = (TextView) bindings[4];
        this.tvTips02 = (TextView) bindings[8];
        this.tvTips03 = (TextView) bindings[11];
        this.viewLineSecond = (TextView) bindings[10];
        this.viewLineTop = (TextView) bindings[7];
        setRootTag(root);
        // Sets the pending flag and schedules a rebind through requestRebind.
        invalidateAll();
    }

    /**
     * Writes 1 under the lock, then calls requestRebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true while the flags are nonzero, which holds from construction until
     * executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Resets the flags to 0 and binds no values, since the layout has no variables.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Every call succeeds and the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivitySelectAddress2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAddress2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it; the cast expects
        // that binding to be this class.
        return (ActivitySelectAddress2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_select_address2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectAddress2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAddress2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached, so its layout_ attributes are not applied, and bind then
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_select_address2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectAddress2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAddress2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact marker string passes; a null or other tag throws and is named in the
        // message.
        if ("layout/activity_select_address2_0".equals(view.getTag())) {
            return new ActivitySelectAddress2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Returns false because no observable field is tracked.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
