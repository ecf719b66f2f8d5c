/*
 * Supplies RecordPlayViewModel instances through the module. Every call to get or to a static
 * method reaches provideRecordPlayViewModel, which constructs a new instance, so no two calls
 * share a view model. The null check enforces the contract of the @Provides method.
 */
package com.dallatia.camviewplus.file.injection;

import com.dallatia.camviewplus.file.RecordPlayViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordPlayViewModel_Factory implements Factory<RecordPlayViewModel> {
  private final RecordPlayModule module;

  public RecordPlayViewModel_Factory(RecordPlayModule module) {
    this.module = module;
  }

  @Override
  public RecordPlayViewModel get() {
    return provideInstance(module);
  }

  public static RecordPlayViewModel provideInstance(RecordPlayModule module) {
    return proxyProvideRecordPlayViewModel(module);
  }

  public static RecordPlayViewModel_Factory create(RecordPlayModule module) {
    return new RecordPlayViewModel_Factory(module);
  }

  public static RecordPlayViewModel proxyProvideRecordPlayViewModel(RecordPlayModule instance) {
    return Preconditions.checkNotNull(instance.provideRecordPlayViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
