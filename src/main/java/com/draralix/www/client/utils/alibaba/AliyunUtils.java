/*
 * Wraps an Alibaba Cloud OSS client for uploading and downloading files in one bucket, plus
 * helpers that save a stream to disk and read a video's size and duration. The static init builds
 * the shared client, which uploadFile and syncPutObject (and through it batchUpload) need;
 * getInstance is separate and does not initialize it. uploadFile picks a random nested key and
 * reports the key with the image's pixel size on the main thread. batchUpload puts caller-named
 * objects one by one on a background thread.
 */
package com.draralix.www.client.utils.alibaba;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.draralix.www.client.utils.PicUtils;
import com.draralix.www.client.utils.UUIDUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * 阿里oss util
 */
public class AliyunUtils {

    //  这里的地址在：阿里云管理控制台-》点进对象存储服务-》点进bucket名称-》看到传输管理-》点进里面找到传输管理中有个
    // Bucket Endpoint
    //,将你的地址移入进去；系统属性 oss.endpoint 可指向别处
    private static String endpoint = System.getProperty("oss.endpoint", "https://oss-cn-zhangjiakou.aliyuncs.com");

    /**
     * Null until init runs; uploadFile returns null in that case.
     */
    private static OSS oss;

    private static AliyunUtils aliyunUtils;

    public static void init(Application application) {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID","YOUR_ACCESS_KEY_SECRET");

        ClientConfiguration conf = new ClientConfiguration();
        // Connect and socket timeouts are 15 * 1000 = 15,000 ms, at most 5 requests run at once,
        // and failed requests are retried up to 2 times.
        conf.setConnectionTimeout(15 * 1000);

        conf.setSocketTimeout(15 * 1000);

        conf.setMaxConcurrentRequest(5);

        conf.setMaxErrorRetry(2);

        oss = new OSSClient(application, endpoint, credentialProvider, conf);
    }

    public static AliyunUtils getInstance () {

        if(aliyunUtils == null){
            aliyunUtils = new AliyunUtils();
        }

        return aliyunUtils;
    }

    /**
     * 上传文件（异步方式）
     *
     * @param uploadFilePath 文件原始路径
     * @param listener       上传结果回调
     * @return 可以利用返回的OSSAsyncTask实例cancel掉异步上传Task
     */
    public OSSAsyncTask uploadFile(final String uploadFilePath, final OnFileUploadListener listener) {
        if (oss == null || TextUtils.isEmpty(uploadFilePath)) {
            return null;
        }
        // The extension includes its dot, so "a/b/photo.jpg" gives ".jpg".
        String filetype = uploadFilePath.substring(uploadFilePath.lastIndexOf("."));
        String uuid = UUIDUtils.getUuid();
        final StringBuffer tempPath = new StringBuffer();
        // Each of the first eight UUID characters becomes one directory level, then the full UUID
        // plus extension is the file name: a UUID starting "3f9a0c1e" with ".jpg" gives
        // "3/f/9/a/0/c/1/e/3f9a0c1e....jpg".
        char[] cs = uuid.substring(0,8).toCharArray();
        for(char c:cs) {
            tempPath.append(c + "/");
        }
        tempPath.append(uuid+filetype);

        final PutObjectRequest put = new PutObjectRequest("spc-dev",
                tempPath.toString(), uploadFilePath);
        // The returned task can cancel the upload; both results are posted through RxJava to the
        // main thread before the listener is called.
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Image width and height are read from the local file on an io thread, and size[0]
                // and size[1] are passed as width and height. If reading them throws, the listener
                // gets uploadFail although the object was stored.
                Observable.just(uploadFilePath)
                        .map(new Function<String, int[]>() {
                            @Override
                            public int[] apply(String s) throws Exception {
                                return PicUtils.getImageWidthHeight(s);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((size)->{
                            if(listener != null){
                                listener.uploadSuccess(tempPath.toString(),uploadFilePath,size[0],size[1]);
                            }
                        },(e)->{
                            if(listener != null){
                                listener.uploadFail();
                            }
                        });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // The error details are dropped; the listener only learns that the upload failed.
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((it)-> {
                        if(listener != null){
                            listener.uploadFail();
                        }
                    },(e)-> {
                        if(listener != null){
                            listener.uploadFail();
                        }
                });
            }
        });
    }

