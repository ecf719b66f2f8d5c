/*
 * Wraps the static player discovery calls with a stored Context. Callers can start general
 * discovery, look up one player by name, or stop discovery. Found players, lost players and
 * failure are all reported through the nested listener's three callbacks.
 */
package app.fling.discovery;

import android.content.Context;

import com.amazon.whisperplay.fling.media.controller.impl.PlayerDiscovery;

public class FlingDiscovery {
    private Context context;

    /**
     * The same listener type serves both general discovery and the lookup by name.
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
        PlayerDiscovery.startDiscovery(context, listener);
    }

    public void discoverPlayerByName(final String playerName, final DiscoveryListener listener) {
        PlayerDiscovery.discoverPlayerByName(context, playerName, listener);
    }

    public void stopDiscovery() {
        PlayerDiscovery.stopDiscovery();
    }
}
