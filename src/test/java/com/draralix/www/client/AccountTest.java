/*
 * Robolectric tests that drive the app's account screens end to end against the backend that
 * BackendProcess reaches. After each step they check toasts, finishing activities and the cached
 * user in UserManager. Most tests start from meTab, which opens MainActivity through the splash
 * agreement and keeps its controller in mainController for later pause and resume. The helpers
 * registered, logsIn and sendCode talk to the backend directly to prepare accounts, read sent
 * codes and confirm that a password change took effect. The last tests check the password rules,
 * the password hash and the signing done by HttpParamInterceptor without any screen.
 */
package com.draralix.www.client;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.draralix.www.client.app.data.api.model.event.LoginStateChange;
import com.draralix.www.client.di.HttpParamInterceptor;
import com.draralix.www.client.fragment.me.MeFragment;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.SplashActivity;
import com.draralix.www.client.ui.login.CodeLoginActivity;
import com.draralix.www.client.ui.login.FindPswActivity;
import com.draralix.www.client.ui.login.PswLoginActivity;
import com.draralix.www.client.ui.login.RegistActivity;
import com.draralix.www.client.ui.me.bank.BankActivity;
import com.draralix.www.client.utils.DubSha1Md5;
import com.draralix.www.client.utils.PwdCheckUtil;
import com.draralix.www.client.view.input.VerifyCodeInputView;
import com.draralix.www.client.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs L1–L9, and the request signing, password rules and login gate they rest on. */
public class AccountTest extends AppTest {

    /**
     * Set by meTab and read by tests that pause and resume MainActivity to make the Me tab
     * refresh. It holds the activity from the latest meTab call only.
     */
    private ActivityController<MainActivity> mainController;

    /** Splash → agreement (agree or not) → MainActivity, on the Me tab. */
    private MainActivity meTab(boolean agree) throws Exception {
        // location allowed before, so the home tab asks for nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The splash shows the agreement dialog at once, and both agreeing and declining lead on
        // to MainActivity.
        SplashActivity splash = launch(SplashActivity.class);
        click(lastDialog().findViewById(agree ? R.id.button_confirm : R.id.button_cancel));
        // Idling the main looper for one second lets the splash start its next activity, whose
        // intent then builds MainActivity through create, start and resume.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        click(mainController.get().findViewById(R.id.rb_05));
        return mainController.get();
    }

    /** The Me tab's own views (other tabs reuse some of its ids). */
    private static View me(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        throw new AssertionError("no Me tab");
    }

