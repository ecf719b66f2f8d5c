package com.amazon.whisperplay.fling.media.service;

/**
 * Listener types of a remote media player.
 */
public interface CustomMediaPlayer {

    /** Told of each status change of a player it is subscribed to, with the position in ms. */
    interface StatusListener {
        void onStatusChange(MediaPlayerStatus status, long position);
    }

    /** Told of the players that discoverPlayers finds. */
    interface a_3 {
    }
}
