/*
 * Shows one shop's page: a header with logo, name, intro, address, review, follow and like counts,
 * three toggle buttons (follow, like, favorite), and a four-tab pager of shop fragments. initView
 * reads shopId from the intent and sets up the pager and tabs. initEvent wires the clicks and
 * keeps the TabLayout and ViewPager in step in both directions. initData fetches the shop with
 * getShop. Each toggle click sends an add or a remove request, chosen by the current flag, then
 * reloads with getData(true), which redraws only the counts and buttons. shopInfoModel and the
 * three flags are shared state: getData and setStatus write them, and the click handlers read
 * them.
 */
package com.draralix.www.client.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityShopGoodsBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.fragment.home.shop.ShopGoodsFragment;
import com.draralix.www.client.fragment.home.shop.ShopHomeFragment;
import com.draralix.www.client.fragment.home.shop.ShopHotFragment;
import com.draralix.www.client.fragment.home.shop.ShopNewFragment;
import com.draralix.www.client.model.response.ShopInfoModel;
import com.draralix.www.client.ui.message.IMMessageActivity;
import com.draralix.www.client.utils.ResUtils;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店详情
 */
public class ShopGoodsActivity extends BaseActivity<ActivityShopGoodsBinding> {
    /**
     * Caches fragments by pager position so that createFragment hands back the same instance each
     * time; getData pushes photos into the one at position 0 if it exists.
     */
    private Map<Integer, Fragment> mFragments = new HashMap<>();

    /**
     * Server-supplied states where 0 means not yet followed, liked or favorited, and any other
     * value means set. Only setStatus writes them, so they stay 0 until the first response and an
     * early click sends an add request.
     */
    private int followFlag, likeFlag, favoriteFlag;
    private String shopId;
    private ShopInfoModel shopInfoModel;

