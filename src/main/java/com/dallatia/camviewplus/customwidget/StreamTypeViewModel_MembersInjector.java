/*
 * Fills the StreamTypeUtil field of a StreamTypeViewModel that already exists. injectMembers takes
 * a fresh value from the provider on each call. The static injectMStreamTypeUtil lets the factory
 * assign a value directly without creating an injector.
 */
package com.dallatia.camviewplus.customwidget;

import dagger.MembersInjector;

import com.dallatia.camviewplus.utils.StreamTypeUtil;

import util.annotation.ProviderOfViewModel;

public final class StreamTypeViewModel_MembersInjector implements MembersInjector<StreamTypeViewModel> {
  private final ProviderOfViewModel<StreamTypeUtil> mStreamTypeUtilProvider;

  public StreamTypeViewModel_MembersInjector(ProviderOfViewModel<StreamTypeUtil> mStreamTypeUtilProvider) {
    this.mStreamTypeUtilProvider = mStreamTypeUtilProvider;
  }

  public static MembersInjector<StreamTypeViewModel> create(
      ProviderOfViewModel<StreamTypeUtil> mStreamTypeUtilProvider) {
    return new StreamTypeViewModel_MembersInjector(mStreamTypeUtilProvider);
  }

  @Override
  public void injectMembers(StreamTypeViewModel instance) {
    injectMStreamTypeUtil(instance, mStreamTypeUtilProvider.get());
  }

  public static void injectMStreamTypeUtil(StreamTypeViewModel instance,
      StreamTypeUtil mStreamTypeUtil) {
    // Assigns the field directly, so it must stay visible to this package; calling this again
    // overwrites the earlier value.
    instance.mStreamTypeUtil = mStreamTypeUtil;
  }
}
