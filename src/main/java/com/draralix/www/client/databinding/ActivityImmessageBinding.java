/*
 * Binds the activity_immessage layout: a RelativeLayout root holding a chat message list and a
 * message input, and exposes the two of them as fields. The static inflate and bind methods build
 * an instance, and the constructor resolves both views from a three-slot mapBindings result. The
 * dirty flag is guarded by the instance lock in invalidateAll, hasPendingBindings and
 * executeBindings. No variables are bound, so a rebind only clears it.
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

public class ActivityImmessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives messagesList slot 1 and input slot 2, leaving slot 0 for the root; this is why
     * mapBindings is asked for 3 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.messagesList, 1);
        sViewsWithIds.put(R.id.input, 2);
    }
    // views
    @NonNull
    public final com.stfalcon.chatkit.messages.MessageInput input;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.stfalcon.chatkit.messages.MessagesList messagesList;

    public ActivityImmessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // The count of 3 must stay above the highest slot in sViewsWithIds, which is 2 here.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The input is read from slot 2 even though it is declared first, because slots follow the
        // table and not the field order.
        this.input = (com.stfalcon.chatkit.messages.MessageInput) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the "layout/activity_immessage_0" tag from the root, so calling bind on this
        // view again throws.
        this.mboundView0.setTag(null);
        this.messagesList = (com.stfalcon.chatkit.messages.MessagesList) bindings[1];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to a single pending bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no case applies, and false means no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, and zeroing them is the only effect.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityImmessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImmessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImmessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_immessage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImmessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImmessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach false, and then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_immessage, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImmessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImmessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag has already been cleared, is refused with
        // a RuntimeException that shows its tag.
        if (!"layout/activity_immessage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImmessageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
