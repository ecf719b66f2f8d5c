package com.amazon.whisperlink.services;

/**
 * Contract shared by every managed service: an enable flag and a name-resolution hook.
 */
public interface ServiceInfo {

  /**
   * Returns whether the service is allowed to be enabled.
   *
   * @return whether the service is allowed to be enabled.
   */
  public abstract boolean isEnabled();

  /**
   * Resolves the given service name.
   *
   * @param name the service name to be resolved
   * @return the resolved service name.
   */
  public abstract String resolveName(String name);

  /**
   * Whether the service provides data for transfers; none does by default.
   */
  default boolean isDataProvider() {
    return false;
  }
}
