package com.aliyun.svideo.sdk.external.struct.recorder;

/** Stand-in for Aliyun short-video SDK CameraType: the recorder's camera. */
public enum CameraType {
    BACK
}
