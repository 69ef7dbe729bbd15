/*
 * Binds the popularize-apply form layout, whose root is a ScrollView, to typed fields for its top
 * bar, close button, two radio buttons and their group, three text inputs, the protocol checkbox
 * and its text, and the apply button. The constructor has mapBindings fill a 12-slot array from
 * the id table and casts each slot to its field's type. Every inflate and bind overload ends in
 * that constructor. bind verifies the root tag first. With no variables, a rebind only clears the
 * dirty flag.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityPopularizeApplyBinding extends ViewDataBinding {

    /**
     * Null, so no included layouts are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 11, slot 0 being the root; e.g. R.id.cb_protocol maps to 9,
        // so bindings[9] becomes cbProtocol.
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_close, 2);
        sViewsWithIds.put(R.id.rg_group, 3);
        sViewsWithIds.put(R.id.rb_01, 4);
        sViewsWithIds.put(R.id.rb_02, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.et_address, 8);
        sViewsWithIds.put(R.id.cb_protocol, 9);
        sViewsWithIds.put(R.id.tv_protocol, 10);
        sViewsWithIds.put(R.id.tv_apply, 11);
    }

    @NonNull
    public final CheckBox cbProtocol;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final RadioButton rb01;
    @NonNull
    public final RadioButton rb02;
    @NonNull
    public final RadioGroup rgGroup;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    private final ScrollView rootView;
    /**
     * -1 sets every bit so hasPendingBindings is true from the start; invalidateAll sets 1 and
     * executeBindings sets 0.
     */
    private long mDirtyFlags = -1;

    public ActivityPopularizeApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots: one root slot plus the 11 mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cbProtocol = (CheckBox) bindings[9];
        this.etAddress = (EditText) bindings[8];
        this.etName = (EditText) bindings[6];
        this.etPhone = (EditText) bindings[7];
        // The root must be a ScrollView, unlike the LinearLayout roots of the other bindings, or
        // this cast throws ClassCastException.
        this.rootView = (ScrollView) bindings[0];
        // Drops the root's layout tag after mapping; setRootTag then stores this binding on the
        // root.
        this.rootView.setTag(null);
        this.rb01 = (RadioButton) bindings[4];
        this.rb02 = (RadioButton) bindings[5];
        // Slot 3 must hold a RadioGroup, and slots 4 and 5 RadioButtons, matching the ids
        // rg_group, rb_01 and rb_02.
        this.rgGroup = (RadioGroup) bindings[3];
        this.rlTop = (RelativeLayout) bindings[1];
        this.tvApply = (TextView) bindings[11];
        this.tvClose = (TextView) bindings[2];
        this.tvProtocol = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the write cannot interleave with executeBindings reading and clearing the
        // flag.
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
        // Accepts any id and value without keeping them, always returning true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the super call, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flag atomically; nothing else runs, so no form field is written by
        // a rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPopularizeApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPopularizeApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout under the given parent and
        // returns its binding.
        return (ActivityPopularizeApplyBinding) DataBindingUtil.<ActivityPopularizeApplyBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_popularize_apply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPopularizeApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPopularizeApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then bind checks the tag.
        return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_popularize_apply, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPopularizeApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPopularizeApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag, including one with a null tag, makes bind throw.
        if (!"layout/activity_popularize_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPopularizeApplyBinding(bindingComponent, view);
    }
}
