package com.aliyun.svideo.sdk.external.struct.common;

/** Stand-in for Aliyun short-video SDK VideoQuality: the recorder's video quality. */
public enum VideoQuality {
    SSD
}
