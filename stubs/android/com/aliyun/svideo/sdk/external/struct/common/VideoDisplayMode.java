package com.aliyun.svideo.sdk.external.struct.common;

/** Stand-in for Aliyun short-video SDK VideoDisplayMode: the recorder's crop display mode. */
public enum VideoDisplayMode {
    FILL
}
