/*
 * Gives typed access to the views of the activity_home_video layout. The root is a
 * CoordinatorLayout holding an app bar with an avatar, name, info, sign and follow texts, two
 * photo rows, three tab rows (each with a label and an indicator view), and a ViewPager. Every
 * inflate overload reaches the constructor through DataBindingUtil or bind, and the constructor
 * fills all fields from a single 22-slot mapBindings result. The dirty flag is the only mutable
 * state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it,
 * always under the instance lock. There are no bound variables, so rebinding changes no view.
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

public class ActivityHomeVideoBinding extends ViewDataBinding {

    /**
     * No included layouts are used, so null is passed on to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each id a slot from 1 to 21. Slot 0 belongs to the root, which is why mapBindings is
     * asked for 22 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.tv_sign, 5);
        sViewsWithIds.put(R.id.tv_guanzhu, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.tv_num_info, 8);
        sViewsWithIds.put(R.id.ll_photo, 9);
        sViewsWithIds.put(R.id.ll_take_photo, 10);
        sViewsWithIds.put(R.id.view_line2, 11);
        sViewsWithIds.put(R.id.ll_01, 12);
        sViewsWithIds.put(R.id.tv_shangpin, 13);
        sViewsWithIds.put(R.id.view_indicator_left, 14);
        sViewsWithIds.put(R.id.ll_02, 15);
        sViewsWithIds.put(R.id.tv_dianpu, 16);
        sViewsWithIds.put(R.id.view_indicator_center, 17);
        sViewsWithIds.put(R.id.ll_03, 18);
        sViewsWithIds.put(R.id.tv_pinglun, 19);
        sViewsWithIds.put(R.id.view_indicator_right, 20);
        // The main_view_pager slot, 21, is the highest, so it fixes the minimum array size at 22.
        sViewsWithIds.put(R.id.main_view_pager, 21);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final com.draralix.www.client.view.AvatarView ivAvatar;
    @NonNull
    public final android.widget.LinearLayout ll01;
    @NonNull
    public final android.widget.LinearLayout ll02;
    @NonNull
    public final android.widget.LinearLayout ll03;
    @NonNull
    public final android.widget.LinearLayout llPhoto;
    @NonNull
    public final android.widget.LinearLayout llTakePhoto;
    @NonNull
    public final android.support.v4.view.ViewPager mainViewPager;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDianpu;
    @NonNull
    public final android.widget.TextView tvGuanzhu;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNumInfo;
    @NonNull
    public final android.widget.TextView tvPinglun;
    @NonNull
    public final android.widget.TextView tvShangpin;
    @NonNull
    public final android.widget.TextView tvSign;
    @NonNull
    public final View viewIndicatorCenter;
    @NonNull
    public final View viewIndicatorLeft;
    @NonNull
    public final View viewIndicatorRight;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLine2;

    public ActivityHomeVideoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // If a view id is added to the table, this count must grow past its slot, or that entry
        // has no place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        // AvatarView is cast straight from its slot, so the view with R.id.iv_avatar must be of
        // that type, or construction throws ClassCastException.
        this.ivAvatar = (com.draralix.www.client.view.AvatarView) bindings[2];
        // The tab rows sit three slots apart: ll_01, ll_02 and ll_03 at 12, 15 and 18. Each is
        // followed by its label and then its indicator, for example ll_02 at 15, tv_dianpu at 16
        // and view_indicator_center at 17.
        this.ll01 = (android.widget.LinearLayout) bindings[12];
        this.ll02 = (android.widget.LinearLayout) bindings[15];
        this.ll03 = (android.widget.LinearLayout) bindings[18];
        this.llPhoto = (android.widget.LinearLayout) bindings[9];
        this.llTakePhoto = (android.widget.LinearLayout) bindings[10];
        this.mainViewPager = (android.support.v4.view.ViewPager) bindings[21];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Drops the layout tag from the root CoordinatorLayout once mapped, so a second bind on
        // this view fails the tag check in bind.
        this.mboundView0.setTag(null);
        this.tvDianpu = (android.widget.TextView) bindings[16];
        this.tvGuanzhu = (android.widget.TextView) bindings[6];
        this.tvInfo = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvNumInfo = (android.widget.TextView) bindings[8];
        this.tvPinglun = (android.widget.TextView) bindings[19];
        this.tvShangpin = (android.widget.TextView) bindings[13];
        this.tvSign = (android.widget.TextView) bindings[5];
        // The indicators and lines are plain View fields, with no subtype cast.
        this.viewIndicatorCenter = (View) bindings[17];
        this.viewIndicatorLeft = (View) bindings[14];
        this.viewIndicatorRight = (View) bindings[20];
        this.viewLine = (View) bindings[7];
        this.viewLine2 = (View) bindings[11];
        // Attaches this binding to the root so it can be found from that view afterwards.
        setRootTag(root);
        // Marks one pending bit and asks for a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests that executeBindings run later rather than at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields given to super, nothing can match, and the false result asks for
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags inside one locked block. Since no expressions exist, the
        // reset alone is the result.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding for activity_home_video; passing root with
        // attachToRoot decides whether the view is added to it.
        return (ActivityHomeVideoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied, and then validates the
        // view through bind.
        return bind(inflater.inflate(R.layout.activity_home_video, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly "layout/activity_home_video_0" is accepted; a null tag
        // or the tag of another layout throws, and the message includes the tag that was found.
        if (!"layout/activity_home_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeVideoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
