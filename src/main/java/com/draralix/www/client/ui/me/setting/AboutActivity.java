/*
 * Shows an about screen with the app logo, the installed version name and an HTML body fetched
 * from the server. initView prepares the WebView and fills in the logo and version with no network
 * call, then initData requests the about text and loads it into that same WebView. refreshPageData
 * is empty, so the content is fetched only through initData.
 */
package com.draralix.www.client.ui.me.setting;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.draralix.www.client.R;
import com.draralix.www.client.utils.expand.WebViewExtKt;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityAboutBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.utils.expand.GlideUtilsKt;
import com.draralix.www.client.utils.expand.RoundedCornersTransformation;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView(View root) {
        showContentView();
        setMainTitle("关于我们");

        initWebView(mBinding.webView);
        // With a plain WebViewClient set, links tapped in the page load inside this WebView
        // instead of being handed to another app.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.setWebChromeClient(new WebChromeClient());
        // The logo gets the same 10dp rounded-corner options used for goods images elsewhere.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(R.mipmap.logo).apply(GlideUtilsKt.getRequestOptions(ConvertUtils.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL));
        requestBuilder.into(mBinding.ivLogo);
        try {
            PackageManager packageManager = getPackageManager();
            // Flags 0 request no extra package details; if the lookup throws, the error is only
            // printed and the version label keeps its layout text.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            // For example, a versionName of 1.2.0 is shown as 版本v1.2.0.
            mBinding.tvVersion.setText("版本v" + version);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initWebView(WebView webView) {
        WebViewExtKt.initWebView(webView);
    }

    @Override
    protected void initData() {
        doNetWorkNoErrView(apiService.getAboutUs(), new HttpListener<ResultModel<String>>() {
            @Override
            public void onData(ResultModel<String> model) {
                // The server returns raw HTML. It is loaded as is with UTF-8 encoding and is not
                // parsed as a URL.
                mBinding.webView.loadDataWithBaseURL(null, model.getData(), "text/html", "UTF-8", null);
            }
        });
    }

    @Override
    protected void refreshPageData() {

    }
}
