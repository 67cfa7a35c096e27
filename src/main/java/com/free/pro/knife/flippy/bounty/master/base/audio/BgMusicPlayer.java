/*
 * Keeps one shared MediaPlayer for a single bundled sound, held in a singleton that is created on
 * first use. The constructor fixes the static resource Uri, and prepare builds a player and starts
 * preparing it asynchronously. play restarts the sound from the start if a player exists and the
 * user's music setting allows it. release frees the player, so later play calls do nothing until
 * prepare runs again. The listener callbacks do no work.
 */
package com.free.pro.knife.flippy.bounty.master.base.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.util.AppUtils;
import com.luckyknifetwo.reward.bounty.R;

/**
 * Background music playback management class
 */
public class BgMusicPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener
        , MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener {
    /**
     * Static, so it is shared by all instances; initDefaultUri leaves it unchanged once it is
     * non-null.
     */
    public static Uri defaultUri;
    /**
     * Null until prepare runs and again after release; play checks for null before using it.
     */
    public MediaPlayer mediaPlayer;

    private BgMusicPlayer() {
        initDefaultUri();
    }

    /**
     * Returns the single instance from InstanceHolder, which the JVM creates when that holder
     * class is first used.
     */
    public static BgMusicPlayer getInstance() {
        return BgMusicPlayer.InstanceHolder.getInstance();
    }

    /**
     * init source
     */
    public void prepare() {
        // A new player is made on each call, and every listener is set before the data source, so
        // all callbacks land on this object.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        try {
            mediaPlayer.setDataSource(AppUtils.getAppContext(), defaultUri);
            // Preparation is asynchronous and onPrepared does nothing, so prepare never starts
            // playback. Errors from setDataSource are only printed.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * init music source address
     */
    public final void initDefaultUri() {
        if (defaultUri == null) {
            // Resource URI built from this app's package name and the sound's resource id.
            defaultUri = Uri.parse("android.resource://" + AppUtils.getAppContext().getPackageName() + "/" + R.raw.lottery_round);
        }
    }

    /**
     * start the player
     */
    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        // setting can play music
        if (!SharedPreferencesDataManager.getUserBgMusicStatus()) {
            return;
        }
        // Seeking to 0 makes each play restart the sound from its beginning.
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }

    /**
     * clear the player
     */
    public void release() {
        if (null != mediaPlayer) {
            mediaPlayer.release();
            // Clearing the field makes later play calls return early until prepare is called
            // again.
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!SharedPreferencesDataManager.getUserBgMusicStatus()) {
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false marks the error as unhandled, which the MediaPlayer API follows with a
        // call to onCompletion.
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    public static class InstanceHolder {
        public static final BgMusicPlayer INSTANCE = new BgMusicPlayer();

        public static BgMusicPlayer getInstance() {
            return BgMusicPlayer.InstanceHolder.INSTANCE;
        }
    }
}