    /** Me tab → settings, as the user now logged in as phone. */
    private Activity setting(String phone) throws Exception {
        // Logs in before MainActivity opens, so the Me tab shows that user from the start.
        loginAs(phone);
        MainActivity main = meTab(true);
        click(me(main).findViewById(R.id.iv_setting));
        return next(main);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Creates an account through the backend API alone: it requests a code, reads it back with
     * smsCode, then registers with the MD5 hash of psw as both the password and its repeat, so UI
     * tests can start from an existing user.
     */
    private static String registered(String psw) throws Exception {
        String phone = newPhone();
        BackendProcess.post("api/main/getPhoneCode", "phone=" + phone + "&countryCode=086");
        String md5 = DubSha1Md5.MD5(psw);
        BackendProcess.post("api/main/registerByPhone", "phone=" + phone + "&code=" + BackendProcess.smsCode(phone)
                + "&countryCode=086&password=" + md5 + "&rePassword=" + md5 + "&inviteCode=");
        return phone;
    }

    private static boolean logsIn(String phone, String psw) throws Exception {
        // The password goes over the wire as DubSha1Md5.MD5 hex, as in registered, and a reply
        // containing SUCCESSS counts as a login.
        return BackendProcess.post("api/main/loginByPhone", "phone=" + phone + "&password=" + DubSha1Md5.MD5(psw)
                + "&countryCode=086").contains("SUCCESSS");
    }

    /** Types the code the stand-in sent to phone after tapping the send button. */
    private static void sendCode(Activity a, int codeButton, int codeField, String phone) throws Exception {
        click(a.findViewById(codeButton));
        // Waits for the code-sent toast before reading the code, so smsCode finds the one the
        // backend just issued.
        await("the code", () -> lastToast() != null && lastToast().contains("验证码") && lastToast().contains("成功"));
        type(a, codeField, BackendProcess.smsCode(phone));
    }

    private static Activity codeLoginFromMe(MainActivity main) throws Exception {
        click(me(main).findViewById(R.id.iv_avatar));
        return next(main);
    }

    @Test // L1
    public void codeLoginFromMeTab() throws Exception {
        // Declining here lets the login screen ask for the agreement again below.
        MainActivity main = meTab(false);
        Activity login = codeLoginFromMe(main);
        assertTrue(login instanceof CodeLoginActivity);
        click(lastDialog().findViewById(R.id.button_cancel)); // the agreement, declined again
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入正确手机号", lastToast());

        String phone = newPhone();
        type(login, R.id.ed_phone, phone);
        click(login.findViewById(R.id.tv_code));
        awaitToast("验证码发送成功");
        // The wrong code is only rejected after a request, hence awaitToast rather than
        // assertEquals.
        type(login, R.id.ed_varicode, "000000x");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login.findViewById(R.id.tv_login));
        awaitToast("验证码错误");
        type(login, R.id.ed_varicode, BackendProcess.smsCode(phone));
        click(login.findViewById(R.id.tv_login));
        awaitToast("登录成功");
        assertTrue(login.isFinishing());
        await("the profile", () -> phone.equals(UserManager.getUser().getPhone()));
        // Pausing and resuming MainActivity makes the Me tab reload the profile. The nickname is
        // 用户 plus the last four digits of the eleven-digit phone; for example, 13800138000 gives
        // 用户8000.
        mainController.pause().resume();
        await("the Me tab", () -> text(me(main).findViewById(R.id.v_nickname)).equals("用户" + phone.substring(7)));

        // declining the agreement anywhere leaves it to be asked again at the next start
        launch(SplashActivity.class);
        assertTrue(lastDialog().isShowing());
    }

    @Test // L2
    public void passwordLogin() throws Exception {
        Activity code = codeLoginFromMe(meTab(true));
        click(code.findViewById(R.id.tv_login_psw));
        Activity psw = next(code);
        assertTrue(psw instanceof PswLoginActivity);
        // The steps rely on 13800138000 logging in with abc12345 and not with abc12346.
        type(psw, R.id.ed_phone, "13800138000");
        click(psw.findViewById(R.id.tv_login));
        // An empty password is rejected before any request, so the toast is checked at once.
        assertEquals("密码不能为空", lastToast());
        type(psw, R.id.ed_psw, "abc12346");
        click(psw.findViewById(R.id.tv_login));
        awaitToast("手机号或密码错误");
        type(psw, R.id.ed_psw, "abc12345");
        click(psw.findViewById(R.id.tv_login));
        awaitToast("登录成功");
        // A password login finishes both the password screen and the code screen under it.
        assertTrue(psw.isFinishing() && code.isFinishing());
        await("the profile", () -> "13800138000".equals(UserManager.getUser().getPhone()));
    }

    @Test // L3: WeChat answers its entry activity with the auth code; the login screen trades it
    public void weChatLogin() throws Exception {
        Activity login = codeLoginFromMe(meTab(true));
        // Tapping the icon only starts the SDK request; the test plays the reply itself below.
        click(login.findViewById(R.id.iv_weixin));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // The code is unique per run. errCode 0 is ERR_OK, the only case in which WXEntryActivity
        // posts the code.
        resp.code = "code" + System.nanoTime();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // onResp posts NotifyWxCode and finishes, and the login screen, still open, trades the
        // code and shows the login toast.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        awaitToast("登录成功");
        assertTrue(login.isFinishing());
        await("the profile", () -> UserManager.getUser().getName() != null && UserManager.getUser().getName().startsWith("微信用户"));
    }

