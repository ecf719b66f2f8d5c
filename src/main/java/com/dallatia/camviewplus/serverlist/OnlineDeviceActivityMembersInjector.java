/*
 * Sets the viewModel field of OnlineDeviceActivity from a Provider of OnlineSearchModel.
 */
package com.dallatia.camviewplus.serverlist;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineDeviceActivityMembersInjector implements MembersInjector<OnlineDeviceActivity> {
  private final Provider<OnlineSearchModel> viewModelProvider;

  public OnlineDeviceActivityMembersInjector(
      Provider<OnlineSearchModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnlineDeviceActivity> create(
      Provider<OnlineSearchModel> viewModelProvider) {
    return new OnlineDeviceActivityMembersInjector(viewModelProvider);
  }

  // Writes the field directly, so viewModel must be visible to this package.
  public static void injectViewModel(OnlineDeviceActivity instance, OnlineSearchModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(OnlineDeviceActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
