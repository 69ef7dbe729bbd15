/*
 * Wraps the view tree of the activity_modification_pay layout so callers get typed references to
 * its hint text view and its VerifyCodeInputView without looking them up by id. Each static
 * inflate or bind overload ends in the constructor, which fills the fields from a slot array built
 * by mapBindings and then schedules a rebind. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under a lock on this instance, and with no layout variables a
 * rebind only clears those flags.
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

import com.draralix.www.client.R;

public class ActivityModificationPayBinding extends ViewDataBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the mapBindings array; slot 0 is kept for the root, so
    // tv_hint lands in bindings[1] and verify_pay_psd in bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_hint, 1);
    sViewsWithIds.put(R.id.verify_pay_psd, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView tvHint;
  @NonNull
  public final com.draralix.www.client.view.input.VerifyCodeInputView verifyPayPsd;

  /**
   * Starts at -1, every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1;

  public ActivityModificationPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots: the root at 0 plus the two mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once bind has matched it, so the tag is no longer held on the view the
    // binding now owns.
    this.rootLayout.setTag(null);
    this.tvHint = (android.widget.TextView) bindings[1];
    this.verifyPayPsd = (com.draralix.www.client.view.input.VerifyCodeInputView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is written under the lock, but the rebind request is made outside it.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers 0 observed fields, so no field change ever marks this binding
    // dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Reading and zeroing happen in one locked step, so a concurrent invalidateAll is either
        // seen here or left pending; with no variables nothing is pushed into the views, and
        // hasPendingBindings turns false.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityModificationPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityModificationPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (ActivityModificationPayBinding)DataBindingUtil.<ActivityModificationPayBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_modification_pay, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityModificationPayBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityModificationPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates with no parent and then passes through bind, so the layout tag is checked the
      // same way as for an existing view.
      return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_modification_pay, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityModificationPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityModificationPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root whose tag differs, including a null tag, throws before any field is assigned.
    if (!"layout/activity_modification_pay_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityModificationPayBinding(bindingComponent, view);
  }
}
