/*
 * Drives the VIP centre, the lucky wheel and the promotion centre, each reached from the Me tab
 * after logging in a fresh phone number. Screens are opened with MeTest's open, which takes a
 * source activity and either a view or a view id and returns the screen that follows. Views are
 * read through v, rows and row. The backend is seeded through api, paidOrder and BackendProcess,
 * and each test waits with await for asynchronously loaded values before asserting on them.
 * Points, redemption records and promoter links exist only on the backend, so each test also
 * checks that the screens reflect them.
 */
package com.draralix.www.client;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.ui.me.ChoujiangActivity;
import com.draralix.www.client.ui.me.PopularizeCenterActivity;
import com.draralix.www.client.ui.me.PromotionListActivity;
import com.draralix.www.client.ui.me.vip.ConversionDetailsActivity;
import com.draralix.www.client.ui.me.vip.VipListActivity;

import org.junit.Test;

import java.net.URLEncoder;
import java.time.Duration;

import static com.draralix.www.client.MeTest.api;
import static com.draralix.www.client.MeTest.main;
import static com.draralix.www.client.MeTest.open;
import static com.draralix.www.client.MeTest.openMe;
import static com.draralix.www.client.MeTest.paidOrder;
import static com.draralix.www.client.MeTest.row;
import static com.draralix.www.client.MeTest.rows;
import static com.draralix.www.client.MeTest.pages;
import static com.draralix.www.client.MeTest.type;
import static com.draralix.www.client.MeTest.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP centre (A1), the lucky wheel (A2) and the promotion centre (P1), reached from the Me tab. */
public class VipTest extends AppTest {

    // A1: points from a paid order redeem a gift; the record and its details follow
    @Test
    public void a1RedeemGiftAndRecords() throws Exception {
        loginAs(newPhone());
        // The paid order is what gives the fresh user points; the test later waits for at least
        // 250 of them.
        paidOrder("204", 2);
        View me = openMe();
        FragmentActivity vip = (FragmentActivity) open(main, me.findViewById(R.id.tv_04));
        // Points arrive asynchronously, so the test first waits for 250 and then reads the exact
        // figure to check the deduction against.
        await("the points", () -> Integer.parseInt(text(v(vip, R.id.tv_integral))) >= 250);
        int points = Integer.parseInt(text(v(vip, R.id.tv_integral)));
        // The gifts for points are in the second page (index 1) of the VIP centre's pager.
        RecyclerView gifts = pages(vip).get(1).findViewById(R.id.recycler_view);
        await("the gifts for points", () -> rows(gifts) == 2);
        assertEquals("帆布购物袋", text(row(gifts, 0).findViewById(R.id.tv_goods_name)));
        Activity gift = open(vip, row(gifts, 0));
        assertEquals("200积分兑换", text(v(gift, R.id.tv_credit_score)));
        // The redemption screen fills in the user's default address by itself before it can be
        // submitted.
        await("the default address", () -> text(v(gift, R.id.tv_name)).startsWith("张三"));
        click(v(gift, R.id.tv_sure));
        awaitToast("兑换成功");
        // Redeeming deducts the 200 points shown, for example 250 becomes 50.
        await("the points left", () -> text(v(vip, R.id.tv_integral)).equals(String.valueOf(points - 200)));

        Activity records = open(vip, R.id.tv_conversion_list);
        RecyclerView orders = v(records, R.id.recycler_view);
        await("the record", () -> rows(orders) == 1);
        // The single record repeats the "200积分兑换" price of the redeemed gift.
        assertEquals("200积分兑换", text(row(orders, 0).findViewById(R.id.tv_creditScore)));
        Activity details = open(records, row(orders, 0));
        assertTrue(details instanceof ConversionDetailsActivity);
        assertEquals("订单状态：待发货", text(v(details, R.id.tv_status_text)));
        // The details line joins the recipient's name, the +86 prefix and the phone number with
        // spaces.
        assertEquals("张三 +86 13812345678", text(v(details, R.id.tv_name)));
    }

