/*
 * A numeric password field, capped at four digits, that draws four outlined boxes and a dot in the
 * first N of them, where N is the count passed to isClear. It skips the normal text drawing, so
 * neither the digits nor a cursor appear.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The 4-digit field of the app-lock password: four boxes, a dot in each box that holds a digit;
 * the digits themselves never show.
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 4;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mTextLength = 0;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.GRAY);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.BLACK);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Typing stops at four digits.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setBackground(null);
    }

    /**
     * Redraws the boxes for the number of digits typed so far (0 empties them).
     */
    public void isClear(int length) {
        // Clamped to 0..4, e.g. 6 becomes 4 and -1 becomes 0; the dots follow this value, not the
        // field's text.
        mTextLength = Math.max(0, Math.min(PASSWORD_LENGTH, length));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the typed text is never drawn.
        float width = getWidth();
        float height = getHeight();
        float gap = 8 * getResources().getDisplayMetrics().density;
        // The four boxes share the width minus three gaps: a width of 400px at density 2 gives a
        // gap of 16 and boxes of (400-48)/4 = 88px, with the second box starting at 104.
        float boxWidth = (width - gap * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH;
        // Half the stroke width; each box is inset by it so the outline stays inside its cell.
        float stroke = mBorderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float left = i * (boxWidth + gap);
            mRect.set(left + stroke, stroke, left + boxWidth - stroke, height - stroke);
            canvas.drawRect(mRect, mBorderPaint);
            if (i < mTextLength) {
                // The radius is an eighth of the box's smaller side, 11px for an 88px square box.
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(boxWidth, height) / 8, mDotPaint);
            }
        }
    }
}
