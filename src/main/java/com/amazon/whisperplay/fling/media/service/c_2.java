package com.amazon.whisperplay.fling.media.service;

/**
 * Status of a remote media player: its state (b() reads it).
 */
public class c_2 {

    /** States a player goes through. */
    public enum b_2 {
        NoSource,
        PreparingMedia,
        ReadyToPlay,
        Playing,
        Paused,
        Seeking,
        Finished,
        Error
    }

    private final b_2 state;

    public c_2(b_2 state) {
        this.state = state;
    }

    public b_2 b() {
        return state;
    }

    @Override
    public String toString() {
        return "MediaPlayerStatus{" + state + "}";
    }
}
