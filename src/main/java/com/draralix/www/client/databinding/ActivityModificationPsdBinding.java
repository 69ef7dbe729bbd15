/*
 * Gives typed access to the views of the activity_modification_psd layout: two EditTexts, two
 * ImageViews and a TextView, plus a private LinearLayout root. Every inflate and bind overload
 * ends in the constructor, which takes a six-slot array from mapBindings and copies each slot into
 * its field before scheduling a rebind. mDirtyFlags is shared by invalidateAll, hasPendingBindings
 * and executeBindings under a lock on this instance; with no layout variables a rebind simply
 * clears it.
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

public class ActivityModificationPsdBinding extends ViewDataBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this order, not field order: et_old_psd is slot 1 while et_new_psd is
    // slot 3, which is why the constructor reads etOldPsd from bindings[1] and etNewPsd from
    // bindings[3].
    sViewsWithIds.put(R.id.et_old_psd, 1);
    sViewsWithIds.put(R.id.iv_old_visible, 2);
    sViewsWithIds.put(R.id.et_new_psd, 3);
    sViewsWithIds.put(R.id.iv_new_visible, 4);
    sViewsWithIds.put(R.id.tv_change_psd, 5);
  }

  // views
  @NonNull
  public final android.widget.EditText etNewPsd;
  @NonNull
  public final android.widget.EditText etOldPsd;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.ImageView ivNewVisible;
  @NonNull
  public final android.widget.ImageView ivOldVisible;
  @NonNull
  public final android.widget.TextView tvChangePsd;

  /**
   * -1 marks every bit dirty, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public ActivityModificationPsdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Six slots: the root at 0 and the five mapped ids at 1 through 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    // Fields are filled in name order, so each index must match the id map above; reordering one
    // side alone hands a view to the wrong field or fails the cast.
    this.etNewPsd = (android.widget.EditText) bindings[3];
    this.etOldPsd = (android.widget.EditText) bindings[1];
    this.ivNewVisible = (android.widget.ImageView) bindings[4];
    this.ivOldVisible = (android.widget.ImageView) bindings[2];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is dropped once bind has matched it.
    this.rootLayout.setTag(null);
    this.tvChangePsd = (android.widget.TextView) bindings[5];
    setRootTag(root);
    // Narrows the flags to one bit and posts a rebind.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered (the super call passes 0), so changes never dirty this
    // binding.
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
        // Zeroing under the lock is all a rebind does here, since no variables feed the views.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityModificationPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityModificationPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (ActivityModificationPsdBinding)DataBindingUtil.<ActivityModificationPsdBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_modification_psd, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityModificationPsdBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityModificationPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflating with a null parent and false skips attaching; the result then goes through bind,
      // which enforces the tag check.
      return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_modification_psd, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityModificationPsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityModificationPsdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws for a mismatched or null tag before the constructor runs.
    if (!"layout/activity_modification_psd_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityModificationPsdBinding(bindingComponent, view);
  }
}
