package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * Fisheye view mode and PTZ of a playing session.
 */
public interface FishEyeApi {
    RSDefine.RSErrorCode setFishEyeMode(int mode);

    RSDefine.RSErrorCode fisheyePtzControl(String param);
}
