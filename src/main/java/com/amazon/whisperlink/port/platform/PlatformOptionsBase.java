/*
 * Keeps the pieces that a port's platform options share: a map from each feature interface to its
 * implementation, one factory registry, an in-memory connection policy and the base context.
 * Subclasses fill the features with putFeature, and fill the transport and channel maps through
 * addTransport, addChannel and the extra hooks. The policy hands out one random arbiter id per
 * scope and key until that id is released, and it reads service ids from a JSON config.
 */
package com.amazon.whisperlink.port.platform;

import android.content.Context;

import com.amazon.whisperlink.platform.ConnectionPolicy;
import com.amazon.whisperlink.platform.FactoryRegistry;
import com.amazon.whisperlink.platform.PlatformFeature;
import com.amazon.whisperlink.transport.TransportChannel;
import com.amazon.whisperlink.transport.TransportInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * What the platform options of every port share: the features, the factory registry, the
 * connection policy, and the helpers that fill the transport and channel maps.
 */
public abstract class PlatformOptionsBase {
    /**
     * Keyed by the class passed to putFeature, so getFeature finds an implementation only under
     * that exact class, not under a superinterface.
     */
    private final Map<Class<? extends PlatformFeature>, PlatformFeature> features = new ConcurrentHashMap<>();
    private final FactoryRegistry registry = new FactoryRegistry();
    private final ConnectionPolicy policy = new LocalConnectionPolicy();
    private Context baseContext;

    protected void setContext(Context context) {
        this.baseContext = context;
    }

    protected Context getBaseContext() {
        return baseContext;
    }

    /** Forgets the features put so far. */
    protected void resetState() {
        features.clear();
    }

    protected <F extends PlatformFeature> void putFeature(Class<F> type, F feature) {
        features.put(type, feature);
    }

    public <F extends PlatformFeature> boolean hasFeature(Class<F> feature) {
        return features.containsKey(feature);
    }

    @SuppressWarnings("unchecked")
    public <F extends PlatformFeature> F getFeature(Class<F> feature) {
        // The unchecked cast holds because putFeature pairs each key class with an instance of it;
        // a feature never put gives null.
        return (F) features.get(feature);
    }

    public FactoryRegistry getRegistry() {
        return registry;
    }

    public ConnectionPolicy getPlatformAdapter() {
        return policy;
    }

    protected void addTransport(Map<String, TransportChannel> transports, TransportChannel transport) {
        // Keyed by channel id; a second transport with the same id replaces the first.
        transports.put(transport.getChannelId(), transport);
    }

    /** Adds the transports of a port beyond the default ones; none by default. */
    protected void addExtraTransports(Map<String, TransportChannel> transports) {
    }

    protected void addChannel(Map<String, TransportInfo> channels, TransportInfo channel) {
        channels.put(channel.getChannelId(), channel);
    }

    /** Adds the channels of a port beyond the default ones; none by default. */
    protected void addExtraChannels(Map<String, TransportInfo> channels) {
    }

    /**
     * Keeps policies in memory: one holder per scope and key at a time, subscribers told of
     * changes.
     */
    private static class LocalConnectionPolicy implements ConnectionPolicy {
        /**
         * Maps each scope/key id to the arbiter id holding it. Only the synchronized acquire and
         * release touch it.
         */
        private final Map<String, String> holders = new HashMap<>();
        private final Map<String, Set<PolicyListener>> listeners = new ConcurrentHashMap<>();
        private volatile String region;

        @Override
        public void setRegion(String region) {
            this.region = region;
        }

        private static String id(PolicyScope scope, String key) {
            // Joins the scope's string form and the key with a slash, so the same pair always
            // gives the same id.
            return scope + "/" + key;
        }

        @Override
        public synchronized String acquire(PolicyScope scope, String key, String context, PolicyListener listener) {
            String id = id(scope, key);
            // Only one holder at a time: a second acquire of the same scope and key gets null, and
            // its listener is not subscribed.
            if (holders.containsKey(id)) {
                return null;
            }
            String arbiterId = UUID.randomUUID().toString();
            holders.put(id, arbiterId);
            // The listener stays subscribed after release; only unsubscribe removes it.
            subscribe(scope, key, listener);
            return arbiterId;
        }

        @Override
        public synchronized void release(String arbiterId) {
            // Arbiter ids are random UUIDs, so removing by value frees only the entry that id
            // holds. An unknown id changes nothing.
            holders.values().remove(arbiterId);
        }

        @Override
        public void subscribe(PolicyScope scope, String key, PolicyListener listener) {
            if (listener != null) {
                // A null listener is ignored, and the set for each id drops duplicates.
                listeners.computeIfAbsent(id(scope, key), k -> new CopyOnWriteArraySet<>()).add(listener);
            }
        }

        @Override
        public void unsubscribe(PolicyScope scope, String key, PolicyListener listener) {
            Set<PolicyListener> set = listeners.get(id(scope, key));
            if (set != null) {
                set.remove(listener);
            }
        }

        @Override
        public Set<String> getPolicyServices(String policyConfig) {
            Set<String> result = new HashSet<>();
            try {
                // A null config falls back to DEFAULT_CONFIG, and a config without a serviceIds
                // array gives an empty set.
                JSONArray ids = new JSONObject(policyConfig == null ? DEFAULT_CONFIG : policyConfig).optJSONArray("serviceIds");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    result.add(ids.getString(i));
                }
            } catch (Exception e) {
                // A parse failure returns the ids read so far, an empty set at worst, rather than
                // throwing.
                return result;
            }
            return result;
        }
    }
}
