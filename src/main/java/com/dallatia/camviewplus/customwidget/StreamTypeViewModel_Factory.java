/*
 * Builds StreamTypeViewModel instances from two providers. provideInstance constructs the view
 * model with a Context first, then sets its StreamTypeUtil field through the members injector.
 * Because of that order, mStreamTypeUtil is still unset while the constructor runs. get() goes
 * through provideInstance and reads both providers each time, so every call returns a new object.
 * newStreamTypeViewModel skips field injection, so a caller using it must set StreamTypeUtil
 * separately.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;

import com.dallatia.camviewplus.utils.StreamTypeUtil;

import dagger.internal.Factory;

import util.annotation.ProviderOfViewModel;

public final class StreamTypeViewModel_Factory implements Factory<StreamTypeViewModel> {
  private final ProviderOfViewModel<Context> contextProvider;

  private final ProviderOfViewModel<StreamTypeUtil> mStreamTypeUtilProvider;

  public StreamTypeViewModel_Factory(ProviderOfViewModel<Context> contextProvider,
      ProviderOfViewModel<StreamTypeUtil> mStreamTypeUtilProvider) {
    this.contextProvider = contextProvider;
    this.mStreamTypeUtilProvider = mStreamTypeUtilProvider;
  }

  @Override
  public StreamTypeViewModel get() {
    return provideInstance(contextProvider, mStreamTypeUtilProvider);
  }

  public static StreamTypeViewModel_Factory create(ProviderOfViewModel<Context> contextProvider,
      ProviderOfViewModel<StreamTypeUtil> mStreamTypeUtilProvider) {
    return new StreamTypeViewModel_Factory(contextProvider, mStreamTypeUtilProvider);
  }

  public static StreamTypeViewModel provideInstance(ProviderOfViewModel<Context> contextProvider,
      ProviderOfViewModel<StreamTypeUtil> mStreamTypeUtilProvider) {
    StreamTypeViewModel instance = new StreamTypeViewModel(contextProvider.get());
    // Field injection has to follow construction; any constructor code that relied on
    // mStreamTypeUtil would see it unset.
    StreamTypeViewModel_MembersInjector.injectMStreamTypeUtil(instance, mStreamTypeUtilProvider.get());
    return instance;
  }

  /**
   * Returns an instance whose mStreamTypeUtil has not been injected.
   */
  public static StreamTypeViewModel newStreamTypeViewModel(Context context) {
    return new StreamTypeViewModel(context);
  }
}
