/*
 * Gives typed access to the 18 views of the activity_find_psw layout: a close icon, a title,
 * inputs for phone number, code and password, their tip texts and several divider views. The
 * static block gives each of 17 ids a slot from 1 to 17. mapBindings fills an 18-slot array with
 * slot 0 as the tagged root ConstraintLayout. The constructor copies each slot into its field,
 * clears the root's tag and starts a rebind. Because nothing is bound, executeBindings only resets
 * the dirty flag. The factories all end in the constructor, either via DataBindingUtil or via
 * bind's tag check.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityFindPswBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final EditText edPhone;
    @NonNull
    public final EditText edPsw;
    @NonNull
    public final EditText edVaricode;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tv86;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvPhoneTips;
    @NonNull
    public final TextView tvPswTips;
    @NonNull
    public final TextView tvRegisTips;
    @NonNull
    public final TextView tvRegist;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVaricode;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final View viewLine3;
    @NonNull
    public final View viewLine4;
    /**
     * Pending-rebind bits; zero once executeBindings has cleared them.
     */
    private long mDirtyFlags;

    public ActivityFindPswBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set here until invalidateAll narrows the value to 1.
        this.mDirtyFlags = -1L;
        // 18 is the root plus 17 table entries; the highest index read below is 17.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Slot 0 is always the root the layout tag was found on, here a ConstraintLayout.
        this.container = (ConstraintLayout) bindings[0];
        // Clearing the layout tag means a later bind on this root fails instead of creating a
        // second binding.
        this.container.setTag((Object) null);
        // ed_phone was put at slot 6; for each field the slot number comes from the static table,
        // and a mismatched view type throws ClassCastException.
        this.edPhone = (EditText) bindings[6];
        this.edPsw = (EditText) bindings[14];
        this.edVaricode = (EditText) bindings[9];
        this.ivClose = (ImageView) bindings[1];
        // tv_86 is slot 4, so bindings[4] holds it.
        this.tv86 = (TextView) bindings[4];
        this.tvCode = (TextView) bindings[11];
        this.tvPhoneTips = (TextView) bindings[3];
        this.tvPswTips = (TextView) bindings[13];
        this.tvRegisTips = (TextView) bindings[16];
        this.tvRegist = (TextView) bindings[17];
        this.tvTitle = (TextView) bindings[2];
        this.tvVaricode = (TextView) bindings[8];
        // The divider entries are cast only to View, so they may be any view type in the layout.
        this.viewLine = (View) bindings[5];
        this.viewLine1 = (View) bindings[7];
        this.viewLine2 = (View) bindings[10];
        this.viewLine3 = (View) bindings[12];
        this.viewLine4 = (View) bindings[15];
        this.setRootTag(root);
        // Leaves a rebind pending until the first executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag under the lock shared with the other flag methods.
            this.mDirtyFlags = 1L;
        }

        // The base class schedules executeBindings after this call.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs after the constructor or after invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observable fields, so this always reports no change.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and returns true for any variableId.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Read and cleared under the lock so they cannot interleave with invalidateAll; the
            // value is unused because the layout binds no expressions.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityFindPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_find_psw and builds this binding, honouring root and
        // attachToRoot.
        return (ActivityFindPswBinding) DataBindingUtil.inflate(inflater, R.layout.activity_find_psw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFindPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached (null parent, attachToRoot false), then checked in bind.
        return bind(inflater.inflate(R.layout.activity_find_psw, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFindPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from this layout is tagged layout/activity_find_psw_0; a null tag or any other
        // tag throws with that tag in the message.
        if (!"layout/activity_find_psw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityFindPswBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_phone_tips, 3);
        sViewsWithIds.put(R.id.tv_86, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.ed_phone, 6);
        sViewsWithIds.put(R.id.view_line1, 7);
        sViewsWithIds.put(R.id.tv_varicode, 8);
        sViewsWithIds.put(R.id.ed_varicode, 9);
        sViewsWithIds.put(R.id.view_line2, 10);
        sViewsWithIds.put(R.id.tv_code, 11);
        sViewsWithIds.put(R.id.view_line3, 12);
        sViewsWithIds.put(R.id.tv_psw_tips, 13);
        sViewsWithIds.put(R.id.ed_psw, 14);
        sViewsWithIds.put(R.id.view_line4, 15);
        sViewsWithIds.put(R.id.tv_regis_tips, 16);
        sViewsWithIds.put(R.id.tv_regist, 17);
    }
}