    @Test // L4
    public void register() throws Exception {
        Activity code = codeLoginFromMe(meTab(true));
        click(code.findViewById(R.id.tv_regist));
        Activity reg = next(code);
        assertTrue(reg instanceof RegistActivity);
        click(reg.findViewById(R.id.tv_regist));
        assertEquals("请输入11位手机号", lastToast());
        String phone = newPhone();
        type(reg, R.id.ed_phone, phone);
        sendCode(reg, R.id.tv_code, R.id.ed_varicode, phone);
        // Digits alone are one kind of character, so 12345678 fails the two-kind rule while
        // pass1234 passes it.
        type(reg, R.id.ed_psw, "12345678");
        click(reg.findViewById(R.id.tv_regist));
        assertEquals("密码长度8~32位，必须包括数字、字母、符号至少两种", lastToast());
        type(reg, R.id.ed_psw, "pass1234");
        click(reg.findViewById(R.id.tv_regist));
        awaitToast("注册成功");
        assertTrue(reg.isFinishing() && code.isFinishing());
        await("the profile", () -> phone.equals(UserManager.getUser().getPhone()));
        // Logging in over the API confirms the password was stored, not just accepted by the
        // screen.
        assertTrue(logsIn(phone, "pass1234"));
    }

    @Test // L5: code login → password login → forgot password
    public void resetForgottenPassword() throws Exception {
        String phone = registered("old12345");
        Activity code = codeLoginFromMe(meTab(true));
        click(code.findViewById(R.id.tv_login_psw));
        Activity psw = next(code);
        click(psw.findViewById(R.id.tv_forget));
        Activity find = next(psw);
        assertTrue(find instanceof FindPswActivity);
        type(find, R.id.ed_phone, phone);
        // With a phone but no code, the reset is refused before any request.
        click(find.findViewById(R.id.tv_regist));
        assertEquals("请输入验证码", lastToast());
        sendCode(find, R.id.tv_code, R.id.ed_varicode, phone);
        type(find, R.id.ed_psw, "new12345");
        click(find.findViewById(R.id.tv_regist));
        awaitToast("重置成功，请登录");
        assertTrue(find.isFinishing());
        assertTrue(logsIn(phone, "new12345"));
        // The old password must stop working, not only the new one start working.
        assertFalse(logsIn(phone, "old12345"));
    }

    @Test // L6
    public void changeLoginPassword() throws Exception {
        String phone = registered("old12345");
        Activity setting = setting(phone);
        click(setting.findViewById(R.id.tv_modification_psd));
        Activity change = next(setting);
        click(change.findViewById(R.id.tv_change_psd));
        assertEquals("旧密码不能为空", lastToast());
        // Both fields are filled, so the wrong old password reaches the backend check.
        type(change, R.id.et_old_psd, "wrong123");
        type(change, R.id.et_new_psd, "new12345");
        click(change.findViewById(R.id.tv_change_psd));
        awaitToast("原密码错误");
        type(change, R.id.et_old_psd, "old12345");
        click(change.findViewById(R.id.tv_change_psd));
        // On success the change screen finishes and opens a result page whose text is checked
        // next.
        await("the success page", change::isFinishing);
        Activity done = next(change);
        assertEquals("修改密码成功！\n请您使用新密码进行登录", text(done.findViewById(R.id.tv_content)));
        assertTrue(logsIn(phone, "new12345"));
    }

