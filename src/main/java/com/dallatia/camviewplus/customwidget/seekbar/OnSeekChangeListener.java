package com.dallatia.camviewplus.customwidget.seekbar;

/**
 * Listens to an {@link IndicatorSeekBar}: each change of progress and the start and end of a drag.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
