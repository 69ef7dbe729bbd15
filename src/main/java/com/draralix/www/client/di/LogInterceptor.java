/*
 * Times each request through the rest of the chain. When debug logging is enabled for its tag, it
 * writes one block with the method, status, URL, duration, request headers and body, and the
 * response body. The response is read from a buffered copy, so the caller can still consume it. On
 * failure it logs the ACID query value and rethrows.
 */
package com.draralix.www.client.di;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.draralix.www.client.app.data.api.ApiConfig;
import com.draralix.www.client.app.data.api.model.ResultModel;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";
    /**
     * Evaluated once when the class loads, so changing the tag's log level afterwards has no
     * effect until the process restarts.
     */
    public static final boolean OPEN_LOG = Log.isLoggable(TAG, Log.DEBUG);//是否开启日志 true:开启
    private static Gson gson = new Gson();
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static List<String> ignorePath = Arrays.asList("/api/user/getInfo");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d(TAG, "before chain,request()");
        Request request = chain.request();
        String acid = request.url().queryParameter("ACID");
        try {
            long startTime = System.nanoTime();
            Response response = chain.proceed(request);
            long endTime = System.nanoTime();
            // Converts nanoseconds to fractional milliseconds, e.g. 2,500,000 ns gives 2.5.
            double duration = (double) (endTime - startTime) / 1000000;
            String userId = request.url().queryParameter("userId");
            String type = "";
            if (request.method().equals("GET")) {
                type = "GET";
            } else if (request.method().equals("POST")) {
                type = "POST";
            } else if (request.method().equals("PUT")) {
                type = "PUT";
            } else if (request.method().equals("DELETE")) {
                type = "DELETE";
            }
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Loads the whole response body into the source's buffer, even when logging is off.
            // Reading a clone leaves that buffer intact for the real consumer.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            String body = buffer.clone().readString(UTF8);
            if (!TextUtils.isEmpty(body)) {
                try {
                    ResultModel resultModel = gson.fromJson(body, ResultModel.class);
                } catch (Exception e) {
                }
            }

            // Strips the base URL so the ignore list can match relative paths. Any query string
            // remains part of the value being matched.
            String url = request.url().url().toString().replace(ApiConfig.MALL_API, "");
            if (!ApiConfig.ignoreLogList.contains(url)) {
                if (OPEN_LOG) {

                    Log.e(TAG, "\n--------------------" +
                            (TextUtils.isEmpty(acid) ? "" : acid) +
                            "  begin--------------------\n" +
                            type + "\n" +
                            "network code->" + response.code() + "\n" +
                            "url->" + request.url() + "\n" +
                            "time->" + duration + "\n" +
                            "request headers->" + request.headers() + "\n" +
                            "request->" + bodyToString(request.body()) + "\n" +
                            "body->" + body +
                            "\n-----------end---------");
                }
            }
            return response;
        } catch (Exception e) {
            Log.e(TAG, e.getClass().toString() + ", error:acid = " + acid);
            throw e;
        }
    }

    /**
     * Writes the body into a temporary buffer and reads it back as UTF-8. A null body returns a
     * fixed placeholder, and an IOException returns a fixed fallback text.
     */
    private static String bodyToString(final RequestBody request) {
        if (request == null) {
            return "无request实体";
        }
        try {
            final okio.Buffer buffer = new okio.Buffer();
            request.writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
