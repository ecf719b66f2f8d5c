package com.amazon.whisperplay.fling.media.service;

/**
 * Types that the calls of a remote media player take.
 */
public interface CustomMediaPlayer {

    /** Told of each status change of a player it is subscribed to, with the position in ms. */
    interface StatusListener {
        void onStatusChange(MediaPlayerStatus status, long position);
    }

    /** How a seek position is meant; FlingPlayer.discoverPlayers takes one. */
    interface PlayerSeekMode {
    }
}
