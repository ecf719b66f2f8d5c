/*
 * Supplies TalkViewModel instances for dependency injection. One shared, stateless factory is
 * returned by create, and get, provideInstance and newTalkViewModel each build a new TalkViewModel
 * through its no-argument constructor, so no instance is shared.
 */
package com.dallatia.camviewplus.customwidget.talk;

import dagger.internal.Factory;

public final class TalkViewModel_Factory implements Factory<TalkViewModel> {
  private static final TalkViewModel_Factory INSTANCE = new TalkViewModel_Factory();

  @Override
  public TalkViewModel get() {
    return provideInstance();
  }

  public static TalkViewModel_Factory create() {
    return INSTANCE;
  }

  public static TalkViewModel provideInstance() {
    return new TalkViewModel();
  }

  public static TalkViewModel newTalkViewModel() {
    return new TalkViewModel();
  }
}
