/*
 * Draws a track circle, an arc over it whose sweep follows mProgress out of mTotalProgress, and
 * the percentage text centred inside. setProgress clamps the value and asks for a redraw; onDraw
 * works the geometry out again from the current size and padding each time.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0 to 100) and shows the percentage in its middle.
 */
public class CompletedView extends View {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mTotalProgress = 100;
    private int mProgress = 0;

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(Color.parseColor("#E0E0E0"));
        // Stroke widths are 6 dp and the text is 16 sp, turned into pixels with the display's
        // density and scaled density.
        mCirclePaint.setStrokeWidth(6 * density);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(Color.parseColor("#1E88E5"));
        mRingPaint.setStrokeWidth(6 * density);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(Color.parseColor("#1E88E5"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Clamped to 0..mTotalProgress: 150 becomes 100 and -5 becomes 0. postInvalidate lets the
        // caller be off the UI thread.
        mProgress = Math.max(0, Math.min(progress, mTotalProgress));
        postInvalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mRingPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The stroke is centred on the radius, so half of it is taken off each side to keep the
        // ring inside the view: a 200 px square with an 18 px stroke gives radius 91 and an outer
        // edge at 100.
        float radius = (size - stroke) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        // -90 degrees starts the arc at the top; progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(mOval, -90, 360f * mProgress / mTotalProgress, false, mRingPaint);
        String text = mProgress + "%";
        // ascent is negative, so this moves the baseline down by half the text's height and
        // centres the digits on cy.
        float textY = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, cx, textY, mTextPaint);
    }
}
