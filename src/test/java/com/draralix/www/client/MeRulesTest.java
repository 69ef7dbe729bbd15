/*
 * Robolectric tests of the rules behind the Me tab's address, gift and VIP screens, driven through
 * the helpers in MeTest. Each test logs in first, because api sends the stored token; it then
 * seeds the backend with api and opens the Me tab with openMe, which also sets MeTest.main for the
 * open(main, …) calls that follow. Screens are walked with open and back, and list rows are read
 * with row and rows. Results that arrive asynchronously are waited for with await or awaitToast,
 * while checks the screen makes locally are read at once with lastToast.
 */
package com.draralix.www.client;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draralix.www.client.ui.me.vip.VipApplyActivity;

import org.junit.Test;

import static com.draralix.www.client.MeTest.api;
import static com.draralix.www.client.MeTest.back;
import static com.draralix.www.client.MeTest.main;
import static com.draralix.www.client.MeTest.open;
import static com.draralix.www.client.MeTest.openMe;
import static com.draralix.www.client.MeTest.pages;
import static com.draralix.www.client.MeTest.row;
import static com.draralix.www.client.MeTest.rows;
import static com.draralix.www.client.MeTest.type;
import static com.draralix.www.client.MeTest.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the Me jobs rest on: default addresses and address editing, the VIP and gift redemption branches. */
public class MeRulesTest extends AppTest {

    /**
     * A row counts as the default when its iv_default marker is disabled, not when it is hidden.
     * The list must already hold that position, because row lays the list out and reads that
     * position's holder.
     */
    private static boolean isDefault(RecyclerView list, int position) {
        return !row(list, position).findViewById(R.id.iv_default).isEnabled();
    }

    // The first address is the default; another can be made default; deleting the default passes it on;
    // an edit keeps the typed detail line, and the form refuses a missing or short phone number
    @Test
    public void addressDefaultingAndEditing() throws Exception {
        loginAs(newPhone());
        // Both addresses are created before the screen opens, so the first fetch loads them. The
        // first one created is expected to be the default, as the assertions below check.
        api("api/address/update", "man=甲&phone=13811111111&province=广东省&city=深圳市&district=南山区&address=一号");
        api("api/address/update", "man=乙&phone=13822222222&province=广东省&city=深圳市&district=福田区&address=二号");
        View me = openMe();
        Activity profile = open(main, me.findViewById(R.id.iv_avatar));
        Activity addresses = open(profile, R.id.tv_address);
        RecyclerView list = v(addresses, R.id.recycler_view);
        await("two addresses", () -> rows(list) == 2);
        assertTrue(isDefault(list, 0));
        assertFalse(isDefault(list, 1));

        // Tapping the marker of the second row makes it the default; the first row must then lose
        // its default state.
        click(row(list, 1).findViewById(R.id.iv_default));
        awaitToast("设置成功");
        await("the new default", () -> isDefault(list, 1) && !isDefault(list, 0));
        // This deletes the current default at position 1. The one address left at position 0 must
        // then take over as the default.
        click(row(list, 1).findViewById(R.id.iv_delete));
        awaitToast("删除成功");
        await("the default passed on", () -> rows(list) == 1 && isDefault(list, 0));

        Activity form = open(addresses, row(list, 0).findViewById(R.id.iv_edit));
        // The edit form is prefilled with the stored detail line only; province, city and district
        // are not part of it.
        assertEquals("一号", text(v(form, R.id.et_address_detail)));
        // An empty phone and a 10-digit phone are each refused by the form itself, so lastToast is
        // read straight away without awaiting.
        type(form, R.id.et_phone, "");
        click(v(form, R.id.tv_sure));
        assertEquals("请输入手机号", lastToast());
        type(form, R.id.et_phone, "1381111111");
        click(v(form, R.id.tv_sure));
        assertEquals("手机号必须11位", lastToast());
        type(form, R.id.et_phone, "13811111112");
        type(form, R.id.et_address_detail, "一号二楼");
        click(v(form, R.id.tv_sure));
        // The form finishes only after the save succeeds. back then hands its result to the
        // address list, which is what makes the list show the edit.
        await("the saved form", form::isFinishing);
        back(addresses, form);
        // endsWith is used because the row puts province, city and district in front of the detail
        // line.
        await("the edited address", () -> text(row(list, 0).findViewById(R.id.tv_address)).endsWith("一号二楼"));
        assertEquals("13811111112", text(row(list, 0).findViewById(R.id.tv_phone)));
        assertTrue(isDefault(list, 0));
    }

