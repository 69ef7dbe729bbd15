package com.aliyun.vodplayerview.listener;

/** Stand-in for Aliyun player view LockPortraitListener: screen-lock mode changes (the stand-in never has any). */
public interface LockPortraitListener {
    void onLockScreenMode(int type);
}
