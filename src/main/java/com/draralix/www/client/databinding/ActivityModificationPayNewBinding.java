/*
 * Binds the activity_modification_pay_new layout, whose only held view is its ConstraintLayout
 * root, kept private, so the class mainly serves to inflate or attach that layout. Each inflate
 * and bind overload ends in the constructor, which maps the single root slot and schedules a
 * rebind. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on
 * this instance, and since no variables exist a rebind only clears them.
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

public class ActivityModificationPayNewBinding extends ViewDataBinding {
  
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view ids are mapped, so mapBindings fills only slot 0, with the root.
    sViewsWithIds = null;
  }
  
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;
  
  /**
   * -1 sets every bit, so the binding reads as dirty from the moment it is created.
   */
  private long mDirtyFlags = -1;

  public ActivityModificationPayNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // One slot, because the root is the only view this binding keeps.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves one flag bit set and asks for a rebind, which executeBindings later clears.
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
    // Nothing is observed, so no field change ever triggers a rebind.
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
        // Clears the flags under the lock; the layout has no expressions, so after this
        // hasPendingBindings reports false.
        mDirtyFlags = 0;
    }
  }
      @NonNull
  public static ActivityModificationPayNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityModificationPayNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // Under the usual LayoutInflater rules the parent supplies layout params and only receives
      // the view when attachToRoot is true; the cast assumes DataBindingUtil returns this class
      // for this layout id.
      return (ActivityModificationPayNewBinding)DataBindingUtil.<ActivityModificationPayNewBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_modification_pay_new, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityModificationPayNewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityModificationPayNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates without a parent, then routes through bind so the tag check still applies.
      return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_modification_pay_new, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityModificationPayNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityModificationPayNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any other tag, or a null one, throws rather than binding the wrong layout.
    if (!"layout/activity_modification_pay_new_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityModificationPayNewBinding(bindingComponent, view);
  }
}
