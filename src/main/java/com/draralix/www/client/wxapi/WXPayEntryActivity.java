/*
 * Receives the SDK's payment callback intent and finishes after handling it. For a pay response it
 * posts the raw errCode on the default EventBus, whether the payment succeeded or not, and leaves
 * the reading of that code to the subscriber.
 */
package com.draralix.www.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draralix.www.client.app.data.api.ApiConfig;
import com.draralix.www.client.app.data.api.model.event.NotifyWxPaySuccess;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：把结果码交给支付页（NotifyWxPaySuccess：0 成功，-1 失败，-2 取消）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ApiConfig.WXAPI_KEY);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Handles the new intent as onCreate does, for a callback that reaches the already running
        // instance.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new NotifyWxPaySuccess(resp.errCode));
        }
        finish();
    }
}
