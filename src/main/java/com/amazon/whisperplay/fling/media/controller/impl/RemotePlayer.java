/*
 * Adapts a FireTvReceiver to the FlingPlayer interface. Each method runs its receiver call at once
 * on the caller's thread, through call or run, and returns an already completed Done future that
 * holds the result or the thrown exception. Status subscriptions are kept in a static map keyed by
 * receiver uuid and listener. This lets a later RemotePlayer made for the same receiver find and
 * remove an observer that an earlier instance added. Equality and hashing use only the receiver's
 * uuid.
 */
package com.amazon.whisperplay.fling.media.controller.impl;

import app.fling.discovery.FlingPlayer;

import com.amazon.whisperplay.fling.media.service.CustomMediaPlayer;
import com.amazon.whisperplay.fling.media.service.MediaPlayerInfo;
import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus;
import com.amazon.whisperplay.fling.receiver.FireTvReceiver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * A fling player that sends each call to its receiver; every call returns a completed future.
 * Two players are equal when they stand for the same receiver.
 */
public class RemotePlayer implements FlingPlayer {

    // Shared, since discovery makes a new player for each event (FlingManager unsubscribes through
    // the lost one), and keyed by receiver too, so one listener may follow several receivers.
    private static final Map<List<Object>, FireTvReceiver.Observer> observers = new HashMap<>();

    /**
     * The receiver that every call goes to; its uuid is this player's identity for equals,
     * hashCode and the observer keys.
     */
    private final FireTvReceiver receiver;

