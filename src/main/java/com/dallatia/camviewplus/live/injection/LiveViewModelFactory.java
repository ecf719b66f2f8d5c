/*
 * Supplies a LiveViewModel from a LiveModule, with get and provideInstance both ending in the
 * static proxy that the component calls directly.
 */
package com.dallatia.camviewplus.live.injection;

import com.dallatia.camviewplus.live.LiveViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveViewModelFactory implements Factory<LiveViewModel> {
  private final LiveModule liveModule;

  public LiveViewModelFactory(LiveModule liveModule) {
    this.liveModule = liveModule;
  }

  @Override
  public LiveViewModel get() {
    return provideInstance(liveModule);
  }

  public static LiveViewModelFactory create(LiveModule liveModule) {
    return new LiveViewModelFactory(liveModule);
  }

  public static LiveViewModel provideInstance(LiveModule liveModule) {
    return proxyProvideLiveViewModel(liveModule);
  }

  /**
   * Each call asks the module again, which constructs a new LiveViewModel, so callers never share
   * an instance through this factory; a null result would throw.
   */
  public static LiveViewModel proxyProvideLiveViewModel(LiveModule instance) {
    return Preconditions.checkNotNull(instance.provideLiveViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
