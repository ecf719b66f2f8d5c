package com.amazon.whisperplay.impl;

import java.util.Map;

/**
 * A discovery filter as sent to the registrar; one with "oneShot" set to "true" asks for a single
 * refresh rather than continuous updates.
 */
public class FilterRequest {
    public static final String ONE_SHOT = "oneShot";

    private final Map<String, String> filter;

    public FilterRequest(Map<String, String> filter) {
        this.filter = filter;
    }

    public boolean isOneShot() {
        return filter != null && "true".equalsIgnoreCase(filter.get(ONE_SHOT));
    }

    public Map<String, String> getFilter() {
        return filter;
    }
}
