/*
 * Holds typed references to the password-login layout's two input fields, close icon and three
 * text actions, all looked up once when the binding is built. Every inflate and bind path reaches
 * the constructor with a root whose marker tag has been checked. mapBindings then returns a
 * seven-slot array in the order fixed by the static block, and each slot is cast into its field.
 * The dirty-flag methods follow the usual binding life cycle. With no variables and no observed
 * fields, a rebind clears the flag and writes nothing.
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
 * Binding for layout activity_psw_login: a LinearLayout root and 6 views with ids; no variables.
 */
public class ActivityPswLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.ed_phone, 2);
        sViewsWithIds.put(R.id.ed_psw, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
        sViewsWithIds.put(R.id.tv_code_login, 5);
        sViewsWithIds.put(R.id.tv_forget, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText edPhone;
    @NonNull
    public final android.widget.EditText edPsw;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCodeLogin;
    @NonNull
    public final android.widget.TextView tvForget;
    @NonNull
    public final android.widget.TextView tvLogin;

    public ActivityPswLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 means the base class tracks no observable fields for this binding.
        super(bindingComponent, root, 0);
        // Needs room for the root and all six ids, hence 7. Adding an id without raising this
        // number would give it an index past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.edPhone = (android.widget.EditText) bindings[2];
        // ed_psw was given slot 3, so bindings[3] is cast to an EditText here. A mismatched layout
        // view type would fail this cast.
        this.edPsw = (android.widget.EditText) bindings[3];
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag only after mapBindings has used it. From then on, bind rejects
        // this root because its tag is null.
        this.mboundView0.setTag(null);
        this.tvCodeLogin = (android.widget.TextView) bindings[5];
        this.tvForget = (android.widget.TextView) bindings[6];
        this.tvLogin = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Starts the binding with a pending rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the flags from the all-ones initial value to bit 1, the only bit this class
            // uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock; any nonzero value, such as 1 after invalidateAll,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPswLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPswLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds and returns the binding for this layout;
        // the cast is needed because that call is generic over binding types.
        return (ActivityPswLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_psw_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPswLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPswLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent, so the returned root is detached, and the tag check in bind still runs.
        return bind(inflater.inflate(R.layout.activity_psw_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPswLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPswLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only this layout's root while its marker tag is present; any other view throws
        // with its actual tag in the message.
        if (!"layout/activity_psw_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPswLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
