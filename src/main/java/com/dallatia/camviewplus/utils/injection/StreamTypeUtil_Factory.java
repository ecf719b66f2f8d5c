/*
 * Supplies StreamTypeUtil objects from a UtilModule in two ways: a factory bound to one module,
 * whose get goes through provideInstance, or static helpers that the component calls directly.
 * Every path ends in proxyProvideStreamUtil.
 */
package com.dallatia.camviewplus.utils.injection;

import com.dallatia.camviewplus.utils.StreamTypeUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamTypeUtil_Factory implements Factory<StreamTypeUtil> {
  private final UtilModule module;

  public StreamTypeUtil_Factory(UtilModule module) {
    this.module = module;
  }

  public static StreamTypeUtil_Factory create(UtilModule module) {
    return new StreamTypeUtil_Factory(module);
  }

  public static StreamTypeUtil provideInstance(UtilModule module) {
    return proxyProvideStreamUtil(module);
  }

  public static StreamTypeUtil proxyProvideStreamUtil(UtilModule instance) {
    // The module method here is provideStreamUtil, not provideStreamTypeUtil. A null result throws
    // with this message.
    return Preconditions.checkNotNull(instance.provideStreamUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StreamTypeUtil get() {
    return provideInstance(module);
  }
}
