package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

/**
 * Shows and hides the waiting indicator of the screen while a request to the recorder runs.
 */
public interface LoadInterface {

    void showLoading();

    void dismissLoading();
}
