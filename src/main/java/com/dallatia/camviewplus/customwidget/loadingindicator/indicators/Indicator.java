/*
 * Subclasses supply the animation. The first start calls onCreateAnimators once and caches the
 * result, even a null one. Listeners given to addUpdateListener are kept per animator and added
 * again on each start, because stop removes every update listener from the animators it ends.
 * Bounds set on the drawable are copied into drawBounds, which getWidth and getHeight read. draw
 * hands the subclass the shared paint, filled, antialiased and white unless setColor changes it.
 */
package com.dallatia.camviewplus.customwidget.loadingindicator.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A drawable that draws one frame of a loading animation with draw(Canvas, Paint) and runs the
 * value animators that its subclass creates in onCreateAnimators.
 */
public abstract class Indicator extends Drawable implements Animatable {

    /**
     * Keyed by animator instance, so a listener is attached only if its key is one of the
     * animators that onCreateAnimators returned.
     */
    private final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> mUpdateListeners = new HashMap<>();
    private ArrayList<ValueAnimator> mAnimators;
    private final Paint mPaint = new Paint();
    private Rect drawBounds = new Rect();
    private int alpha = 255;
    /**
     * A separate flag from the list, so that a null list from onCreateAnimators is not asked for
     * again.
     */
    private boolean mHasAnimators;

    public Indicator() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    public int getColor() {
        return mPaint.getColor();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void draw(Canvas canvas) {
        // The same paint is used for every frame, so a setColor shows on the next draw.
        draw(canvas, mPaint);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void start() {
        ensureAnimators();
        // Whether the animation has started is judged by the first animator alone, so a second
        // start while it runs does nothing.
        if (mAnimators == null || isStarted()) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            ValueAnimator.AnimatorUpdateListener updateListener = mUpdateListeners.get(animator);
            if (updateListener != null) {
                // Listeners are attached again here because stop removed them.
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
        // Asks for the first frame to be drawn.
        invalidateSelf();
    }

    private void ensureAnimators() {
        if (!mHasAnimators) {
            mAnimators = onCreateAnimators();
            mHasAnimators = true;
        }
    }

    @Override
    public void stop() {
        if (mAnimators != null) {
            for (ValueAnimator animator : mAnimators) {
                if (animator != null && animator.isStarted()) {
                    // The listeners are removed before end(), so the jump to the final value
                    // reaches no listener.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    private boolean isStarted() {
        // Returns the first animator's state; an empty list gives false.
        for (ValueAnimator animator : mAnimators) {
            return animator.isStarted();
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        if (mAnimators == null) {
            return false;
        }
        for (ValueAnimator animator : mAnimators) {
            return animator.isRunning();
        }
        return false;
    }

    /**
     * Keeps the listener, so that it is attached each time the animators start.
     */
    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        mUpdateListeners.put(animator, updateListener);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds);
    }

    public void setDrawBounds(Rect drawBounds) {
        // The Rect from onBoundsChange is the drawable's own bounds object, which later setBounds
        // calls change in place, so it is copied.
        this.drawBounds = new Rect(drawBounds.left, drawBounds.top, drawBounds.right, drawBounds.bottom);
    }

    public void postInvalidate() {
        // Goes through the callback, which in AVLoadingIndicatorView redraws that view.
        invalidateSelf();
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }

    public int getWidth() {
        // Bounds (10, 10, 90, 90) give a width of 80.
        return drawBounds.width();
    }

    public int getHeight() {
        return drawBounds.height();
    }
}
