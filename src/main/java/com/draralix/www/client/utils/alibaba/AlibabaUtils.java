/*
 * Uploads a video to Alibaba Cloud VOD through one shared client. init creates the client and its
 * callback; uploadVideoFile then queues the file, asks the backend for upload parameters and
 * starts the client only once they arrive. The callback reads the stored parameters to supply auth
 * and address when a file starts and to resume when the token expires, and it forwards success or
 * failure to the listener on the main thread. init must run before any upload, and each upload
 * replaces the listener and parameters that every queued file uses.
 */
package com.draralix.www.client.utils.alibaba;

import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.di.RetryWithDelay;
import com.draralix.www.client.model.response.VideoUploadModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 阿里云toolkit
 */
public class AlibabaUtils {

    /**
     * Created lazily by getInstance; the constructor is private, so this is the only instance.
     */
    private static AlibabaUtils instance;

    private VODUploadClient vodUploadClient;
    private VODUploadCallback vodUploadCallback;

    private OnVideoUploadListener onVideoUploadListener;

    /**
     * Set from the backend response in uploadVideoFile before start(). While it is null, the
     * started and token-expired handlers do nothing and no success notice is sent.
     */
    private VideoUploadModel videoUploadModel;

    private AlibabaUtils(){

    }

    public static AlibabaUtils getInstance(){

        if(instance == null){
            instance = new AlibabaUtils();
        }

        return instance;
    }

    public void init(Application application){
        vodUploadClient = new VODUploadClientImpl(application);
        vodUploadCallback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(final UploadFileInfo uploadFileInfo) {
                // SDK callbacks are moved to the main thread before the listener is called;
                // success is reported only when both the listener and the upload parameters are
                // present.
                Observable.just(uploadFileInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((fileInfo)->{
                            if(onVideoUploadListener != null && videoUploadModel != null){
                                onVideoUploadListener.videoUploadSuccess(uploadFileInfo,videoUploadModel);
                            }
                        },(it)->{
                            Log.e("","");
                        });
            }

            @Override
            public void onUploadFailed(final UploadFileInfo uploadFileInfo, String s, String s1) {
                Observable.just(uploadFileInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((fileInfo)->{
                            if(onVideoUploadListener != null){
                                onVideoUploadListener.videoUploadFail(uploadFileInfo);
                            }
                        },(it)->{
                            Log.e("","");
                        });
            }

            @Override
            public void onUploadProgress(UploadFileInfo uploadFileInfo, long l, long l1) {

            }

            @Override
            public void onUploadTokenExpired() {
                // Resumes with the same auth string fetched earlier, without asking the backend
                // again.
                if(videoUploadModel != null){
                    vodUploadClient.resumeWithAuth(videoUploadModel.getUploadAuth());
                }
            }

            @Override
            public void onUploadRetry(String s, String s1) {

            }

            @Override
            public void onUploadRetryResume() {

            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                if(videoUploadModel != null) {
                    vodUploadClient.setUploadAuthAndAddress(uploadFileInfo, videoUploadModel
                            .getUploadAuth(), videoUploadModel.getUploadAddress());
                }
            }
        };

        vodUploadClient.init(vodUploadCallback);
    }

    /**
     * 上传视频
     * @param videoTitle
     * @param videoFilePath
     */
    public void uploadVideoFile(String videoTitle,String videoFilePath,String desc
            ,OnVideoUploadListener onVideoUploadListener){
        this.onVideoUploadListener = onVideoUploadListener;
        // The name keeps its leading slash: "/sdcard/v/clip.mp4" gives "/clip.mp4", which is sent
        // to the backend with the title.
        String filename = videoFilePath.substring(videoFilePath.lastIndexOf("/"));
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(videoTitle);
        vodInfo.setDesc(desc);
        vodUploadClient.addFile(videoFilePath,vodInfo);
        // The file is queued before the parameter request, so a failed request must remove it
        // again, which failQueuedFile does. Parts are 1024 * 1024 = 1,048,576 bytes.
        vodUploadClient.setPartSize(1024 * 1024);

        HttpManager.getInstance()
                .getDataApi()
                .getVideoParams(videoTitle,filename)
                .retryWhen(new RetryWithDelay(3,200))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((videoUploadModelResultModel)->{
                    // When the response is not a success, the queued file is removed and the
                    // listener is told the upload failed.
                    if(videoUploadModelResultModel.isSuccess()){
                        // Stored before start() so that onUploadStarted can read the auth and
                        // address when the client begins the file.
                        videoUploadModel = videoUploadModelResultModel.getData();
                        vodUploadClient.start();
                    } else {
                        failQueuedFile(videoFilePath, onVideoUploadListener);
                    }
                },(e)->{
                    Log.e("","");
                    failQueuedFile(videoFilePath, onVideoUploadListener);
                });
    }

    /**
     * Scans the queue from the end, deletes the first entry whose path matches, notifies the
     * listener once with that entry and stops; if nothing matches, the listener is not called.
     */
    private void failQueuedFile(String videoFilePath, OnVideoUploadListener listener){
        List<UploadFileInfo> files = vodUploadClient.listFiles();
        for(int i = files.size() - 1; i >= 0; i--){
            UploadFileInfo fileInfo = files.get(i);
            if(videoFilePath.equals(fileInfo.getFilePath())){
                vodUploadClient.deleteFile(i);
                if(listener != null){
                    listener.videoUploadFail(fileInfo);
                }
                return;
            }
        }
    }
}
