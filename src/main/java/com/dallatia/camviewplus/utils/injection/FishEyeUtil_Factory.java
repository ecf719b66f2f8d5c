/*
 * Supplies FishEyeController objects from a UtilModule in two ways: a factory bound to one module,
 * whose get goes through provideInstance, or static helpers that the component calls directly.
 * Every path ends in proxyProvideFishEyeUtil.
 */
package com.dallatia.camviewplus.utils.injection;

import com.dallatia.camviewplus.utils.FishEyeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FishEyeUtil_Factory implements Factory<FishEyeController> {
  private final UtilModule module;

  public FishEyeUtil_Factory(UtilModule module) {
    this.module = module;
  }

  public static FishEyeUtil_Factory create(UtilModule module) {
    return new FishEyeUtil_Factory(module);
  }

  public static FishEyeController provideInstance(UtilModule module) {
    return proxyProvideFishEyeUtil(module);
  }

  public static FishEyeController proxyProvideFishEyeUtil(UtilModule instance) {
    // Calls the module's provider and throws with this message if it returns null.
    return Preconditions.checkNotNull(instance.provideFishEyeUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FishEyeController get() {
    return provideInstance(module);
  }
}
