/*
 * Gives typed fields for the 26 identified views of the activity_order_details layout and keeps
 * the ScrollView that is its root private. Callers reach it through an inflate overload, which
 * inflates the layout, or through bind, which wraps a tree that is already inflated. Both paths
 * check the root's layout tag before the constructor runs. The constructor casts each slot of the
 * array from mapBindings into its field, tags the root with this binding and requests a rebind.
 * That rebind only clears the dirty flag, because nothing in the layout is bound to data.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityOrderDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivBottom;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llSaleStatus;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RelativeLayout rlAddress;
    @NonNull
    public final TextView tv01;
    @NonNull
    public final TextView tv02;
    @NonNull
    public final TextView tv03;
    @NonNull
    public final TextView tv04;
    @NonNull
    public final TextView tv05;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressName;
    @NonNull
    public final TextView tvAddressPhone;
    @NonNull
    public final LinearLayout tvCall;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final LinearLayout tvLikman;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPaymethodText;
    @NonNull
    public final TextView tvSaleStatus;
    @NonNull
    public final TextView tvSaleTime;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvSn;
    @NonNull
    public final TextView tvTotalAmount;
    @NonNull
    public final TextView tvTotalDiscount;
    @NonNull
    public final TextView tvTotalFee;
    @NonNull
    public final TextView tvTransactionId;
    /**
     * Set to all bits so that a fresh instance reports pending bindings; it is read and written
     * only inside blocks that lock this instance.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots follow this listing order rather than the field names: ll_sale_status takes 1 and
        // tv_05 takes 26.
        sViewsWithIds.put(R.id.ll_sale_status, 1);
        sViewsWithIds.put(R.id.tv_sale_status, 2);
        sViewsWithIds.put(R.id.tv_sale_time, 3);
        sViewsWithIds.put(R.id.rl_address, 4);
        sViewsWithIds.put(R.id.tv_address_name, 5);
        sViewsWithIds.put(R.id.tv_address_phone, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.iv_bottom, 8);
        sViewsWithIds.put(R.id.tv_shop_name, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.tv_totalFee, 11);
        sViewsWithIds.put(R.id.tv_totalDiscount, 12);
        sViewsWithIds.put(R.id.tv_num, 13);
        sViewsWithIds.put(R.id.tv_totalAmount, 14);
        sViewsWithIds.put(R.id.tv_sn, 15);
        sViewsWithIds.put(R.id.tv_createTime, 16);
        sViewsWithIds.put(R.id.tv_paymethodText, 17);
        sViewsWithIds.put(R.id.tv_transactionId, 18);
        sViewsWithIds.put(R.id.tv_likman, 19);
        sViewsWithIds.put(R.id.tv_call, 20);
        sViewsWithIds.put(R.id.ll_container, 21);
        sViewsWithIds.put(R.id.tv_01, 22);
        sViewsWithIds.put(R.id.tv_02, 23);
        sViewsWithIds.put(R.id.tv_03, 24);
        sViewsWithIds.put(R.id.tv_04, 25);
        sViewsWithIds.put(R.id.tv_05, 26);
    }

    public ActivityOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 27 slots cover the root at 0 and the 26 mapped ids. For example, R.id.tv_totalFee is
        // mapped to 11 above and lands in tvTotalFee through bindings[11].
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.ivBottom = (ImageView) bindings[8];
        this.llContainer = (LinearLayout) bindings[21];
        this.llContent = (LinearLayout) bindings[10];
        this.llSaleStatus = (LinearLayout) bindings[1];
        // The root is a ScrollView here, so the layout's outermost element has to stay a
        // ScrollView or this cast fails.
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout tag from the root once mapping has used it; a second static bind on
        // this view then fails the tag check.
        this.mboundView0.setTag(null);
        this.rlAddress = (RelativeLayout) bindings[4];
        this.tv01 = (TextView) bindings[22];
        this.tv02 = (TextView) bindings[23];
        this.tv03 = (TextView) bindings[24];
        this.tv04 = (TextView) bindings[25];
        this.tv05 = (TextView) bindings[26];
        this.tvAddress = (TextView) bindings[7];
        this.tvAddressName = (TextView) bindings[5];
        this.tvAddressPhone = (TextView) bindings[6];
        // Despite its prefix, tv_call is a LinearLayout, as is tv_likman below; changing either to
        // a TextView in the layout breaks these casts.
        this.tvCall = (LinearLayout) bindings[20];
        this.tvCreateTime = (TextView) bindings[16];
        this.tvLikman = (LinearLayout) bindings[19];
        this.tvNum = (TextView) bindings[13];
        this.tvPaymethodText = (TextView) bindings[17];
        this.tvSaleStatus = (TextView) bindings[2];
        this.tvSaleTime = (TextView) bindings[3];
        this.tvShopName = (TextView) bindings[9];
        this.tvSn = (TextView) bindings[15];
        this.tvTotalAmount = (TextView) bindings[14];
        this.tvTotalDiscount = (TextView) bindings[12];
        this.tvTotalFee = (TextView) bindings[11];
        this.tvTransactionId = (TextView) bindings[18];
        // Registers this binding on the root only after all fields are assigned, then
        // invalidateAll starts the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag because there are no variables or observed fields;
            // requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and reported as set, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags under the lock keeps them consistent with invalidateAll;
        // no view is updated afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding it builds.
        return (ActivityOrderDetailsBinding)DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no attachment, then relies on bind to validate the
        // root tag.
        return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_order_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this string, including a null tag, makes this throw a
        // RuntimeException that reports the tag it found.
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
                    }
        return new ActivityOrderDetailsBinding(bindingComponent, view);
    }
}
