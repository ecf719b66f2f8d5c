/*
 * Fills FishEyeViewModel's package-private mFishEyeUtil after construction. injectMembers takes a
 * controller from the stored Provider and passes it to the static injectMFishEyeUtil, which the
 * factory also calls directly.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

import com.dallatia.camviewplus.utils.FishEyeController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FishEyeViewModel_MembersInjector implements MembersInjector<FishEyeViewModel> {
  private final Provider<FishEyeController> mFishEyeUtilProvider;

  public FishEyeViewModel_MembersInjector(Provider<FishEyeController> mFishEyeUtilProvider) {
    this.mFishEyeUtilProvider = mFishEyeUtilProvider;
  }

  public static MembersInjector<FishEyeViewModel> create(
      Provider<FishEyeController> mFishEyeUtilProvider) {
    return new FishEyeViewModel_MembersInjector(mFishEyeUtilProvider);
  }

  @Override
  public void injectMembers(FishEyeViewModel instance) {
    injectMFishEyeUtil(instance, mFishEyeUtilProvider.get());
  }

  public static void injectMFishEyeUtil(FishEyeViewModel instance, FishEyeController mFishEyeUtil) {
    // A plain assignment: a second call replaces the controller, and the view model's methods all
    // dereference this field.
    instance.mFishEyeUtil = mFishEyeUtil;
  }
}
