/*
 * Binds the activity_evaluation layout: a rating bar, a content input and a commit text, held as
 * typed fields. mapBindings walks the inflated tree with the static id table and returns 4 slots,
 * slot 0 being the root found by its tag. The constructor casts each slot into its field and then
 * requests a rebind. Because the layout binds no variables, executeBindings only resets
 * mDirtyFlags. Every factory method ends in the constructor, through either DataBindingUtil or the
 * tag-checking bind.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityEvaluationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RatingBar ratingBarSpoken;
    @NonNull
    public final TextView tvCommit;
    /**
     * Only bit 1 is used after construction; zero means no rebind is pending.
     */
    private long mDirtyFlags;

    public ActivityEvaluationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll at the end of the constructor narrows the value to
        // 1.
        this.mDirtyFlags = -1L;
        // The count 4 covers the root plus the three ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // et_content was given slot 2, so bindings[2] must be an EditText or the cast throws.
        this.etContent = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag makes any later bind on this view fail the tag check.
        this.mboundView0.setTag((Object) null);
        // Slot 1 holds the RatingBar for rating_bar_spoken.
        this.ratingBarSpoken = (RatingBar) bindings[1];
        this.tvCommit = (TextView) bindings[3];
        this.setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings is true until executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single assignment under the lock, since 1 is the only flag.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with super, so there is nothing to react to.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and keeps nothing.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock to pair with invalidateAll; the local copy goes unused
            // because no view depends on a variable.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; the cast matches because
        // this class is the binding for activity_evaluation.
        return (ActivityEvaluationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_evaluation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation (null parent, no attach) followed by bind, so the tag is verified.
        return bind(inflater.inflate(R.layout.activity_evaluation, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The exception message includes the actual tag, which is null for an unrelated or already
        // bound view.
        if (!"layout/activity_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityEvaluationBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_bar_spoken, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_commit, 3);
    }
}
