/*
 * Builds SetAllStreamTypeViewModel instances from a provider of Context. get() and provideInstance
 * read the provider on every call and construct a new view model each time, so no instance is
 * cached. create wraps a provider in a factory, and newSetAllStreamTypeViewModel takes a Context
 * directly with no provider.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;

import dagger.internal.Factory;

import util.annotation.ProviderOfViewModel;

public final class SetAllStreamTypeViewModel_Factory implements Factory<SetAllStreamTypeViewModel> {
  private final ProviderOfViewModel<Context> contextProvider;

  public SetAllStreamTypeViewModel_Factory(ProviderOfViewModel<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SetAllStreamTypeViewModel get() {
    return provideInstance(contextProvider);
  }

  public static SetAllStreamTypeViewModel_Factory create(
      ProviderOfViewModel<Context> contextProvider) {
    return new SetAllStreamTypeViewModel_Factory(contextProvider);
  }

  public static SetAllStreamTypeViewModel provideInstance(
      ProviderOfViewModel<Context> contextProvider) {
    // The Context is read at construction time, not when the factory is created.
    return new SetAllStreamTypeViewModel(contextProvider.get());
  }

  public static SetAllStreamTypeViewModel newSetAllStreamTypeViewModel(Context context) {
    return new SetAllStreamTypeViewModel(context);
  }
}