    /**
     * The id travels as the "shopId" extra and is read back in initView.
     */
    public static void start(Context mContext, String shopId) {
        Intent intent = new Intent(mContext, ShopGoodsActivity.class);
        intent.putExtra("shopId", shopId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(View rootView) {
        hidTitleView();
        // Pads the top row by the status bar height so its content sits below the status bar.
        mBinding.llTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Read before the pager is set up, because every fragment built by createFragment receives
        // this id.
        shopId = getIntent().getStringExtra("shopId");

        PagerAdapter mAdapter = new PagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A limit of 4 on each side covers all four pages, so pages stay alive while the user
        // swipes between them.
        mBinding.viewPager.setOffscreenPageLimit(4);
        //标签固定排列
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("首页"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("商品"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("热销"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("新品"));
        // Walks the TabLayout's view tree: child 0 is the tab strip, its child n is the tab view,
        // and child 1 of that is taken as the label. The first tab is styled by hand here because
        // the selection listener is only set in initEvent. This depends on the support library's
        // child order.
        TextView tab = (TextView) ((LinearLayout) ((LinearLayout) mBinding.tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
        tab.setTextAppearance(this, R.style.TabLayoutTextStyle);
        mBinding.tabLayout.getTabAt(0).select();
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to a generic search title while the shop info has not arrived yet.
                String title = shopInfoModel != null ? shopInfoModel.getShopName() : "店铺搜索";
                GoodsSpuActivity.start(ShopGoodsActivity.this, title, shopId);
            }
        });
    }

    @Override
    protected void initEvent() {

        mBinding.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailsActivity.start(ShopGoodsActivity.this, shopId);
            }
        });
        mBinding.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless doItAfterlogin returns true. Flag 0 sends a follow
                // request and any other value sends an unfollow request.
                if (doItAfterlogin()) {
                    if (followFlag == 0) {
                        createFollow(0);
                    } else {
                        createFollow(1);
                    }
                }

            }
        });
        mBinding.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doItAfterlogin()) {
                    if (likeFlag == 0) {
                        createLike(0);
                    } else {
                        createLike(1);
                    }
                }

            }
        });
        mBinding.tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doItAfterlogin()) {
                    if (favoriteFlag == 0) {
                        createCollect(0);
                    } else {
                        createCollect(1);
                    }
                }
            }
        });
        // Tapping a tab moves the pager to that position and swaps the label styles through the
        // same child-index path used in initView.
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab p0) {
                mBinding.viewPager.setCurrentItem(p0.getPosition());
                TextView tab = (TextView) ((LinearLayout) ((LinearLayout) mBinding.tabLayout.getChildAt(0)).getChildAt(p0.getPosition())).getChildAt(1);
                tab.setTextAppearance(ShopGoodsActivity.this, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab p0) {
                // Restores the normal text style on the tab that lost selection, so only one label
                // shows the selected style.
                TextView tab = (TextView) ((LinearLayout) ((LinearLayout) mBinding.tabLayout.getChildAt(0)).getChildAt(p0.getPosition())).getChildAt(1);
                tab.setTextAppearance(ShopGoodsActivity.this, R.style.TabLayoutTextNormalStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab p0) {

            }
        });
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int p0) {
                // Syncing the other way: a swipe selects the matching tab, which in turn runs
                // onTabSelected above.
                mBinding.tabLayout.getTabAt(p0).select();
            }

            @Override
            public void onPageScrollStateChanged(int p0) {

            }
        });

        mBinding.ivShareShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shopInfoModel may still be null before the first response; ShopShareActivity
                // checks for null before using it.
                ShopShareActivity.start(ShopGoodsActivity.this, shopInfoModel);
            }
        });
        mBinding.ivKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doItAfterlogin()) {
                    // Opens a chat with the shop id as the target, passing the shop name or an
                    // empty name if info is not loaded yet.
                    IMMessageActivity.Companion.startChat(ShopGoodsActivity.this, shopId,
                            "", shopInfoModel != null ? shopInfoModel.getShopName() : "", false);
                }
            }
        });
    }

    /**
     * Flag 0 sends starVideoShopGoods and any other value sends deleteLike. On success it reloads
     * with getData(true), so the new flag and counts come from the server instead of being flipped
     * locally.
     */
    private void createLike(int flag) {
        if (flag == 0) {
            doNetWorkNoErrView(apiService.starVideoShopGoods("", shopId, ""), new HttpListener<ResultModel>() {
                @Override
                public void onData(ResultModel model) {
                    getData(true);
                }
            });
        } else {
            doNetWorkNoErrView(apiService.deleteLike("", shopId, ""), new HttpListener<ResultModel>() {
                @Override
                public void onData(ResultModel model) {
                    getData(true);
                }
            });
        }

    }

    /**
     * Same pattern as createLike: follow or unfollow depending on the flag, then a light reload.
     */
    private void createFollow(int flag) {
        if (flag == 0) {
            doNetWorkNoErrView(apiService.followVideoShopGoods("", shopId, ""), new HttpListener<ResultModel>() {
                @Override
                public void onData(ResultModel model) {
                    getData(true);
                }
            });
        } else {
            doNetWorkNoErrView(apiService.deleteFollow("", shopId, ""), new HttpListener<ResultModel>() {
                @Override
                public void onData(ResultModel model) {
                    getData(true);
                }
            });
        }
    }

    /**
     * Same pattern for favorites: collect or delete depending on the flag, then a light reload.
     */
    private void createCollect(int flag) {
        if (flag == 0) {
            doNetWorkNoErrView(apiService.collectVideoShopGoods("", shopId, ""), new HttpListener<ResultModel>() {
                @Override
                public void onData(ResultModel model) {
                    getData(true);
                }
            });
        } else {
            doNetWorkNoErrView(apiService.deleteFavorite("", shopId, ""), new HttpListener<ResultModel>() {
                @Override
                public void onData(ResultModel model) {
                    getData(true);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // false asks for the full header fill, including logo, texts and photos.
        getData(false);
    }

    /**
     * 获取数据
     */
    private void getData(boolean is) {
        // When is is true, only setStatus runs, redrawing counts and toggle buttons after a
        // toggle. When it is false, the logo, name, intro and address are also filled, and the
        // photos go to the home fragment.
        doNetWork(apiService.getShop(shopId), new HttpListener<ResultModel<ShopInfoModel>>() {
            @Override
            public void onData(ResultModel<ShopInfoModel> model) {
                shopInfoModel = model.getData();
                if (is) {
                    setStatus();
                } else {
                    // Loads the logo as a bitmap with 5 dp rounded corners on all four corners.
                    Glide.with(ShopGoodsActivity.this).asBitmap().load(shopInfoModel.getLogo()).apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(5),
                            0, RoundedCornersTransformation.CornerType.ALL)).into(mBinding.ivLogo);
                    mBinding.tvShopName.setText(shopInfoModel.getShopName());
                    mBinding.tvIntro.setText(shopInfoModel.getIntro());
                    mBinding.tvShopName.setText(shopInfoModel.getShopName());
                    mBinding.tvAddress.setText(shopInfoModel.getAddress());
                    setStatus();
                    // The home fragment gets photos only if it has already been created; a missing
                    // entry yields null, which fails instanceof and is skipped.
                    if (mFragments.get(0) instanceof ShopHomeFragment) {
                        ((ShopHomeFragment) mFragments.get(0)).bingData(model.getData().getPhotos());
                    }
                }
            }
        });

    }

    /**
     * The shop's photos once getShop has answered, null before.
     */
    public List<String> getPhotos() {
        return shopInfoModel == null ? null : shopInfoModel.getPhotos();
    }

    /**
     * 设置状态
     */
    private void setStatus() {
        // For example, goodTotal 12, followTotal 3 and likeTotal 40 display as "好评12  |  关注3  |
        // 获赞40".
        mBinding.tvNum.setText("好评" + shopInfoModel.getGoodTotal() + "  |  "
                + "关注" + shopInfoModel.getFollowTotal() + "  |  "
                + "获赞" + shopInfoModel.getLikeTotal());
        // For favorites and likes, flag 0 shows the add label in the common colour on an outlined
        // shape. Any other value shows the done label in white on a filled shape.
        favoriteFlag = shopInfoModel.getFavoriteFlag();
        if (favoriteFlag == 0) {
            mBinding.tvCollect.setText("收藏");
            mBinding.tvCollect.setTextColor(getResources().getColor(R.color.common_color));
            mBinding.tvCollect.setBackground(getResources().getDrawable(R.drawable.shape_stroke_f44337_10));
        } else {
            mBinding.tvCollect.setText("已收藏");
            mBinding.tvCollect.setTextColor(getResources().getColor(R.color.white));
            mBinding.tvCollect.setBackground(getResources().getDrawable(R.drawable.shape_round_33000000_10));
        }

        likeFlag = shopInfoModel.getLikeFlag();
        if (likeFlag == 0) {
            mBinding.tvLike.setText("点赞");
            mBinding.tvLike.setTextColor(getResources().getColor(R.color.common_color));
            mBinding.tvLike.setBackground(getResources().getDrawable(R.drawable.shape_stroke_f44337_10));
        } else {
            mBinding.tvLike.setText("已点赞");
            mBinding.tvLike.setTextColor(getResources().getColor(R.color.white));
            mBinding.tvLike.setBackground(getResources().getDrawable(R.drawable.shape_round_33000000_10));
        }

        // The follow button shows its state with a top compound icon instead of a background
        // change.
        followFlag = shopInfoModel.getFollowFlag();
        if (followFlag == 0) {
            mBinding.tvAttention.setText("关注");
            mBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.dd_gz02), null, null);
        } else {
            mBinding.tvAttention.setText("已关注");
            mBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, ResUtils.getDrawable(R.mipmap.spxq_gz01copy), null, null);
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_goods;
    }

    @Override
    protected void refreshPageData() {
        // A page refresh repeats the full initial load.
        initData();
    }

    /**
     * Returns the cached fragment for a position, or builds and caches one for positions 0 to 3.
     * Any other position yields null, which is not cached.
     */
    public Fragment createFragment(int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = ShopHomeFragment.newInstance(shopId);
            } else if (position == 1) {
                fragment = ShopGoodsFragment.newInstance(shopId);
            } else if (position == 2) {
                fragment = ShopHotFragment.newInstance(shopId);
            } else if (position == 3) {
                fragment = ShopNewFragment.newInstance(shopId);
            }
            if (fragment != null)
                mFragments.put(position, fragment);
            return fragment;
        } else {
            return fragment;
        }
    }

    /**
     * getItem goes through createFragment, so when the adapter rebuilds a page it gets the cached
     * fragment instead of a fresh one.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @Override
        public int getCount() {
            // Four pages, one for each tab added in initView.
            return 4;
        }

        //实现这个方法令notifyDataSetChanged()更改页面内容有效
        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as changed, so all are rebuilt through getItem, which returns
            // the cached instances.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The TabLayout takes its labels from the tabs added in initView, not from this
            // method.
            return "";
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with request code 1001 triggers a light refresh of counts and buttons; the
        // result code and data are not checked.
        if (requestCode == 1001) {
            getData(true);
        }
    }
}
