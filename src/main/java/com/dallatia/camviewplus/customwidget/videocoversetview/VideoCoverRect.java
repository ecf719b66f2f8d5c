package com.dallatia.camviewplus.customwidget.videocoversetview;

import android.graphics.RectF;

/**
 * One privacy cover area: the rectangle in view pixels (left, top, right, bottom) and the same
 * area in the recorder's coordinates (relativeX, relativeY, relativeWidth, relativeHeight). An
 * empty rectangle is an unused slot.
 */
public class VideoCoverRect extends RectF {

    public int relativeX;
    public int relativeY;
    public int relativeWidth;
    public int relativeHeight;
}
