package com.draralix.www.client.utils.alibaba;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.draralix.www.client.model.response.VideoUploadModel;

/**
 * Called by AlibabaUtils when a video upload ends. On success videoUploadModel carries the video id
 * from getVideoParams.
 */
public interface OnVideoUploadListener {
    void videoUploadSuccess(UploadFileInfo info, VideoUploadModel videoUploadModel);

    void videoUploadFail(UploadFileInfo info);
}
