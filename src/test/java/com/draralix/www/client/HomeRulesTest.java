package com.draralix.www.client;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.draralix.www.client.ui.good.GoodsDetailsActivity;
import com.draralix.www.client.ui.home.GoodsSpuActivity;

import com.draralix.www.client.model.response.HomeGoodsModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.draralix.www.client.GoodsTest.page;
import static com.draralix.www.client.HomeTest.data;
import static com.draralix.www.client.HomeTest.findText;
import static com.draralix.www.client.HomeTest.goodsNames;
import static com.draralix.www.client.HomeTest.loaded;
import static com.draralix.www.client.HomeTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the home and goods jobs rest on: sort orders, the spec choice that makes a sku, prices as shown. */
public class HomeRulesTest extends AppTest {

    static <T extends android.app.Activity> T open(Class<T> cls, Intent extras) throws Exception {
        return cls.cast(launch(extras.setClass(RuntimeEnvironment.getApplication(), cls)));
    }

    /** Each sort tab of a goods list sends its own order, the second tap the other direction. */
    @Test
    public void sortTabsOfAGoodsList() throws Exception {
        GoodsSpuActivity list = open(GoodsSpuActivity.class, new Intent().putExtra("title", "优品生活馆").putExtra("shopId", "1003"));
        RecyclerView goods = loaded(list.getWindow().getDecorView(), R.id.recyclerView, 3);
        // each order differs from the one before, so every wait sees its own answer
        String[][] taps = {
                {"ll_money", "[快充数据线 1.5米, 天然洗衣液 2kg, 纯棉短袖T恤]"},
                {"ll_money", "[纯棉短袖T恤, 天然洗衣液 2kg, 快充数据线 1.5米]"},
                {"ll_time", "[天然洗衣液 2kg, 快充数据线 1.5米, 纯棉短袖T恤]"},
                {"ll_time", "[纯棉短袖T恤, 快充数据线 1.5米, 天然洗衣液 2kg]"},
        };
        for (String[] tap : taps) {
            click(list.findViewById(list.getResources().getIdentifier(tap[0], "id", list.getPackageName())));
            await(tap[0] + " " + tap[1], () -> tap[1].equals(goodsNames(goods)));
        }
        assertEquals("¥19.90", rowText(goods, 1, R.id.tv_price));
        // sales as the stand-in counts them (other tests' orders move them)
        click(list.findViewById(R.id.ll_num));
        await("by sales, up", () -> sold(goods).equals(sold(goods).stream().sorted().collect(Collectors.toList())));
        click(list.findViewById(R.id.ll_num));
        await("by sales, down", () -> sold(goods).equals(sold(goods).stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList())));
    }

    static List<Integer> sold(RecyclerView goods) {
        return data(goods).stream().map(g -> Integer.parseInt(((HomeGoodsModel) g).getSoldTotal())).collect(Collectors.toList());
    }

    /** The sheet's price and the sku it buys follow the chosen value of every spec group. */
    @Test
    public void specChoiceMakesTheSku() throws Exception {
        String token = loginAs(newPhone());
        GoodsDetailsActivity details = open(GoodsDetailsActivity.class, new Intent().putExtra("spuId", 2));
        click(page(details).findViewById(R.id.container_guige));
        Dialog sheet = lastDialog();
        ViewGroup specs = sheet.findViewById(R.id.ll_spu_item);
        assertEquals("￥59.00", text(sheet.findViewById(R.id.tv_price)));
        click(findText(specs, "2斤"));
        assertEquals("￥112.00", text(sheet.findViewById(R.id.tv_price)));
        click(findText(specs, "礼盒"));
        assertEquals("￥125.00", text(sheet.findViewById(R.id.tv_price)));
        click(findText(specs, "1斤"));
        assertEquals("￥69.00", text(sheet.findViewById(R.id.tv_price)));
        click(sheet.findViewById(R.id.iv_jia));
        click(sheet.findViewById(R.id.tv_add_car));
        awaitToast("添加成功");
        String cart = BackendProcess.post("api/cart/listWithShop", "token=" + token);
        assertTrue(cart, cart.contains("\"skuId\":\"202\"") && cart.contains("\"num\":\"2\""));
    }

    /** The quantity in the spec sheet may reach the stock, not pass it. */
    @Test
    public void quantityReachesTheStock() throws Exception {
        loginAs(newPhone());
        String stock = MeTest.api("api/goods_spu/get", "spuId=4").getAsJsonObject().get("stock").getAsString();
        GoodsDetailsActivity details = open(GoodsDetailsActivity.class, new Intent().putExtra("spuId", 4));
        click(page(details).findViewById(R.id.container_guige));
        Dialog sheet = lastDialog();
        for (int i = 1; i < Integer.parseInt(stock); i++) click(sheet.findViewById(R.id.iv_jia));
        assertEquals(stock, text(sheet.findViewById(R.id.tv_num)));
        click(sheet.findViewById(R.id.iv_jia));
        assertEquals("库存不足", lastToast());
        assertEquals(stock, text(sheet.findViewById(R.id.tv_num)));
    }
}
