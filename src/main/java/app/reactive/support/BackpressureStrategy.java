package app.reactive.support;

/**
 * Used by the {@link BackpressureSupport} annotation.
 */
public enum BackpressureStrategy {

    /**
     * Read through BackpressureSupport, which keeps these values at runtime.
     */
    PASS_THROUGH, FULL, SPECIAL, UNBOUNDED_IN, ERROR, NONE
}
