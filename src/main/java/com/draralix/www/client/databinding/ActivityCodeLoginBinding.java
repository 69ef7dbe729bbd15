/*
 * Gives typed access to the activity_code_login layout: the root LinearLayout exposed as
 * containerRoot, plus two EditTexts, a CheckBox, five TextViews and two ImageViews. The
 * constructor fills all eleven fields from an 11-slot array returned by mapBindings. This happens
 * after the factories have inflated a view or confirmed its layout tag. invalidateAll,
 * hasPendingBindings and executeBindings coordinate through one lock-guarded flag word, and no
 * view takes its content from data.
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

/**
 * Binding for layout activity_code_login: its LinearLayout root (containerRoot) and 10 views with
 * ids; no variables.
 */
public class ActivityCodeLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten ids take slots 1 to 10 in this order; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.ed_phone, 2);
        sViewsWithIds.put(R.id.ed_varicode, 3);
        sViewsWithIds.put(R.id.tv_code, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
        sViewsWithIds.put(R.id.tv_regist, 6);
        sViewsWithIds.put(R.id.tv_login_psw, 7);
        sViewsWithIds.put(R.id.iv_weixin, 8);
        sViewsWithIds.put(R.id.cb_protocol, 9);
        sViewsWithIds.put(R.id.tv_regis_tips, 10);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbProtocol;
    @NonNull
    public final android.widget.LinearLayout containerRoot;
    @NonNull
    public final android.widget.EditText edPhone;
    @NonNull
    public final android.widget.EditText edVaricode;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivWeixin;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvLoginPsw;
    @NonNull
    public final android.widget.TextView tvRegisTips;
    @NonNull
    public final android.widget.TextView tvRegist;

    public ActivityCodeLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots are the ten ids plus the root. For example, R.id.cb_protocol is put at 9,
        // so bindings[9] is cast to the CheckBox cbProtocol.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cbProtocol = (android.widget.CheckBox) bindings[9];
        this.containerRoot = (android.widget.LinearLayout) bindings[0];
        // The root is public here as containerRoot, yet its layout tag is still cleared before
        // setRootTag records this binding on it.
        this.containerRoot.setTag(null);
        this.edPhone = (android.widget.EditText) bindings[2];
        this.edVaricode = (android.widget.EditText) bindings[3];
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivWeixin = (android.widget.ImageView) bindings[8];
        this.tvCode = (android.widget.TextView) bindings[4];
        this.tvLogin = (android.widget.TextView) bindings[5];
        this.tvLoginPsw = (android.widget.TextView) bindings[7];
        this.tvRegisTips = (android.widget.TextView) bindings[10];
        this.tvRegist = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Called last, after all fields are set. It replaces the all-ones value mDirtyFlags got
        // from its initializer with the single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable is stored; any id is answered with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the super call registered 0 fields; false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until invalidateAll sets the bit
            // again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCodeLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_code_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false leaves the view detached; bind then
        // checks its tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_code_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCodeLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCodeLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly the layout/activity_code_login_0 string passes;
        // anything else, null included, throws with the tag in the message.
        if (!"layout/activity_code_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCodeLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
