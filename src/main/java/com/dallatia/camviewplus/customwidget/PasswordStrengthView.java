/*
 * Paints SEGMENTS rounded bars side by side, the first mSelectCount of them lit. The count comes
 * from setSelectCount, called directly or through the selectCount data-binding attribute; it is
 * clamped to 0..3 and triggers a redraw. onMeasure gives the view a 6 dp default height.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Three bars that show how strong a password is: 0 lights none, 1 (weak) one red bar, 2 (medium)
 * two orange bars, 3 (strong) all three in green.
 */
public class PasswordStrengthView extends View {

    private static final int SEGMENTS = 3;
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");
    /**
     * Indexed by the lit count minus one, so all lit bars share one colour.
     */
    private static final int[] COLOR_ON = {Color.parseColor("#F04B4B"), Color.parseColor("#F5A623"), Color.parseColor("#4CAF50")};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mSelectCount = 0;

    public PasswordStrengthView(Context context) {
        super(context);
    }

    public PasswordStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordStrengthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindingAdapter("selectCount")
    public static void setSelectCount(PasswordStrengthView view, int selectCount) {
        view.setSelectCount(selectCount);
    }

    public void setSelectCount(int selectCount) {
        // 5 is stored as 3 and -1 as 0, which keeps COLOR_ON[mSelectCount - 1] in range whenever a
        // bar is lit.
        mSelectCount = Math.max(0, Math.min(selectCount, SEGMENTS));
        invalidate();
    }

    public int getSelectCount() {
        return mSelectCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (6 * getResources().getDisplayMetrics().density);
        // Width comes from the parent's spec; height is 6 dp plus vertical padding unless the spec
        // fixes or caps it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = 4 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // The three bars share the width left after two gaps: 300 px wide at density 2 gives a gap
        // of 8 and bars about 94.67 wide, starting at 0, 102.67 and 205.33.
        float segment = (width - gap * (SEGMENTS - 1)) / SEGMENTS;
        // Half the bar height, so each bar ends in semicircles.
        float radius = (bottom - top) / 2;
        for (int i = 0; i < SEGMENTS; i++) {
            // With a count of 2, bars 0 and 1 take COLOR_ON[1] and bar 2 takes COLOR_OFF; with a
            // count of 0 the array is never read.
            mPaint.setColor(i < mSelectCount ? COLOR_ON[mSelectCount - 1] : COLOR_OFF);
            float x = left + i * (segment + gap);
            mRect.set(x, top, x + segment, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
