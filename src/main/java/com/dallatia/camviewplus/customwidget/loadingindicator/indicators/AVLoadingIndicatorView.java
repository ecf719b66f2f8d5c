/*
 * Keeps one Indicator drawable, registers itself as its callback so that the drawable's
 * invalidations redraw this view, and keeps its bounds equal to the content area inside the
 * padding. The animation starts on attach, on show and when visibility returns. It stops on
 * detach, on hide and when the view becomes GONE or INVISIBLE. startAnimation does nothing unless
 * the view itself is VISIBLE and an indicator is set.
 */
package com.dallatia.camviewplus.customwidget.loadingindicator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows an {@link Indicator} (three pulsing dots unless another is set) and runs its animation
 * while the view is visible; show and hide switch it on and off.
 */
public class AVLoadingIndicatorView extends View {

    /**
     * Wanted content size in dp; onMeasure scales it by density, so density 2.0 asks for 96 px
     * plus padding.
     */
    private static final int MIN_SIZE = 48;

    private Indicator mIndicator;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At construction the view has no size yet, so the indicator's bounds stay 0 by 0 until
        // onSizeChanged.
        setIndicator(new BallPulseIndicator());
    }

    public Indicator getIndicator() {
        return mIndicator;
    }

    /**
     * The old indicator loses its callback and is unscheduled, so it can no longer invalidate this
     * view; null is accepted and leaves nothing drawn.
     */
    public void setIndicator(Indicator indicator) {
        if (mIndicator != null) {
            mIndicator.setCallback(null);
            unscheduleDrawable(mIndicator);
        }
        mIndicator = indicator;
        if (indicator != null) {
            indicator.setCallback(this);
        }
        updateDrawableBounds(getWidth(), getHeight());
        postInvalidate();
    }

    public void setIndicatorColor(int color) {
        // Needs an indicator to be set; after setIndicator(null) this throws a
        // NullPointerException.
        mIndicator.setColor(color);
    }

    public void show() {
        // Visibility goes first because startAnimation returns early unless the view is VISIBLE.
        setVisibility(VISIBLE);
        startAnimation();
    }

    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the indicator here lets it invalidate and schedule through this view.
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        // An invalidation from the indicator redraws the whole view.
        if (dr == mIndicator) {
            invalidate();
        } else {
            super.invalidateDrawable(dr);
        }
    }

    void startAnimation() {
        if (getVisibility() != VISIBLE || mIndicator == null) {
            return;
        }
        mIndicator.start();
        postInvalidate();
    }

    void stopAnimation() {
        if (mIndicator != null) {
            mIndicator.stop();
        }
        postInvalidate();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be an ancestor; startAnimation still checks this view's own visibility.
        if (visibility == GONE || visibility == INVISIBLE) {
            stopAnimation();
        } else {
            startAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateDrawableBounds(w, h);
    }

    private void updateDrawableBounds(int w, int h) {
        if (mIndicator == null) {
            return;
        }
        // Padding is taken off both sides: a 100 by 100 view with 10 px padding all round gives
        // bounds (10, 10, 90, 90).
        w -= getPaddingLeft() + getPaddingRight();
        h -= getPaddingTop() + getPaddingBottom();
        mIndicator.setBounds(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicator != null) {
            // Save and restore keep any canvas transform the indicator makes from leaking into
            // later drawing.
            int saveCount = canvas.save();
            mIndicator.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (MIN_SIZE * getResources().getDisplayMetrics().density);
        // resolveSizeAndState takes the spec size for EXACTLY and the smaller of the two for
        // AT_MOST.
        int w = resolveSizeAndState(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec, 0);
        int h = resolveSizeAndState(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec, 0);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation stops before the view leaves the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
