/*
 * Fills the viewModel field of a TalkView from a Provider. injectMembers asks the provider for a
 * view model on each call and writes it straight into the package-visible field. Only the field
 * changes: the talkViewBinding keeps the view model it was given in the TalkView constructor.
 */
package com.dallatia.camviewplus.customwidget.talk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalkView_MembersInjector implements MembersInjector<TalkView> {
  private final Provider<TalkViewModel> viewModelProvider;

  public TalkView_MembersInjector(Provider<TalkViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TalkView> create(
      Provider<TalkViewModel> viewModelProvider) {
    return new TalkView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TalkView instance) {
    // A new provider lookup is made for every injection, so whether views share a view model
    // depends on the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TalkView instance, TalkViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
