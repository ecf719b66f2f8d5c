package com.dallatia.camviewplus.customwidget.ptz;

import com.dallatia.camviewplus.model.PtzPresetPointModel;

/**
 * What a preset row asks of the PTZ tool: go to, set, clear or rename a preset point.
 */
public interface PresetCallback {

    void callPoint(PtzPresetPointModel pointModel);

    void setPoint(PtzPresetPointModel pointModel);

    void clearPoint(PtzPresetPointModel pointModel);

    void changePresetPointName(PtzPresetPointModel pointModel);
}
