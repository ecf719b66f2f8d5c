/*
 * Builds a component that supplies the fish-eye, snapshot and stream-type helpers by handing each
 * request to a UtilModule. A caller gets a Builder, passes a non-null module to utilModule, then
 * calls build. The component keeps that module, and each provider method calls the matching static
 * factory helper. That helper asks the module for a new object and rejects a null result.
 */
package com.dallatia.camviewplus.utils.injection;

import com.dallatia.camviewplus.utils.FishEyeController;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.StreamTypeUtil;

import dagger.internal.Preconditions;

public final class DaggerUtilComponent implements UtilComponent {
  private UtilModule module;

  private DaggerUtilComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
  }

  @Override
  public FishEyeController provideFishEyeUtil() {
    return FishEyeUtil_Factory.proxyProvideFishEyeUtil(module);
  }

  @Override
  public SnapShotUtil provideSnapShotUtil() {
    return SnapShotUtil_Factory.proxyProvideSnapShotUtil(module);
  }

  @Override
  public StreamTypeUtil provideStreamTypeUtil() {
    return StreamTypeUtil_Factory.proxyProvideStreamUtil(module);
  }

  public static final class Builder {
    private UtilModule module;

    private Builder() {
    }

    public UtilComponent build() {
      // build stops here with IllegalStateException if utilModule was never called, because every
      // provider method needs the module.
      if (module == null) {
        throw new IllegalStateException(UtilModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUtilComponent(this);
    }

    public Builder utilModule(UtilModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
