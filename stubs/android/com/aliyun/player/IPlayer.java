package com.aliyun.player;

/** Stand-in for Aliyun player IPlayer: the player event listeners AliyunVodPlayerView reports to. */
public interface IPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