    // A1: applying for VIP (with its checks), the business card with its share QR, the members page
    @Test
    public void a1ApplyVipCardAndMembers() throws Exception {
        loginAs(newPhone());
        View me = openMe();
        Activity vip = open(main, me.findViewById(R.id.tv_04));
        Activity apply = open(vip, R.id.rl_apply_vip);
        type(apply, R.id.et_name, "赵六");
        // Ten digits are rejected with the toast below; the 11-digit number typed next is
        // accepted.
        type(apply, R.id.et_phone, "1381234567");
        click(v(apply, R.id.tv_apply));
        assertEquals("请输入正确手机号", lastToast());
        type(apply, R.id.et_phone, "13812345678");
        type(apply, R.id.et_address, "南山区");
        Activity agreement = open(apply, R.id.tv_protocol);
        // The agreement page loads in a web view, and MeTest.html reads its content once loading
        // has finished.
        await("the user agreement", () -> MeTest.html(v(agreement, R.id.web_view)).contains("用户服务协议"));
        // The agreement box is ticked before the second apply, which then succeeds.
        click(v(apply, R.id.cb_protocol));
        click(v(apply, R.id.tv_apply));
        awaitToast("申请成功");

        Activity card = open(vip, R.id.rl_calling_card);
        assertEquals("会员等级：普通会员", text(v(card, R.id.tv_vip_level)));
        // The QR image is set asynchronously, so the test waits for a drawable rather than
        // checking right after opening.
        await("the QR code", () -> ((ImageView) v(card, R.id.iv_qr_code)).getDrawable() != null);
        assertTrue(open(vip, R.id.rl_my_vip) instanceof VipListActivity);
    }

    // A2: each spin's result comes from the stand-in; the chances run out
    @Test
    public void a2LuckyWheel() throws Exception {
        loginAs(newPhone());
        View me = openMe();
        Activity vip = open(main, me.findViewById(R.id.tv_04));
        Activity wheel = open(vip, R.id.tv_zhuan);
        assertTrue(wheel instanceof ChoujiangActivity);
        // A new user starts with three spins.
        await("the chances", () -> text(v(wheel, R.id.tv_lottery_total)).equals("剩余3次抽奖机会"));
        // Three spins, each lowering the counter by one, from 2 down to 0.
        for (int left = 2; left >= 0; left--) {
            Dialog before = lastDialog();
            String expected = "剩余" + left + "次抽奖机会";
            click(v(wheel, R.id.zhizhen_container));
            await("the spin", () -> text(v(wheel, R.id.tv_lottery_total)).equals(expected));
            // Advancing the main looper by 3100 ms runs the delayed work posted by the spin, which
            // can show a prize dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
            // A prize dialog appears only when it differs from the last dialog before the spin; it
            // is checked and then closed with tv_right.
            if (lastDialog() != before) {
                assertTrue(text(lastDialog().findViewById(R.id.tv_content)).startsWith("恭喜您获得 "));
                click(lastDialog().findViewById(R.id.tv_right));
            }
        }
        click(v(wheel, R.id.zhizhen_container));
        // A fourth spin, with no chances left, gives only the toast.
        awaitToast("抽奖次数已用完");
    }

    // P1: an approved promoter's QR code and the people who joined through it
    @Test
    public void p1PromotionCentre() throws Exception {
        String promoter = newPhone();
        loginAs(promoter);
        String promoterId = UserManager.getUser().getUserId();
        // The promoter's request is created as the promoter and then approved through the
        // stub/review endpoint with agree=1.
        String requestId = api("api/promoter_request/create", "name=孙七&phone=13812345678&address=南山区")
                .getAsJsonObject().get("requestId").getAsString();
        BackendProcess.post("stub/review", "kind=promoter&agree=1&id=" + requestId);
        String member = newPhone();
        loginAs(member);
        // The member registers a share relation from a link carrying the promoter's userId, which
        // ties them to the promoter.
        api("api/share_relation/create", "link=" + URLEncoder.encode(
                "shuangpcapp://main/register?promote_type=user&shareUserId=" + promoterId, "UTF-8"));
        // The test logs in as the promoter again, since the promotion centre shows the promoter's
        // own data.
        loginAs(promoter);

        View me = openMe();
        Activity centre = open(main, me.findViewById(R.id.tv_05));
        assertTrue(centre instanceof PopularizeCenterActivity);
        assertEquals("我是推广员", text(v(centre, R.id.tv_title)));
        await("the QR code", () -> ((ImageView) v(centre, R.id.iv_qr_code)).getDrawable() != null);
        Activity members = open(centre, R.id.tv_list);
        assertTrue(members instanceof PromotionListActivity);
        RecyclerView list = v(members, R.id.recycler_view);
        await("the member", () -> rows(list) == 1);
        // The member's default name is "用户" plus the phone from its eighth character on, for
        // example 13812345678 gives 用户5678.
        assertEquals("用户" + member.substring(7), text(row(list, 0).findViewById(R.id.tv_name)));
    }
}
