/*
 * Holds direct references to the views of the fragment_me layout so callers can reach them without
 * repeated lookups. A static table assigns 34 view ids to slots 1 through 34 of the array that
 * mapBindings fills, with slot 0 holding the root. The constructor then casts each slot into its
 * field. Every inflate and bind factory ends in the constructor, and bind is where the layout tag
 * is checked. No variables or observed fields exist, so the dirty-flag methods only track whether
 * a rebind is pending, and executeBindings clears that state.
 */
package com.draralix.www.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.draralix.www.client.R;

public class FragmentMeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot where mapBindings places the view with that id, and the
        // constructor reads the same numbers. Changing a value here without changing the matching
        // cast puts the wrong view in a field or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_wode, 1);
        sViewsWithIds.put(R.id.iv_setting, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.v_nickname, 4);
        sViewsWithIds.put(R.id.tv_dengji, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.tv_shoucang, 7);
        sViewsWithIds.put(R.id.tv_guanzhu, 8);
        sViewsWithIds.put(R.id.tv_zuji, 9);
        sViewsWithIds.put(R.id.tv_all, 10);
        sViewsWithIds.put(R.id.tv_daifukuan_count, 11);
        sViewsWithIds.put(R.id.tv_daifukuan, 12);
        sViewsWithIds.put(R.id.tv_daifahuo_count, 13);
        sViewsWithIds.put(R.id.tv_daifahuo, 14);
        sViewsWithIds.put(R.id.tv_daishouhuo_count, 15);
        sViewsWithIds.put(R.id.tv_daishouhuo, 16);
        sViewsWithIds.put(R.id.tv_tuikuan_count, 17);
        sViewsWithIds.put(R.id.tv_tuikuan, 18);
        sViewsWithIds.put(R.id.tv_daipingjia_count, 19);
        sViewsWithIds.put(R.id.tv_daipingjia, 20);
        sViewsWithIds.put(R.id.tv_liwu, 21);
        sViewsWithIds.put(R.id.tv_wupin, 22);
        sViewsWithIds.put(R.id.tv_01, 23);
        sViewsWithIds.put(R.id.tv_02, 24);
        sViewsWithIds.put(R.id.tv_03, 25);
        sViewsWithIds.put(R.id.tv_04, 26);
        sViewsWithIds.put(R.id.tv_05, 27);
        sViewsWithIds.put(R.id.tv_06, 28);
        sViewsWithIds.put(R.id.tv_07, 29);
        sViewsWithIds.put(R.id.tv_08, 30);
        sViewsWithIds.put(R.id.tv_09, 31);
        sViewsWithIds.put(R.id.tv_10, 32);
        sViewsWithIds.put(R.id.tv_11, 33);
        sViewsWithIds.put(R.id.tv_12, 34);
    }
    /**
     * All bits set means work is pending from the moment of construction. The constructor's
     * invalidateAll then narrows this to bit 0x1, the only flag this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final com.draralix.www.client.view.AvatarView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivSetting;
    /**
     * The layout root sits in slot 0 of the bindings array and is reached from outside through
     * getRoot().
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.TextView tv01;
    @NonNull
    public final android.widget.TextView tv02;
    @NonNull
    public final android.widget.TextView tv03;
    @NonNull
    public final android.widget.TextView tv04;
    @NonNull
    public final android.widget.TextView tv05;
    @NonNull
    public final android.widget.TextView tv06;
    @NonNull
    public final android.widget.TextView tv07;
    @NonNull
    public final android.widget.TextView tv08;
    @NonNull
    public final android.widget.TextView tv09;
    @NonNull
    public final android.widget.TextView tv10;
    @NonNull
    public final android.widget.TextView tv11;
    @NonNull
    public final android.widget.TextView tv12;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvDaifahuo;
    @NonNull
    public final android.widget.TextView tvDaifahuoCount;
    @NonNull
    public final android.widget.TextView tvDaifukuan;
    @NonNull
    public final android.widget.TextView tvDaifukuanCount;
    @NonNull
    public final android.widget.TextView tvDaipingjia;
    @NonNull
    public final android.widget.TextView tvDaipingjiaCount;
    @NonNull
    public final android.widget.TextView tvDaishouhuo;
    @NonNull
    public final android.widget.TextView tvDaishouhuoCount;
    @NonNull
    public final android.widget.TextView tvDengji;
    @NonNull
    public final android.widget.TextView tvGuanzhu;
    @NonNull
    public final android.widget.TextView tvLiwu;
    @NonNull
    public final android.widget.TextView tvShoucang;
    @NonNull
    public final android.widget.TextView tvTuikuan;
    @NonNull
    public final android.widget.TextView tvTuikuanCount;
    @NonNull
    public final android.widget.TextView tvWode;
    @NonNull
    public final android.widget.TextView tvWupin;
    @NonNull
    public final android.widget.TextView tvZuji;
    @NonNull
    public final android.widget.TextView vNickname;
    @NonNull
    public final android.view.View viewLine;

    public FragmentMeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 35 sizes the array: slot 0 for the root plus slots 1 to 34 from sViewsWithIds.
        // A table value of 35 or more would fall outside it.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        // Each cast must match the view class in fragment_me. For example, slot 3 (R.id.iv_avatar)
        // must be an AvatarView, or construction fails with ClassCastException.
        this.ivAvatar = (com.draralix.www.client.view.AvatarView) bindings[3];
        this.ivSetting = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the root's plain view tag, the "layout/fragment_me_0" marker that bind checked,
        // once mapping is done. The binding itself is attached separately by setRootTag.
        this.mboundView0.setTag(null);
        this.tv01 = (android.widget.TextView) bindings[23];
        this.tv02 = (android.widget.TextView) bindings[24];
        this.tv03 = (android.widget.TextView) bindings[25];
        this.tv04 = (android.widget.TextView) bindings[26];
        this.tv05 = (android.widget.TextView) bindings[27];
        this.tv06 = (android.widget.TextView) bindings[28];
        this.tv07 = (android.widget.TextView) bindings[29];
        this.tv08 = (android.widget.TextView) bindings[30];
        this.tv09 = (android.widget.TextView) bindings[31];
        this.tv10 = (android.widget.TextView) bindings[32];
        this.tv11 = (android.widget.TextView) bindings[33];
        this.tv12 = (android.widget.TextView) bindings[34];
        this.tvAll = (android.widget.TextView) bindings[10];
        this.tvDaifahuo = (android.widget.TextView) bindings[14];
        this.tvDaifahuoCount = (android.widget.TextView) bindings[13];
        this.tvDaifukuan = (android.widget.TextView) bindings[12];
        this.tvDaifukuanCount = (android.widget.TextView) bindings[11];
        this.tvDaipingjia = (android.widget.TextView) bindings[20];
        this.tvDaipingjiaCount = (android.widget.TextView) bindings[19];
        this.tvDaishouhuo = (android.widget.TextView) bindings[16];
        this.tvDaishouhuoCount = (android.widget.TextView) bindings[15];
        this.tvDengji = (android.widget.TextView) bindings[5];
        this.tvGuanzhu = (android.widget.TextView) bindings[8];
        this.tvLiwu = (android.widget.TextView) bindings[21];
        this.tvShoucang = (android.widget.TextView) bindings[7];
        this.tvTuikuan = (android.widget.TextView) bindings[18];
        this.tvTuikuanCount = (android.widget.TextView) bindings[17];
        this.tvWode = (android.widget.TextView) bindings[1];
        this.tvWupin = (android.widget.TextView) bindings[22];
        this.tvZuji = (android.widget.TextView) bindings[9];
        this.vNickname = (android.widget.TextView) bindings[4];
        this.viewLine = (android.view.View) bindings[6];
        // Associates this binding with the root view so DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        // Sets the pending flag and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is written here and read-and-cleared in
        // executeBindings. requestRebind runs after the block, so it is called without holding the
        // lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or any invalidateAll, until executeBindings resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so any id and value are ignored and the call still reports
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll. With nothing to bind,
        // the copy goes unused, and the clearing alone ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentMeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with a parent given, the root's layout params are resolved
        // against it, and attachToRoot decides whether the view is added.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMeBinding>inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root's layout_ attributes have no parent
        // to resolve against. The view then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMeBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding bind(@android.support.annotation.NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout fails here and throws with the actual tag in the message.
        // An untagged view, for example, gives "view tag isn't correct on view:null".
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
