/*
 * Wraps the inflated goods-details layout and exposes its child views as typed final fields, so
 * callers can reach them without looking each one up. A static table maps 69 view ids to slots 1
 * through 69. The constructor passes that table to ViewDataBinding.mapBindings, which walks the
 * view tree once and returns an array with the root in slot 0, then casts each slot into its
 * field. The static inflate and bind overloads are the entry points, and the ones that inflate
 * without a parent go through bind, which rejects a view whose tag does not match this layout. The
 * binding has no data variables and no observed fields, so a rebind only clears the dirty flags
 * and never writes to a view.
 */
package com.draralix.www.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralix.www.client.R;
import com.draralix.www.client.view.AvatarView;
import com.draralix.www.client.view.BottomRecommendView;
import com.draralix.www.client.view.StarView;
import com.draralix.www.client.view.WarpLinearLayout;
import com.youth.banner.Banner;

public class FragmentGoodDetailsGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    public final BottomRecommendView bottomRecommendView;
    @NonNull
    public final ConstraintLayout commentContainer01;
    @NonNull
    public final ConstraintLayout commentContainer02;
    @NonNull
    public final ConstraintLayout containerFuwu;
    @NonNull
    public final LinearLayout containerGuige;
    @NonNull
    public final ConstraintLayout containerTitle;
    @NonNull
    public final ConstraintLayout containerYouhuiquan;
    @NonNull
    public final ConstraintLayout dianpuContainer;
    @NonNull
    public final WarpLinearLayout goodsLabel;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final AvatarView ivCommentAvatar01;
    @NonNull
    public final AvatarView ivCommentAvatar02;
    @NonNull
    public final ImageView ivFx;
    @NonNull
    public final ImageView ivHsy;
    @NonNull
    public final ImageView ivIconBack;
    @NonNull
    public final ImageView ivJb;
    @NonNull
    public final ImageView ivPic011;
    @NonNull
    public final ImageView ivPic012;
    @NonNull
    public final ImageView ivPic013;
    @NonNull
    public final ImageView ivPic014;
    @NonNull
    public final ImageView ivPic021;
    @NonNull
    public final ImageView ivPic022;
    @NonNull
    public final ImageView ivPic023;
    @NonNull
    public final ImageView ivPic024;
    @NonNull
    public final ImageView ivPicShop;
    @NonNull
    public final LinearLayout llIcContainer01;
    @NonNull
    public final LinearLayout llIcContainer02;
    @NonNull
    public final LinearLayout llIconContainer;
    /**
     * The layout's root, read from slot 0 of the mapped array and kept private.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final StarView starView01;
    @NonNull
    public final StarView starView02;
    @NonNull
    public final TextView tvContent01;
    @NonNull
    public final TextView tvContent02;
    @NonNull
    public final TextView tvDianpu;
    @NonNull
    public final TextView tvDianpuValue;
    @NonNull
    public final TextView tvDianzan;
    @NonNull
    public final TextView tvFkrs;
    @NonNull
    public final TextView tvFuwu;
    @NonNull
    public final TextView tvFuwuValue;
    @NonNull
    public final TextView tvGuanzhu;
    @NonNull
    public final TextView tvGuige;
    @NonNull
    public final TextView tvGuigeValue;
    @NonNull
    public final TextView tvIcon01;
    @NonNull
    public final TextView tvIcon02;
    @NonNull
    public final TextView tvIcon03;
    @NonNull
    public final TextView tvInfo01;
    @NonNull
    public final TextView tvInfo02;
    @NonNull
    public final TextView tvJindian;
    @NonNull
    public final TextView tvLingquan;
    @NonNull
    public final TextView tvLingquan01;
    @NonNull
    public final TextView tvMore01;
    @NonNull
    public final TextView tvMore02;
    @NonNull
    public final TextView tvMorePingjia;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNickname01;
    @NonNull
    public final TextView tvNickname02;
    @NonNull
    public final TextView tvPingfen;
    @NonNull
    public final TextView tvPingjiaTotal;
    @NonNull
    public final TextView tvPingjialv;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvQuanDesc;
    @NonNull
    public final TextView tvShopGuanzhu;
    @NonNull
    public final TextView tvShopHaoping;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvShopYueshou;
    @NonNull
    public final TextView tvShoucang;
    @NonNull
    public final TextView tvYunfei;
    @NonNull
    public final TextView tvYunfeiValue;
    /**
     * Pending-rebind bit set. It starts as all ones (-1), invalidateAll in the constructor sets it
     * to 1, and executeBindings sets it to 0, so hasPendingBindings stays true until the first
     * rebind has run.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Entries must be unique and below 70, the array size the constructor passes to
        // mapBindings. Adding a view means adding an entry here, raising that size, and adding a
        // field and a cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.ll_icon_container, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_fx, 5);
        sViewsWithIds.put(R.id.iv_jb, 6);
        sViewsWithIds.put(R.id.iv_hsy, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_fkrs, 9);
        sViewsWithIds.put(R.id.tv_dianzan, 10);
        sViewsWithIds.put(R.id.tv_guanzhu, 11);
        sViewsWithIds.put(R.id.tv_shoucang, 12);
        sViewsWithIds.put(R.id.goods_label, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.container_guige, 15);
        sViewsWithIds.put(R.id.tv_guige, 16);
        sViewsWithIds.put(R.id.tv_guige_value, 17);
        sViewsWithIds.put(R.id.container_youhuiquan, 18);
        sViewsWithIds.put(R.id.tv_lingquan, 19);
        sViewsWithIds.put(R.id.tv_lingquan_01, 20);
        sViewsWithIds.put(R.id.tv_quan_desc, 21);
        sViewsWithIds.put(R.id.container_fuwu, 22);
        sViewsWithIds.put(R.id.tv_fuwu, 23);
        sViewsWithIds.put(R.id.tv_fuwu_value, 24);
        sViewsWithIds.put(R.id.tv_dianpu, 25);
        sViewsWithIds.put(R.id.tv_dianpu_value, 26);
        sViewsWithIds.put(R.id.tv_yunfei, 27);
        sViewsWithIds.put(R.id.tv_yunfei_value, 28);
        sViewsWithIds.put(R.id.tv_pingjia_total, 29);
        sViewsWithIds.put(R.id.tv_pingjialv, 30);
        sViewsWithIds.put(R.id.comment_container_01, 31);
        sViewsWithIds.put(R.id.iv_comment_avatar_01, 32);
        sViewsWithIds.put(R.id.tv_nickname_01, 33);
        sViewsWithIds.put(R.id.star_view_01, 34);
        sViewsWithIds.put(R.id.tv_info_01, 35);
        sViewsWithIds.put(R.id.tv_content_01, 36);
        sViewsWithIds.put(R.id.ll_ic_container_01, 37);
        sViewsWithIds.put(R.id.iv_pic_01_1, 38);
        sViewsWithIds.put(R.id.iv_pic_01_2, 39);
        sViewsWithIds.put(R.id.iv_pic_01_3, 40);
        sViewsWithIds.put(R.id.iv_pic_01_4, 41);
        sViewsWithIds.put(R.id.tv_more_01, 42);
        sViewsWithIds.put(R.id.comment_container_02, 43);
        sViewsWithIds.put(R.id.iv_comment_avatar_02, 44);
        sViewsWithIds.put(R.id.tv_nickname_02, 45);
        sViewsWithIds.put(R.id.star_view_02, 46);
        sViewsWithIds.put(R.id.tv_info_02, 47);
        sViewsWithIds.put(R.id.tv_content_02, 48);
        sViewsWithIds.put(R.id.ll_ic_container_02, 49);
        sViewsWithIds.put(R.id.iv_pic_02_1, 50);
        sViewsWithIds.put(R.id.iv_pic_02_2, 51);
        sViewsWithIds.put(R.id.iv_pic_02_3, 52);
        sViewsWithIds.put(R.id.iv_pic_02_4, 53);
        sViewsWithIds.put(R.id.tv_more_02, 54);
        sViewsWithIds.put(R.id.tv_more_pingjia, 55);
        sViewsWithIds.put(R.id.dianpu_container, 56);
        sViewsWithIds.put(R.id.iv_pic_shop, 57);
        sViewsWithIds.put(R.id.tv_shop_name, 58);
        sViewsWithIds.put(R.id.tv_shop_yueshou, 59);
        sViewsWithIds.put(R.id.tv_shop_haoping, 60);
        sViewsWithIds.put(R.id.tv_shop_guanzhu, 61);
        sViewsWithIds.put(R.id.tv_pingfen, 62);
        sViewsWithIds.put(R.id.tv_jindian, 63);
        sViewsWithIds.put(R.id.bottom_recommend_view, 64);
        sViewsWithIds.put(R.id.container_title, 65);
        sViewsWithIds.put(R.id.iv_icon_back, 66);
        sViewsWithIds.put(R.id.tv_icon_01, 67);
        sViewsWithIds.put(R.id.tv_icon_02, 68);
        sViewsWithIds.put(R.id.tv_icon_03, 69);
    }

    public FragmentGoodDetailsGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding that there are no observable fields to track, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 70 is one more than the largest slot in sViewsWithIds (tv_icon_03 at 69), so every slot
        // from the root at 0 upward fits in the array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds);
        // Each cast must match the view's type in the layout, or construction fails with a
        // ClassCastException. For instance, slot 2 comes from R.id.banner and must be a Banner.
        this.banner = (Banner) bindings[2];
        this.bottomRecommendView = (BottomRecommendView) bindings[64];
        this.commentContainer01 = (ConstraintLayout) bindings[31];
        this.commentContainer02 = (ConstraintLayout) bindings[43];
        this.containerFuwu = (ConstraintLayout) bindings[22];
        this.containerGuige = (LinearLayout) bindings[15];
        this.containerTitle = (ConstraintLayout) bindings[65];
        this.containerYouhuiquan = (ConstraintLayout) bindings[18];
        this.dianpuContainer = (ConstraintLayout) bindings[56];
        this.goodsLabel = (WarpLinearLayout) bindings[13];
        this.ivBack = (ImageView) bindings[4];
        this.ivCommentAvatar01 = (AvatarView) bindings[32];
        this.ivCommentAvatar02 = (AvatarView) bindings[44];
        this.ivFx = (ImageView) bindings[5];
        this.ivHsy = (ImageView) bindings[7];
        this.ivIconBack = (ImageView) bindings[66];
        this.ivJb = (ImageView) bindings[6];
        this.ivPic011 = (ImageView) bindings[38];
        this.ivPic012 = (ImageView) bindings[39];
        this.ivPic013 = (ImageView) bindings[40];
        this.ivPic014 = (ImageView) bindings[41];
        this.ivPic021 = (ImageView) bindings[50];
        this.ivPic022 = (ImageView) bindings[51];
        this.ivPic023 = (ImageView) bindings[52];
        this.ivPic024 = (ImageView) bindings[53];
        this.ivPicShop = (ImageView) bindings[57];
        this.llIcContainer01 = (LinearLayout) bindings[37];
        this.llIcContainer02 = (LinearLayout) bindings[49];
        this.llIconContainer = (LinearLayout) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind checked, now that
        // the root has been taken from the array.
        this.mboundView0.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.starView01 = (StarView) bindings[34];
        this.starView02 = (StarView) bindings[46];
        this.tvContent01 = (TextView) bindings[36];
        this.tvContent02 = (TextView) bindings[48];
        this.tvDianpu = (TextView) bindings[25];
        this.tvDianpuValue = (TextView) bindings[26];
        this.tvDianzan = (TextView) bindings[10];
        this.tvFkrs = (TextView) bindings[9];
        this.tvFuwu = (TextView) bindings[23];
        this.tvFuwuValue = (TextView) bindings[24];
        this.tvGuanzhu = (TextView) bindings[11];
        this.tvGuige = (TextView) bindings[16];
        this.tvGuigeValue = (TextView) bindings[17];
        this.tvIcon01 = (TextView) bindings[67];
        this.tvIcon02 = (TextView) bindings[68];
        this.tvIcon03 = (TextView) bindings[69];
        this.tvInfo01 = (TextView) bindings[35];
        this.tvInfo02 = (TextView) bindings[47];
        this.tvJindian = (TextView) bindings[63];
        this.tvLingquan = (TextView) bindings[19];
        this.tvLingquan01 = (TextView) bindings[20];
        this.tvMore01 = (TextView) bindings[42];
        this.tvMore02 = (TextView) bindings[54];
        this.tvMorePingjia = (TextView) bindings[55];
        this.tvName = (TextView) bindings[14];
        this.tvNickname01 = (TextView) bindings[33];
        this.tvNickname02 = (TextView) bindings[45];
        this.tvPingfen = (TextView) bindings[62];
        this.tvPingjiaTotal = (TextView) bindings[29];
        this.tvPingjialv = (TextView) bindings[30];
        this.tvPrice = (TextView) bindings[8];
        this.tvQuanDesc = (TextView) bindings[21];
        this.tvShopGuanzhu = (TextView) bindings[61];
        this.tvShopHaoping = (TextView) bindings[60];
        this.tvShopName = (TextView) bindings[58];
        this.tvShopYueshou = (TextView) bindings[59];
        this.tvShoucang = (TextView) bindings[12];
        this.tvYunfei = (TextView) bindings[27];
        this.tvYunfeiValue = (TextView) bindings[28];
        // Attaches this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind. It runs last so that every field
        // above is already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @NonNull
    public static FragmentGoodDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoodDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Lets DataBindingUtil inflate the layout and create the binding. root may be null, in
        // which case the view is attached nowhere.
        return (FragmentGoodDetailsGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_good_details_goods, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGoodDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoodDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflating with a null parent and false returns the layout's own root view, and bind then
        // checks that view's tag before wrapping it.
        return bind(inflater.inflate(R.layout.fragment_good_details_goods, null, false), component);
    }

    @NonNull
    public static FragmentGoodDetailsGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoodDetailsGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view whose tag equals this layout's marker string is accepted. Any other tag, or
        // none, throws a RuntimeException that shows what was found, for example "view tag isn't
        // correct on view:null".
        if (!"layout/fragment_good_details_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodDetailsGoodsBinding(component, view);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
        	default: {
            	return false;
            }

    	}
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
