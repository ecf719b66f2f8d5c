package policy;

/**
 * How often what a transport announces is refreshed.
 */
public interface RefreshPolicy {
    int getRefreshIntervalMillis();
}
