/*
 * Sends WeChat login and payment requests through the WeChat OpenSDK and runs Alipay payments
 * through the Alipay SDK, reporting Alipay outcomes to a callback. init creates a static WeChat
 * API handle that the singleton's WeChat methods share, so init must run before wxLogin or wxPay.
 * The blocking payV2 call is wrapped in an Observable so RxUtils.applySchedulers decides its
 * threads.
 */
package com.draralix.www.client.utils.pay;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.draralix.www.client.model.response.OrderOnlineModel;
import com.draralix.www.client.utils.RxUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import java.util.Map;

public class PayUtils {

    /**
     * Stays null until init runs, and both WeChat methods dereference it.
     */
    private static IWXAPI msgApi;
    private static PayUtils payUtils = null;

    private PayUtils() {
    }

    public static void init(Application application) {
        msgApi = WXAPIFactory.createWXAPI(application, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static PayUtils getInstance() {
        if (payUtils == null) {
            payUtils = new PayUtils();
        }
        return payUtils;
    }

    public void wxLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        msgApi.sendReq(req);
    }

    public void wxPay(OrderOnlineModel.WechatBean data) {

        final PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        // PayReq takes the timestamp as text, so the model's value is converted by string
        // concatenation.
        req.timeStamp = data.getTimestamp() + "";
        req.sign = data.getSign();
        msgApi.sendReq(req);
    }

    public void aliPay(Activity activity, String payInfo, PayListener listener) {
        // The emitted 1 only starts the chain; map ignores it and makes the payV2 call.
        Observable.just(1)
                .map(integer -> new PayTask(activity).payV2(payInfo, true))
                .compose(RxUtils.applySchedulers())
                .subscribe(map -> {
                    // Only a status equal to "9000" counts as success; TextUtils.equals also
                    // accepts a null status without throwing.
                    String resultStatus = new PayResult(map).getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000"))
                        listener.onPayComplete(true, map);
                    else
                        listener.onPayComplete(false, map);
                }, throwable -> {
                    // Any error in the chain, including one thrown by payV2, reports failure with
                    // a null map.
                    listener.onPayComplete(false, null);
                });
    }

    /**
     * The result is the raw payV2 map, or null when the chain failed.
     */
    public interface PayListener {
        /**
         * 支付完成
         *
         * @param success 是否成功
         * @param result  结果
         */
        void onPayComplete(boolean success, Map<String, String> result);
    }
}
