/*
 * Shows the app logo with rounded corners and then opens MainActivity, stopping first, on a first
 * launch, for a terms and privacy dialog. A stored IS_FIRST flag, read with a default of true,
 * chooses between the dialog and a direct one-second wait. Only the dialog's confirm button clears
 * that flag, so declining brings the dialog back on the next launch. Every path ends in toMain,
 * which finishes this activity and initialises the analytics SDK.
 */
package com.draralix.www.client.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.draralix.www.client.R;
import com.draralix.www.client.app.KV;
import com.draralix.www.client.app.LocalStorageKeys;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.ui.me.RegistXieyiActivity;
import com.draralix.www.client.utils.dialog.CommDialogUtils;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;
import com.umeng.commonsdk.UMConfigure;

/**
 * Description: 启动页
 */

public class SplashActivity extends ParentActivity {

    private boolean isNeedCheck = true;
    private static final int PERMISSON_REQUESTCODE = 0;

    @Override
    public void showContentView() {
    }

    @Override
    public void showErrorView() {

    }

    @Override
    protected void initView(View rootView) {
        // The layout has to be set here, before findViewById can return iv_logo for the image load
        // below.
        setContentView(R.layout.activity_splash);
        // Loads the logo as a bitmap with 10 dp corners rounded on all four sides. The second
        // argument to getRequestOptions is 0.
        Glide.with(this)
                .asBitmap()
                .load(R.mipmap.logo)
                .apply(
                        GlideUtilsKt.getRequestOptions(
                                ConvertUtils.dp2px(10),
                                0,
                                RoundedCornersTransformation.CornerType.ALL)
                )
                .into((ImageView) findViewById(R.id.iv_logo));

        // A missing key falls back to true, so a fresh install is treated as a first launch.
        if (KV.get(LocalStorageKeys.IS_FIRST, true)) {
            CommDialogUtils.showCommDialog(this, R.layout.common_dialog, (view1, dialog) -> {
                // Back and outside taps cannot dismiss the dialog, so the user has to press one of
                // the two buttons.
                dialog.setCancelable(false);
                TextView dialog_title = view1.findViewById(R.id.dialog_title);
                TextView dialog_content = view1.findViewById(R.id.dialog_content);
                TextView button_cancel = view1.findViewById(R.id.button_cancel);
                TextView button_confirm = view1.findViewById(R.id.button_confirm);
                dialog_title.setText("服务协议和隐私政策");
                button_cancel.setText("暂不使用");
                button_confirm.setText("同意");
                // Declining leaves IS_FIRST unchanged and still goes on to the main screen, after
                // the delayed path.
                button_cancel.setOnClickListener(v -> {
                        dialog.dismiss();
                    toMain(false);
                    }
                );
                button_confirm.setOnClickListener(v -> {
                    dialog.dismiss();
                    // The flag is stored before navigating, so the dialog is shown again on later
                    // launches only if the user never agrees.
                    KV.put(LocalStorageKeys.IS_FIRST, false);
                    toMain(true);
                }

                );
                // Each setForegroundColor and setClickSpan call styles only the segment appended
                // just before it, so only the two bracketed titles become links.
                dialog_content.setText(new SpanUtils()
                        .append("请您务必阅读“用户协议”和“隐私政策”各条款，您可以在“设置”中查看条款详细信息。您可阅读")
                        .append("《用户协议》")
                        .setForegroundColor(getResources().getColor(R.color.theme_blue_color))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                startActivity(RegistXieyiActivity.class);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // This overrides ClickableSpan's default drawing, which would use
                                // the link colour and an underline.
                                ds.setColor(getResources().getColor(R.color.theme_blue_color));    //设置文字颜色
                                ds.setUnderlineText(false);      //去掉下划线
                            }
                        })
                        .append("和")
                        .append("《隐私政策》")
                        .setForegroundColor(getResources().getColor(R.color.theme_blue_color))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                // The privacy link opens the same activity as the agreement link,
                                // but through the companion start with extra arguments.
                                RegistXieyiActivity.Companion.start(SplashActivity.this, 1, "134");
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(getResources().getColor(R.color.theme_blue_color));    //设置文字颜色
                                ds.setUnderlineText(false);      //去掉下划线
                            }
                        })
                        .append("了解详细信息。如您同意，请点击“同意”开始接受我们的服务。")
                        .create());

                // Without LinkMovementMethod the TextView does not route taps to the
                // ClickableSpans, and the links would not respond.
                dialog_content.setMovementMethod(LinkMovementMethod.getInstance());

                // A transparent highlight hides the coloured block the TextView would draw behind
                // a link while it is pressed.
                dialog_content.setHighlightColor(getResources().getColor(android.R.color.transparent));

                dialog_content.setGravity(Gravity.LEFT);

            }).show();
        } else {
            toMain(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 去主页面
     */
    private void toMain(boolean flag) {
        // When true, navigation happens immediately. Otherwise the start is posted on the logo
        // view with a 1000 ms delay, so the logo stays visible for one second.
        if (flag) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            findViewById(R.id.iv_logo).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }
        // This runs right away on both branches, even when navigation is still waiting on the
        // delay, and so only after the dialog choice on a first launch.
        UMConfigure.init(this, "你的应用在友盟上的APPKEY",
                "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

}