    /**
     * 批量上传文件
     */
    public void batchUpload(final List<UploadParam> uploadFilePaths,final BatchUploadListener listener){
        // Objects are put one at a time in list order on a new thread, and the listener is called
        // on that thread, not the main one. The first ClientException or ServiceException stops
        // the loop and is passed to fail, leaving earlier objects stored; an empty list calls
        // success at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < uploadFilePaths.size(); i++) {
                    String path = uploadFilePaths.get(i).getFilePath();
                    String name = uploadFilePaths.get(i).getFileName();
                    try {
                        syncPutObject(name, path);
                    } catch (ClientException e) {
                        if(listener != null){
                            listener.fail(e);
                        }
                        return;
                    } catch (ServiceException e) {
                        if(listener != null){
                            listener.fail(e);
                        }
                        return;
                    }
                }
                if(listener != null){
                    listener.success();
                }
            }
        }).start();
    }

    /**
     * Blocks until the put completes, using name as the object key exactly as given, and throws
     * the SDK's client or service exception on failure; the shared client must already exist.
     */
    public void syncPutObject(String name, String path) throws ClientException, ServiceException {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("spc-dev", name, path);
        oss.putObject(put);
    }

    /**
     * 下载文件（异步方式）
     *
     * @param oss      OSS客户端实例
     * @param objectKey  objectKey是标识OSS上传文件的ID，文件名+文件后缀名
     * @param progressCallback  进度回调，可以支持查看下载进度
     * @param callback  完成回调
     * @return 可以利用返回的OSSAsyncTask实例cancel掉异步下载Task
     */
    public OSSAsyncTask<GetObjectResult> downloadFile(OSS oss, String objectKey,
                                               OSSProgressCallback<GetObjectRequest> progressCallback,
                                               OSSCompletedCallback <GetObjectRequest, GetObjectResult> callback) {
        // Uses the client passed in, not the shared one, with the same bucket as the uploads;
        // progress is reported through the request's listener.
        GetObjectRequest get = new GetObjectRequest("spc-dev", objectKey);
        get.setProgressListener(progressCallback);

        // 异步获取
        return oss.asyncGetObject(get, callback);
    }

    /**
     * MediaPlayer.create returns null when the file can't be opened, and any exception is printed
     * and also gives null.
     */
    private MediaPlayer getVideoMediaPlayer(Context context,File videoFile) {
        try {
//创建视频文件的URI
            Uri mediaUri = Uri.fromFile(videoFile);
//创建MediaPlayer对象
            MediaPlayer mediaPlayer = MediaPlayer.create(context, mediaUri);
//返回MediaPlayer对象
            return mediaPlayer;
        } catch (Exception e) {
            e.printStackTrace();
        }
//转换失败则返回null
        return null;
    }

    /**
     * Picks the data directory when external storage is removed, otherwise a folder under the
     * public Pictures directory, creates it if needed, then copies the stream in 1024-byte chunks.
     * The input stream is closed after the copy attempt, so the caller must not reuse it.
     */
    public File writeToFile(String dirName,String fileName, InputStream in) {
        File targetFile = null;
//判断是否安装SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED)) {
//目录
            File baseDirFiles = new File(Environment.getDataDirectory(), dirName);
            targetFile = baseDirFiles;
        } else {
            File baseDirFiles = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
            targetFile = baseDirFiles;
        }
        if (!targetFile.exists()) {
            // Returns null when the directory is missing and cannot be created.
            if (!targetFile.mkdirs()) {
                System.out.println("Unable to create external cache directory");
                return null;
            }
        }
        File realFile = new File(targetFile, fileName);
        FileOutputStream outStream = null;
        try {
            byte[] buffer = new byte[1024];
//写入文件
            int len = -1;
            outStream = new FileOutputStream(realFile);
            while ((len = in.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
                outStream.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
            realFile = null;
        }finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Read or write errors are printed and null is returned.
        return realFile;
    }

    /**
     * Duration is in milliseconds and sizes are in pixels, as MediaPlayer reports them; when no
     * player can be made, all three are 0. The player is released before returning so it does not
     * hold native resources.
     */
    public VideoParam getVideoParam(Context context,File videoFile) {
        MediaPlayer mediaPlayer = getVideoMediaPlayer(context,videoFile);

        final long duration = (mediaPlayer == null ? 0: mediaPlayer.getDuration());
        final int height = (mediaPlayer == null ? 0: mediaPlayer.getVideoHeight());
        final int width = (mediaPlayer == null ? 0: mediaPlayer.getVideoWidth());
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        VideoParam param = new VideoParam();
        param.setDuration(duration);
        param.setHeight(height);
        param.setWidth(width);
        return param;
    }
    /**
     * Plain holder for the values read in getVideoParam.
     */
    public static class VideoParam{
        long duration;
        int width;
        int height;

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Called from the batchUpload background thread; fail receives the first exception that
     * stopped the batch.
     */
    public interface BatchUploadListener{
        void success();
        void fail(Exception e);
    }

    /**
     * fileName is used directly as the object key, and filePath as the local file to upload.
     */
    public static class UploadParam{
        private String fileName;
        private String filePath;

        public UploadParam(String fileName,String filePath){
            this.fileName = fileName;
            this.filePath = filePath;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
