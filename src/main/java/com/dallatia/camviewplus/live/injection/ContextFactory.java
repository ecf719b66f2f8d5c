/*
 * Supplies the Android Context held by a LiveModule, either through get on a Factory instance or
 * directly through the static proxy that the component calls.
 */
package com.dallatia.camviewplus.live.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final LiveModule liveModule;

  public ContextFactory(LiveModule liveModule) {
    this.liveModule = liveModule;
  }

  @Override
  public Context get() {
    return provideInstance(liveModule);
  }

  public static ContextFactory create(LiveModule liveModule) {
    return new ContextFactory(liveModule);
  }

  public static Context provideInstance(LiveModule liveModule) {
    return proxyProvideContext(liveModule);
  }

  /**
   * Throws NullPointerException with this message when the module returns null, so a LiveModule
   * built with a null Context fails here.
   */
  public static Context proxyProvideContext(LiveModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
