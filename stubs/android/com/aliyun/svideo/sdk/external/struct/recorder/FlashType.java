package com.aliyun.svideo.sdk.external.struct.recorder;

/** Stand-in for Aliyun short-video SDK FlashType: the recorder's flash mode. */
public enum FlashType {
    ON
}
