/*
 * Binds the activity_main layout: a LinearLayout root with a NoScrollViewPager and a RadioGroup of
 * five RadioButtons, plus an ImageView and two TextViews that sit between the buttons. Every
 * inflate and bind overload ends in the constructor, which fills the fields from an 11-slot
 * mapBindings result. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag
 * long under the instance lock. The class binds no variables, so executeBindings only resets that
 * flag.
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

public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 10 and follow this table, not the type of view. rb_03 gets slot 6
     * because tv_msg_num takes 5 right after rb_02 at 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.rg_group, 2);
        sViewsWithIds.put(R.id.rb_01, 3);
        sViewsWithIds.put(R.id.rb_02, 4);
        sViewsWithIds.put(R.id.tv_msg_num, 5);
        sViewsWithIds.put(R.id.rb_03, 6);
        sViewsWithIds.put(R.id.iv_video, 7);
        sViewsWithIds.put(R.id.rb_04, 8);
        sViewsWithIds.put(R.id.tv_num, 9);
        sViewsWithIds.put(R.id.rb_05, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivVideo;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rb01;
    @NonNull
    public final android.widget.RadioButton rb02;
    @NonNull
    public final android.widget.RadioButton rb03;
    @NonNull
    public final android.widget.RadioButton rb04;
    @NonNull
    public final android.widget.RadioButton rb05;
    @NonNull
    public final android.widget.RadioGroup rgGroup;
    @NonNull
    public final android.widget.TextView tvMsgNum;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final com.draralix.www.client.view.NoScrollViewPager viewPager;

    public ActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // The 11 covers the root in slot 0 plus the ten ids. Raising a slot in the table past 10
        // needs a larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivVideo = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/activity_main_0" tag from the root once the views are mapped, so a
        // repeat bind on this view fails its check.
        this.mboundView0.setTag(null);
        this.rb01 = (android.widget.RadioButton) bindings[3];
        this.rb02 = (android.widget.RadioButton) bindings[4];
        // Traces the table: R.id.rb_03 maps to 6, so bindings[6] is the third RadioButton.
        this.rb03 = (android.widget.RadioButton) bindings[6];
        this.rb04 = (android.widget.RadioButton) bindings[8];
        this.rb05 = (android.widget.RadioButton) bindings[10];
        this.rgGroup = (android.widget.RadioGroup) bindings[2];
        this.tvMsgNum = (android.widget.TextView) bindings[5];
        this.tvNum = (android.widget.TextView) bindings[9];
        // NoScrollViewPager is cast directly from slot 1, so the view with R.id.view_pager must be
        // that type.
        this.viewPager = (com.draralix.www.client.view.NoScrollViewPager) bindings[1];
        // Ties this binding to the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Lowers the all-ones start value to one pending bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it straight away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read takes the same lock as the writers, so it never sees a partial update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, and no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields, so this switch has no cases, and false
        // requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags in one locked step, which leaves hasPendingBindings false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid because R.layout.activity_main is fixed here.
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, and then routes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view inflated from another layout, or for one that is already bound and so
        // has a null tag; the message includes the tag that was found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
