/*
 * Tests adding goods to the cart from the goods details spec dialog, and editing quantities in
 * MainActivity's cart tab, against the backend. Each test starts from OrderTest's shopper setup.
 * Results are checked both on screen and through api, which reads the cart back from the backend.
 * Cart rows are found by the goods name shown in their tv_name.
 */
package com.draralix.www.client;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.good.GoodsDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.draralix.www.client.OrderTest.api;
import static com.draralix.www.client.OrderTest.quiet;
import static com.draralix.www.client.OrderTest.row;
import static com.draralix.www.client.OrderTest.shopper;
import static org.junit.Assert.assertEquals;

/** C1–C2: adding goods to the cart from the spec sheet, and the cart tab. */
public class CartTest extends AppTest {

    @Test
    public void c1AddToCartFromTheSpecSheet() throws Exception {
        shopper();
        // Opens the details screen directly with spuId 3 rather than through the home list.
        Activity details = launch(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("spuId", 3));
        await("the goods", () -> details.findViewById(R.id.container_guige) != null);
        click(details.findViewById(R.id.container_guige));
        click(lastDialog().findViewById(R.id.iv_jia));
        // An expected num of 2 means the dialog starts at 1 and the single plus tap above adds
        // one.
        click(lastDialog().findViewById(R.id.tv_add_car));
        awaitToast("添加成功");
        assertEquals("2", api("api/cart/listWithShop", "").getAsJsonObject().getAsJsonArray("list").get(0)
                .getAsJsonObject().getAsJsonArray("carts").get(0).getAsJsonObject().get("num").getAsString());
    }

    @Test
    public void c2ChangeQuantitiesAndDeleteInTheCartTab() throws Exception {
        shopper();
        // Seeds the cart through the backend so the tab opens with two lines: 2 of sku 301 and 1
        // of sku 101.
        api("api/cart/add", "skuId=301&num=2");
        api("api/cart/add", "skuId=101&num=1");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_04));
        ViewGroup list = main.findViewById(R.id.elv_shopping_car);
        await("the cart", () -> row(list, R.id.tv_name, "有机小白菜 500g") != null);
        quiet();

        click(row(list, R.id.tv_name, "有机小白菜 500g").findViewById(R.id.iv_edit_add));
        await("3 cabbages", () -> "3".equals(text(row(list, R.id.tv_name, "有机小白菜 500g").findViewById(R.id.tv_edit_buy_number))));
        // The badge sums quantities: 3 cabbages plus 1 pineapple gives 4.
        assertEquals("4", badge(main));

        click(row(list, R.id.tv_name, "海南金钻凤梨 2个装").findViewById(R.id.iv_edit_subtract));
        // The pineapple line holds 1, so subtracting is refused with a toast instead of reaching
        // 0.
        awaitToast("商品不能再减少了");

        click(row(list, R.id.tv_name, "海南金钻凤梨 2个装").findViewById(R.id.iv_delete));
        assertEquals("是否删除购物车中的该商品？", text(lastDialog().findViewById(R.id.dialog_content)));
        click(lastDialog().findViewById(R.id.button_confirm));
        await("the pineapple gone", () -> row(list, R.id.tv_name, "海南金钻凤梨 2个装") == null);
        // Only the 3 cabbages remain after the deletion, so the badge drops to 3.
        assertEquals("3", badge(main));
    }

    /** The cart tab's count badge. */
    private static String badge(Activity main) {
        // tv_num is looked up in rb_04's parent because the badge sits beside the tab button, not
        // inside it.
        return text(((View) main.findViewById(R.id.rb_04).getParent()).findViewById(R.id.tv_num));
    }
}
