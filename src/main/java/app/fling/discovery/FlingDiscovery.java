package app.fling.discovery;

import android.content.Context;

import com.amazon.whisperplay.fling.media.controller.impl.e_2;

/**
 * Thin wrapper that holds a Context and hands each call to static helpers.
 */
public class FlingDiscovery {
    private Context context;

    /**
     * Reports players as they are found and lost, and reports a failed discovery.
     */
    public interface DiscoveryListener {
        public void playerDiscovered(FlingPlayer player);

        public void playerLost(FlingPlayer player);
        public void discoveryFailure();
    }

    public FlingDiscovery(Context context) {
        this.context = context;
    }

    public void startDiscovery(DiscoveryListener listener) {
        e_2.q(context, listener);
    }

    public void discoverPlayerByName(final String playerName, final DiscoveryListener listener) {
        e_2.r(context, playerName, listener);
    }

    public void stopDiscovery() {
        e_2.x();
    }
}