    // Redeeming needs an address (picked one shows), and each tab charges its own score: likes, received likes
    @Test
    public void giftRedemptionBranches() throws Exception {
        loginAs(newPhone());
        View me = openMe();
        FragmentActivity vip = (FragmentActivity) open(main, me.findViewById(R.id.tv_04));
        // Page index 0 of the VIP screen is the list of gifts paid with likes. Row 1 is the gift
        // that costs 50 likes.
        RecyclerView likeGifts = pages(vip).get(0).findViewById(R.id.recycler_view);
        await("the gifts for likes", () -> rows(likeGifts) == 2);
        Activity gift = open(vip, row(likeGifts, 1));
        assertEquals("50点赞兑换", text(v(gift, R.id.tv_credit_score)));
        // With no address, the address line is hidden and the add-address prompt is shown instead.
        // Confirming in that state is refused locally.
        await("the add-address prompt", () -> v(gift, R.id.tv_address).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, v(gift, R.id.tv_add_address).getVisibility());
        click(v(gift, R.id.tv_sure));
        assertEquals("请选择收货地址", lastToast());

        // The address is created after the gift screen opened, so the picker's own fetch is the
        // one that finds it.
        api("api/address/update", "man=丙&phone=13833333333&province=广东省&city=深圳市&district=南山区&address=三号");
        Activity picker = open(gift, R.id.cl_address);
        RecyclerView list = v(picker, R.id.recycler_view);
        await("the address", () -> rows(list) == 1);
        click(row(list, 0));
        back(gift, picker);
        assertEquals(View.VISIBLE, v(gift, R.id.tv_address).getVisibility());
        // The picked address shows its name and phone joined by two spaces.
        assertEquals("丙  13833333333", text(v(gift, R.id.tv_name)));
        assertEquals(View.GONE, v(gift, R.id.tv_add_address).getVisibility());
        click(v(gift, R.id.tv_sure));
        // A new account is short by the gift's full price of 50.
        awaitToast("点赞数不足，还差50");

        // Page index 2 is the list of gifts paid with received likes. This gift screen fills in
        // the default address on its own, which here is the one address made above.
        RecyclerView likedGifts = pages(vip).get(2).findViewById(R.id.recycler_view);
        await("the gifts for received likes", () -> rows(likedGifts) == 1);
        Activity liked = open(vip, row(likedGifts, 0));
        await("the default address", () -> text(v(liked, R.id.tv_name)).startsWith("丙"));
        click(v(liked, R.id.tv_sure));
        awaitToast("获赞数不足，还差20");
    }

    // Applying for VIP is open below super member level only
    @Test
    public void vipApplyOnlyBelowSuperMember() throws Exception {
        // This fixed account is expected to be at super member level already, so tapping the apply
        // tile must only show a toast.
        loginAs("13900139000");
        View me = openMe();
        Activity vip = open(main, me.findViewById(R.id.tv_04));
        click(v(vip, R.id.rl_apply_vip));
        assertEquals("你已是超级会员了", lastToast());
        // Every intent started from the VIP screen is drained. A started intent with no component
        // maps to "" and passes; only a start of VipApplyActivity fails the test.
        for (Intent started; (started = shadowOf(vip).getNextStartedActivity()) != null; ) {
            assertNotEquals(VipApplyActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName());
        }
    }
}
