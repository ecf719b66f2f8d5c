/*
 * Supplies the RecordPlayController held by a RecordPlayModule. The get, provideInstance and
 * proxyProvideVideoViewModel methods all end in the module's provideVideoViewModel, so every call
 * returns the same controller the module was built with. A null controller makes every one of
 * these calls throw.
 */
package com.dallatia.camviewplus.file.injection;

import com.dallatia.camviewplus.file.RecordPlayController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordPlayController_Factory implements Factory<RecordPlayController> {
  private final RecordPlayModule module;

  public RecordPlayController_Factory(RecordPlayModule module) {
    this.module = module;
  }

  @Override
  public RecordPlayController get() {
    return provideInstance(module);
  }

  public static RecordPlayController provideInstance(RecordPlayModule module) {
    return proxyProvideVideoViewModel(module);
  }

  public static RecordPlayController_Factory create(RecordPlayModule module) {
    return new RecordPlayController_Factory(module);
  }

  public static RecordPlayController proxyProvideVideoViewModel(RecordPlayModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
