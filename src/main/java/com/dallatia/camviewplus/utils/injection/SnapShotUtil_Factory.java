/*
 * Supplies SnapShotUtil objects from a UtilModule in two ways: a factory bound to one module,
 * whose get goes through provideInstance, or static helpers that the component calls directly.
 * Every path ends in proxyProvideSnapShotUtil.
 */
package com.dallatia.camviewplus.utils.injection;

import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnapShotUtil_Factory implements Factory<SnapShotUtil> {
  private final UtilModule module;

  public SnapShotUtil_Factory(UtilModule module) {
    this.module = module;
  }

  public static SnapShotUtil_Factory create(UtilModule module) {
    return new SnapShotUtil_Factory(module);
  }

  public static SnapShotUtil provideInstance(UtilModule module) {
    return proxyProvideSnapShotUtil(module);
  }

  public static SnapShotUtil proxyProvideSnapShotUtil(UtilModule instance) {
    // Calls the module's provider and throws with this message if it returns null.
    return Preconditions.checkNotNull(instance.provideSnapShotUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SnapShotUtil get() {
    return provideInstance(module);
  }
}
