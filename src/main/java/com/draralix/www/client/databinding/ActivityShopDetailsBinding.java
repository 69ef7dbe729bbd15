/*
 * Gives typed access to the views of the activity_shop_details layout. Its MyScrollview root stays
 * private and sixteen child views are exposed: ten TextViews, two ImageViews, two
 * NoScrollRecyclerViews, a LinearLayout and a plain View. The static inflate and bind factories
 * produce a checked root and pass it to the constructor. The constructor asks mapBindings for a
 * seventeen-slot array and casts each slot into the matching field. Rebind state is a single dirty
 * flag guarded by the instance lock, set by invalidateAll and cleared by executeBindings.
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
import android.widget.TextView;

import com.draralix.www.client.R;
import com.draralix.www.client.view.MyScrollview;
import com.draralix.www.client.view.NoScrollRecyclerView;

public class ActivityShopDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of these calls, from 1 to 16. For example,
        // recyclerView_photos gets 15, so the constructor reads bindings[15] as a
        // NoScrollRecyclerView. A view whose real type differs makes that cast throw.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.iv_share_shop, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.tv_shop_name, 6);
        sViewsWithIds.put(R.id.tv_intro, 7);
        sViewsWithIds.put(R.id.tv_attention, 8);
        sViewsWithIds.put(R.id.tv_num, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.tv_deliveryFee, 11);
        sViewsWithIds.put(R.id.tv_announce, 12);
        sViewsWithIds.put(R.id.tv_services, 13);
        sViewsWithIds.put(R.id.recyclerView_coupons, 14);
        sViewsWithIds.put(R.id.recyclerView_photos, 15);
        sViewsWithIds.put(R.id.tv_intro_list, 16);
    }
    // views
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivShareShop;
    @NonNull
    public final LinearLayout llTop;
    /**
     * The root is kept private and typed as MyScrollview. The inherited getRoot returns the same
     * view as a plain View.
     */
    @NonNull
    private final MyScrollview mboundView0;
    @NonNull
    public final NoScrollRecyclerView recyclerViewCoupons;
    @NonNull
    public final NoScrollRecyclerView recyclerViewPhotos;
    @NonNull
    public final TextView tvAnnounce;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvDeliveryFee;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvIntroList;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvServices;
    @NonNull
    public final TextView tvShopName;
    /**
     * Typed as plain View, so its cast accepts whatever view sits at that id.
     */
    @NonNull
    public final View viewLine;

    public ActivityShopDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots: slot 0 for the root and slots 1 through 16 for the ids put in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivLogo = (ImageView) bindings[5];
        this.ivShareShop = (ImageView) bindings[4];
        this.llTop = (LinearLayout) bindings[1];
        this.mboundView0 = (MyScrollview) bindings[0];
        // The root's "layout/activity_shop_details_0" tag is dropped once mapping is done. A later
        // bind on the same root would therefore fail its tag check.
        this.mboundView0.setTag(null);
        this.recyclerViewCoupons = (NoScrollRecyclerView) bindings[14];
        this.recyclerViewPhotos = (NoScrollRecyclerView) bindings[15];
        this.tvAnnounce = (TextView) bindings[12];
        this.tvAttention = (TextView) bindings[8];
        this.tvBack = (TextView) bindings[2];
        this.tvDeliveryFee = (TextView) bindings[11];
        this.tvIntro = (TextView) bindings[7];
        this.tvIntroList = (TextView) bindings[16];
        this.tvNum = (TextView) bindings[9];
        this.tvSearch = (TextView) bindings[3];
        this.tvServices = (TextView) bindings[13];
        this.tvShopName = (TextView) bindings[6];
        this.viewLine = (View) bindings[10];
        // Records this binding on the root, then marks everything dirty so a first rebind is
        // queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever flags were set with bit 0. The write comes before
                // requestRebind so the scheduled pass does not see zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending. The initial all-ones value also counts, though the
            // constructor replaces it straight away.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and true is returned for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked block keeps hasPendingBindings and
            // invalidateAll consistent with this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and, when attachToRoot is true and root is not null,
        // adds the view to root. The result is cast to this class.
        return (ActivityShopDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then routes through bind so the tag check is
        // applied.
        return bind(inflater.inflate(R.layout.activity_shop_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal "layout/activity_shop_details_0". Otherwise a RuntimeException is
        // thrown with the actual tag, which may be null.
        if (!"layout/activity_shop_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
