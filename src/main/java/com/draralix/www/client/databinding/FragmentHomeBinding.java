/*
 * Turns an inflated fragment_home view tree into typed fields. A static table maps view ids to
 * slots in a 32-entry array, mapBindings fills that array from the tree, and the constructor casts
 * each slot into a public final field. Five copies of item_recyclerview_home_fenlei included under
 * llClass become child bindings. Invalidation, pending checks, lifecycle owner and rebinding are
 * all passed on to them. A change a child reports sets one bit in mDirtyFlags, and executeBindings
 * clears those bits and then rebinds each child. Callers get an instance through the static
 * inflate or bind methods, which check the root view's tag first.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draralix.www.client.R;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the total slot count, the same 32 passed to mapBindings. Slot 0 is the root and
        // slot 1 is the llClass container. Slots 2–6 are the included layouts and 7–31 are views
        // found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(32);
        // Records that the view in slot 1 holds the five includes. The layout names, target slots
        // and layout resources are parallel arrays, so they must keep the same length and order:
        // the third entry of each lands in slot 4 as llClass03.
        sIncludes.setIncludes(1,
            new String[] {"item_recyclerview_home_fenlei", "item_recyclerview_home_fenlei", "item_recyclerview_home_fenlei", "item_recyclerview_home_fenlei", "item_recyclerview_home_fenlei"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.item_recyclerview_home_fenlei, R.layout.item_recyclerview_home_fenlei,
                R.layout.item_recyclerview_home_fenlei, R.layout.item_recyclerview_home_fenlei,
                R.layout.item_recyclerview_home_fenlei});
        // Maps each view id to its slot in the bindings array so mapBindings can place views found
        // by id. Adding a view here needs a free slot below 32 and a matching cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.header_container, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.tv_search, 11);
        sViewsWithIds.put(R.id.iv_saoyisao, 12);
        sViewsWithIds.put(R.id.iv_erweima, 13);
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.fenlei_indicator, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.iv_regist, 18);
        sViewsWithIds.put(R.id.ll_avtivity, 19);
        sViewsWithIds.put(R.id.iv_container, 20);
        sViewsWithIds.put(R.id.iv_dcx, 21);
        sViewsWithIds.put(R.id.iv_xsth, 22);
        sViewsWithIds.put(R.id.iv_tj, 23);
        sViewsWithIds.put(R.id.view_line2, 24);
        sViewsWithIds.put(R.id.tab_container, 25);
        sViewsWithIds.put(R.id.tv_shangpin, 26);
        sViewsWithIds.put(R.id.view_indicator_left, 27);
        sViewsWithIds.put(R.id.tv_dianpu, 28);
        sViewsWithIds.put(R.id.view_indicator_right, 29);
        sViewsWithIds.put(R.id.main_view_pager, 30);
        sViewsWithIds.put(R.id.iv_top, 31);
    }
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout fenleiIndicator;
    @NonNull
    public final android.widget.LinearLayout headerContainer;
    @NonNull
    public final android.widget.LinearLayout ivContainer;
    @NonNull
    public final android.widget.ImageView ivDcx;
    @NonNull
    public final android.widget.ImageView ivErweima;
    @NonNull
    public final android.widget.ImageView ivRegist;
    @NonNull
    public final android.widget.ImageView ivSaoyisao;
    @NonNull
    public final android.widget.ImageView ivTj;
    @NonNull
    public final android.widget.ImageView ivTop;
    @NonNull
    public final android.widget.ImageView ivXsth;
    @NonNull
    public final android.widget.LinearLayout llAvtivity;
    @NonNull
    public final android.widget.LinearLayout llClass;
    /**
     * Included child bindings from slots 2–6. The methods below call them with no null check, so
     * mapBindings has to fill every one of these slots.
     */
    @Nullable
    public final com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding llClass01;
    @Nullable
    public final com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding llClass02;
    @Nullable
    public final com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding llClass03;
    @Nullable
    public final com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding llClass04;
    @Nullable
    public final com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding llClass05;
    @NonNull
    public final android.support.v4.view.ViewPager mainViewPager;
    /**
     * The root of the layout, taken from slot 0.
     */
    @NonNull
    public final com.draralix.www.client.view.SelfSwipeRefresh swipeRefresh;
    @NonNull
    public final android.widget.LinearLayout tabContainer;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDianpu;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvShangpin;
    @NonNull
    public final android.view.View viewIndicatorLeft;
    @NonNull
    public final android.view.View viewIndicatorRight;
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final android.view.View viewLine2;
    @NonNull
    public final com.draralix.www.client.view.MyViewPager viewPager;

    /**
     * The 5 passed to super is the number of locally observed fields, one per included binding,
     * matching localFieldId 0–4 in onFieldChange.
     */
    public FragmentHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        // Walks root once and returns an array indexed by slot. Each cast below must match the
        // view type the layout puts at that slot, or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[7];
        this.banner = (com.youth.banner.Banner) bindings[14];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[8];
        this.fenleiIndicator = (android.widget.LinearLayout) bindings[16];
        this.headerContainer = (android.widget.LinearLayout) bindings[9];
        this.ivContainer = (android.widget.LinearLayout) bindings[20];
        this.ivDcx = (android.widget.ImageView) bindings[21];
        this.ivErweima = (android.widget.ImageView) bindings[13];
        this.ivRegist = (android.widget.ImageView) bindings[18];
        this.ivSaoyisao = (android.widget.ImageView) bindings[12];
        this.ivTj = (android.widget.ImageView) bindings[23];
        this.ivTop = (android.widget.ImageView) bindings[31];
        this.ivXsth = (android.widget.ImageView) bindings[22];
        this.llAvtivity = (android.widget.LinearLayout) bindings[19];
        this.llClass = (android.widget.LinearLayout) bindings[1];
        // Only slots 0 and 1 are reached without an id from sViewsWithIds, and both have their tag
        // reset to null once mapped.
        this.llClass.setTag(null);
        this.llClass01 = (com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding) bindings[2];
        // Links the child to this binding so that the child's rebind requests go through this one.
        // Each of the five includes needs this call.
        setContainedBinding(this.llClass01);
        this.llClass02 = (com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding) bindings[3];
        setContainedBinding(this.llClass02);
        this.llClass03 = (com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding) bindings[4];
        setContainedBinding(this.llClass03);
        this.llClass04 = (com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding) bindings[5];
        setContainedBinding(this.llClass04);
        this.llClass05 = (com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding) bindings[6];
        setContainedBinding(this.llClass05);
        this.mainViewPager = (android.support.v4.view.ViewPager) bindings[30];
        this.swipeRefresh = (com.draralix.www.client.view.SelfSwipeRefresh) bindings[0];
        this.swipeRefresh.setTag(null);
        this.tabContainer = (android.widget.LinearLayout) bindings[25];
        this.tvAddress = (TextView) bindings[10];
        this.tvDianpu = (TextView) bindings[28];
        this.tvSearch = (TextView) bindings[11];
        this.tvShangpin = (TextView) bindings[26];
        this.viewIndicatorLeft = (android.view.View) bindings[27];
        this.viewIndicatorRight = (android.view.View) bindings[29];
        this.viewLine = (android.view.View) bindings[17];
        this.viewLine2 = (android.view.View) bindings[24];
        this.viewPager = (com.draralix.www.client.view.MyViewPager) bindings[15];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20L is flag 5, the whole-layout flag in the mapping below. It is assigned
                // rather than OR-ed, so any child bits already pending are replaced by the full
                // rebind.
                mDirtyFlags = 0x20L;
        }
        // Children hold their own dirty state, so each must be invalidated separately for the full
        // rebind to reach their views.
        llClass01.invalidateAll();
        llClass02.invalidateAll();
        llClass03.invalidateAll();
        llClass04.invalidateAll();
        llClass05.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read and written under this lock in every method, since change callbacks
        // and binding passes can touch it from different threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child with pending work. If neither this binding nor any child has
        // pending work, the result is false.
        if (llClass01.hasPendingBindings()) {
            return true;
        }
        if (llClass02.hasPendingBindings()) {
            return true;
        }
        if (llClass03.hasPendingBindings()) {
            return true;
        }
        if (llClass04.hasPendingBindings()) {
            return true;
        }
        if (llClass05.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding so the whole tree follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        llClass01.setLifecycleOwner(lifecycleOwner);
        llClass02.setLifecycleOwner(lifecycleOwner);
        llClass03.setLifecycleOwner(lifecycleOwner);
        llClass04.setLifecycleOwner(lifecycleOwner);
        llClass05.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed-field slot, and its order differs from the child numbers:
        // 0→llClass05, 1→llClass04, 2→llClass01, 3→llClass03, 4→llClass02. Each handler sets bit
        // 1<<localFieldId, so a change in llClass01 arrives as 2 and sets 0x4. Any other id
        // returns false, meaning the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLlClass05((com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding) object, fieldId);
            case 1 :
                return onChangeLlClass04((com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding) object, fieldId);
            case 2 :
                return onChangeLlClass01((com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding) object, fieldId);
            case 3 :
                return onChangeLlClass03((com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding) object, fieldId);
            case 4 :
                return onChangeLlClass02((com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlClass05(com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding LlClass05, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks this slot dirty. Any other field id of
        // the child is left to the child itself and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlClass04(com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding LlClass04, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlClass01(com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding LlClass01, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlClass03(com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding LlClass03, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlClass02(com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding LlClass02, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during the bind
        // sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout has an expression of its own, so a bind pass consists only of
        // running each child's pending bindings.
        executeBindingsOn(llClass01);
        executeBindingsOn(llClass02);
        executeBindingsOn(llClass03);
        executeBindingsOn(llClass04);
        executeBindingsOn(llClass05);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout resource, so this cast holds
        // only while fragment_home maps to this class.
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so the returned root is never attached to a
        // container.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal comes first, so a view with a null tag gives false instead of a
        // NullPointerException. A view from any other layout, or one without the tag, throws.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llClass05
        flag 1 (0x2L): llClass04
        flag 2 (0x4L): llClass01
        flag 3 (0x8L): llClass03
        flag 4 (0x10L): llClass02
        flag 5 (0x20L): null
    flag mapping end*/
}
