/*
 * Supplies SplitViewModel instances through Dagger's Factory interface: create() returns one
 * shared factory object, and each call to get(), newSplitViewModel() or provideInstance() builds a
 * fresh view model.
 */
package com.dallatia.camviewplus.customwidget.split;

import dagger.internal.Factory;

public final class SplitViewModel_Factory implements Factory<SplitViewModel> {
  private static final SplitViewModel_Factory INSTANCE = new SplitViewModel_Factory();

  public static SplitViewModel_Factory create() {
    return INSTANCE;
  }

  public static SplitViewModel newSplitViewModel() {
    return new SplitViewModel();
  }

  public static SplitViewModel provideInstance() {
    return new SplitViewModel();
  }

  @Override
  public SplitViewModel get() {
    return provideInstance();
  }
}
