/*
 * Declares the component's three accessors for the fish-eye, snapshot and stream-type helpers, all
 * drawn from UtilModule.
 */
package com.dallatia.camviewplus.utils.injection;

import dagger.Component;

import com.dallatia.camviewplus.utils.FishEyeController;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.StreamTypeUtil;

@Component(modules = {UtilModule.class})
public interface UtilComponent {
  FishEyeController provideFishEyeUtil();

  SnapShotUtil provideSnapShotUtil();

  StreamTypeUtil provideStreamTypeUtil();
}
