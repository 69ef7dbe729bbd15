/*
 * Receives the result of AliyunUtils.uploadFile on the main thread.
 */
package com.draralix.www.client.utils.alibaba;

public interface OnFileUploadListener {
    void uploadSuccess(String url,String filePath,int imageWidth,int imageHeight);
    void uploadFail();
}
