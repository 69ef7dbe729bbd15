package com.draralix.www.client.utils.expand

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The app's WebView settings: JavaScript on, fitted to the width,
 * no zoom, no cache, no file access.
 */
fun WebView.initWebView() {
    val webSettings = settings
    webSettings.setJavaScriptEnabled(true) //设置是否可以执行js
    webSettings.setUseWideViewPort(true)//将图片调整到适合WebView的大小
    webSettings.setLoadWithOverviewMode(true)// 缩放至屏幕的大小
    webSettings.setBuiltInZoomControls(false)// 设置是否可缩放
    webSettings.setSupportZoom(false)      //不支持缩放
    webSettings.setDisplayZoomControls(false)
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true)  //设置是否允许JS弹窗
    webSettings.setDomStorageEnabled(true)
    // Always fetch network resources instead of using the cache.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
    // File access is turned off, including from file URLs, so the page cannot read local
    // files.
    webSettings.setAllowFileAccess(false)
    webSettings.setAllowFileAccessFromFileURLs(false)
    webSettings.setAllowUniversalAccessFromFileURLs(false)
}

/**
 * Shows the server's HTML. It is loaded as is with UTF-8 encoding and is not parsed as a URL.
 */
fun WebView.bindWebContent(html: String) {
    loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
}
