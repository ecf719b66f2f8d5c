package com.dallatia.camviewplus.help.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A highlight area with rounded corners; without radii the corners are rounded by 4dp.
 */
public class RoundRectRegion extends RectRegion {
    public float rx, ry;

    public RoundRectRegion(RectF rectF) {
        this(rectF, SizeUtils.dp2px(4), SizeUtils.dp2px(4));
    }

    public RoundRectRegion(RectF rectF, float rx, float ry) {
        super(rectF);
        this.rx = rx;
        this.ry = ry;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawRoundRect(rectF, rx, ry, paint);
    }
}
