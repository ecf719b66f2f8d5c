/*
 * Declares how callers acquire and release policies by scope and key, subscribe listeners to
 * changes of a scoped key, read service ids out of a policy configuration string and set the
 * region whose policies apply.
 */
package com.amazon.whisperlink.platform;

import java.util.Set;

/**
 * Interface for acquiring, releasing and subscribing to connection policies.
 */
public interface ConnectionPolicy {
    /**
     * A JSON object whose serviceIds array lists a single service id.
     */
    String DEFAULT_CONFIG = "{\"serviceIds\": [\"amzn.aiv.messaging\"]}";
    String CONN_POLICY_KEY = "whisperplay.conn_policy_one_per_remote_device";

    enum PolicyScope {
        AppLocal,
        DeviceGlobal,
        Default
    }

    interface PolicyListener {
        void onPolicyChanged(PolicyScope scope, String key, String value);
    }

    /**
     * The listener passed here is notified of changes to the acquired policy through
     * onPolicyChanged with its scope, key and new value.
     */
    String acquire(PolicyScope scope, String key, String context, PolicyListener listener);

    void release(String arbiterId);

    void subscribe(PolicyScope scope, String key, PolicyListener listener);

    void unsubscribe(PolicyScope scope, String key, PolicyListener listener);

    Set<String> getPolicyServices(String policyConfig);

    /** Sets the region whose policies apply. */
    void setRegion(String region);
}
