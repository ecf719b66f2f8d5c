/*
 * Draws one day of playback on a time scale: the play time stays under the centre line, and the
 * bar shows visibleMillis of time across its width around it. onDraw works out the visible window
 * from the current time and the milliseconds per pixel, then draws the recorded spans, picks a
 * tick step and draws the ticks and labels. onTouchEvent passes every event to a
 * ScaleGestureDetector that changes visibleMillis, and it turns one-finger drags into new times
 * for the OnBarMoveListener. While the user drags, times set from outside are ignored, so playback
 * updates do not pull the bar away from the finger.
 */
package com.dallatia.camviewplus.customwidget.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dallatia.camviewplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The playback time bar of one day: the recorded spans as coloured blocks along the bottom, ticks
 * with times above them, and the current play time under the centre line. Dragging the bar moves
 * the time (onBarMove while dragging, onBarMoveFinish on release); pinching zooms it between five
 * minutes and the whole day across the bar.
 */
public class ScalableTimebarView extends View {

    /**
     * The time can be moved within one day, from mostLeftTimeInMillisecond up to the day's last
     * millisecond.
     */
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;
    private static final long MIN_VISIBLE = 5L * 60 * 1000;
    private static final long DEFAULT_VISIBLE = 60L * 60 * 1000;
    /**
     * Sorted from fine to coarse; onDraw takes the first step whose ticks fall far enough apart.
     */
    private static final long[] TICK_STEPS = {60_000L, 5 * 60_000L, 10 * 60_000L, 30 * 60_000L,
            60 * 60_000L, 2 * 60 * 60_000L, 4 * 60 * 60_000L};

    /**
     * Colour of a span by its record type, in the order of the time bar legend: 0 normal,
     * 1 motion, 2 I/O, 3 intelligent, 4 alarm, 5 PIR; any other type has the "other" colour.
     */
    private static final int[] TYPE_COLORS = {R.color.timebar_time_color_normal, R.color.timebar_time_color_motion,
            R.color.timebar_time_color_io, R.color.timebar_time_color_intell,
            R.color.timebar_time_color_alarm, R.color.timebar_time_color_pir};

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint spanPaint = new Paint();
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    private final ScaleGestureDetector scaleDetector;

    private List<VideoHourOfDayInfo> videoHourOfDayInfoList = new ArrayList<>();
    private OnBarMoveListener onBarMoveListener;
    /**
     * The start of the shown day; all ticks and labels are counted from it.
     */
    private long mostLeftTimeInMillisecond;
    private long currentTimeInMillisecond;
    /**
     * How much time the full width of the bar shows; the pinch keeps it between MIN_VISIBLE and
     * ONE_DAY.
     */
    private long visibleMillis = DEFAULT_VISIBLE;
    private float lastX;
    /**
     * True from the first move of a drag until release; it blocks setCurrentTimeInMillisecond and
     * decides whether onBarMoveFinish is sent.
     */
    private boolean dragging;
    /**
     * Set while a pinch runs, so moving fingers zoom instead of dragging the time.
     */
    private boolean scaling;

    public ScalableTimebarView(Context context) {
        this(context, null);
    }

