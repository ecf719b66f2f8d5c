/*
 * Dagger factory that returns a new PtzToolViewModel from its no-argument constructor each time
 * get is called. The factory itself is a single shared instance.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import dagger.internal.Factory;

public final class PtzToolViewModel_Factory implements Factory<PtzToolViewModel> {
  /**
   * The factory holds no state, so create hands back this one instance every time.
   */
  private static final PtzToolViewModel_Factory INSTANCE = new PtzToolViewModel_Factory();

  public static PtzToolViewModel_Factory create() {
    return INSTANCE;
  }

  /**
   * Does the same as provideInstance: builds a fresh view model on each call.
   */
  public static PtzToolViewModel newPtzToolViewModel() {
    return new PtzToolViewModel();
  }

  public static PtzToolViewModel provideInstance() {
    return new PtzToolViewModel();
  }

  @Override
  public PtzToolViewModel get() {
    return provideInstance();
  }
}
