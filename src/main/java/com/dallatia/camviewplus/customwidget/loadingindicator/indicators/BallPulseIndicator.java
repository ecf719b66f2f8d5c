/*
 * Draws three dots in a row that shrink and regrow one after another as a loading animation. Each
 * of the three animators writes its current value into its own slot of scaleFloats and calls
 * postInvalidate. draw then reads those scales when painting the dots.
 */
package com.dallatia.camviewplus.customwidget.loadingindicator.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class BallPulseIndicator extends Indicator {

    public static final float SCALE = 1.0f;
    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {

        float circleSpacing = 4;
        // Three diameters plus two gaps fill the shorter side. For a 100x100 area the radius is
        // (100 - 8) / 6 ≈ 15.3, and the dot centres fall at x ≈ 15.3, 50 and 84.7, so the middle
        // dot is centred.
        float radius = (Math.min(getWidth(), getHeight()) - circleSpacing * 2) / 6;
        float x = getWidth() / 2 - (radius * 2 + circleSpacing);
        float y = getHeight() / 2;

        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};
        float start = SCALE;
        float middle = 0.3f;
        float end = SCALE;
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each dot shrinks from full size to 0.3 and grows back within 750 ms.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(start, middle, end);
            scaleAnim.setDuration(750);
            // -1 repeats forever. The 120 ms steps in start delay apply only before the first run,
            // so the dots pulse in sequence from left to right.
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (Float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
