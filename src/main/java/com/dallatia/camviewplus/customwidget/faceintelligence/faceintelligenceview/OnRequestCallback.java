package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import model.ApiResponse;
import model.EmptyData;

/**
 * Told how a get or set request to the recorder ended; method names the request (for example
 * "getFaceInfo" or "setPVD"). A refused set of the newer API also hands over the recorder's
 * answer, with the reason.
 */
public interface OnRequestCallback {

    void onSuccess(String method);

    void onFailed(String method);

    void onFailed(String method, ApiResponse<EmptyData> response);
}
