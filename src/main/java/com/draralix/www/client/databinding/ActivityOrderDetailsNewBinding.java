/*
 * Exposes the 32 identified views of the activity_order_details_new layout as typed fields and
 * keeps the LinearLayout root private. Construction runs through one path: an inflate overload or
 * bind produces the view tree, bind checks the root's layout tag, and the constructor copies the
 * slots of the mapBindings array into the fields. The constructor then tags the root with this
 * binding and calls invalidateAll. Because the layout binds no data, executeBindings only resets
 * the dirty flag, and setVariable and onFieldChange do no work.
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
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivityOrderDetailsNewBinding extends ViewDataBinding {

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
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlAddress;
    @NonNull
    public final TextView tv00;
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
    public final TextView tv06;
    @NonNull
    public final TextView tv07;
    @NonNull
    public final TextView tv08;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressName;
    @NonNull
    public final TextView tvAddressPhone;
    @NonNull
    public final LinearLayout tvCall;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvExpressFee;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvHours;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final LinearLayout tvLikman;
    @NonNull
    public final TextView tvMin;
    @NonNull
    public final TextView tvReceiveMethodText;
    @NonNull
    public final TextView tvSaleStatus;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvTotalAmount;
    @NonNull
    public final TextView tvTotalDiscount;
    @NonNull
    public final TextView tvTotalFee;
    /**
     * The value -1 sets every bit, so hasPendingBindings is true from the moment the object
     * exists; each method that accesses it locks this instance.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers follow this listing order, not the numeric suffixes: tv_08 is put at 26,
        // between tv_01 at 25 and tv_02 at 27.
        sViewsWithIds.put(R.id.ll_sale_status, 1);
        sViewsWithIds.put(R.id.tv_sale_status, 2);
        sViewsWithIds.put(R.id.tv_day, 3);
        sViewsWithIds.put(R.id.tv_hours, 4);
        sViewsWithIds.put(R.id.tv_min, 5);
        sViewsWithIds.put(R.id.tv_second, 6);
        sViewsWithIds.put(R.id.rl_address, 7);
        sViewsWithIds.put(R.id.tv_address_name, 8);
        sViewsWithIds.put(R.id.tv_address_phone, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.iv_bottom, 11);
        sViewsWithIds.put(R.id.tv_shop_name, 12);
        sViewsWithIds.put(R.id.ll_content, 13);
        sViewsWithIds.put(R.id.tv_info, 14);
        sViewsWithIds.put(R.id.tv_receiveMethodText, 15);
        sViewsWithIds.put(R.id.tv_get_code, 16);
        sViewsWithIds.put(R.id.tv_totalFee, 17);
        sViewsWithIds.put(R.id.tv_totalDiscount, 18);
        sViewsWithIds.put(R.id.tv_expressFee, 19);
        sViewsWithIds.put(R.id.tv_totalAmount, 20);
        sViewsWithIds.put(R.id.tv_likman, 21);
        sViewsWithIds.put(R.id.tv_call, 22);
        sViewsWithIds.put(R.id.ll_container, 23);
        sViewsWithIds.put(R.id.tv_00, 24);
        sViewsWithIds.put(R.id.tv_01, 25);
        sViewsWithIds.put(R.id.tv_08, 26);
        sViewsWithIds.put(R.id.tv_02, 27);
        sViewsWithIds.put(R.id.tv_03, 28);
        sViewsWithIds.put(R.id.tv_04, 29);
        sViewsWithIds.put(R.id.tv_05, 30);
        sViewsWithIds.put(R.id.tv_06, 31);
        sViewsWithIds.put(R.id.tv_07, 32);
    }

    public ActivityOrderDetailsNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 33 slots hold the root at index 0 plus the 32 mapped ids, the highest being 32. A view
        // whose widget type changes in the layout makes its cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.ivBottom = (ImageView) bindings[11];
        this.llContainer = (LinearLayout) bindings[23];
        this.llContent = (LinearLayout) bindings[13];
        this.llSaleStatus = (LinearLayout) bindings[1];
        // The root is a LinearLayout in this layout, unlike the ScrollView root of
        // activity_order_details.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so running the static bind again on this
        // view fails its tag check.
        this.mboundView0.setTag(null);
        this.rlAddress = (RelativeLayout) bindings[7];
        this.tv00 = (TextView) bindings[24];
        this.tv01 = (TextView) bindings[25];
        this.tv02 = (TextView) bindings[27];
        this.tv03 = (TextView) bindings[28];
        this.tv04 = (TextView) bindings[29];
        this.tv05 = (TextView) bindings[30];
        this.tv06 = (TextView) bindings[31];
        this.tv07 = (TextView) bindings[32];
        // tv08 reads slot 26 while tv02 through tv07 read 27 to 32, matching the mapping order
        // above rather than the name order.
        this.tv08 = (TextView) bindings[26];
        this.tvAddress = (TextView) bindings[10];
        this.tvAddressName = (TextView) bindings[8];
        this.tvAddressPhone = (TextView) bindings[9];
        // tv_call, like tv_likman, is a LinearLayout despite its prefix, and the cast requires the
        // layout to keep it one.
        this.tvCall = (LinearLayout) bindings[22];
        this.tvDay = (TextView) bindings[3];
        this.tvExpressFee = (TextView) bindings[19];
        this.tvGetCode = (TextView) bindings[16];
        this.tvHours = (TextView) bindings[4];
        this.tvInfo = (TextView) bindings[14];
        this.tvLikman = (LinearLayout) bindings[21];
        this.tvMin = (TextView) bindings[5];
        this.tvReceiveMethodText = (TextView) bindings[15];
        this.tvSaleStatus = (TextView) bindings[2];
        this.tvSecond = (TextView) bindings[6];
        this.tvShopName = (TextView) bindings[12];
        this.tvTotalAmount = (TextView) bindings[20];
        this.tvTotalDiscount = (TextView) bindings[18];
        this.tvTotalFee = (TextView) bindings[17];
        // Attaches this binding to the root after every field is assigned; invalidateAll then asks
        // for the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag in use, since there are no variables or observed objects;
            // requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, and only executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing the value, because the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observable bound, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step; after that no view is changed and
        // hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    public static ActivityOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation into root, and attachToRoot decides whether the tree
        // is added to that root.
        return (ActivityOrderDetailsNewBinding)DataBindingUtil.<ActivityOrderDetailsNewBinding>inflate(inflater, com.draralix.www.client.R.layout.activity_order_details_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    public static ActivityOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the layout_ attributes of the root are not applied against
        // a container; bind then checks the tag.
        return bind(inflater.inflate(com.draralix.www.client.R.layout.activity_order_details_new, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    public static ActivityOrderDetailsNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; any other tag, or none at all, throws a
        // RuntimeException that includes the tag found.
        if (!"layout/activity_order_details_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
                    }
        return new ActivityOrderDetailsNewBinding(bindingComponent, view);
    }
}