    public RemotePlayer(FireTvReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public PlayerFuture<MediaPlayerInfo> getMediaInfo() {
        // Source and metadata are read in two separate receiver calls; an exception from either
        // becomes the future's error.
        return call(() -> new MediaPlayerInfo(receiver.getSource(), receiver.getMetadata()));
    }

    @Override
    public String getDeviceId() {
        return receiver.getUuid();
    }

    @Override
    public String getName() {
        return receiver.getName();
    }

    @Override
    public PlayerFuture<MediaPlayerStatus> getStatus() {
        return call(() -> status(receiver.getState()));
    }

    @Override
    public PlayerFuture<Boolean> hasFeature(String feature) {
        // Answers false for every feature without asking the receiver.
        return call(() -> false);
    }

    @Override
    public PlayerFuture<Void> launch(String source, String metadata, boolean autoPlay, boolean playInBackground) {
        // Only source, metadata and autoPlay reach the receiver; playInBackground has no effect
        // here.
        return run(() -> receiver.setMediaSource(source, metadata, autoPlay));
    }

    @Override
    public PlayerFuture<Void> loadUrl(String url) {
        // Passes no metadata and autoPlay true, so playback starts at once; setSource passes false
        // instead.
        return run(() -> receiver.setMediaSource(url, null, true));
    }

    @Override
    public PlayerFuture<Long> getPosition() {
        return call(receiver::getPosition);
    }

    @Override
    public PlayerFuture<Void> seekTo(long position) {
        return run(() -> receiver.seek(position));
    }

    @Override
    public PlayerFuture<Double> getVolume() {
        return call(receiver::getVolume);
    }

    @Override
    public PlayerFuture<Void> setVolume(double volume) {
        return run(() -> receiver.setVolume(volume));
    }

    @Override
    public PlayerFuture<Boolean> isMuted() {
        return call(receiver::isMuted);
    }

    @Override
    public PlayerFuture<Void> setMuted(boolean mute) {
        return run(() -> receiver.setMuted(mute));
    }

    @Override
    public PlayerFuture<Long> getDuration() {
        return call(receiver::getDuration);
    }

    @Override
    public PlayerFuture<Void> pause() {
        return run(receiver::pause);
    }

    @Override
    public PlayerFuture<Void> play() {
        return run(receiver::play);
    }

    @Override
    public PlayerFuture<Void> stop() {
        return run(receiver::stop);
    }

    @Override
    public PlayerFuture<Void> setSource(String uri) {
        // Same as loadUrl but with autoPlay false, so the source is set without starting playback.
        return run(() -> receiver.setMediaSource(uri, null, false));
    }

    @Override
    public PlayerFuture<Void> subscribe(CustomMediaPlayer.StatusListener listener) {
        return run(() -> {
            // Converts each reported receiver state to a MediaPlayerStatus and passes the position
            // on unchanged.
            FireTvReceiver.Observer observer = (state, position) -> listener.onStatusChange(status(state), position);
            synchronized (observers) {
                // The key is a list of uuid and listener, so it matches by element equality.
                // Subscribing the same listener again returns the earlier observer, which is
                // detached so that the listener is told of each change once.
                FireTvReceiver.Observer old = observers.put(Arrays.asList(receiver.getUuid(), listener), observer);
                if (old != null) {
                    receiver.removeObserver(old);
                }
            }
            receiver.addObserver(observer);
        });
    }

    @Override
    public PlayerFuture<Void> unsubscribe(CustomMediaPlayer.StatusListener listener) {
        return run(() -> {
            FireTvReceiver.Observer observer;
            synchronized (observers) {
                // Uses the same uuid-and-listener key as subscribe, so this works from any
                // RemotePlayer for the same receiver. A listener that was never subscribed gives
                // null, and nothing is removed.
                observer = observers.remove(Arrays.asList(receiver.getUuid(), listener));
            }
            if (observer != null) {
                receiver.removeObserver(observer);
            }
        });
    }

    @Override
    public PlayerFuture<Void> discoverPlayers(CustomMediaPlayer.PlayerSeekMode listener, long timeoutMillis) {
        return run(() -> { });
    }

    private static MediaPlayerStatus status(FireTvReceiver.State state) {
        // Maps by enum constant name: valueOf throws IllegalArgumentException if the receiver
        // state's name is not a MediaState. In getStatus, call catches that exception and holds it
        // in the future.
        return new MediaPlayerStatus(MediaPlayerStatus.MediaState.valueOf(state.name()));
    }

    @Override
    public boolean equals(Object o) {
        // Two players made for the same receiver, for example by separate discovery events,
        // compare equal.
        return o instanceof RemotePlayer && ((RemotePlayer) o).receiver.getUuid().equals(receiver.getUuid());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the same uuid.
        return receiver.getUuid().hashCode();
    }

    @Override
    public String toString() {
        return "RemotePlayer{" + receiver.getName() + "}";
    }

    /**
     * Like Runnable, but the body may throw any Exception, which call then captures.
     */
    private interface Action {
        void run() throws Exception;
    }

    /**
     * Wraps the action as a Callable that returns null, so void calls get the same error capture
     * as call.
     */
    private static PlayerFuture<Void> run(Action action) {
        return call(() -> {
            action.run();
            return null;
        });
    }

    /**
     * Runs the callable now, on the calling thread. A normal return becomes the value and any
     * Exception becomes the error; either way the future is complete. Throwables that are not
     * Exceptions propagate to the caller.
     */
    private static <T> PlayerFuture<T> call(Callable<T> callable) {
        try {
            return new Done<>(callable.call(), null);
        } catch (Exception e) {
            return new Done<>(null, e);
        }
    }

    /** A future that is complete from the start; listeners are told at once. */
    private static class Done<T> implements PlayerFuture<T> {
        private final T value;
        private final Exception error;

        Done(T value, Exception error) {
            this.value = value;
            this.error = error;
        }

        @Override
        public void addListener(FutureListener<T> listener) {
            // The result is already there, so the listener is called immediately on the calling
            // thread.
            listener.futureIsNow(this);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // The work has finished, so there is nothing to cancel.
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public T get() throws ExecutionException {
            // A captured error is rethrown, wrapped in ExecutionException, on every get. A
            // successful void call returns null.
            if (error != null) {
                throw new ExecutionException(error);
            }
            return value;
        }

        @Override
        public T get(long timeout, TimeUnit unit) throws ExecutionException {
            // Never blocks, so the timeout is ignored.
            return get();
        }
    }
}
