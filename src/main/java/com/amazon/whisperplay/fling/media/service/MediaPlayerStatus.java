package com.amazon.whisperplay.fling.media.service;

/**
 * Status of a remote media player: its state.
 */
public class MediaPlayerStatus {

    /** States a player goes through. */
    public enum MediaState {
        NoSource,
        PreparingMedia,
        ReadyToPlay,
        Playing,
        Paused,
        Seeking,
        Finished,
        Error
    }

    private final MediaState state;

    public MediaPlayerStatus(MediaState state) {
        this.state = state;
    }

    public MediaState getState() {
        return state;
    }

    @Override
    public String toString() {
        return "MediaPlayerStatus{" + state + "}";
    }
}
