/*
 * Dagger factory for LiveViewModel. Each get() builds a new instance and fills its context and
 * SnapShotUtil fields through LiveViewModelMembersInjector, reading both providers on every call.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;

import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveViewModelFactory implements Factory<LiveViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SnapShotUtil> snapShotUtilProvider;

  public LiveViewModelFactory(
      Provider<Context> contextProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    this.contextProvider = contextProvider;
    this.snapShotUtilProvider = snapShotUtilProvider;
  }

  @Override
  public LiveViewModel get() {
    return provideInstance(contextProvider, snapShotUtilProvider);
  }

  public static LiveViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    return new LiveViewModelFactory(contextProvider, snapShotUtilProvider);
  }

  public static LiveViewModel provideInstance(
      Provider<Context> contextProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    // The no-argument constructor runs first and the fields are set afterwards, so they are still
    // unset inside the constructor.
    LiveViewModel instance = new LiveViewModel();
    LiveViewModelMembersInjector.injectMContext(instance, contextProvider.get());
    LiveViewModelMembersInjector.injectMSnapShotUtil(instance, snapShotUtilProvider.get());
    return instance;
  }

  /**
   * Returns an instance with no fields injected.
   */
  public static LiveViewModel newLiveViewModel() {
    return new LiveViewModel();
  }
}
