/*
 * Receives the WeChat SDK's callback intent, lets the SDK dispatch it to onReq or onResp, and
 * finishes in both without showing anything. Only a successful SendAuth response posts its auth
 * code on the default EventBus, for whatever screen is subscribed.
 */
package com.draralix.www.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draralix.www.client.app.data.api.ApiConfig;
import com.draralix.www.client.app.data.api.model.event.NotifyWxCode;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调入口：授权登录成功后把 code 交给登录页（NotifyWxCode），由登录页换取 token
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // setIntent keeps getIntent current when the running instance is reused for a new
        // callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied logins and any other response type post nothing; the activity just
        // finishes.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new NotifyWxCode(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
