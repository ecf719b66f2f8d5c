/*
 * Sets LiveViewModel's context and snapShotUtil fields by direct assignment, which works only
 * because the class shares this package. injectMembers reads a fresh value from each provider on
 * every call.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.dallatia.camviewplus.utils.SnapShotUtil;

public final class LiveViewModelMembersInjector implements MembersInjector<LiveViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SnapShotUtil> snapShotUtilProvider;

  public LiveViewModelMembersInjector(
      Provider<Context> contextProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    this.contextProvider = contextProvider;
    this.snapShotUtilProvider = snapShotUtilProvider;
  }

  @Override
  public void injectMembers(LiveViewModel instance) {
    injectMContext(instance, contextProvider.get());
    injectMSnapShotUtil(instance, snapShotUtilProvider.get());
  }

  public static MembersInjector<LiveViewModel> create(
      Provider<Context> contextProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    return new LiveViewModelMembersInjector(contextProvider, snapShotUtilProvider);
  }

  /**
   * Overwrites any value already in the field; a null argument is stored as is.
   */
  public static void injectMContext(LiveViewModel instance, Context mContext) {
    instance.context = mContext;
  }

  public static void injectMSnapShotUtil(LiveViewModel instance, SnapShotUtil mSnapShotUtil) {
    instance.snapShotUtil = mSnapShotUtil;
  }
}
