/*
 * Tracks Google Cast availability and session state for a lifecycle owner and reports both through
 * a CastStateCallback: whether a cast control should be shown and whether a session is connected.
 * onCreate fetches the shared CastContext asynchronously and starts observing each repository
 * device's connection state, which sets the castSupported flag. onResume and onPause attach and
 * detach the cast-state and session listeners, and the listening flag keeps those add and remove
 * calls paired. The control is shown only when castSupported is true and the cast state is
 * anything but NO_DEVICES_AVAILABLE. The current session is kept so getRemoteMediaClient can hand
 * out its remote media client.
 */
package com.dallatia.camviewplus.live.cast;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.Utils;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;

import java.util.concurrent.Executors;

public class GoogleCastWithLifeObserver implements DefaultLifecycleObserver {

    public static final String TAG = "CastObserver";

    /**
     * Reports connected only for CastState.CONNECTED, so CONNECTING counts as not connected. It
     * then recomputes visibility, because any cast-state change can move into or out of
     * NO_DEVICES_AVAILABLE.
     */
    private final CastStateListener castStateListener = new CastStateListener() {

        @Override
        public void onCastStateChanged(int state) {
            callback.onCastConnected(state == CastState.CONNECTED);
            refreshCastState();
            LogUtils.i(TAG, "onCastStateChanged: " + CastState.toString(state));
        }
    };

    private final CastSessionListener sessionListener = new CastSessionListener();

    /**
     * True while both listeners are registered with castContext; the onCreate success callback and
     * onResume set it and onPause clears it, so a listener is never added twice or removed when
     * absent.
     */
    private boolean listening = false;

    private CastStateCallback callback;

    private CastContext castContext;
    private CastSession castSession;
    /**
     * Session last reported as suspended; when a different session later connects, its remote
     * playback is stopped and this reference is cleared.
     */
    private CastSession suspendedSession;

    /**
     * Set by the device observers in onCreate: true once a newly connected device supports cast,
     * or when any listed device supports it.
     */
    private boolean castSupported = false;

    /**
     * Hides the control whenever cast is unsupported; otherwise shows it unless the framework sees
     * no devices. With castSupported true but castContext still null, because the shared instance
     * has not been delivered yet, no callback is made at all.
     */
    private void refreshCastState() {
        if (castSupported) {
            if (castContext != null) {
                boolean enable = castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE;
                callback.onNeedShow(enable);
            }
        } else {
            callback.onNeedShow(false);
        }
    }

    /**
     * Returns null when no session is held; the client comes from the session stored by the
     * session listener.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        if (castSession == null) {
            return null;
        }
        return castSession.getRemoteMediaClient();
    }

    public GoogleCastWithLifeObserver(CastStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        try {
            // getSharedInstance returns a task, so castContext stays null until it succeeds.
            // Listeners are registered here only if the owner has already started; if it has not,
            // the later onResume registers them instead.
            CastContext.getSharedInstance(Utils.getApp(), Executors.newSingleThreadExecutor()).addOnSuccessListener(castContext -> {
                this.castContext = castContext;
                if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    this.castContext.addCastStateListener(castStateListener);
                    this.castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
                    refreshCastState();
                    listening = true;
                }
            });
        } catch (Exception e) {
            // Failure leaves castContext null, so onResume and onPause do nothing, and
            // refreshCastState makes no callback while cast is supported.
            LogUtils.e(TAG, "error: get CastContext with Exception maybe google service unable");
        }
        // Observe device status
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            // The repository list is read once here, so one observer is bound to the owner's
            // lifecycle for each device listed at creation.
            device.isConnectedLiveData.observe(owner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // A false value does nothing, so castSupported keeps its last value after a
                    // device disconnects.
                    if (aBoolean) {
                        if (device.isSupportCast()) {
                            castSupported = true;
                        } else {
                            // When the connected device lacks cast, the flag falls back to whether
                            // any listed device supports it, connected or not. For example, with
                            // devices A (no cast) and B (cast), the flag becomes true when A
                            // connects.
                            castSupported = false;
                            for (RSDevice d : DeviceRepostiory.INSTANCE.getList()) {
                                if (d.isSupportCast()) {
                                    castSupported = true;
                                    break;
                                }
                            }
                        }
                        refreshCastState();
                    }
                }
            });
        }
    }

    /**
     * Re-registers both listeners after a pause and refreshes visibility, since the cast state may
     * have changed while the listeners were off. Nothing happens before castContext arrives.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (castContext != null) {
            if (!listening) {
                listening = true;
                castContext.addCastStateListener(castStateListener);
                castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
                refreshCastState();
            }
        }
    }

    /**
     * Unregisters only when registered, so a pause before the context arrives, or a second pause,
     * is a no-op.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (castContext != null) {
            if (listening) {
                listening = false;
                castContext.removeCastStateListener(castStateListener);
                castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
            }
        }
    }


    /**
     * Maps the session manager's start, resume, suspend and end events onto castSession and the
     * connected callback; the starting, ending and resuming events are ignored.
     */
    private class CastSessionListener implements SessionManagerListener<CastSession> {

        /**
         * Stores the new session. If a different session was suspended, it stops the playback
         * still held by that older session, and the suspended reference is cleared either way.
         */
        private void onApplicationConnected(CastSession castSession) {
            GoogleCastWithLifeObserver.this.castSession = castSession;
            if (suspendedSession != null) {
                RemoteMediaClient rmc = suspendedSession.getRemoteMediaClient();
                if (rmc != null && suspendedSession != castSession) {
                    rmc.stop();
                }
                suspendedSession = null;
            }

            callback.onCastConnected(true);
            LogUtils.d(TAG, "onApplicationConnected");
        }

        private void onApplicationDisconnected() {
            GoogleCastWithLifeObserver.this.castSession = null;
            callback.onCastConnected(false);
            LogUtils.d(TAG, "onApplicationDisconnected");
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            onApplicationConnected(session);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int i) {
            onApplicationDisconnected();
        }

        @Override
        public void onSessionStarted(CastSession session, String s) {
            onApplicationConnected(session);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int i) {
            onApplicationDisconnected();
        }

        @Override
        public void onSessionStarting(CastSession session) {

        }

        /**
         * castSession is left set, so getRemoteMediaClient still returns the suspended session's
         * client while the callback reports disconnected.
         */
        @Override
        public void onSessionSuspended(CastSession session, int i) {
            suspendedSession = session;
            callback.onCastConnected(false);
            LogUtils.d(TAG, "onSessionSuspended: >>>>>>>>>>>>>" + i);
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            onApplicationDisconnected();
        }

        @Override
        public void onSessionEnding(CastSession session) {

        }

        @Override
        public void onSessionResuming(CastSession session, String s) {

        }

    }

    /**
     * onNeedShow carries the visibility decision from refreshCastState. onCastConnected can arrive
     * twice for one change, once from the cast-state listener and once from the session listener.
     */
    public interface CastStateCallback {
        void onNeedShow(boolean need);

        void onCastConnected(boolean castConnected);
    }
}
