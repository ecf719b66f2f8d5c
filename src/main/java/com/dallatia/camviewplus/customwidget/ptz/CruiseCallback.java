package com.dallatia.camviewplus.customwidget.ptz;

/**
 * What a cruise row asks of the PTZ tool: start or stop the cruise.
 */
public interface CruiseCallback {

    void startCruise();

    void stopCruise();
}
