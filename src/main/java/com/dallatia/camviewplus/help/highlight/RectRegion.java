package com.dallatia.camviewplus.help.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The area a highlight marks, a rectangle in the coordinates of the help view's root.
 */
public class RectRegion {
    public RectF rectF;

    public RectRegion(RectF rectF) {
        this.rectF = rectF;
    }

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawRect(rectF, paint);
    }
}
