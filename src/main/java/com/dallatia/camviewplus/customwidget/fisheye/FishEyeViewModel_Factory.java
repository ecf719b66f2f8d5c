/*
 * Dagger factory for FishEyeViewModel. provideInstance calls the no-argument constructor and then
 * sets mFishEyeUtil through FishEyeViewModel_MembersInjector, so an instance from get() has its
 * controller before any view-model method uses it.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

import com.dallatia.camviewplus.utils.FishEyeController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FishEyeViewModel_Factory implements Factory<FishEyeViewModel> {
  private final Provider<FishEyeController> mFishEyeUtilProvider;

  public FishEyeViewModel_Factory(Provider<FishEyeController> mFishEyeUtilProvider) {
    this.mFishEyeUtilProvider = mFishEyeUtilProvider;
  }

  @Override
  public FishEyeViewModel get() {
    // The Provider is asked for a controller on every get(), so whether instances share one
    // controller depends on that Provider.
    return provideInstance(mFishEyeUtilProvider);
  }

  public static FishEyeViewModel provideInstance(Provider<FishEyeController> mFishEyeUtilProvider) {
    FishEyeViewModel instance = new FishEyeViewModel();
    FishEyeViewModel_MembersInjector.injectMFishEyeUtil(instance, mFishEyeUtilProvider.get());
    return instance;
  }

  public static FishEyeViewModel_Factory create(Provider<FishEyeController> mFishEyeUtilProvider) {
    return new FishEyeViewModel_Factory(mFishEyeUtilProvider);
  }

  /**
   * Builds the view model without its fish-eye util; the caller injects it.
   */
  public static FishEyeViewModel newFishEyeViewModel() {
    // Calling any view-model method before injection dereferences a null mFishEyeUtil.
    return new FishEyeViewModel();
  }
}
