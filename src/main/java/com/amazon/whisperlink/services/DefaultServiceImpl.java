/*
 * Gives services a base whose lifecycle hooks do nothing, whose access check returns the default
 * decision, whose name resolution returns null and whose priority is zero; subclasses must still
 * supply the route description and the Thrift processor.
 */
package com.amazon.whisperlink.services;

import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.transport.TransportContext;

import org.apache.thrift.TProcessor;

public abstract class DefaultServiceImpl implements ManagedService {

  protected static final int DEFAULT_PRIORITY = 0;

  @Override
  public void initialize() {
    // No-op
  }

  @Override
  public void start() {
    // No-op
  }

  @Override
  /**
   * {@inheritDoc}
   * Returns true by default.
   */
  public boolean isEnabled() {
    // Services are enabled unless a subclass overrides this.
    return true;
  }

  @Override
  public void stop() {
    // No-op
  }

  @Override
  public ManagedService.AccessDecision checkAccess(TransportContext context) {
    // DEFAULT neither allows nor denies, so the service's default access decision applies.
    return ManagedService.AccessDecision.DEFAULT;
  }

  @Override
  public String resolveName(String name) {
    return null;
  }

  @Override
  public abstract Route getDescription();

  @Override
  public abstract TProcessor getProcessor();

  @Override
  public int getPriority() {
    return DEFAULT_PRIORITY;
  }

}
