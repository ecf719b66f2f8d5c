package com.dallatia.camviewplus.customwidget.seekbar;

/**
 * What an {@link IndicatorSeekBar} reports while it moves: the bar, its progress (whole and
 * float), whether the user moved it, and the tick text under the thumb.
 */
public class SeekParams {

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    public int thumbPosition;
    public String tickText;
}
