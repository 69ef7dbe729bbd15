package com.aliyun.player.nativeclass;

/** Stand-in for Aliyun player PlayerConfig: the player's settings (max network delay in ms, SEI data on). */
public class PlayerConfig {
    public int mMaxDelayTime = 5000;
    public boolean mEnableSEI;
}
