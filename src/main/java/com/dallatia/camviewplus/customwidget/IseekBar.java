package com.dallatia.camviewplus.customwidget;

/**
 * Told the value of a seek bar whenever it changes.
 */
public interface IseekBar {
    void onValueChanged(int value);
}
