/*
 * Caches the views of the item_goods_spu layout: a LinearLayout root, the TextView tvGuige and the
 * FlexboxLayout flexView. The sViewsWithIds table places tv_guige in slot 1 and flex_view in slot
 * 2 of the array filled by mapBindings, and the constructor casts those slots into fields. All
 * factories funnel through bind's tag check into the constructor. No variables are bound, so the
 * dirty flags only mark whether a rebind is still pending.
 */
package com.draralix.www.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.draralix.www.client.R;

public class ItemGoodsSpuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must equal the indices read in the constructor. For example, flex_view
        // maps to 2, and bindings[2] is cast to FlexboxLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_guige, 1);
        sViewsWithIds.put(R.id.flex_view, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvGuige;

    public ItemGoodsSpuBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers root slot 0 plus the two table slots 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Fails with ClassCastException if the view with id flex_view in the layout is not a
        // FlexboxLayout.
        this.flexView = (com.google.android.flexbox.FlexboxLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root after mapping; setRootTag below attaches the
        // binding in its place.
        this.mboundView0.setTag(null);
        this.tvGuige = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the flags to bit 0x1, which is nonzero, so hasPendingBindings stays
                // true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; the method still reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 was passed to super), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen under the lock shared with invalidateAll. Zeroing is the
            // only effect, since no view values depend on the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ItemGoodsSpuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsSpuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the given parent, so the root's layout params can be
        // resolved against that parent.
        return android.databinding.DataBindingUtil.<ItemGoodsSpuBinding>inflate(inflater, R.layout.item_goods_spu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGoodsSpuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsSpuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the inflated root is unattached and its layout_ attributes are not
        // resolved against any container.
        return bind(inflater.inflate(R.layout.item_goods_spu, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGoodsSpuBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsSpuBinding bind(@android.support.annotation.NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying the "layout/item_goods_spu_0" tag passes. Anything else throws,
        // with the actual tag included in the message.
        if (!"layout/item_goods_spu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsSpuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
