/*
 * Holds typed references to the activity_my_order layout's SlidingTabLayout and ViewPager so an
 * activity can wire tabs to pages without looking views up by id. Every inflate and bind overload
 * ends in the constructor, which fills the fields from the slot array that mapBindings returns and
 * then schedules a rebind. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under a lock on this instance, and with no variables declared, a rebind only clears those flags.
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

public class ActivityMyOrderBinding extends ViewDataBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 belongs to the root, so tabLayout maps to bindings[1] and view_pager to bindings[2].
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout tabLayout;
  @NonNull
  public final android.support.v4.view.ViewPager viewPager;

  /**
   * -1 sets all bits, so the binding is dirty until executeBindings first runs.
   */
  private long mDirtyFlags = -1;

  public ActivityMyOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots cover the root and the two mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after bind has matched it.
    this.rootLayout.setTag(null);
    this.tabLayout = (com.flyco.tablayout.SlidingTabLayout) bindings[1];
    this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
    setRootTag(root);
    // Sets the flags to 1 and requests a rebind; hasPendingBindings stays true until that rebind
    // runs.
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
    // Returns false because nothing is observed; the super call registered 0 fields.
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
        // Clearing the flags under the lock is the whole rebind here; no view values are set.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // The cast assumes DataBindingUtil builds this class for activity_my_order; attachToRoot
      // decides whether root also receives the inflated view.
      return (ActivityMyOrderBinding)DataBindingUtil.<ActivityMyOrderBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_my_order, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Null parent and false mean no attachment; bind then checks the tag on the new view.
      return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_my_order, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view with any other tag, or none, makes bind throw instead of mapping wrong slots.
    if (!"layout/activity_my_order_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyOrderBinding(bindingComponent, view);
  }
}
