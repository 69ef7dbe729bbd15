/*
 * Signs outgoing POST and GET requests. It reads a stored key and token, builds a string from the
 * request parameters followed by the key and a timestamp in seconds, and adds token, an MD5 sign
 * and time to the request. POST form bodies are decoded and sorted before signing, while GET signs
 * the raw query string. Multipart uploads to four create endpoints skip signing, and other HTTP
 * methods pass through unchanged.
 */
package com.draralix.www.client.di;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpParamInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Whole seconds, e.g. 12345678 ms becomes "12345". The same string is both signed and sent
        // as time.
        String timeStap = (System.currentTimeMillis() / 1000) + "";
        //获取私钥
        String privateKey =  SPUtils.getInstance().getString("secretKey");
        // Both values are read on every request, so a token stored later takes effect on the next
        // call without rebuilding the client.
        String token = SPUtils.getInstance().getString("token");
        // Multipart bodies on these four paths are sent with no token, sign or time added. A
        // non-multipart body on the same paths falls through and is signed normally.
        if(request.url().toString().contains("/api/my_shop/create") || request.url().toString().contains("/api/rider_request/create")
        || request.url().toString().contains("/api/cs_msg/create")|| request.url().toString().contains("/api/refound/create")){
            if (request.body() instanceof  MultipartBody){
                    //文件不参与签名
                    return chain.proceed(request);
            }
        }


        String requestType = request.method();
        StringBuilder content = new StringBuilder();
        // The comparison is exact and case-sensitive, so PUT, DELETE and any other method reach
        // chain.proceed unsigned.
        if ("POST".equals(requestType)) {

            FormBody.Builder bodyBuilder = new FormBody.Builder();
            RequestBody requestBody = request.body();
            if(requestBody instanceof FormBody){
                FormBody formBody = (FormBody) requestBody;
                int paramSize = formBody.size();
                List<String> params = new ArrayList<>();
                for (int i = 0; i < paramSize; i++) {
                    // The signature covers decoded text, e.g. "a%20b" is signed as "a b". The
                    // rebuilt body holds only the fields added to bodyBuilder.
                    String key = URLDecoderString(formBody.encodedName(i));
                    String value = URLDecoderString(formBody.encodedValue(i));
                    // Newlines become spaces in both the signed string and the value that is sent,
                    // so the two stay identical.
                    key = key.replaceAll("\n", " ");
                    value = value.replaceAll("\n", " ");

                    //加入待排序的参数列表
                    params.add(key + "=" + value + "&");
                    // 已解码的值重新编码后发送（"+"、"%" 原样到达服务端）
                    bodyBuilder.add(key, value);
                }
                // Sorting whole "key=value&" strings orders the pairs mainly by key, e.g. b=2&,
                // a=1& becomes a=1&b=2 once the trailing & is trimmed.
                Collections.sort(params);
                StringBuilder paramsStr = new StringBuilder();
                for (String str : params) {
                    paramsStr.append(str);
                }
                // Dropping the last character removes the trailing &. The key and timestamp are
                // then appended with no separator; with no parameters, only those two are signed.
                if (!TextUtils.isEmpty(paramsStr)) {
                    content.append(paramsStr.substring(0, paramsStr.length() - 1));
                }
                content.append(privateKey + timeStap);
                // token, sign and time are added after signing, so none of them is part of the
                // signed text.
                bodyBuilder.addEncoded("token",token);
                bodyBuilder.addEncoded("sign",EncryptUtils.encryptMD5ToString(content.toString()).toLowerCase());
                bodyBuilder.addEncoded("time",timeStap);
                FormBody formBody1 = bodyBuilder.build();
                request = request.newBuilder().post(formBody1).build();
            }else{
                content.append(privateKey + timeStap);
                bodyBuilder.addEncoded("token",token);
                bodyBuilder.addEncoded("sign",EncryptUtils.encryptMD5ToString(content.toString()).toLowerCase());
                bodyBuilder.addEncoded("time",timeStap);
                FormBody formBody1 = bodyBuilder.build();
                request = request.newBuilder().post(formBody1).build();
            }



        }else if ("GET".equals(requestType)) {
            HttpUrl url = request.url();
            if (url != null) {
                String realUrl = url.toString();
                // The query is signed exactly as it appears in the URL, in its original order and
                // still percent-encoded. A URL without '?' signs only the key and timestamp.
                String[] urlSplit = realUrl.split("\\?");
                String noQueryUrl = urlSplit[0];
                if (urlSplit.length > 1) {
                    String query = url.toString().split("\\?")[1];
                    query = query.replaceAll("\n", " ");
                    content.append(query);
                }
                content.append(privateKey + timeStap);
                // These are appended after the existing query, so the server receives the original
                // parameters followed by token, sign and time.
                HttpUrl nUrl = url.newBuilder().addEncodedQueryParameter("token",token)
                        .addEncodedQueryParameter("sign",EncryptUtils.encryptMD5ToString(content.toString()))
                        .addEncodedQueryParameter("time",timeStap)
                        .build();
                request = request.newBuilder().url(nUrl).get().build();
            }

        }
        return chain.proceed(request);
    }

    /**
     * Null input gives an empty string. A malformed escape such as a lone % makes URLDecoder throw
     * IllegalArgumentException, which is not caught here and propagates out of intercept.
     */
    public static String URLDecoderString(String str) {
        if (str == null) {
            return "";
        }
        String result = "";
        try {
            result = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters. Bytes below 0x10 get a
     * leading zero, e.g. 0x0a becomes "0a" rather than "a".
     */
    public static String md5Decode32(String content) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(
                    content.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }
}
