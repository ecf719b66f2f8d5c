package com.amazon.whisperlink.platform.feature;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The security features of a platform that has none switched on unless enable is called.
 */
public class DefaultFeatureService implements SecurityFeature {
    private final Set<String> enabled = new CopyOnWriteArraySet<>();

    public void enable(String feature) {
        enabled.add(feature);
    }

    @Override
    public boolean isFeatureEnabled(String feature) {
        return feature != null && enabled.contains(feature);
    }
}