    public ScalableTimebarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableTimebarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SizeUtils.dp2px(12));
        spanPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(ContextCompat.getColor(context, R.color.timebarSpliteCenterHorizontal));
        centerPaint.setStrokeWidth(SizeUtils.dp2px(2));
        long now = System.currentTimeMillis();
        // Finds the start of today in local time: adding the zone offset gives local wall-clock
        // milliseconds, the modulo gives the time since local midnight, and subtracting that from
        // now leaves midnight.
        mostLeftTimeInMillisecond = now - (now + java.util.TimeZone.getDefault().getOffset(now)) % ONE_DAY;
        currentTimeInMillisecond = mostLeftTimeInMillisecond;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                scaling = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Spreading the fingers gives a factor above 1, which shrinks the visible time: 60
                // minutes with a factor of 2 becomes 30 minutes.
                long visible = (long) (visibleMillis / detector.getScaleFactor());
                visibleMillis = Math.max(MIN_VISIBLE, Math.min(ONE_DAY, visible));
                invalidate();
                return true;
            }
        });
    }

    public void setOnBarMoveListener(OnBarMoveListener onBarMoveListener) {
        this.onBarMoveListener = onBarMoveListener;
    }

    /**
     * The recorded spans of the day; null clears the bar.
     */
    public void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
        // The list is copied, so later changes to the caller's list do not show until this is
        // called again.
        this.videoHourOfDayInfoList = videoHourOfDayInfoList == null ? new ArrayList<>() : new ArrayList<>(videoHourOfDayInfoList);
        invalidate();
    }

    /**
     * The start of the day the bar shows; the time can be moved from there to the end of that day.
     */
    public void setMostLeftTimeInMillisecond(long mostLeftTimeInMillisecond) {
        this.mostLeftTimeInMillisecond = mostLeftTimeInMillisecond;
        // Keeps the current time inside the newly set day.
        currentTimeInMillisecond = clamp(currentTimeInMillisecond);
        invalidate();
    }

    /**
     * Moves the bar to the play time; ignored while the user drags the bar.
     */
    public void setCurrentTimeInMillisecond(long currentTimeInMillisecond) {
        if (dragging) {
            return;
        }
        this.currentTimeInMillisecond = clamp(currentTimeInMillisecond);
        invalidate();
    }

    public long getCurrentTimeInMillisecond() {
        return currentTimeInMillisecond;
    }

    public long getMostLeftTimeInMillisecond() {
        return mostLeftTimeInMillisecond;
    }

    private long clamp(long time) {
        // The upper bound is the day's last millisecond, so a time never reaches the next day's
        // start.
        return Math.max(mostLeftTimeInMillisecond, Math.min(time, mostLeftTimeInMillisecond + ONE_DAY - 1));
    }

    private float millisPerPixel() {
        // Before layout the width is 0, and 1 avoids a division by zero. Otherwise 60 minutes
        // across 1200 px gives 3000 ms per pixel.
        return getWidth() == 0 ? 1 : (float) visibleMillis / getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float msPerPx = millisPerPixel();
        // Puts the window so that the current time falls at half the width, under the centre line.
        long visibleStart = currentTimeInMillisecond - (long) (width / 2f * msPerPx);
        long visibleEnd = visibleStart + visibleMillis;
        float spanTop = height * 0.6f;

        for (VideoHourOfDayInfo info : videoHourOfDayInfoList) {
            // Each span is clipped to the visible window, and one that does not overlap it is
            // skipped.
            long start = Math.max(info.getStartTimeInMillisecond(), visibleStart);
            long end = Math.min(info.getEndTimeInMillisecond(), visibleEnd);
            if (end <= start) {
                continue;
            }
            int type = info.getType();
            int color = type >= 0 && type < TYPE_COLORS.length ? TYPE_COLORS[type] : R.color.timebar_time_color_other;
            spanPaint.setColor(ContextCompat.getColor(getContext(), color));
            canvas.drawRect((start - visibleStart) / msPerPx, spanTop, (end - visibleStart) / msPerPx, height, spanPaint);
        }

        canvas.drawLine(0, spanTop, width, spanTop, linePaint);
        long step = TICK_STEPS[TICK_STEPS.length - 1];
        for (long candidate : TICK_STEPS) {
            // Takes the finest step that leaves at least 12 dp between ticks; if none does, the
            // 4-hour step stays. At 3000 ms per px and 36 px per 12 dp, one minute is 20 px and
            // fails, and five minutes is 100 px and is chosen.
            if (candidate / msPerPx >= SizeUtils.dp2px(12)) {
                step = candidate;
                break;
            }
        }
        // Every fifth tick is longer and carries a time label.
        long labelStep = step * 5;
        long dayStart = mostLeftTimeInMillisecond;
        // Aligns the first tick to a whole step from the day start. The division rounds toward
        // zero, so a window that starts before the day can give a tick before dayStart, and the
        // check below skips it.
        long firstTick = dayStart + ((visibleStart - dayStart) / step) * step;
        for (long tick = firstTick; tick <= visibleEnd; tick += step) {
            // Ticks outside the day are not drawn, but the tick at the very end of the day is.
            if (tick < dayStart || tick > dayStart + ONE_DAY) {
                continue;
            }
            float x = (tick - visibleStart) / msPerPx;
            boolean labeled = (tick - dayStart) % labelStep == 0;
            float tickLength = labeled ? SizeUtils.dp2px(10) : SizeUtils.dp2px(4);
            canvas.drawLine(x, spanTop, x, spanTop - tickLength, linePaint);
            if (labeled) {
                // The end of the day would format as 00:00, so it is labelled 24:00 instead.
                String label = tick == dayStart + ONE_DAY ? "24:00" : timeFormat.format(new Date(tick));
                canvas.drawText(label, x, spanTop - tickLength - SizeUtils.dp2px(4), textPaint);
            }
        }
        // Drawn last, so the centre line stays on top of the spans and ticks.
        canvas.drawLine(width / 2f, 0, width / 2f, height, centerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs before the switch so that onScaleBegin can set scaling before a move is handled.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                scaling = false;
                if (getParent() != null) {
                    // Stops the parent from taking over the gesture, so horizontal drags reach
                    // this view.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaling && event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    if (dx != 0) {
                        dragging = true;
                        // Dragging to the left gives a negative dx and moves the time later: -10
                        // px at 3000 ms per px adds 30 seconds. The result is kept within the day.
                        currentTimeInMillisecond = clamp(currentTimeInMillisecond - (long) (dx * millisPerPixel()));
                        invalidate();
                        if (onBarMoveListener != null) {
                            onBarMoveListener.onBarMove(currentTimeInMillisecond);
                        }
                    }
                }
                // Updated even when the move is ignored, so a drag that goes on after a pinch
                // starts from the finger's current place instead of jumping.
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap or a pinch with no drag sends no onBarMoveFinish.
                if (dragging && onBarMoveListener != null) {
                    onBarMoveListener.onBarMoveFinish(currentTimeInMillisecond);
                }
                dragging = false;
                scaling = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Told the time under the centre line while the bar is dragged, and once more when it is let
     * go.
     */
    public interface OnBarMoveListener {

        void onBarMove(long currentTime);

        /**
         * Receives the time under the centre line at release.
         */
        void onBarMoveFinish(long startTimes);
    }
}
