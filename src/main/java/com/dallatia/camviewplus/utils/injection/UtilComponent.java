package com.dallatia.camviewplus.utils.injection;

import c2.d_2;

import com.dallatia.camviewplus.utils.FishEyeController;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.StreamTypeUtil;

/**
 * Binds this component to UtilModule, whose provider methods back each accessor declared below.
 */
@d_2(modules = {UtilModule.class})
public interface UtilComponent {
  FishEyeController provideFishEyeUtil();

  SnapShotUtil provideSnapShotUtil();

  StreamTypeUtil provideStreamTypeUtil();
}
