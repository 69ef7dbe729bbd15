package com.aliyun.vodplayerview.constants;

/** Stand-in for Aliyun player view PlayParameter: the shared URL to play. */
public class PlayParameter {
    public static String PLAY_PARAM_URL = "";
}
