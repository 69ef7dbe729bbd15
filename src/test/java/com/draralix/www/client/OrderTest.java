package com.draralix.www.client;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.draralix.www.client.model.cache.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** C3–C4, O1–O9: checkout, payment, the order screens, paying a shop in store, prize orders. */
public class OrderTest extends AppTest {

    static final String PAY_PASSWORD = "123456";

    /** A new logged-in user with an address in 深圳市, the pay password PAY_PASSWORD and 500.00 on the balance. */
    static void shopper() throws Exception {
        String phone = newPhone();
        loginAs(phone);
        api("api/address/update", "man=张三&phone=" + phone + "&province=广东省&city=深圳市&district=南山区&address=科技园1号");
        BackendProcess.post("api/main/getPhoneCode", "phone=" + phone + "&countryCode=086");
        api("api/user/setPayPassword", "code=" + BackendProcess.smsCode(phone) + "&payPassword="
                + com.draralix.www.client.utils.DubSha1Md5.MD5(PAY_PASSWORD));
        String recharge = api("api/money_recharge/create", "amount=500&paymentMethod=alipay")
                .getAsJsonObject().get("money_recharge_id").getAsString();
        BackendProcess.post("stub/notify", "tradeNo=M" + recharge);
        UserManager.loadData();
        await("the pay password flag", () -> "1".equals(UserManager.getUser().getPayPasswordFlag()));
    }

    /** A call to the stand-in as the logged-in user; returns its data, failing on a refusal. */
    static JsonElement api(String path, String form) throws Exception {
        JsonObject answer = JsonParser.parseString(BackendProcess.post(path,
                form + "&token=" + SPUtils.getInstance().getString("token"))).getAsJsonObject();
        assertEquals(path + ": " + answer.get("msg"), "SUCCESSS", answer.get("status").getAsString());
        return answer.get("data");
    }

    /** Runs the main looper for ms of its clock (for the screens' postDelayed steps). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The row of a list whose view id shows text, or null. */
    static View row(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
