/*
 * Tracks login through a token in SPUtils and keeps the loaded profile in a static field. async
 * stores the credentials, then calls loadData, which fetches the profile only when a token exists
 * and keeps the reply only if the token is still there when it arrives. logout clears both keys
 * and the cached profile, then posts a LoginStateChange. Everything is static, so every caller
 * sees the same state.
 */
package com.draralix.www.client.model.cache;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.app.data.api.model.event.LoginStateChange;
import com.draralix.www.client.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录用户：token 与 secretKey 存在 SPUtils（请求签名读取同一处），用户资料从 user/getInfo 加载
 */
public class UserManager {

    /**
     * 是否以管理员身份聊天、发视频
     */
    public static boolean isManager;
    /**
     * Null until a profile load succeeds and again after logout; read it through getUser.
     */
    private static User user;

    public static boolean isLogin() {
        // Login here means only a non-empty stored token, so isLogin can be true while the profile
        // has not loaded yet.
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("token"));
    }

    /**
     * Never null: before the profile loads, an empty user.
     */
    public static User getUser() {
        // While nothing is cached a new empty User is made per call, so getUserId() then returns
        // null.
        return user == null ? new User() : user;
    }

    public static String getUserId() {
        return getUser().getUserId();
    }

    /**
     * 登录后保存凭证并加载用户资料
     */
    public static void async(String secretKey, String token, LoadUserInfoListener listener) {
        // Both keys are written before loadData checks isLogin, so the load sees the new token.
        SPUtils.getInstance().put("secretKey", secretKey);
        SPUtils.getInstance().put("token", token);
        loadData(listener);
    }

    public static void loadData() {
        loadData(null);
    }

    /**
     * 未登录或加载失败时回调 loadDataFail
     */
    public static void loadData(LoadUserInfoListener listener) {
        if (!isLogin()) {
            if (listener != null) {
                listener.loadDataFail();
            }
            return;
        }
        HttpManager.getInstance().getDataApi().getUserInfo()
                .compose(RxUtils.applySchedulers())
                .subscribe(result -> {
                    // 加载途中已退出登录的，不再写回用户资料
                    if (result.isSuccess() && result.getData() != null && isLogin()) {
                        // The cached user is replaced only here, so a failed reload keeps the
                        // previous profile.
                        user = result.getData();
                        if (listener != null) {
                            listener.loadDataSuccess(user);
                        }
                    } else if (listener != null) {
                        listener.loadDataFail();
                    }
                }, e -> {
                    // Any error from the request also reports loadDataFail; without a listener
                    // nothing is reported.
                    if (listener != null) {
                        listener.loadDataFail();
                    }
                });
    }

    public static void logout() {
        // Removing the token makes isLogin false, so a profile reply still in flight is discarded
        // instead of restoring user.
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("secretKey");
        user = null;
        // Posted after the state is cleared, so subscribers that refetch already see the user as
        // logged out.
        EventBus.getDefault().post(new LoginStateChange(2));
    }

    public interface LoadUserInfoListener {
        void loadDataSuccess(User user);

        void loadDataFail();
    }

    public static class User {
        private String userId;
        private String name;
        private String avatar;
        private String phone;
        private String gender;
        private String age;
        private String idNum;
        private String signature;
        private String levelId;
        private String levelName;
        private String shareUrl;
        private String payPasswordFlag;
        private String lotteryTotal;
        private String likeScore;
        private String beLikedScore;
        private String creditScore;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getIdNum() {
            return idNum;
        }

        public String getSignature() {
            return signature;
        }

        public String getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        /**
         * "0" 未设置支付密码
         */
        public String getPayPasswordFlag() {
            return payPasswordFlag;
        }

        public String getLotteryTotal() {
            return lotteryTotal;
        }

        /**
         * 我的点赞、我的获赞、积分
         */
        public String getLikeScore() {
            return likeScore;
        }

        public String getBeLikedScore() {
            return beLikedScore;
        }

        public String getCreditScore() {
            return creditScore;
        }
    }
}
