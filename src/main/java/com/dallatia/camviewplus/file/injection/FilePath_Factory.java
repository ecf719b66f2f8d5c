/*
 * Supplies the file path held by a RecordPlayModule. The get method and the static helpers all go
 * through proxyProvideFilePath, which throws if the module's path is null, so callers never
 * receive a null path.
 */
package com.dallatia.camviewplus.file.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilePath_Factory implements Factory<String> {
  private final RecordPlayModule module;

  public FilePath_Factory(RecordPlayModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(RecordPlayModule module) {
    return proxyProvideFilePath(module);
  }

  public static FilePath_Factory create(RecordPlayModule module) {
    return new FilePath_Factory(module);
  }

  public static String proxyProvideFilePath(RecordPlayModule instance) {
    return Preconditions.checkNotNull(instance.provideFilePath(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
