/*
 * Draws a month grid of 6 rows by 7 columns under a title band and a week-day band, all sized from
 * the view's width and height, and turns touches into day or month changes. The shown month and
 * its recording bits are set by setMonthData, setSelectDate or the arrows. The selection is kept
 * apart from the shown month and is drawn only while its month is the shown one. firstColumn,
 * daysInMonth and cellHeight are used by both onDraw and onTap, so a tap hits the day drawn under
 * it. The gesture detector feeds onTap, which redraws before it tells the listener.
 */
package com.dallatia.camviewplus.customwidget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * A month calendar: a title row with the month and arrows to the previous and next month, the
 * week day names, and the days of the month. Days that have recordings (a bit per day given with
 * setMonthData) are marked, the selected day is circled. A tap on a day reports
 * onDayClick(..., false), a long press onDayClick(..., true); the arrows report onMonthChanged.
 * Months are zero-based, as in java.util.Calendar.
 */
public class CalendarView extends View {

    /**
     * Six rows fit any month: 31 days starting in the last column end at cell 6 + 30 = 36, and 36
     * / 7 puts that cell in row 5, the sixth row.
     */
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    private OnCalendarListener onCalendarListener;
    private int year;
    private int month;
    /** Bit (day - 1) is set for each day of the shown month that has recordings. */
    private int monthData;
    /**
     * -1 means no day is selected. These three are compared with the shown month in onDraw, so a
     * selection is hidden while another month is shown and is drawn again when its month comes
     * back.
     */
    private int selectYear = -1;
    private int selectMonth = -1;
    private int selectDay = -1;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts on the current month until a setter or an arrow gives another one.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SizeUtils.sp2px(14));
        markPaint.setColor(Color.parseColor("#1E88E5"));
        selectPaint.setColor(Color.parseColor("#1E88E5"));
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(SizeUtils.dp2px(2));
        // onDown returns true so the first touch counts as handled and the rest of the gesture
        // keeps coming to this view; without it no tap or long press would be reported.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY(), false);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onTap(e.getX(), e.getY(), true);
            }
        });
    }

    public void setOnCalendarListener(OnCalendarListener onCalendarListener) {
        this.onCalendarListener = onCalendarListener;
    }

    /**
     * Shows the month and marks its days that have recordings (bit day - 1 of data).
     */
    public void setMonthData(int year, int month, int data) {
        this.year = year;
        this.month = month;
        this.monthData = data;
        invalidate();
    }

    /**
     * Shows the month of the date with the day selected.
     */
    public void setSelectDate(int year, int month, int day) {
        // The recording bits belong to one month, so they are dropped only when the month changes;
        // selecting another day of the shown month keeps its marks.
        if (this.year != year || this.month != month) {
            this.year = year;
            this.month = month;
            monthData = 0;
        }
        selectYear = year;
        selectMonth = month;
        selectDay = day;
        invalidate();
    }

    /**
     * Takes away the marks and the selection.
     */
    public void clear() {
        monthData = 0;
        selectYear = selectMonth = selectDay = -1;
        invalidate();
    }

    private float titleHeight() {
        return SizeUtils.dp2px(40);
    }

    private float weekHeight() {
        return SizeUtils.dp2px(28);
    }

    /**
     * Splits the space below the two bands over six rows: a height of 308 dp gives (308 - 40 - 28)
     * / 6 = 40 dp per row.
     */
    private float cellHeight() {
        return (getHeight() - titleHeight() - weekHeight()) / ROWS;
    }

    /**
     * Column of the 1st with Sunday as column 0. DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7),
     * so a month starting on a Wednesday (4) gives column 3.
     */
    private int firstColumn() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        // Day 1 keeps a current day such as the 31st from rolling the date into the next month
        // before the maximum is read; February of a leap year gives 29.
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void onTap(float x, float y, boolean isLongClick) {
        // In the title band, the left quarter goes back a month and the right quarter goes
        // forward; a tap in the middle half does nothing.
        if (y < titleHeight()) {
            if (x < getWidth() / 4f) {
                changeMonth(-1);
            } else if (x > getWidth() * 3 / 4f) {
                changeMonth(1);
            }
            return;
        }
        // Taps on the week-day names are ignored.
        if (y < titleHeight() + weekHeight()) {
            return;
        }
        // Finds the cell under the touch. With the 1st in column 3, row 1 column 2 gives 1 * 7 + 2
        // - 3 + 1 = day 7. Cells before the 1st or after the last day give a day out of range and
        // are ignored.
        int row = (int) ((y - titleHeight() - weekHeight()) / cellHeight());
        int column = (int) (x / (getWidth() / (float) COLUMNS));
        int day = row * COLUMNS + column - firstColumn() + 1;
        if (day < 1 || day > daysInMonth()) {
            return;
        }
        // The selection is stored and redrawn before the listener is told, so it shows even if the
        // listener does nothing.
        selectYear = year;
        selectMonth = month;
        selectDay = day;
        invalidate();
        if (onCalendarListener != null) {
            onCalendarListener.onDayClick(year, month, day, isLongClick);
        }
    }

    private void changeMonth(int delta) {
        Calendar calendar = Calendar.getInstance();
        // Counting from the 1st makes add step exactly one month and carry into the year: December
        // plus 1 gives January of the next year.
        calendar.set(year, month, 1);
        calendar.add(Calendar.MONTH, delta);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        // The old month's bits do not fit the new month; the listener can give the new ones
        // through setMonthData.
        monthData = 0;
        invalidate();
        if (onCalendarListener != null) {
            onCalendarListener.onMonthChanged(year, month);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for the two bands plus six 40 dp rows, 308 dp in all. resolveSize lets an exact
        // height or a smaller at-most height from the parent win.
        int height = (int) (titleHeight() + weekHeight() + ROWS * SizeUtils.dp2px(40));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        // ascent is negative and descent positive, so half their negated sum moves the baseline
        // down until the glyphs are centred on the given y.
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(Color.BLACK);

        float titleY = titleHeight() / 2 + textOffset;
        canvas.drawText("<", cellWidth / 2, titleY, textPaint);
        canvas.drawText(String.format(Locale.ENGLISH, "%d-%02d", year, month + 1), getWidth() / 2f, titleY, textPaint);
        canvas.drawText(">", getWidth() - cellWidth / 2, titleY, textPaint);

        // getShortWeekdays is indexed by the Calendar day constants, with SUNDAY at 1. Column i
        // therefore takes entry SUNDAY + i, which matches the Sunday-first order of firstColumn.
        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        float weekY = titleHeight() + weekHeight() / 2 + textOffset;
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < COLUMNS; i++) {
            canvas.drawText(weekdays[Calendar.SUNDAY + i], cellWidth * i + cellWidth / 2, weekY, textPaint);
        }

        Calendar today = Calendar.getInstance();
        boolean currentMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        int first = firstColumn();
        int days = daysInMonth();
        float cellHeight = cellHeight();
        // Half the smaller side of a cell, less 2 dp, so the 2 dp selection ring stays inside its
        // cell.
        float radius = Math.min(cellWidth, cellHeight) / 2 - SizeUtils.dp2px(2);
        for (int day = 1; day <= days; day++) {
            // Counts cells from the top-left: day 10 with the 1st in column 3 is cell 12, which is
            // row 1, column 5.
            int index = first + day - 1;
            float cx = cellWidth * (index % COLUMNS) + cellWidth / 2;
            float cy = titleHeight() + weekHeight() + cellHeight * (index / COLUMNS) + cellHeight / 2;
            // Day d is bit d - 1, so day 5 is marked when monthData & 16 is not zero.
            boolean marked = (monthData & (1 << (day - 1))) != 0;
            if (marked) {
                // A small dot below the number marks a day with recordings.
                canvas.drawCircle(cx, cy + radius * 0.7f, SizeUtils.dp2px(2), markPaint);
            }
            if (selectYear == year && selectMonth == month && selectDay == day) {
                canvas.drawCircle(cx, cy, radius, selectPaint);
            }
            boolean isToday = currentMonth && today.get(Calendar.DAY_OF_MONTH) == day;
            // Today is drawn in the mark colour, days with recordings in black and other days in
            // grey.
            textPaint.setColor(isToday ? markPaint.getColor() : (marked ? Color.BLACK : Color.GRAY));
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; the view's own handling runs only when the detector
        // does not take the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Told when a day is tapped (isLongClick false) or long pressed (true), and when another month
     * is shown.
     */
    public interface OnCalendarListener {

        void onDayClick(int year, int month, int day, boolean isLongClick);

        void onMonthChanged(int year, int month);
    }
}
