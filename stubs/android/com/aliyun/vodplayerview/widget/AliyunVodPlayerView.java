/*
 * Completion comes one main-loop turn after prepared, with no playback time in between, unlike the
 * real player, which completes when the media ends.
 */
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.listener.LockPortraitListener;

/**
 * Stand-in for Aliyun player view AliyunVodPlayerView: a plain FrameLayout that renders nothing. startPlay (also
 * run by setLocalSource when auto-play is on) reports, each on a later main-loop turn, onPrepared with
 * PlayStateListener.start(), then onCompletion. onStop while playing pauses (PlayStateListener.pause()) and
 * onResume goes on. Cache, theme, loop, bars, full screen and portrait lock only shape the real player: accepted.
 */
public class AliyunVodPlayerView extends FrameLayout {

    public enum Theme {
        Blue, Orange
    }

    public interface PlayStateListener {
        void start();

        void pause();
    }

    private PlayerConfig playerConfig = new PlayerConfig();
    private UrlSource source;
    private boolean autoPlay;
    private boolean playing;
    private boolean prepared;
    private boolean paused;
    private PlayStateListener playStateListener;
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnCompletionListener completionListener;

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            prepared = true;
            if (preparedListener != null) preparedListener.onPrepared();
            if (playStateListener != null) playStateListener.start();
            post(complete);
        }
    };

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            playing = false;
            if (completionListener != null) completionListener.onCompletion();
        }
    };

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setTheme(Theme theme) {
    }

    public void setCirclePlay(boolean circlePlay) {
    }

    public void setTitleBarCanShow(boolean show) {
    }

    public void setControlBarCanShow(boolean show) {
    }

    public void hideFullScreen() {
    }

    public void setLockPortraitMode(LockPortraitListener listener) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPlayStateListener(PlayStateListener listener) {
        this.playStateListener = listener;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    /**
     * The config is only stored and handed back by getPlayerConfig, and nothing here reads it,
     * whereas the real view passes it on to its player.
     */
    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    public void setLocalSource(UrlSource source) {
        this.source = source;
        if (autoPlay) startPlay();
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    /** Plays the source from the start. */
    public void startPlay() {
        if (source == null) return;
        stopPending();
        playing = true;
        prepared = false;
        paused = false;
        post(prepare);
    }

    public void onResume() {
        if (!paused) return;
        paused = false;
        if (!prepared) {
            post(prepare);
            return;
        }
        if (playStateListener != null) playStateListener.start();
        post(complete);
    }

    public void onStop() {
        if (!playing || paused) return;
        stopPending();
        paused = true;
        if (prepared && playStateListener != null) playStateListener.pause();
    }

    public void onDestroy() {
        stopPending();
        playing = false;
        paused = false;
        source = null;
    }

    private void stopPending() {
        removeCallbacks(prepare);
        removeCallbacks(complete);
    }
}
