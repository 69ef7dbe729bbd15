package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.List;

/** Stand-in for Aliyun VOD upload VODUploadClient: queues files and uploads them; see VODUploadClientImpl. */
public interface VODUploadClient {

    void init(VODUploadCallback callback);

    void addFile(String filePath, VodInfo vodInfo);

    /** The files added and not yet started. */
    List<UploadFileInfo> listFiles();

    void deleteFile(int index);

    void setPartSize(long partSize);

    void start();

    void resumeWithAuth(String uploadAuth);

    void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress);
}
