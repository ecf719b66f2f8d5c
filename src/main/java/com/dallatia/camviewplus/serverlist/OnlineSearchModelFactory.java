/*
 * Factory for OnlineSearchModel: one shared factory instance, and every get call or static helper
 * returns a new, separately built model.
 */
package com.dallatia.camviewplus.serverlist;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineSearchModelFactory implements Factory<OnlineSearchModel> {
  // Holds no state, so one instance serves every create call.
  private static final OnlineSearchModelFactory INSTANCE = new OnlineSearchModelFactory();

  @Override
  public OnlineSearchModel get() {
    return provideInstance();
  }

  public static OnlineSearchModel provideInstance() {
    return new OnlineSearchModel();
  }

  public static OnlineSearchModelFactory create() {
    return INSTANCE;
  }

  public static OnlineSearchModel newOnlineSearchModel() {
    return new OnlineSearchModel();
  }
}
