/*
 * Gives typed access to the views of the activity_setting layout: one ImageView, one
 * RelativeLayout and ten TextViews, all inside a ScrollView root that stays private. The static
 * factories inflate the layout or accept an inflated root, verify its tag, and construct the
 * binding. The constructor fills a thirteen-slot array through mapBindings and casts each slot
 * into its field. A dirty flag kept under the instance lock tracks pending rebinds, and
 * executeBindings only clears it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 12 in the order of these put calls. For example, iv_privacy gets 2, and
        // the constructor casts bindings[2] to ImageView. If a view in the layout is of a
        // different type, that cast throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_personal, 1);
        sViewsWithIds.put(R.id.iv_privacy, 2);
        sViewsWithIds.put(R.id.rl_phone, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_modification_psd, 5);
        sViewsWithIds.put(R.id.tv_modification_pay, 6);
        sViewsWithIds.put(R.id.tv_bind_pay, 7);
        sViewsWithIds.put(R.id.tv_feedback, 8);
        sViewsWithIds.put(R.id.tv_about, 9);
        sViewsWithIds.put(R.id.tv_yszc, 10);
        sViewsWithIds.put(R.id.tv_copyright, 11);
        sViewsWithIds.put(R.id.tv_logout, 12);
    }
    // views
    @NonNull
    public final ImageView ivPrivacy;
    /**
     * The root ScrollView is private here. Callers reach it through the inherited getRoot instead.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final TextView tvAbout;
    @NonNull
    public final TextView tvBindPay;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvModificationPay;
    @NonNull
    public final TextView tvModificationPsd;
    @NonNull
    public final TextView tvPersonal;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvYszc;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 13: twelve views with ids from sViewsWithIds plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivPrivacy = (ImageView) bindings[2];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the root's layout tag means a second bind on this same view throws at the tag
        // check.
        this.mboundView0.setTag(null);
        this.rlPhone = (RelativeLayout) bindings[3];
        this.tvAbout = (TextView) bindings[9];
        this.tvBindPay = (TextView) bindings[7];
        this.tvCopyright = (TextView) bindings[11];
        this.tvFeedback = (TextView) bindings[8];
        this.tvLogout = (TextView) bindings[12];
        this.tvModificationPay = (TextView) bindings[6];
        this.tvModificationPsd = (TextView) bindings[5];
        this.tvPersonal = (TextView) bindings[1];
        this.tvPhone = (TextView) bindings[4];
        this.tvYszc = (TextView) bindings[10];
        // Attaches this binding to the root view. invalidateAll then queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Setting it before requestRebind guarantees the
                // scheduled pass finds work pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction onward, because the field starts with every bit set
            // and invalidateAll then sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept for any id, yet the call always answers true.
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
        synchronized(this) {
            // The swap happens under the same lock as invalidateAll and hasPendingBindings. After
            // it, hasPendingBindings reports false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. The four-argument overload decides whether
        // the view is attached to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent and false means the new view is not attached anywhere. It is then
        // checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_setting_0" is accepted. A null or different tag
        // raises a RuntimeException that includes the tag it found.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
