/*
 * Exposes typed references to the views of the activity_offline_pay layout: a tips text, a divider
 * view, four ConstraintLayout containers that each hold a flag and an icon ImageView, and a logout
 * text. Every inflate and bind overload ends in the constructor, which takes a sixteen-slot array
 * from mapBindings and copies each slot into its field before scheduling a rebind. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this instance; no
 * variables are declared, so a rebind only clears those flags.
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

public class ActivityOfflinePayBinding extends ViewDataBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered 1 to 15 in this order, with slot 0 left for the root; each container is
    // followed by its flag and icon, so container_01, iv_flag_01 and iv_icon_01 take slots 3, 4
    // and 5, and the next group starts at 6.
    sViewsWithIds.put(R.id.tv_tips, 1);
    sViewsWithIds.put(R.id.view_line, 2);
    sViewsWithIds.put(R.id.container_01, 3);
    sViewsWithIds.put(R.id.iv_flag_01, 4);
    sViewsWithIds.put(R.id.iv_icon_01, 5);
    sViewsWithIds.put(R.id.container_02, 6);
    sViewsWithIds.put(R.id.iv_flag_02, 7);
    sViewsWithIds.put(R.id.iv_icon_02, 8);
    sViewsWithIds.put(R.id.container_03, 9);
    sViewsWithIds.put(R.id.iv_flag_03, 10);
    sViewsWithIds.put(R.id.iv_icon_03, 11);
    sViewsWithIds.put(R.id.container_04, 12);
    sViewsWithIds.put(R.id.iv_flag_04, 13);
    sViewsWithIds.put(R.id.iv_icon_04, 14);
    sViewsWithIds.put(R.id.tv_logout, 15);
  }

  // views
  @NonNull
  public final android.support.constraint.ConstraintLayout container01;
  @NonNull
  public final android.support.constraint.ConstraintLayout container02;
  @NonNull
  public final android.support.constraint.ConstraintLayout container03;
  @NonNull
  public final android.support.constraint.ConstraintLayout container04;
  @NonNull
  public final android.widget.ImageView ivFlag01;
  @NonNull
  public final android.widget.ImageView ivFlag02;
  @NonNull
  public final android.widget.ImageView ivFlag03;
  @NonNull
  public final android.widget.ImageView ivFlag04;
  @NonNull
  public final android.widget.ImageView ivIcon01;
  @NonNull
  public final android.widget.ImageView ivIcon02;
  @NonNull
  public final android.widget.ImageView ivIcon03;
  @NonNull
  public final android.widget.ImageView ivIcon04;
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.TextView tvLogout;
  @NonNull
  public final android.widget.TextView tvTips;
  @NonNull
  public final android.view.View viewLine;

  /**
   * -1 sets every bit, so the binding reads as pending before the constructor's invalidateAll
   * narrows it to 1.
   */
  private long mDirtyFlags = -1;

  public ActivityOfflinePayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Sixteen slots: the root plus the fifteen mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    // Indices come from the map above, not from field order: container02 reads bindings[6] because
    // container_02 was put at 6, and ivFlag02 reads 7.
    this.container01 = (android.support.constraint.ConstraintLayout) bindings[3];
    this.container02 = (android.support.constraint.ConstraintLayout) bindings[6];
    this.container03 = (android.support.constraint.ConstraintLayout) bindings[9];
    this.container04 = (android.support.constraint.ConstraintLayout) bindings[12];
    this.ivFlag01 = (android.widget.ImageView) bindings[4];
    this.ivFlag02 = (android.widget.ImageView) bindings[7];
    this.ivFlag03 = (android.widget.ImageView) bindings[10];
    this.ivFlag04 = (android.widget.ImageView) bindings[13];
    this.ivIcon01 = (android.widget.ImageView) bindings[5];
    this.ivIcon02 = (android.widget.ImageView) bindings[8];
    this.ivIcon03 = (android.widget.ImageView) bindings[11];
    this.ivIcon04 = (android.widget.ImageView) bindings[14];
    // Slot 0 is the root view itself.
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // Drops the root's tag once bind has matched it.
    this.rootLayout.setTag(null);
    this.tvLogout = (android.widget.TextView) bindings[15];
    this.tvTips = (android.widget.TextView) bindings[1];
    this.viewLine = (android.view.View) bindings[2];
    setRootTag(root);
    // Posts a rebind with one flag bit set; hasPendingBindings stays true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The rebind is requested after the lock is released.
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
    // No fields are observed (the super call passes 0), so this binding is never marked dirty by a
    // field change.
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
        // Reading and zeroing occur in one locked step; since no view values are bound, nothing
        // else happens and hasPendingBindings then reports false.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityOfflinePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOfflinePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // The parent supplies layout params and only receives the view when attachToRoot is true;
      // the cast assumes DataBindingUtil returns this class for activity_offline_pay.
      return (ActivityOfflinePayBinding)DataBindingUtil.<ActivityOfflinePayBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_offline_pay, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityOfflinePayBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOfflinePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates without a parent, then passes through bind so the tag check applies here as well.
      return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_offline_pay, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityOfflinePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOfflinePayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A mismatched or null tag throws before any of the sixteen slots are read.
    if (!"layout/activity_offline_pay_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOfflinePayBinding(bindingComponent, view);
  }
}