    @Test // L7: a new user sets a pay password, with the code sent to the phone
    public void setPayPassword() throws Exception {
        String phone = newPhone();
        Activity setting = setting(phone);
        click(setting.findViewById(R.id.tv_modification_pay));
        Activity auth = next(setting);
        // The continue button starts disabled; sendCode types the code before it is tapped.
        assertFalse(auth.findViewById(R.id.tv_auth_code).isEnabled());
        sendCode(auth, R.id.tv_code, R.id.et_varicode, phone);
        click(auth.findViewById(R.id.tv_auth_code));
        Activity pay = next(auth);
        assertEquals("设置支付密码", ((com.draralix.www.client.base.BaseActivity<?>) pay).getMainTitle());
        // The digits go into the hidden EditText of VerifyCodeInputView, since its watcher is what
        // reacts to a full code.
        EditText digits = findEditText(pay.findViewById(R.id.verify_pay_psd));
        // Each six-digit setText fires the fill listener at once, so the toast can be checked
        // without waiting.
        digits.setText("111111");
        assertEquals("六位密码不能是一致的", lastToast());
        digits.setText("654321");
        assertEquals("密码不能是连续的数字", lastToast());
        // 135790 passes both local rules and becomes the first entry, and 135791 as the second
        // entry does not match it.
        digits.setText("135790");
        digits.setText("135791");
        assertEquals("两次密码输入不一致", lastToast());
        // After a mismatch the next entry counts as a first one again, so two equal entries finish
        // the flow.
        digits.setText("135790");
        digits.setText("135790");
        await("the success page", pay::isFinishing);
        assertEquals("支付密码设置成功！", text(next(pay).findViewById(R.id.tv_content)));
        // Afterwards the cached user's pay password flag must read 1.
        await("the flag", () -> "1".equals(UserManager.getUser().getPayPasswordFlag()));
    }

