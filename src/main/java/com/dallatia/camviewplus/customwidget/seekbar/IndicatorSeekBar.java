/*
 * Wraps the platform seek bar so callers work in a float range from min to max while the base
 * class keeps an int progress from 0 to round(max - min); the setters shift and clamp into that
 * scale and the getters add min back. A private platform listener set in init turns each progress
 * change into a SeekParams for the one OnSeekChangeListener and forwards the start and end of a
 * drag. When tick texts are set, onMeasure adds a line of height and onDraw writes the texts in
 * it, and notifySeeking reports the text nearest the thumb.
 */
package com.dallatia.camviewplus.customwidget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar over a range from min to max (whole steps) that can show a text under each tick and
 * reports changes with {@link SeekParams}.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    /**
     * The lower end of the range; the base progress 0 stands for this value.
     */
    private float mMin = 0;
    /**
     * The upper end of the range; never below mMin, because setMax and setMin each clamp against
     * the other.
     */
    private float mMax = 100;
    private String[] mTickTexts;
    /**
     * Only one listener is kept; a later call to setOnSeekChangeListener replaces it, and null
     * turns the reports off.
     */
    private OnSeekChangeListener mListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        // Gives the base bar its int span before any progress arrives: round(100 - 0) = 100 with
        // the defaults.
        super.setMax(Math.round(mMax - mMin));
        // Takes the base class's listener slot for this class's own use; anything else stored
        // through setOnSeekBarChangeListener replaces it and the reports stop.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                notifySeeking(fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    private void notifySeeking(boolean fromUser) {
        if (mListener == null) {
            return;
        }
        SeekParams params = new SeekParams(this);
        params.progress = getValue();
        params.progressFloat = getProgressFloat();
        params.fromUser = fromUser;
        if (mTickTexts != null && mTickTexts.length > 0) {
            // Math.max keeps the division below from dividing by zero when min equals max.
            int range = Math.max(1, super.getMax());
            // Maps the base progress onto the index of the nearest text: with 5 texts and a span
            // of 100, a progress of 60 gives round(60 * 4 / 100) = round(2.4) = 2.
            params.thumbPosition = Math.round((float) super.getProgress() * (mTickTexts.length - 1) / range);
            params.tickText = mTickTexts[params.thumbPosition];
        }
        mListener.onSeeking(params);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    public synchronized void setMax(float max) {
        // Reads the value before the range changes and sets it again afterwards, so the value in
        // min..max stays put: with min 0, max 100 and value 40, setMin(20) leaves base progress
        // 20, which still reads as 40.
        int progress = getValue();
        // A max below min is raised to min, so the span is never negative.
        mMax = Math.max(max, mMin);
        super.setMax(Math.round(mMax - mMin));
        setProgress(progress);
    }

    public synchronized void setMin(float min) {
        int progress = getValue();
        mMin = Math.min(min, mMax);
        super.setMax(Math.round(mMax - mMin));
        setProgress(progress);
    }

    public float getMaxValue() {
        return mMax;
    }

    public float getMinValue() {
        return mMin;
    }

    /**
     * The progress within min..max; a value outside the range is clamped to it.
     */
    public synchronized void setProgress(float progress) {
        float value = Math.max(mMin, Math.min(progress, mMax));
        // The offset from min is rounded, so the base bar only holds whole steps: 20.6 with min 0
        // is stored as 21.
        super.setProgress(Math.round(value - mMin));
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The constructor of SeekBar sets a progress before the range of this class exists.
        if (mTextPaint == null) {
            super.setProgress(progress);
            return;
        }
        setProgress((float) progress);
    }

    /**
     * The progress within min..max.
     */
    public synchronized int getValue() {
        // The base progress is an int, so the rounding only affects a fractional mMin.
        return Math.round(super.getProgress() + mMin);
    }

    public synchronized float getProgressFloat() {
        return super.getProgress() + mMin;
    }

    /**
     * The texts shown under the ticks, spread evenly from the start to the end of the bar; an
     * empty string leaves a tick without a text.
     */
    public void customTickTexts(String[] tickTexts) {
        mTickTexts = tickTexts;
        requestLayout();
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTickTexts != null && mTickTexts.length > 0) {
            // Adds one line of text height below the bar for the tick texts.
            int textHeight = (int) Math.ceil(mTextPaint.getFontSpacing());
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + textHeight);
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTickTexts == null || mTickTexts.length == 0) {
            return;
        }
        mTextPaint.setColor(getCurrentTextColor());
        float start = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Puts the baseline one descent above the bottom edge, so letters that hang below the line
        // still fit inside the extra height from onMeasure.
        float y = getHeight() - mTextPaint.descent();
        int count = mTickTexts.length;
        for (int i = 0; i < count; i++) {
            String text = mTickTexts[i];
            if (text == null || text.isEmpty()) {
                continue;
            }
            // Spreads the texts from the left to the right padding edge: with 400 px and 5 texts
            // they sit at 0, 100, 200, 300 and 400 px from the start. A single text sits in the
            // middle.
            float x = count == 1 ? start + width / 2 : start + width * i / (count - 1);
            canvas.drawText(text, x, y, mTextPaint);
        }
    }

    private int getCurrentTextColor() {
        TypedValue value = new TypedValue();
        // A resourceId of 0 means the attribute resolved to a plain value with no colour resource
        // to load, so the fixed fallback colour is used.
        if (getContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, value, true)
                && value.resourceId != 0) {
            return getContext().getResources().getColor(value.resourceId, getContext().getTheme());
        }
        return 0xFF808080;
    }
}
