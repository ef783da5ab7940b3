/*
 * Stand-in for the Ximalaya open SDK's XmPlayerManager (the SDK is served by no registry): one
 * player for the app, over android.media.MediaPlayer. It keeps a play list and the index of the
 * current track, streams the track's URL, plays, pauses, goes to the previous or next track
 * (moving on by itself when a track ends), seeks, and reports to every listener added, on the main
 * thread, including the play position once a second while playing. A track's relative URL is
 * streamed from the app's server address (ApiUrl.BaseURL), where the server stand-in plays the
 * audio platform.
 */
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.example.miaoyingx.Base.ApiUrl;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The manager plays in the app's own process on one MediaPlayer and needs no init call or service
 * connection, unlike the Ximalaya SDK, whose manager must be initialised and bound to its player
 * service before it can play; the context passed to getInstance is not used here.
 */
public class XmPlayerManager {

    private static XmPlayerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> listeners = new ArrayList<>();
    private final List<Track> playList = new ArrayList<>();
    private int currentIndex = -1;
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                int position = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                for (IXmPlayerStatusListener l : copy()) {
                    l.onPlayProgress(position, duration);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    private XmPlayerManager() {
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        listeners.remove(listener);
    }

    /** Replaces the play list and plays the track at startIndex. */
    public void playList(List<Track> list, int startIndex) {
        playList.clear();
        if (list != null) {
            playList.addAll(list);
        }
        if (startIndex < 0 || startIndex >= playList.size()) {
            return;
        }
        playIndex(startIndex);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public boolean hasPreSound() {
        return currentIndex > 0;
    }

    public boolean hasNextSound() {
        return currentIndex >= 0 && currentIndex < playList.size() - 1;
    }

    public void playPre() {
        if (hasPreSound()) {
            playIndex(currentIndex - 1);
        }
    }

    public void playNext() {
        if (hasNextSound()) {
            playIndex(currentIndex + 1);
        }
    }

    /** Nothing is cached here: the tracks are streamed. */
    public void clearPlayCache() {
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progress);
            for (IXmPlayerStatusListener l : copy()) {
                l.onPlayPause();
            }
        }
    }

    /** Resumes the paused track, or starts the current one when none is loaded. */
    public void play() {
        if (mediaPlayer != null && prepared) {
            if (!mediaPlayer.isPlaying()) {
                start();
            }
        } else if (mediaPlayer == null && currentIndex >= 0 && currentIndex < playList.size()) {
            playIndex(currentIndex);
        }
    }

    public void seekToByPercent(float percent) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) (mediaPlayer.getDuration() * percent));
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public PlayableModel getCurrSound() {
        return currentIndex >= 0 && currentIndex < playList.size() ? playList.get(currentIndex) : null;
    }

    private void playIndex(int index) {
        PlayableModel last = getCurrSound();
        releasePlayer();
        currentIndex = index;
        for (IXmPlayerStatusListener l : copy()) {
            l.onSoundSwitch(last, getCurrSound());
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                for (IXmPlayerStatusListener l : copy()) {
                    l.onSoundPrepared();
                }
                start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                handler.removeCallbacks(progress);
                for (IXmPlayerStatusListener l : copy()) {
                    l.onSoundPlayComplete();
                }
                // This stub has no play modes, so the list is only ever played in order and play
                // stops after the last track; the SDK's loop and random modes would carry on
                // instead.
                if (hasNextSound()) {
                    playIndex(currentIndex + 1);
                } else {
                    stop();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail(new XmPlayerException("media error " + what + "/" + extra, null));
                return true;
            }
        });
        String url = streamUrl((Track) getCurrSound());
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(new XmPlayerException("cannot play " + url, e));
        }
    }

    /** The track's stream; a relative one is on the audio platform's server (ApiUrl.BaseURL). */
    private static String streamUrl(Track track) {
        HttpUrl base = HttpUrl.parse(ApiUrl.BaseURL);
        HttpUrl url = base == null ? null : base.resolve(track.getPlayUrl());
        return url == null ? track.getPlayUrl() : url.toString();
    }

    private void start() {
        mediaPlayer.start();
        for (IXmPlayerStatusListener l : copy()) {
            l.onPlayStart();
        }
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    private void stop() {
        releasePlayer();
        for (IXmPlayerStatusListener l : copy()) {
            l.onPlayStop();
        }
    }

    private void fail(XmPlayerException e) {
        releasePlayer();
        for (IXmPlayerStatusListener l : copy()) {
            l.onError(e);
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private List<IXmPlayerStatusListener> copy() {
        return new ArrayList<>(listeners);
    }
}
