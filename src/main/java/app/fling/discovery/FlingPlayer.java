/*
 * Describes a remote media player that is controlled asynchronously. Apart from the device id and
 * name getters, each operation returns a PlayerFuture, which is a Future that also accepts
 * listeners to run once it completes. Callers can either block on the future or register a
 * FutureListener, which receives the completed Future and reads the value or the failure from it.
 */
package app.fling.discovery;

import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus;

import java.util.concurrent.Future;

public interface FlingPlayer {

    interface FutureListener<T> {
        /**
         * The listener receives the finished Future itself rather than its value, so calling get
         * there yields the result or throws the stored failure.
         */
        void futureIsNow(Future<T> result);
    }

    interface PlayerFuture<T> extends Future<T> {
        /**
         * Add a listener to be notified when the Future is completed.
         */
        void addListener(FutureListener<T> listener);
    }

    PlayerFuture<com.amazon.whisperplay.fling.media.service.MediaPlayerInfo> getMediaInfo();

    String getDeviceId();

    String getName();

    PlayerFuture<MediaPlayerStatus> getStatus();

    PlayerFuture<Boolean> hasFeature(String feature);

    PlayerFuture<Void> launch(String source, String metadata, boolean autoPlay, boolean playInBackground);

    PlayerFuture<Void> loadUrl(String url);
    
    PlayerFuture<Long> getPosition();
    
    PlayerFuture<Void> seekTo(long position);
    
    PlayerFuture<Double> getVolume();
    
    PlayerFuture<Void> setVolume(double volume);
    
    PlayerFuture<Boolean> isMuted();
    
    PlayerFuture<Void> setMuted(boolean mute);
    
    PlayerFuture<Long> getDuration();

    PlayerFuture<Void> pause();

    PlayerFuture<Void> play();

    PlayerFuture<Void> stop();

    PlayerFuture<Void> setSource(String uri);

    PlayerFuture<Void> subscribe(com.amazon.whisperplay.fling.media.service.CustomMediaPlayer.StatusListener listener);

    PlayerFuture<Void> unsubscribe(com.amazon.whisperplay.fling.media.service.CustomMediaPlayer.StatusListener listener);

    public PlayerFuture<Void> discoverPlayers(com.amazon.whisperplay.fling.media.service.CustomMediaPlayer.PlayerSeekMode listener,
            long timeoutMillis);

}
