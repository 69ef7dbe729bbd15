/*
 * Binds a shopping cart grouped by shop to an expandable list, with one group row per shop and one
 * child row per cart item, and drives the screen's select-all row, total price label and order
 * button. Selection lives in flags on the model objects in data. Clicks change those flags and
 * call notifyDataSetChanged, and each group rebind then works out the shop checkmarks, the
 * select-all state and the total again from those flags. Changes to quantity and deletions are
 * passed to the listeners, so the host must update data and call setData again. The order button
 * gathers the selected items into a GoodsRequestModel and opens CreateOrderActivity.
 */
package com.draralix.www.client.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.draralix.www.client.R;
import com.draralix.www.client.model.response.CartListModel;
import com.draralix.www.client.model.transform.GoodsRequestModel;
import com.draralix.www.client.ui.order.CreateOrderActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {
    /**
     * Host-owned views outside the list. Each group bind sets the select-all icon and the total
     * label, and attaches click listeners to llSelectAll and btnOrder.
     */
    private final Context context;
    private final LinearLayout llSelectAll;
    private final ImageView ivSelectAll;
    private final Button btnOrder;
    private final TextView tvTotalPrice;
    /**
     * The shared cart list, changed in place by the click handlers, which only flip selection
     * flags. It may be null until setData is called.
     */
    private List<CartListModel.ListBean> data;
    /**
     * Worked out again on every group bind and flipped by the select-all click. If no shop has a
     * non-null carts list, the earlier value stays.
     */
    private boolean isSelectAll = false;
    /**
     * Reset to 0 and summed again on each group bind, so it only holds the last computed total.
     */
    private double total_price;

    /**
     * The four view arguments must be non-null, because getGroupView uses them without checks.
     */
    public ShoppingCarAdapter(Context context, LinearLayout llSelectAll, ImageView ivSelectAll, Button btnOrder, TextView tvTotalPrice) {
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.ivSelectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Stores the list, refreshes the rows, then reports the total unit count across all shops
     * through onCountGet. A null list only clears the rows and reports nothing.
     */
    public void setData(List<CartListModel.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
        if (data != null) {
            int goodsCount = 0;
            // Adds the num string of every item in every shop. For example, items with num "2",
            // "3" and "x" give 5, because a value that fails to parse is skipped by the empty
            // catch.
            for (CartListModel.ListBean datasBean : data) {
                if (datasBean.getCarts() != null) {
                    for (CartListModel.ListBean.CartsBean cartBean : datasBean.getCarts()) {
                        try {
                            goodsCount += Integer.parseInt(cartBean.getNum());
                        } catch (Exception e) {
                        }
                    }
                }
            }
            if (mChangeCountListener != null) {
                mChangeCountListener.onCountGet(goodsCount);
            }
        }
    }

    /**
     * A null or empty list gives 0 groups, so the list draws nothing and no group or child binding
     * runs.
     */
    @Override
    public int getGroupCount() {
        return (data != null && data.size() > 0) ? data.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which fits hasStableIds returning false.
        return groupPosition;
    }

    /**
     * Besides drawing the shop row, each call works out the select-all icon and the total price
     * for the whole cart again and attaches the footer listeners again. Any visible group's bind
     * therefore brings those shared views up to date.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The holder is cached in the view's tag, so a recycled row skips findViewById. The holder
        // fields are filled from the datasBean at this position on every call.
        final CartListModel.ListBean datasBean = data.get(groupPosition);
        datasBean.getShopId();
        final String shopName = datasBean.getShopName();
        if (shopName != null) {
            groupViewHolder.tvStoreName.setText(shopName);
        } else {
            groupViewHolder.tvStoreName.setText("");
        }
        Glide.with(context).load(datasBean.getLogo()).into(groupViewHolder.ivShop);

        // The shop flag becomes true only when every item is selected: it is set true for each
        // selected item and set false at the first unselected one, which also stops the loop. A
        // shop with a null or empty carts list keeps whatever flag it already had.
        if (datasBean.getCarts() != null) {
            for (int i = 0; i < datasBean.getCarts().size(); i++) {
                CartListModel.ListBean.CartsBean CartsBean = datasBean.getCarts().get(i);
                if (!CartsBean.getIsSelect()) {
                    datasBean.setIsSelect_shop(false);
                    break;
                } else {
                    datasBean.setIsSelect_shop(true);
                }
            }
        }
        // Captured at bind time, so the click below acts on the state the row was showing.
        final boolean isSelect_shop = datasBean.getIsSelect_shop();

        if (isSelect_shop) {
            groupViewHolder.ivSelect.setImageResource(R.mipmap.icon_gouxuan);
        } else {
            groupViewHolder.ivSelect.setImageResource(R.mipmap.icon_weixuan);
        }

        groupViewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all shops first, so tapping a shop leaves only that shop's items selected
                // (or none, if it was already fully selected). This assumes that shop's carts list
                // is non-null.
                clearOldData();
                if (isSelect_shop) {
                    datasBean.setIsSelect_shop(false);
                    List<CartListModel.ListBean.CartsBean> carts1 = datasBean.getCarts();
                    for (int k = 0; k < carts1.size(); k++) {
                        CartListModel.ListBean.CartsBean cartsBean11 = carts1.get(k);
                        cartsBean11.setIsSelect(false);
                    }
                } else {
                    datasBean.setIsSelect_shop(true);
                    List<CartListModel.ListBean.CartsBean> carts1 = datasBean.getCarts();
                    for (int k = 0; k < carts1.size(); k++) {
                        CartListModel.ListBean.CartsBean cartsBean11 = carts1.get(k);
                        cartsBean11.setIsSelect(true);
                    }
                }
                //刷新
                notifyDataSetChanged();
            }
        });

        // 任一商品未选中即结束整个判断
        checkAll:
        for (int i = 0; i < data.size(); i++) {
            // Select-all is true only if every item in every shop is selected. The labelled break
            // leaves both loops at the first unselected item; shops with a null carts list are
            // skipped.
            List<CartListModel.ListBean.CartsBean> carts = data.get(i).getCarts();
            if (carts != null) {
                for (int j = 0; j < carts.size(); j++) {
                    CartListModel.ListBean.CartsBean cartsBean2 = carts.get(j);
                    if (!cartsBean2.getIsSelect()) {
                        isSelectAll = false;
                        break checkAll;
                    } else {
                        isSelectAll = true;
                    }
                }
            }
        }
        //判断是否全选
        if (isSelectAll) {
            ivSelectAll.setBackgroundResource(R.mipmap.icon_gouxuan);
        } else {
            ivSelectAll.setBackgroundResource(R.mipmap.icon_weixuan);
        }

        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearOldData();
                // Flips the flag, then sets every item in every shop to match it. The next bind
                // works out the flag again from the items.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    for (int i = 0; i < data.size(); i++) {
                        List<CartListModel.ListBean.CartsBean> carts = data.get(i).getCarts();
                        if (carts != null) {
                            for (int j = 0; j < carts.size(); j++) {
                                CartListModel.ListBean.CartsBean cartsBean1 = carts.get(j);
                                cartsBean1.setIsSelect(true);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        List<CartListModel.ListBean.CartsBean> carts = data.get(i).getCarts();
                        if (carts != null) {
                            for (int j = 0; j < carts.size(); j++) {
                                CartListModel.ListBean.CartsBean cartsBean1 = carts.get(j);
                                cartsBean1.setIsSelect(false);
                            }
                        }
                    }
                }
                //刷新
                notifyDataSetChanged();
            }
        });

        // Starts from "¥0.00", so with no item selected the label shows zero. Each selected item
        // adds num × price and writes the label again, formatted to two decimals.
        total_price = 0.00;
        tvTotalPrice.setText("¥0.00");
        //总价钱
        for (int i = 0; i < data.size(); i++) {
            List<CartListModel.ListBean.CartsBean> carts = data.get(i).getCarts();
            if (carts != null) {
                for (int j = 0; j < carts.size(); j++) {
                    CartListModel.ListBean.CartsBean cartsBean1 = carts.get(j);
                    if (cartsBean1.getIsSelect()) {
                        String num = cartsBean1.getNum();
                        String price = cartsBean1.getPrice();
                        double number = Double.parseDouble(num);
                        double price1 = Double.parseDouble(price);
                        total_price += (number * price1);
                        // Pads to two decimals. For example, items 2 × "3.5" and 1 × "10" give
                        // 17.0, which is shown as "¥17.00".
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                        String total_price1 = df.format(total_price);//返回的是String类型
                        tvTotalPrice.setText("¥" + total_price1);
                    }
                }
            }
        }


        //结算
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First pass: keeps shop order and copies each shop that has at least one selected
                // item into a new ListBean holding only the shop id, the name and the selected
                // items. Shops with nothing selected are left out.
                List<CartListModel.ListBean> listBeans = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    List<CartListModel.ListBean.CartsBean> cartsItem = new ArrayList<>();
                    boolean isItemSelect = false;
                    CartListModel.ListBean storeBean = data.get(i);
                    List<CartListModel.ListBean.CartsBean> carts = storeBean.getCarts();
                    if (carts != null) {
                        for (int j = 0; j < carts.size(); j++) {
                            CartListModel.ListBean.CartsBean cartsBean1 = carts.get(j);
                            if (cartsBean1.getIsSelect() == true) {
                                isItemSelect = true;
                                cartsItem.add(cartsBean1);
                            }
                        }
                    }
                    // For example, shop A with items 1 (selected) and 2 (not) and shop B with no
                    // selection give one entry: A holding item 1.
                    if (isItemSelect) {
                        CartListModel.ListBean listBean = new CartListModel.ListBean();
                        listBean.setShopId(storeBean.getShopId());
                        listBean.setShopName(storeBean.getShopName());
                        listBean.setCarts(cartsItem);
                        listBeans.add(listBean);
                    }
                }

                //生成订单信息{商家，商品格式}
                if (listBeans.size() > 0) {
                    //商家对象
                    List<GoodsRequestModel.ListBean> listBeanList_result = new ArrayList<>();
                    //购物车id集合
                    List<Object> gwd = new ArrayList<>();
                    //遍历商家购物车
                    for (int i = 0; i < listBeans.size(); i++) {
                        //每遍历一个商家都要创建一个新的商家对象
                        GoodsRequestModel.ListBean listBean_for = new GoodsRequestModel.ListBean();
                        //商家name
                        listBean_for.setShopName(listBeans.get(i).getShopName());
                        //商品对象
                        List<GoodsRequestModel.ItemsBean> itemsBeanList = new ArrayList<>();

                        // Second pass: each selected item becomes an ItemsBean with cover, price,
                        // name and num, with getSpuId parsed to an int and stored as the sku id.
                        // Its cart id goes into gwd, in shop order and then item order.
                        for (int j = 0; j < listBeans.get(i).getCarts().size(); j++) {
                            //加gwd
                            gwd.add(listBeans.get(i).getCarts().get(j).getCartId());
                            //商品Item...........
                            GoodsRequestModel.ItemsBean itemsBean = new GoodsRequestModel.ItemsBean();
                            //{cover}
                            itemsBean.setCover(listBeans.get(i).getCarts().get(j).getCover());
                            //{money}
                            itemsBean.setMoney(listBeans.get(i).getCarts().get(j).getPrice());
                            //{name}
                            itemsBean.setName(listBeans.get(i).getCarts().get(j).getSpuName());
                            //spu_id
                            itemsBean.setSkuId(Integer.parseInt(listBeans.get(i).getCarts().get(j).getSpuId()));
                            //{num}
                            itemsBean.setNum(Integer.parseInt(listBeans.get(i).getCarts().get(j).getNum()));
                            //商品Item放进去
                            itemsBeanList.add(itemsBean);
                        }
                        //商品放进一个商家对象中
                        listBean_for.setItems(itemsBeanList);
                        //商品放进集合中
                        listBeanList_result.add(listBean_for);
                    }
                    // The cart ids are sent as one JSON array string rather than as a list.
                    String gwd_result = new Gson().toJson(gwd);
                    //存储到订单调用对象
                    GoodsRequestModel goodsRequestModel = new GoodsRequestModel();
                    goodsRequestModel.setCarts(gwd_result);
                    goodsRequestModel.setListBeans(listBeanList_result);
                    // Opens the order screen with the built request; nothing in the adapter's own
                    // selection state changes.
                    CreateOrderActivity.Companion.start(goodsRequestModel, context);
                } else {
                    // Reached only when no item anywhere is selected.
                    Toast.makeText(context, "请选择要购买的商品", Toast.LENGTH_SHORT).show();
                }

            }
        });
        return convertView;
    }

    /**
     * Resets every item in every shop to unselected. Each click handler calls this first, so a
     * click starts from an empty selection instead of adding to the old one. A shop with a null
     * carts list is skipped.
     */
    private void clearOldData() {
        for (CartListModel.ListBean bean : data) {
            if (bean.getCarts() != null) {
                for (CartListModel.ListBean.CartsBean cartBean : bean.getCarts()) {
                    cartBean.setIsSelect(false);
                }
            }
        }
    }

    /**
     * Returns 0 when the shop's carts list is null or empty, so getChildView is never asked for
     * children of such a shop.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return (data.get(groupPosition).getCarts() != null && data.get(groupPosition).getCarts().size() > 0) ? data.get(groupPosition).getCarts().size() : 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getCarts().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group only, so they repeat across groups.
        return childPosition;
    }

    /**
     * Binds one cart item row. The listeners capture groupPosition and childPosition as they are
     * at bind time, and these are sent to the host as they are.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        final CartListModel.ListBean datasBean = data.get(groupPosition);

        datasBean.getShopId();
        datasBean.getShopName();
        datasBean.getIsSelect_shop();

        // Recycling works as in the group rows; null name, price or num values are shown as empty
        // text.
        final CartListModel.ListBean.CartsBean CartsBean = datasBean.getCarts().get(childPosition);
        //商品图片
        String pic = CartsBean.getCover();

        CartsBean.getCartId();
        String productName = CartsBean.getSpuName();//商品名称
        String originalPrice = CartsBean.getPrice();//真正的价格
        String buy_number = CartsBean.getNum();//购买数量
        final boolean isSelect = CartsBean.getIsSelect();//是否选中

        Glide.with(context).load(pic).into(childViewHolder.ivPhoto);
        if (productName != null) {
            childViewHolder.tvName.setText(productName);
        } else {
            childViewHolder.tvName.setText("");
        }

        if (originalPrice != null) {
            childViewHolder.tvPriceValue.setText(originalPrice);
        } else {
            childViewHolder.tvPriceValue.setText("");
        }
        if (buy_number != null) {
            childViewHolder.tvEditBuyNumber.setText(buy_number);
        } else {
            childViewHolder.tvEditBuyNumber.setText("");
        }

        //判断是否是否选中
        if (isSelect == false) {
            childViewHolder.ivSelect.setImageResource(R.mipmap.icon_weixuan);
        } else {
            childViewHolder.ivSelect.setImageResource(R.mipmap.icon_gouxuan);
        }

        childViewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelect is the value from when the row was bound, so the item gets the opposite
                // of what the row showed.
                //取消选中时清空店铺选中
                CartsBean.setIsSelect(!isSelect);
                // Clears the shop flag only when deselecting. Selecting does not set it, because
                // the next group bind works it out from the items.
                if (isSelect) {
                    datasBean.setIsSelect_shop(false);
                }
                //刷新
                notifyDataSetChanged();
            }
        });

        childViewHolder.ivEditAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the quantity plus one, such as "4" → 5, to the listener. The adapter does
                // not write it to CartsBean, so the display changes only once the host updates the
                // data and refreshes.
                int num = Integer.parseInt(CartsBean.getNum()) + 1;
                if (mChangeCountListener != null) {
                    mChangeCountListener.onChangeCount(groupPosition, childPosition, num);
                }
            }
        });

        childViewHolder.ivEditSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(CartsBean.getNum());
                // The count never goes below 1: "3" sends 2, while at "1" only a toast is shown
                // and the listener is not called.
                if (num > 1) {
                    num = num - 1;
                    if (mChangeCountListener != null) {
                        mChangeCountListener.onChangeCount(groupPosition, childPosition, num);
                    }
                } else {
                    Toast.makeText(context, "商品不能再减少了", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //点击删除
        childViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Removal is left to the host; the adapter itself does not remove the item from
                // data or refresh.
                if (mDeleteListener != null) {
                    mDeleteListener.onDelete(groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not list-selectable; all interaction goes through the click listeners on the
        // row's inner views.
        return false;
    }

    /**
     * Caches the child layout's views once per inflated row; it is stored as the view's tag and
     * read back when a row is recycled.
     */
    static class ChildViewHolder {

        ImageView ivSelect;
        ImageView ivPhoto;
        ImageView ivDelete;
        TextView tvName;
        TextView tvPriceKey;
        TextView tvPriceValue;
        ImageView ivEditSubtract;
        TextView tvEditBuyNumber;
        ImageView ivEditAdd;

        ChildViewHolder(View rootView) {
            this.ivSelect = (ImageView) rootView.findViewById(R.id.iv_select);
            this.ivPhoto = (ImageView) rootView.findViewById(R.id.iv_photo);
            this.ivDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvPriceKey = (TextView) rootView.findViewById(R.id.tv_price_key);
            this.tvPriceValue = (TextView) rootView.findViewById(R.id.tv_price_value);
            this.ivEditSubtract = (ImageView) rootView.findViewById(R.id.iv_edit_subtract);
            this.tvEditBuyNumber = (TextView) rootView.findViewById(R.id.tv_edit_buy_number);
            this.ivEditAdd = (ImageView) rootView.findViewById(R.id.iv_edit_add);
        }
    }

    /**
     * Caches the group layout's views, where ll is the touch area that toggles the whole shop.
     */
    static class GroupViewHolder {
        ImageView ivSelect;
        TextView tvStoreName;
        ImageView ivShop;
        LinearLayout ll;

        GroupViewHolder(View rootView) {
            this.ivSelect = (ImageView) rootView.findViewById(R.id.iv_select);
            this.tvStoreName = (TextView) rootView.findViewById(R.id.tv_store_name);
            this.ivShop = (ImageView) rootView.findViewById(R.id.iv_shop);
            this.ll = (LinearLayout) rootView.findViewById(R.id.ll);
        }
    }

    /**
     * 删除接口
     */
    public interface OnDeleteListener {
        void onDelete(int groupPosition, int childPosition);
    }

    /**
     * Optional; with no listener set, delete taps do nothing.
     */
    private OnDeleteListener mDeleteListener;

    public void setOnDeleteListener(OnDeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }

    /**
     * 修改商品数量接口
     */
    public interface OnChangeCountListener {
        /**
         * Receives the requested new quantity; num is parsed each time, so a non-numeric num makes
         * the plus and minus taps throw.
         */
        void onChangeCount(int groupPosition, int childPosition, int newCount);

        /**
         * Called from setData with the summed unit count, each time a non-null list is set.
         */
        void onCountGet(int count);
    }

    /**
     * Optional; when null, plus and minus taps do nothing and setData reports no count.
     */
    private OnChangeCountListener mChangeCountListener;

    public void setOnChangeCountListener(OnChangeCountListener mChangeCountListener) {
        this.mChangeCountListener = mChangeCountListener;
    }
}
