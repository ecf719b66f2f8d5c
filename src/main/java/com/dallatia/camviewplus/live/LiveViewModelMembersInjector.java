package com.dallatia.camviewplus.live;

import android.content.Context;

import c2.g_2;
import l2.c_2;

import com.dallatia.camviewplus.utils.SnapShotUtil;

/**
 * Dagger members injector that writes the context and snapshot utility straight into LiveViewModel
 * fields. Those fields therefore have to stay accessible from this package.
 */
public final class LiveViewModelMembersInjector implements g_2<LiveViewModel> {
  private final c_2<Context> contextProvider;

  private final c_2<SnapShotUtil> snapShotUtilProvider;

  public LiveViewModelMembersInjector(
      c_2<Context> contextProvider,
      c_2<SnapShotUtil> snapShotUtilProvider) {
    this.contextProvider = contextProvider;
    this.snapShotUtilProvider = snapShotUtilProvider;
  }

  @Override
  public void injectMembers(LiveViewModel instance) {
    // Each provider is queried on every injection.
    injectMContext(instance, contextProvider.get());
    injectMSnapShotUtil(instance, snapShotUtilProvider.get());
  }

  public static g_2<LiveViewModel> create(
      c_2<Context> contextProvider,
      c_2<SnapShotUtil> snapShotUtilProvider) {
    return new LiveViewModelMembersInjector(contextProvider, snapShotUtilProvider);
  }

  public static void injectMContext(LiveViewModel instance, Context mContext) {
    instance.context = mContext;
  }

  public static void injectMSnapShotUtil(LiveViewModel instance, SnapShotUtil mSnapShotUtil) {
    instance.snapShotUtil = mSnapShotUtil;
  }
}
