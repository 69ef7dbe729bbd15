/*
 * Gives typed access to the views of the activity_sale_apply_details layout, with one field for
 * each of the 19 views that have ids, plus the private root. The inflate overloads and bind create
 * or check the root view, and only a root tagged with this layout's marker reaches the
 * constructor. The constructor fills every field from the slot array built by mapBindings. The
 * dirty flag only marks a pending rebind, because executeBindings sets no view property.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralix.www.client.R;

public class ActivitySaleApplyDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers run from 1 to 19 in the order of this block, and slot 0 is kept for the root
     * view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llDownTime;
    @NonNull
    public final LinearLayout llSaleStatus;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Typed LinearLayout despite its tv prefix, because the cast in the constructor treats slot 19
     * as a LinearLayout.
     */
    @NonNull
    public final LinearLayout tvCall;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvHours;
    /**
     * Also a LinearLayout, taken from slot 18.
     */
    @NonNull
    public final LinearLayout tvLikman;
    @NonNull
    public final TextView tvMin;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPaymethodText;
    @NonNull
    public final TextView tvSaleStatus;
    @NonNull
    public final TextView tvSecond;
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
     * Holds 1 while a rebind is pending and 0 after executeBindings; every access is under the
     * object lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_sale_status, 1);
        sViewsWithIds.put(R.id.tv_sale_status, 2);
        sViewsWithIds.put(R.id.ll_down_time, 3);
        sViewsWithIds.put(R.id.tv_day, 4);
        sViewsWithIds.put(R.id.tv_hours, 5);
        sViewsWithIds.put(R.id.tv_min, 6);
        sViewsWithIds.put(R.id.tv_second, 7);
        sViewsWithIds.put(R.id.tv_shop_name, 8);
        sViewsWithIds.put(R.id.ll_content, 9);
        sViewsWithIds.put(R.id.tv_totalFee, 10);
        sViewsWithIds.put(R.id.tv_totalDiscount, 11);
        sViewsWithIds.put(R.id.tv_num, 12);
        sViewsWithIds.put(R.id.tv_totalAmount, 13);
        sViewsWithIds.put(R.id.tv_sn, 14);
        sViewsWithIds.put(R.id.tv_createTime, 15);
        sViewsWithIds.put(R.id.tv_paymethodText, 16);
        sViewsWithIds.put(R.id.tv_transactionId, 17);
        sViewsWithIds.put(R.id.tv_likman, 18);
        sViewsWithIds.put(R.id.tv_call, 19);
    }

    public ActivitySaleApplyDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set here, and invalidateAll below narrows the value to 1.
        this.mDirtyFlags = -1L;
        // Twenty slots: the root at 0 and the 19 views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.llContent = (LinearLayout) bindings[9];
        this.llDownTime = (LinearLayout) bindings[3];
        this.llSaleStatus = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag that bind required, so calling bind again on this root throws.
        this.rootLayout.setTag(null);
        // If the view with id tv_call in the layout is not a LinearLayout, this cast throws
        // ClassCastException; the same holds for tvLikman at slot 18.
        this.tvCall = (LinearLayout) bindings[19];
        this.tvCreateTime = (TextView) bindings[15];
        this.tvDay = (TextView) bindings[4];
        this.tvHours = (TextView) bindings[5];
        this.tvLikman = (LinearLayout) bindings[18];
        this.tvMin = (TextView) bindings[6];
        this.tvNum = (TextView) bindings[12];
        this.tvPaymethodText = (TextView) bindings[16];
        this.tvSaleStatus = (TextView) bindings[2];
        this.tvSecond = (TextView) bindings[7];
        this.tvShopName = (TextView) bindings[8];
        this.tvSn = (TextView) bindings[14];
        this.tvTotalAmount = (TextView) bindings[13];
        this.tvTotalDiscount = (TextView) bindings[11];
        this.tvTotalFee = (TextView) bindings[10];
        this.tvTransactionId = (TextView) bindings[17];
        // Ties this binding to the root view through the data binding library's root tag.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 1 and then asks the library to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True right after construction and after each invalidateAll, until executeBindings clears the
     * flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Clearing is the only effect, because no view here is driven by a variable.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for every id without keeping the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivitySaleApplyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleApplyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this class; DataBindingUtil picks the binding type from the layout
        // id.
        return (ActivitySaleApplyDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sale_apply_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySaleApplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleApplyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached, then bind checks the tag of the inflated
        // root.
        return bind(inflater.inflate(R.layout.activity_sale_apply_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySaleApplyDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleApplyDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view tag must equal this marker string exactly; a null or different tag leads to the
        // RuntimeException below.
        if ("layout/activity_sale_apply_details_0".equals(view.getTag())) {
            return new ActivitySaleApplyDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * With no observed fields, this returns false for every change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
