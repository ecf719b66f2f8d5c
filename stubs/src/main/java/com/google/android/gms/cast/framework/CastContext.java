// Stand-in for Google Play services' CastContext: the shared cast state, its listeners and the
// session manager. The receivers it sees are those on this machine (CastDevice.local()).
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CastContext {
    private static CastContext sharedInstance;

    private final Context context;
    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> stateListeners = new ArrayList<>();
    private int castState = CastState.NOT_CONNECTED;

    private CastContext(Context context) {
        this.context = context;
    }

    /**
     * Any thread may call this here, while the real method must run on the main thread and needs a
     * cast options provider declared in the manifest.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sharedInstance;
    }

    /** Loads the shared instance on the executor; the task's listeners run on the main thread. */
    public static Task<CastContext> getSharedInstance(Context context, Executor executor) {
        TaskCompletionSource<CastContext> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(getSharedInstance(context));
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public synchronized int getCastState() {
        return castState;
    }

    public synchronized void addCastStateListener(CastStateListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be null");
        }
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public synchronized void removeCastStateListener(CastStateListener listener) {
        stateListeners.remove(listener);
    }

    void setCastState(int state) {
        List<CastStateListener> toTell;
        synchronized (this) {
            if (castState == state) {
                return;
            }
            castState = state;
            toTell = new ArrayList<>(stateListeners);
        }
        for (CastStateListener l : toTell) {
            l.onCastStateChanged(state);
        }
    }
}
