/*
 * Shares a web page to WeChat as a link card. It first checks that WeChat is installed, then loads
 * the share image with Glide. It builds a webpage message from the share model's url, title and
 * content with a 200 by 200 thumbnail, and sends it as a request to a chat or the timeline. The
 * send happens inside the image callback, so nothing is sent until the bitmap has loaded.
 */
package com.draralix.www.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draralix.www.client.model.response.ShareModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jetbrains.annotations.NotNull;

public class WxShareUtils {

    /**
     * 分享网页到微信
     *
     * @param context
     * @param shareModel
     * @param type       1：微信好友 2：微信朋友圈
     */
    public static void shareUrl(Context context, ShareModel shareModel
            , String type) {
        // The API handle is created on every call and is captured by the Glide callback, which
        // later uses it to send the request.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        // Glide delivers onResourceReady on the main thread; if the image fails to load, this
        // method is not reached and no share request goes out.
        Glide.with(context)
                .asBitmap()
                .load(shareModel.getPath())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NotNull Bitmap resource,
                                                Transition<? super Bitmap>
                                                        transition) {
                        // The image at getPath() is loaded as a bitmap; an animated image yields
                        // its first frame.
                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                        //初始化一个WXWebpageObject
                        WXWebpageObject webpage = new WXWebpageObject();
                        //填写网页的url地址
                        webpage.webpageUrl = shareModel.getUrl();
                        WXMediaMessage mediaMessage = new WXMediaMessage(webpage);
                        mediaMessage.title = shareModel.getTitle();
                        mediaMessage.description = shareModel.getContent();
                        //设置缩略图
                        mediaMessage.setThumbImage(Bitmap.createScaledBitmap(drawable
                                        .getBitmap(),
                                200, 200, true));

                        // The transaction id is the current time in milliseconds as text. A type
                        // other than "1" or "2" leaves scene unassigned, so the request keeps the
                        // SDK's default value for it.
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = mediaMessage;
                        if (("1").equals(type)) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;  //分享到好友
                        } else if (("2").equals(type)) {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;     //分享到朋友圈
                        }
                        msgApi.sendReq(req);
                    }
                });
    }
}
