// Stand-in for a Fire TV media receiver (a device): one player on this machine that answers
// discovery and accepts a media source, as the Fling service on a Fire TV would.
package com.amazon.whisperplay.fling.receiver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FireTvReceiver {

    /** Player states, named as the Fling media service reports them. */
    public enum State { NoSource, PreparingMedia, ReadyToPlay, Playing, Paused, Seeking, Finished, Error }

    /** Told of every state change, with the position in ms. */
    public interface Observer {
        void onStateChanged(State state, long position);
    }

    /** Told of each receiver found on the network (found true) and of each that goes off it. */
    public interface Discovery {
        void changed(FireTvReceiver receiver, boolean found);
    }

    private static final FireTvReceiver LOCAL = new FireTvReceiver("Fire TV (stand-in)");
    private static final List<Discovery> discoveries = new ArrayList<>();

    /** The one receiver on this machine. */
    public static FireTvReceiver local() {
        return LOCAL;
    }

    /** Starts a discovery: it finds the receiver on this machine at once. */
    public static void discover(Discovery discovery) {
        synchronized (discoveries) {
            discoveries.add(discovery);
        }
        discovery.changed(LOCAL, true);
    }

    /** Stops every running discovery. */
    public static void stopDiscovery() {
        synchronized (discoveries) {
            discoveries.clear();
        }
    }

    /** Goes off the network: every running discovery is told. */
    public void leaveNetwork() {
        List<Discovery> toTell;
        synchronized (discoveries) {
            toTell = new ArrayList<>(discoveries);
        }
        for (Discovery d : toTell) {
            d.changed(this, false);
        }
    }

    private final String name;
    private final String uuid = UUID.randomUUID().toString();
    private final List<Observer> observers = new ArrayList<>();
    private String source;
    private String metadata;
    private State state = State.NoSource;
    private long position;
    private long duration;
    private double volume = 1.0;
    private boolean muted;

    public FireTvReceiver(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public synchronized String getSource() {
        return source;
    }

    public synchronized String getMetadata() {
        return metadata;
    }

    public synchronized State getState() {
        return state;
    }

    public synchronized long getPosition() {
        return position;
    }

    public synchronized long getDuration() {
        return duration;
    }

    public synchronized double getVolume() {
        return volume;
    }

    public synchronized void setVolume(double volume) {
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException("volume " + volume);
        }
        this.volume = volume;
    }

    public synchronized boolean isMuted() {
        return muted;
    }

    public synchronized void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Loads a source; autoPlay starts it at once. Its duration stays unknown (-1) until the media
     * tells it.
     */
    public void setMediaSource(String source, String metadata, boolean autoPlay) {
        if (source == null || source.isEmpty()) {
            throw new IllegalArgumentException("no media source");
        }
        synchronized (this) {
            this.source = source;
            this.metadata = metadata;
            this.position = 0;
            this.duration = -1;
        }
        changeState(State.PreparingMedia);
        changeState(autoPlay ? State.Playing : State.ReadyToPlay);
    }

    public void play() {
        requireSource();
        changeState(State.Playing);
    }

    public void pause() {
        requireSource();
        changeState(State.Paused);
    }

    public void seek(long position) {
        requireSource();
        State before = getState();
        changeState(State.Seeking);
        synchronized (this) {
            this.position = Math.max(0, position);
        }
        changeState(before);
    }

    public void stop() {
        synchronized (this) {
            source = null;
            metadata = null;
            position = 0;
        }
        changeState(State.NoSource);
    }

    public synchronized void addObserver(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    private synchronized void requireSource() {
        if (source == null) {
            throw new IllegalStateException("no media source");
        }
    }

    private void changeState(State newState) {
        List<Observer> toTell;
        long pos;
        synchronized (this) {
            state = newState;
            pos = position;
            toTell = new ArrayList<>(observers);
        }
        for (Observer o : toTell) {
            o.onStateChanged(newState, pos);
        }
    }
}
