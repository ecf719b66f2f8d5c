package com.amazon.whisperplay.discovery;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a discovery listener wants to be told of: values per filter key.
 */
public class DiscoveryFilter {
    private final Map<FilterKey, Iterable> attributes = new LinkedHashMap<>();

    public DiscoveryFilter(String serviceId) {
        put(FilterKey.SERVICE_ID, serviceId);
    }

    public DiscoveryFilter put(FilterKey key, String... values) {
        attributes.put(key, Arrays.asList(values));
        return this;
    }

    public Map<FilterKey, Iterable> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }
}
