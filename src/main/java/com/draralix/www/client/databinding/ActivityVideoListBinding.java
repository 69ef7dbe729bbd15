/*
 * Wraps an inflated activity_video_list view tree, which holds a video player view, a cover image
 * and a column of icon and count pairs. The constructor casts each of the seventeen id'd views
 * into a public final field in a single pass. The static id table decides which array slot
 * mapBindings fills for each id, and every cast in the constructor reads that same slot. A
 * lock-guarded dirty-flag word only reports whether a rebind is pending, because executeBindings
 * writes nothing into the views. Callers get instances through inflate or bind, and both route to
 * the constructor.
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
 * Binding for layout activity_video_list: a FrameLayout root and 17 views with ids; no variables.
 */
public class ActivityVideoListBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts to map, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to array slot, used by mapBindings. Slot 0 belongs to the root, so the seventeen
     * entries occupy 1 to 17 with no gaps.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.iv_corver, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_guanzhu_flag, 7);
        sViewsWithIds.put(R.id.iv_like, 8);
        sViewsWithIds.put(R.id.tv_like, 9);
        sViewsWithIds.put(R.id.iv_pinglun, 10);
        sViewsWithIds.put(R.id.tv_pinglun, 11);
        sViewsWithIds.put(R.id.iv_zhuanfa, 12);
        sViewsWithIds.put(R.id.tv_zhuanfa, 13);
        sViewsWithIds.put(R.id.iv_dianpu, 14);
        sViewsWithIds.put(R.id.tv_dianpu, 15);
        sViewsWithIds.put(R.id.tv_nickname, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
    }
    // views
    @NonNull
    public final com.draralix.www.client.view.CircleImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivCorver;
    @NonNull
    public final android.widget.ImageView ivDianpu;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivPinglun;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.ImageView ivZhuanfa;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDianpu;
    @NonNull
    public final android.widget.TextView tvGuanzhuFlag;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvPinglun;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvZhuanfa;
    /**
     * Slot 1. This player widget comes from the Aliyun VOD player library, so the layout's
     * video_view element must be of that class or the cast in the constructor throws.
     */
    @NonNull
    public final com.aliyun.vodplayerview.widget.AliyunVodPlayerView videoView;

    /**
     * Runs once per view tree. bind performs the tag check first, and then every view field is
     * assigned here and stays final.
     */
    public ActivityVideoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 18 is the root plus seventeen ids. For example, R.id.tv_title is put at 17 and
        // read from bindings[17]. Renumbering the table without updating the matching cast breaks
        // the field.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Slot 6 holds the app's own circular image view, not a plain ImageView.
        this.ivAvatar = (com.draralix.www.client.view.CircleImageView) bindings[6];
        this.ivClose = (android.widget.ImageView) bindings[4];
        this.ivCorver = (android.widget.ImageView) bindings[2];
        this.ivDianpu = (android.widget.ImageView) bindings[14];
        this.ivLike = (android.widget.ImageView) bindings[8];
        this.ivPinglun = (android.widget.ImageView) bindings[10];
        this.ivPlay = (android.widget.ImageView) bindings[3];
        this.ivSearch = (android.widget.ImageView) bindings[5];
        this.ivZhuanfa = (android.widget.ImageView) bindings[12];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the marker tag that bind checks, so passing this root to bind a second time
        // throws.
        this.mboundView0.setTag(null);
        this.tvDianpu = (android.widget.TextView) bindings[15];
        this.tvGuanzhuFlag = (android.widget.TextView) bindings[7];
        this.tvLike = (android.widget.TextView) bindings[9];
        this.tvNickname = (android.widget.TextView) bindings[16];
        this.tvPinglun = (android.widget.TextView) bindings[11];
        this.tvTitle = (android.widget.TextView) bindings[17];
        this.tvZhuanfa = (android.widget.TextView) bindings[13];
        this.videoView = (com.aliyun.vodplayerview.widget.AliyunVodPlayerView) bindings[1];
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the flags to bit 0, replacing their all-ones start, and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough here, since there are no variables that need their own bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags. The field begins as all ones, so
            // this is true even before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id and the value are both ignored, and true is returned for any input.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 as the observable field count, so nothing is watched and this
        // never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step so that a concurrent invalidateAll is
            // not dropped. The copied value is then discarded.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, optionally attaches, and builds the binding from the
        // tagged root.
        return (ActivityVideoListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent means the root's layout_ attributes are not resolved against any
        // container. The inflated view then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_video_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view tagged for a different layout, or one this class already bound (tag
        // now null), ends up at the exception with that tag in the message.
        if (!"layout/activity_video_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
