package backend;

import java.util.Map;

import static backend.State.map;

/**
 * Backend stand-in (see Backend), account calls: SMS codes, logins, registration, passwords, phone binding and the user's profile.
 * Passwords are kept as the app sends them (it hashes them first) and compared as such.
 */
class Account {

    static void register(Backend b) {
        State s = b.state;
        b.route("api/main/getPhoneCode", r -> {
            s.issueSmsCode(r.need("phone", "请输入手机号"));
            return null;
        });
        // 验证码登录：首次登录的手机号即注册
        b.route("api/main/login", r -> {
            String phone = r.need("phone", "请输入手机号");
            s.checkSmsCode(phone, r.get("code"));
            Map<String, Object> user = s.row("users", "phone", phone);
            return s.login(user != null ? user : newUser(s, phone, ""));
        });
        b.route("api/main/loginByPhone", r -> {
            Map<String, Object> user = s.row("users", "phone", r.need("phone", "请输入手机号"));
            if (user == null || !r.get("password").equals(user.get("password"))) {
                throw new Backend.ApiError("手机号或密码错误");
            }
            return s.login(user);
        });
        b.route("api/main/registerByPhone", r -> {
            String phone = r.need("phone", "请输入手机号");
            String password = r.need("password", "请输入密码");
            if (!password.equals(r.get("rePassword"))) throw new Backend.ApiError("两次密码不一致");
            if (s.row("users", "phone", phone) != null) throw new Backend.ApiError("该手机号已注册");
            s.checkSmsCode(phone, r.get("code"));
            return s.login(newUser(s, phone, password));
        });
        b.route("api/main/resetPass", r -> {
            String phone = r.need("phone", "请输入手机号");
            Map<String, Object> user = s.need("users", "phone", phone, "该手机号未注册");
            s.checkSmsCode(phone, r.get("code"));
            user.put("password", r.need("password", "请输入密码"));
            return null;
        });
        // 微信登录：这里没有微信服务器，授权码本身即代表一个微信身份
        b.route("api/wechat/appAuth", r -> {
            String openId = "wx_" + r.need("code", "授权失败");
            Map<String, Object> user = s.row("users", "wxOpenId", openId);
            if (user == null) {
                user = newUser(s, "", "");
                user.put("wxOpenId", openId);
                user.put("name", "微信用户" + user.get("userId"));
            }
            return s.login(user);
        });
        b.route("api/user/getInfo", r -> profile(r.user()));
        b.route("api/user/update", r -> {
            Map<String, Object> user = r.user();
            for (String field : new String[]{"avatar", "name", "gender", "age", "idNum", "signature"}) {
                if (!r.get(field).isEmpty()) user.put(field, r.get(field));
            }
            // The app names an uploaded avatar by its CDN address (host + object key). This stand-in
            // holds the bucket and serves it too: the avatar it keeps is the object's address here.
            String key = r.get("avatar").replaceFirst("^\\w+://[^/]+/", "");
            if (s.uploads.containsKey(key)) user.put("avatar", r.baseUrl + "/" + key);
            return null;
        });
        b.route("api/user/changePassword", r -> {
            Map<String, Object> user = r.user();
            if (!r.get("password").equals(user.get("password"))) throw new Backend.ApiError("原密码错误");
            user.put("password", r.need("passwordNew", "请输入新密码"));
            return null;
        });
        b.route("api/user/setPayPassword", r -> {
            Map<String, Object> user = r.user();
            s.checkSmsCode(String.valueOf(user.get("phone")), r.get("code"));
            user.put("payPassword", r.need("payPassword", "请输入支付密码"));
            return null;
        });
        b.route("api/user/bindPhone", r -> {
            Map<String, Object> user = r.user();
            String phone = r.need("phone", "请输入手机号");
            Map<String, Object> other = s.row("users", "phone", phone);
            if (other != null && other != user) throw new Backend.ApiError("该手机号已被绑定");
            s.checkSmsCode(phone, r.get("code"));
            user.put("phone", phone);
            return null;
        });
    }

    static Map<String, Object> newUser(State s, String phone, String password) {
        String tail = phone.length() >= 4 ? phone.substring(phone.length() - 4) : phone;
        return s.insert("users", "userId", map("phone", phone, "password", password, "payPassword", "",
                "name", "用户" + tail, "avatar", "", "gender", "", "age", "", "idNum", "", "signature", "",
                "levelId", "1", "levelName", "普通会员", "shareUrl", "", "lotteryTotal", "3",
                "money", "0.00", "likeScore", "0", "beLikedScore", "0", "creditScore", "0", "createTime", State.now()));
    }

    /** The user as user/getInfo shows it: no passwords, payPasswordFlag "0" until one is set. */
    static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> p = map();
        p.putAll(user);
        p.remove("password");
        p.remove("payPassword");
        p.remove("wxOpenId");
        p.put("payPasswordFlag", String.valueOf(user.get("payPassword")).isEmpty() ? "0" : "1");
        return p;
    }
}
