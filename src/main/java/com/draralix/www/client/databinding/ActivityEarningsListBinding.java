/*
 * Gives typed access to the activity_earnings_list layout: a title text, an earnings text and a
 * RecyclerView. The static table gives those ids slots 1 to 3, and mapBindings returns a 4-slot
 * array whose slot 0 is the root found by its tag. The constructor copies the slots into fields,
 * clears the root's tag and starts a rebind. That rebind only clears mDirtyFlags, because no
 * variables are bound. The factories either use DataBindingUtil or inflate the layout and pass the
 * view through bind's tag check.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityEarningsListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvEarnings;
    @NonNull
    public final TextView tvEarningsTitle;
    /**
     * Pending-rebind bits; zero once executeBindings has run and invalidateAll has not been called
     * since.
     */
    private long mDirtyFlags;

    public ActivityEarningsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts as all bits set; invalidateAll at the end of the constructor resets it to 1.
        this.mDirtyFlags = -1L;
        // 4 slots: the root at 0 and the three ids from the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's layout tag removed, calling bind again on the same view throws instead
        // of making a second binding.
        this.mboundView0.setTag((Object) null);
        // Slot 3 is R.id.recyclerView, so the RecyclerView is found here without a lookup.
        this.recyclerView = (RecyclerView) bindings[3];
        this.tvEarnings = (TextView) bindings[2];
        this.tvEarningsTitle = (TextView) bindings[1];
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than OR-ing, since bit 1 is the only flag.
            this.mDirtyFlags = 1L;
        }

        // The base class schedules executeBindings, which later clears the flag.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings uses to clear the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no rebind needed.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the variable and returns true whatever the variableId.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are taken and reset under the lock; the copy is not used, as there is
            // nothing to push into the views.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityEarningsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEarningsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the layout is added to root; the binding still refers to the
        // inflated layout's own views.
        return (ActivityEarningsListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_earnings_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEarningsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEarningsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false yields a detached view, which then
        // passes through bind.
        return bind(inflater.inflate(R.layout.activity_earnings_list, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEarningsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEarningsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_earnings_list, or already bound once, has a
        // different tag and ends here.
        if (!"layout/activity_earnings_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityEarningsListBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_earnings_title, 1);
        sViewsWithIds.put(R.id.tv_earnings, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
}