    private static EditText findEditText(View v) {
        VerifyCodeInputView input = (VerifyCodeInputView) v;
        // The EditText is a direct child of the view, beside the row of boxes, so a one-level
        // search finds it.
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) return (EditText) input.getChildAt(i);
        }
        throw new AssertionError("no input in " + v);
    }

    @Test // L8
    public void changePhone() throws Exception {
        String phone = newPhone();
        Activity setting = setting(phone);
        assertEquals(phone, text(setting.findViewById(R.id.tv_phone)));
        click(setting.findViewById(R.id.rl_phone));
        Activity change = next(setting);
        click(change.findViewById(R.id.tv_code));
        assertEquals("请输入正确手机号", lastToast());
        String newPhone = newPhone();
        type(change, R.id.et_phone, newPhone);
        // The code goes to the new phone, which is where sendCode reads it from.
        sendCode(change, R.id.tv_code, R.id.et_code, newPhone);
        click(change.findViewById(R.id.tv_change_phone));
        await("the success page", change::isFinishing);
        assertEquals("手机号更换成功!\n您可以使用新的手机号进行登录", text(next(change).findViewById(R.id.tv_content)));
        await("the profile", () -> newPhone.equals(UserManager.getUser().getPhone()));
    }

    public static class Events {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(LoginStateChange e) {
            types.add(e.getType());
        }
    }

    @Test // L9
    public void logout() throws Exception {
        Activity setting = setting(newPhone());
        MainActivity main = mainController.get();
        Events events = new Events();
        // Registered only around the logout clicks and unregistered before the asserts, so it
        // never outlives this test. With EventBus's default posting mode, the event arrives during
        // the click itself.
        EventBus.getDefault().register(events);
        click(setting.findViewById(R.id.tv_logout));
        click(lastDialog().findViewById(R.id.button_confirm));
        EventBus.getDefault().unregister(events);
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.isLogin());
        assertEquals(null, UserManager.getUser().getUserId());
        // A logout posts exactly one LoginStateChange, of type 2.
        assertEquals(List.of(2), events.types);
        mainController.pause().resume();
        // After logout, the resumed Me tab falls back to the logged-out label.
        await("the Me tab", () -> text(me(main).findViewById(R.id.v_nickname)).equals("登录/注册"));
    }

    @Test // the gate: a wallet tap asks for a login first, and goes through once logged in
    public void loginGate() throws Exception {
        MainActivity main = meTab(true);
        click(me(main).findViewById(R.id.tv_01));
        assertTrue(next(main) instanceof CodeLoginActivity);
        // Once loginAs has logged a user in, the same tap opens BankActivity instead.
        loginAs(newPhone());
        click(me(main).findViewById(R.id.tv_01));
        assertTrue(next(main) instanceof BankActivity);
    }

    @Test // the rules the login, register, reset, change and pay password screens apply
    public void passwordRules() {
        assertTrue(PwdCheckUtil.isMobileNO("13800138000"));
        // 12800138000 differs from the valid 13800138000 only in its second digit, and 1380013800
        // only in being ten digits long.
        assertFalse(PwdCheckUtil.isMobileNO("12800138000") || PwdCheckUtil.isMobileNO("1380013800"));
        assertTrue(PwdCheckUtil.isPwd("abc12345") && PwdCheckUtil.isPwd("12345678!") && PwdCheckUtil.isPwd("abcdefg_"));
        // Each rejected case breaks one rule: a single kind of character (digits only or letters
        // only), seven characters, a space, or 33 characters, past the 32 allowed.
        assertFalse(PwdCheckUtil.isPwd("12345678") || PwdCheckUtil.isPwd("abcdefgh") || PwdCheckUtil.isPwd("abc1234")
                || PwdCheckUtil.isPwd("abc 12345") || PwdCheckUtil.isPwd("a1" + "x".repeat(31)));
        assertTrue(PwdCheckUtil.isAllSame("000000") && !PwdCheckUtil.isAllSame("000001"));
        // Runs count in both directions, and a single step off, as in 123457, is no run.
        assertTrue(PwdCheckUtil.isLianxu("123456") && PwdCheckUtil.isLianxu("987654"));
        assertFalse(PwdCheckUtil.isLianxu("123457") || PwdCheckUtil.isLianxu("135790"));
        // Pins the hash that registered and logsIn send for abc12345.
        assertEquals("d6b0ab7f1c8ab8f514db9a6d85de160a", DubSha1Md5.MD5("abc12345"));
    }

    /** The request as it leaves HttpParamInterceptor. */
    private static Request signed(Request request) throws Exception {
        // A one-element array, because the lambda below can only capture effectively final locals.
        Request[] out = new Request[1];
        // The last interceptor records the request after signing and answers with an empty JSON
        // 200 itself, so the URL is never contacted.
        new OkHttpClient.Builder()
                .addInterceptor(new HttpParamInterceptor())
                .addInterceptor(chain -> {
                    out[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                })
                .build().newCall(request).execute().close();
        return out[0];
    }

    private static String md5(String s) {
        // Lowercased because the form's sign field is compared exactly with assertEquals.
        return EncryptUtils.encryptMD5ToString(s).toLowerCase();
    }

    @Test // signing: sorted form fields + secretKey + time; an empty form signs secretKey + time; GET signs its query
    public void requestSigning() throws Exception {
        // The interceptor takes the token and secret key from these SPUtils entries.
        SPUtils.getInstance().put("token", "tok");
        SPUtils.getInstance().put("secretKey", "key");
        String url = "http://127.0.0.1:1/api/x";

        // The three fields are out of name order and carry a plus, spaces, a percent sign and a
        // newline, testing both the order and the text the sign covers.
        FormBody form = (FormBody) signed(new Request.Builder().url(url)
                .post(new FormBody.Builder().add("phone", "13800138000").add("content", "1+1 = 100%").add("a", "b\nc").build()).build()).body();
        // The three fields plus token, sign and time, appended in that order at indexes 3 to 5.
        assertEquals(6, form.size());
        assertEquals("1+1 = 100%", form.value(1)); // as the backend reads it
        // A newline in a value becomes a space.
        assertEquals("b c", form.value(2));
        assertEquals("tok", form.value(3));
        String time = form.value(5);
        // The sign input sorts the fields by name as a, content, phone, joins them as name=value
        // with &, then appends the secret key and the time with no separator.
        assertEquals(md5("a=b c&content=1+1 = 100%&phone=13800138000key" + time), form.value(4));

        // An empty body still becomes a form with token, sign and time, signed over the key and
        // time alone.
        FormBody empty = (FormBody) signed(new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build()).body();
        assertEquals("token", empty.name(0));
        assertEquals(md5("key" + empty.value(2)), empty.value(1));

        // For GET, token, time and sign go into the query, and the sign covers the existing query;
        // its letter case is not checked.
        Request get = signed(new Request.Builder().url(url + "?psw=abc").build());
        assertEquals("tok", get.url().queryParameter("token"));
        assertTrue(md5("psw=abckey" + get.url().queryParameter("time")).equalsIgnoreCase(get.url().queryParameter("sign")));
    }
}
