/*
 * Keeps added files in a pending list that start() copies and clears, then uploads them one after
 * another on one background thread, so files added later wait for the next start(). Auth and
 * address are shared fields cleared before each onUploadStarted, so the callback must set them
 * there or the file fails with NoUploadAddress; a missing file fails before that. The single retry
 * after 401 or 403 needs a different auth set by the time onUploadTokenExpired returns. An empty
 * file gets one progress call of 0 of 0.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Stand-in for Aliyun VOD upload VODUploadClientImpl. start() uploads each added file, in order, on a background
 * thread: onUploadStarted (the callback calls setUploadAuthAndAddress), then an HTTP PUT of the file's bytes
 * (application/octet-stream) to the upload address, used as the URL as is, with header
 * "Authorization: <upload auth>"; onUploadProgress after each part of setPartSize bytes; a 2xx answer gives
 * onUploadSucceed. A 401 or 403 answer gives onUploadTokenExpired and, if resumeWithAuth gave a new auth, one
 * retry; any other answer or error gives onUploadFailed(info, code, message).
 */
public class VODUploadClientImpl implements VODUploadClient {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final OkHttpClient httpClient = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<UploadFileInfo> pending = new ArrayList<>();
    private VODUploadCallback callback;
    private volatile long partSize = 1024 * 1024;
    private volatile String uploadAuth;
    private volatile String uploadAddress;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        pending.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public synchronized List<UploadFileInfo> listFiles() {
        return new ArrayList<>(pending);
    }

    @Override
    public synchronized void deleteFile(int index) {
        pending.remove(index);
    }

    @Override
    public void setPartSize(long partSize) {
        if (partSize > 0) this.partSize = partSize;
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    @Override
    public synchronized void start() {
        final List<UploadFileInfo> files = new ArrayList<>(pending);
        pending.clear();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : files) upload(info);
            }
        });
    }

    private void upload(UploadFileInfo info) {
        uploadAuth = null;
        uploadAddress = null;
        callback.onUploadStarted(info);
        File file = new File(info.getFilePath());
        if (!file.isFile()) {
            callback.onUploadFailed(info, "FileNotExist", "no file at " + info.getFilePath());
            return;
        }
        if (uploadAddress == null) {
            callback.onUploadFailed(info, "NoUploadAddress", "setUploadAuthAndAddress was not called");
            return;
        }
        try {
            String auth = uploadAuth;
            int code = put(info, file, auth);
            if (code == 401 || code == 403) {
                callback.onUploadTokenExpired();
                if (uploadAuth != null && !uploadAuth.equals(auth)) code = put(info, file, uploadAuth);
            }
            if (code >= 200 && code < 300) callback.onUploadSucceed(info);
            else callback.onUploadFailed(info, String.valueOf(code), "upload answered HTTP " + code);
        } catch (IOException | RuntimeException e) {
            callback.onUploadFailed(info, "UploadError", String.valueOf(e.getMessage()));
        }
    }

    private int put(final UploadFileInfo info, final File file, String auth) throws IOException {
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return OCTET_STREAM;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                byte[] part = new byte[(int) Math.min(partSize, Integer.MAX_VALUE)];
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = fill(in, part)) > 0) {
                        sink.write(part, 0, read);
                        sent += read;
                        callback.onUploadProgress(info, sent, total);
                    }
                }
                if (total == 0) callback.onUploadProgress(info, 0, 0);
            }
        };
        Request.Builder request = new Request.Builder().url(uploadAddress).put(body);
        if (auth != null) request.header("Authorization", auth);
        try (Response response = httpClient.newCall(request.build()).execute()) {
            return response.code();
        }
    }

    /** Reads until the part is full or the file ends. */
    private static int fill(InputStream in, byte[] part) throws IOException {
        int filled = 0;
        int read;
        while (filled < part.length && (read = in.read(part, filled, part.length - filled)) > 0) filled += read;
        return filled;
    }
}
