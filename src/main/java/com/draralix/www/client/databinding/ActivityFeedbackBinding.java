/*
 * Binds the activity_feedback layout, a feedback input, a counter text and a commit text, to typed
 * fields. The static table assigns these ids slots 1 to 3. The constructor lets mapBindings fill a
 * 4-slot array, with the tagged root in slot 0, then copies the slots into fields and schedules a
 * rebind. No variables are bound, so each rebind only clears the dirty flag. The factories reach
 * the constructor through DataBindingUtil, or by inflating the layout and checking its tag in
 * bind.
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
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityFeedbackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etFeedback;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvNum;
    /**
     * Nonzero while a rebind is pending; bit 1 is the only flag set outside the constructor.
     */
    private long mDirtyFlags;

    public ActivityFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set here and narrowed to 1 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // The four slots are the root and the three ids; views without a table entry or tag are
        // not kept.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // et_feedback is slot 1, so bindings[1] must be an EditText or the cast throws.
        this.etFeedback = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's tag stops the same view from being bound a second time through bind.
        this.mboundView0.setTag((Object) null);
        this.tvCommit = (TextView) bindings[3];
        // tv_num sits in slot 2, so it is read from bindings[2].
        this.tvNum = (TextView) bindings[2];
        this.setRootTag(root);
        // Puts the binding in the pending state and schedules executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with hasPendingBindings and executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction until executeBindings has run.
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with super, so no field change can trigger a
        // rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId returns true; nothing is stored.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags are read and zeroed atomically; no view is updated because the layout has no
            // expressions.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding happen together; with attachToRoot true the inflated tree is added
        // to root.
        return (ActivityFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_feedback, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying layout/activity_feedback_0 passes; a null or foreign tag throws.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityFeedbackBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_feedback, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.tv_commit, 3);
    }
}
