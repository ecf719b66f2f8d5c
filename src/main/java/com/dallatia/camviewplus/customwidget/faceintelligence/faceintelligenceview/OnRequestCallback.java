package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

/**
 * Told how a get or set request to the recorder ended; method names the request (for example
 * "getFaceInfo" or "setPVD").
 */
public interface OnRequestCallback {

    void onSuccess(String method);

    void onFailed(String method);
}
