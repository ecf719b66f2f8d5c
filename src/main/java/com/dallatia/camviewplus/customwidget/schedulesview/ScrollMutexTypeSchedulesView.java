/*
 * Draws and edits a weekly time grid: a header row of column titles, a left column of row titles,
 * and a cell matrix mSpans[column][row] whose non-zero cells count as set. A parallel mMutexType
 * matrix paints its non-zero cells gray, and its cells equal to 1 refuse edits. Single-finger
 * touches go through onScheduleGestureListener, which maps the touch point to cell indices,
 * toggles a cell, a row, a column or the whole grid, then spreads that state across a dragged
 * range; every edit ends in reFreshSchedule, which redraws and passes the live array to
 * OnScheduleChangeListener. Multi-finger touches scroll vertically, and a Scroller pulls the
 * offset back into range on release. Titles must be added before commit, which reallocates both
 * matrices to the title counts.
 */
package com.dallatia.camviewplus.customwidget.schedulesview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid column 0 and grid row 0 hold titles, so schedule cell [c][r] is drawn in grid column c+1
 * and grid row r+1; getColumnCount and getRowCount include that extra title column and row.
 */
public class ScrollMutexTypeSchedulesView extends View {

    private Paint mTitlePaint;
    private Paint mLinePaint;
    private Paint mBackPaint;
    private Paint mSpanPaint;

    /**
     * One title per schedule column; when setupSpan runs, this count becomes the first dimension
     * of both matrices.
     */
    protected final List<ExcelTitle> mColumnTitle = new ArrayList<>();
    /**
     * One title per schedule row; a title flagged as divider thickens the horizontal line above
     * its row.
     */
    protected final List<ExcelTitle> mRowTitle = new ArrayList<>();

    @ColorInt
    private int columnTitleColor;
    @ColorInt
    private int rowTitleColor;
    @ColorInt
    private int lineColor;
    @ColorInt
    private int columnTitleBackColor;
    @ColorInt
    private final int scheduleColor;
    /**
     * Default color for divider row lines and for the header's bottom edge.
     */
    @ColorInt
    private final int dividerColor;

    private OnScheduleChangeListener onScheduleChangeListener;

    /**
     * Supplies the cell width and height to every drawing and hit-test method; all cells share one
     * size.
     */
    private SpanSize mSpanSize;

    /**
     * Indexed [column][row]; any non-zero value counts as set, while touch edits store only 1 or
     * 0. setupSpan or setUpSpanData replace it wholesale.
     */
    private int[][] mSpans;
    private int[][] mMutexType; // 非0的格子绘制为互斥时段，值为1的格子不可编辑

    private final float columnTitleTextSize;
    private final float rowTitleTextSize;
    /**
     * Fraction in [0, 1] of the cell width used for schedule bars; for example 0.5 on a 100 px
     * cell gives a 50 px bar centered in the cell.
     */
    private final float spanPercent;

    /**
     * Receives events only while more than one pointer is down, as routed by onTouchEvent.
     */
    GestureDetector.OnGestureListener onScrollGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claims the gesture only after a second pointer has been seen, so a plain
            // single-finger down is not consumed here.
            return multiplyPointer;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolls only while the offset is within 0..getFlingMaxY; distanceY is positive when
            // the finger moves up, which moves the content up.
            if (getScrollY() >= 0 && getScrollY() <= getFlingMaxY()) {
                scrollBy(0, (int) distanceY);
                return true;
            }
            return false;
        }
    };

    /**
     * Per-gesture state lives in the fields below and is cleared by reset on every down; spanDown*
     * are the schedule indices under the first touch, and lastSpan* are the cell most recently
     * reached by a drag.
     */
    GestureDetector.OnGestureListener onScheduleGestureListener = new GestureDetector.SimpleOnGestureListener() {
        private int spanDownColumn;
        private int spanDownRow;
        private boolean scrollStatus;
        private boolean downInHorizontalTitle;
        private boolean downInVerticalTitle;
        private int lastSpanColumn;
        private int lastSpanRow;
        @Override
        public boolean onDown(MotionEvent e) {
            reset();
            // The title tests use unscrolled coordinates because the header row stays pinned at
            // the top; the int cast truncates toward zero, so any x between -spanWidth and
            // spanWidth maps to the title column.
            downInVerticalTitle = getColumnByX(e.getX() - getPaddingLeft()) == 0;
            downInHorizontalTitle = getRowByY(e.getY() - getPaddingTop()) == 0;
            // Adding the scroll offset gives content coordinates, and subtracting 1 turns a grid
            // index into a schedule index, so the title column or row gives -1. Example: spanWidth
            // 100, x 250 and no scroll give grid column 2, which is schedule column 1.
            lastSpanColumn = spanDownColumn = getColumnByX(e.getX() + getScrollX() - getPaddingLeft()) - 1;
            lastSpanRow = spanDownRow = getRowByY(e.getY() + getScrollY() - getPaddingTop()) - 1;
            // The detector returns this result for the down event, and onTouchEvent passes it on.
            return 1 == e.getPointerCount();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A corner tap clears the grid if any cell is set and otherwise fills it. Row-title
            // and header taps do the same for one row or column. The row call passes mSpans.length
            // as its last column, one past the end, and setSpanStatus skips that index cell by
            // cell.
            if (downInHorizontalTitle && downInVerticalTitle) {
                setSpanStatus(!hasSchedule());
            } else if (downInVerticalTitle) {
                setSpanStatus(0, spanDownRow, mSpans.length, spanDownRow, !hasRowSchedule(spanDownRow));
            } else if (downInHorizontalTitle) {
                if (!legalSpanColumn(spanDownColumn)) {
                    return false;
                }
                setSpanStatus(spanDownColumn, 0, spanDownColumn, mSpans[spanDownColumn].length, !hasColumnSchedule(spanDownColumn));
            } else {
                if (!legalSpanColumnAndRow(spanDownColumn, spanDownRow)) {
                    return false;
                }
                // prev is true when the cell is empty, so passing it toggles the cell; a cell
                // locked by mutex type 1 stays unchanged.
                boolean prev = (mSpans[spanDownColumn][spanDownRow]) == 0;
                setSpanStatus(spanDownColumn, spanDownRow, prev);
            }
            reFreshSchedule();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Title drags: the first scroll event applies the same toggle as a tap on the down row
            // or column. Later events spread that state over every row or column between the down
            // one and the one under the finger.
            if (downInHorizontalTitle || downInVerticalTitle) {
                if (!scrollStatus) {
                    if (downInHorizontalTitle) {
                        if (!legalSpanColumn(spanDownColumn)) {
                            return false;
                        }
                        setSpanStatus(spanDownColumn, 0, spanDownColumn, mSpans[spanDownColumn].length,
                                !hasColumnSchedule(spanDownColumn));
                    } else {
                        setSpanStatus(0, spanDownRow, mSpans.length, spanDownRow,
                                !hasRowSchedule(spanDownRow));
                    }
                    reFreshSchedule();
                    scrollStatus = true;
                } else {
                    if (downInHorizontalTitle) {
                        int lastSpanColumn = getColumnByX(e2.getX() + getScrollX() - getPaddingLeft()) - 1;
                        if (!legalSpanColumn(lastSpanColumn)) {
                            return false;
                        }
                        // Nothing is written until the finger enters a new column.
                        if (this.lastSpanColumn == lastSpanColumn) {
                            return false;
                        }
                        Rect spanRangeRect = getSpanRangeRect(spanDownColumn, 0, lastSpanColumn, mSpans[lastSpanColumn].length);
                        // hasColumnSchedule of the down column reads the state that the first
                        // event just set, so the swept columns take that state. Only columns
                        // inside the current range are written, so columns covered earlier keep
                        // their values when the finger moves back.
                        setSpanStatus(spanRangeRect.left, spanRangeRect.top, spanRangeRect.right, spanRangeRect.bottom, hasColumnSchedule(spanDownColumn));
                        this.lastSpanColumn = lastSpanColumn;
                    } else {
                        // Rows beyond the grid give indices that setSpanStatus skips, so a drag
                        // past the last row still fills up to that last row.
                        int lastSpanRow = getRowByY(e2.getY() + getScrollY() - getPaddingTop()) - 1;
                        if (this.lastSpanRow == lastSpanRow) {
                            return false;
                        }
                        Rect spanRangeRect = getSpanRangeRect(0, spanDownRow, mSpans.length, lastSpanRow);
                        setSpanStatus(spanRangeRect.left, spanRangeRect.top, spanRangeRect.right, spanRangeRect.bottom, hasRowSchedule(spanDownRow));
                        this.lastSpanRow = lastSpanRow;
                    }
                    reFreshSchedule();
                }
                return true;
            }

            // A cell drag needs the down point to be on a schedule cell.
            if (!legalSpanColumnAndRow(spanDownColumn, spanDownRow)) {
                return false;
            }

            // This is read on every event; once the first event has toggled the down cell, !prev
            // equals that cell's new state. Example: an empty down cell becomes 1, after which
            // prev is false and each later rectangle is filled with 1.
            boolean prev = (mSpans[spanDownColumn][spanDownRow]) == 0;

            if (!scrollStatus) {
                setSpanStatus(spanDownColumn, spanDownRow, prev);
                reFreshSchedule();
                scrollStatus = true;
            } else {
                int lastSpanColumn = getColumnByX(e2.getX() + getScrollX() - getPaddingLeft()) - 1;
                int lastSpanRow = getRowByY(e2.getY() + getScrollY() - getPaddingTop()) - 1;
                if (!legalSpanColumnAndRow(lastSpanColumn, lastSpanRow)) {
                    return false;
                }
                if (this.lastSpanRow == lastSpanRow &&
                        this.lastSpanColumn == lastSpanColumn) {
                    return false;
                }
                // The rectangle runs from the down cell to the cell under the finger, in any
                // direction, after getSpanRangeRect puts the corners in order.
                Rect spanRangeRect = getSpanRangeRect(spanDownColumn, spanDownRow, lastSpanColumn, lastSpanRow);
                setSpanStatus(spanRangeRect.left, spanRangeRect.top, spanRangeRect.right, spanRangeRect.bottom, !prev);
                reFreshSchedule();
                this.lastSpanColumn = lastSpanColumn;
                this.lastSpanRow = lastSpanRow;
            }
            return true;
        }

        // The indices become -1, the same value that the down mapping gives for the title column
        // or row.
        public void reset() {
            spanDownColumn = -1;
            spanDownRow = -1;
            lastSpanColumn = -1;
            lastSpanRow = -1;
            scrollStatus = false;
            downInHorizontalTitle = false;
            downInVerticalTitle = false;
        }
    };

    private GestureDetector mScheduleGestureDetector;
    private GestureDetector mScrollGestureDetector;

    private Scroller mScroller;

    /**
     * Set when a second pointer goes down and cleared on down and up; it routes events between the
     * two detectors and is what the scroll detector's onDown returns.
     */
    boolean multiplyPointer = false;
    private final Context mContext;
    private Paint mMutexTypeSpanPaint;

    public ScrollMutexTypeSchedulesView(Context context) {
        this(context, null);
    }

    public ScrollMutexTypeSchedulesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollMutexTypeSchedulesView(Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ScrollMutexTypeSchedulesView(Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr,
                                        @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Attributes are read by index from the ScrollSchedulesView styleable, and the defaults
        // given here apply when an attribute is unset.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScrollSchedulesView, defStyleAttr, defStyleRes);
        columnTitleColor = array.getColor(1, Color.BLACK);
        rowTitleColor = array.getColor(4, Color.BLACK);
        lineColor = array.getColor(7, Color.GRAY);
        columnTitleBackColor = array.getColor(0, Color.WHITE);
        scheduleColor = array.getColor(6, Color.RED);
        dividerColor = array.getColor(3, Color.BLACK);
        // These fall back to 14 when the attribute is missing. Title drawing multiplies the value
        // by scaledDensity, so an attribute value is converted from pixels to scaled units here.
        columnTitleTextSize = array.hasValue(2) ? array.getDimension(2, 0) / getFontScale(context) : 14;
        rowTitleTextSize = array.hasValue(5) ? array.getDimension(5, 0) / getFontScale(context) : 14;
        // The bar width fraction defaults to 0.5 and is clamped to [0, 1].
        float percent = array.getFloat(8, 0.5f);
        if (percent < 0) {
            percent = 0;
        } else if (percent > 1) {
            percent = 1;
        }
        spanPercent = percent;
        array.recycle();
        // init must run after the attribute reads, because the paints take the colors read above.
        init();
    }

    /**
     * Returns scaledDensity, the factor from scaled text units to pixels; title text sizes are
     * multiplied by it when drawn.
     */
    private float getFontScale(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.scaledDensity;
    }

    /**
     * Builds the paints, the default span size and the default titles, then the detectors and the
     * scroller. setDefaultTitle ends in commit, which allocates mSpans and mMutexType, so the view
     * can draw before any data is set.
     */
    private void init() {
        mTitlePaint = new Paint();
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setTextAlign(Paint.Align.CENTER);

        mLinePaint = new Paint();
        mLinePaint.setColor(lineColor);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(2);

        mBackPaint = new Paint();
        mBackPaint.setColor(columnTitleBackColor);
        mBackPaint.setAntiAlias(true);

        mSpanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSpanPaint.setColor(scheduleColor);

        mMutexTypeSpanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMutexTypeSpanPaint.setColor(Color.GRAY);

        setSpanSize(new SimpleSpanSize());
        setDefaultTitle();

        mScheduleGestureDetector = new GestureDetector(mContext, onScheduleGestureListener);
        mScrollGestureDetector = new GestureDetector(mContext, onScrollGestureListener);
        mScroller = new Scroller(getContext());

    }

    /**
     * Sets seven day columns and 25 half-hour rows from 00:00 to 12:00, so commit sizes both
     * matrices to 7 by 25.
     */
    private void setDefaultTitle() {
        clearColumnTitle()
                .addColumnTitle("S")
                .addColumnTitle("M")
                .addColumnTitle("T")
                .addColumnTitle("W")
                .addColumnTitle("T")
                .addColumnTitle("F")
                .addColumnTitle("S");
        String[] strings = new String[]{
                "00:00", "00:30", "01:00", "01:30", "02:00", "02:30",
                "03:00", "03:30", "04:00", "04:30", "05:00", "05:30",
                "06:00", "06:30", "07:00", "07:30", "08:00", "08:30",
                "09:00", "09:30", "10:00", "10:30", "11:00", "11:30",
                "12:00"
        };
        clearRowTitle();
        for (String string : strings) {
            addRowTitle(string);
        }
        commit();
    }

    /**
     * Each title stores the current default color and size, so a later setColumnTitleColor affects
     * only titles added after it; returning this allows chaining.
     */
    public ScrollMutexTypeSchedulesView addColumnTitle(String s) {
        mColumnTitle.add(new ExcelTitle(s, columnTitleColor, columnTitleTextSize));
        return this;
    }

    /**
     * Adds the title as given; a zero text color or size means the view default is used when
     * drawing.
     */
    public void addColumnTitle(ExcelTitle title) {
        mColumnTitle.add(title);
    }

    public ScrollMutexTypeSchedulesView addRowTitle(String s) {
        mRowTitle.add(new ExcelTitle(s, rowTitleColor, rowTitleTextSize));
        return this;
    }

    public void addRowTitle(ExcelTitle title) {
        mRowTitle.add(title);
    }

    /**
     * Clearing titles does not resize the matrices; call commit afterwards so that mSpans matches
     * the title counts.
     */
    public ScrollMutexTypeSchedulesView clearColumnTitle() {
        mColumnTitle.clear();
        return this;
    }

    public ScrollMutexTypeSchedulesView clearRowTitle() {
        mRowTitle.clear();
        return this;
    }

    /**
     * Reallocates both matrices as zero-filled arrays sized columns by rows, which drops any
     * schedule or mutex data set earlier, so set data after commit.
     */
    public void commit() {
        setupSpan();
        invalidate();
    }

    /**
     * The title is an inner instance, so its resource-based setters can resolve colors through the
     * view's context.
     */
    public ExcelTitle newTitle() {
        return new ExcelTitle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getViewDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getViewDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * UNSPECIFIED gives the suggested minimum, or half the spec size when that minimum is 0.
     * AT_MOST and EXACTLY both take the full spec size, so wrap_content fills the space offered.
     */
    private int getViewDefaultSize(int size, int measureSpec) {
        int result = size;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case View.MeasureSpec.UNSPECIFIED:
                result = size > 0 ? size : specSize / 2;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order matters: row titles and grid lines first, mutex cells beneath schedule
        // bars, and the header last so it covers content scrolled under it. The canvas is already
        // shifted by the scroll, so content uses unscrolled coordinates, and the header adds
        // getScrollY to stay pinned.
        drawRowTitle(canvas);
        drawHorizontalLine(canvas);
        drawVerticalLine(canvas);
        drawMutexTypeSpan(canvas);
        drawSpan(canvas);
        drawColumnTitle(canvas);
    }

    /**
     * The rect starts on the corner title cell and moves one column right per column and one row
     * down per row, so mutex cell [i][j] lands in grid cell (i+1, j+1).
     */
    private void drawMutexTypeSpan(Canvas canvas) {
        int columnCount = getColumnCount();
        float spanWidth = mSpanSize.getSpanWidth(this, columnCount);
        int rowCount = getRowCount();
        float spanHeight = mSpanSize.getSpanHeight(this, rowCount);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        RectF rectF = new RectF(left, top, spanWidth + left, spanHeight + top);
        for (int i = 0; i < mMutexType.length; i++) {
            rectF.offset(spanWidth, 0);
            RectF startF = null;
            RectF endF = null;
            int firstLine = -1;
            int lastLine = -1;
            // The extra pass at j == length only moves the rect, because the length check rejects
            // that row.
            for (int j = 0; j < mMutexType[i].length + 1; j++) {
                rectF.offset(0, spanHeight);
                if (hasMutexSpanSchedule(i, j) && j < mMutexType[i].length) {
                    // firstLine and lastLine are set on the same cell, so each marked cell is
                    // drawn at once, on its own, with singleLine true.
                    if (firstLine == -1) {
                        startF = new RectF(rectF);
                        firstLine = j;
                    }
                    if (lastLine == -1) {
                        endF = new RectF(rectF);
                        lastLine = j;
                    }
                }
                if (firstLine != -1 && lastLine != -1) {
                    onDrawMutexSpan(canvas, mMutexTypeSpanPaint, firstLine == lastLine, startF, endF);
                    startF = null;
                    endF = null;
                    firstLine = -1;
                    lastLine = -1;
                }
            }
            // Moves the rect back to the header row for the next column; the outer offset then
            // shifts it one column right.
            rectF.set(rectF.left, top, rectF.right, top + spanHeight);
        }
    }
    /**
     * For a single cell, wdt equals the cell width, so the gray rect fills the cell minus a 2 px
     * inset on each side: a cell at (100, 40, 200, 80) gives (102, 42, 198, 78). The other
     * branches draw a square-capped stroke of full column width, or one cell that ends at
     * endF.top.
     */
    private void onDrawMutexSpan(Canvas canvas, Paint paint, boolean singleLine, RectF startF, RectF endF) {
        if (singleLine) {
            float wdt = startF.width();
            float left = startF.left + (startF.width() - wdt) * 0.5f;
            float right = left + wdt;
            float top = startF.top;
            float bottom = top + startF.height();

            left += 2;
            top += 2;
            right -= 2;
            bottom -= 2;
            canvas.drawRect(left, top, right, bottom, paint);
        } else if (endF.top - startF.top >= startF.width()) {
            float spanWidth = mSpanSize.getSpanWidth(this, getColumnCount());
            paint.setStrokeWidth(spanWidth);
            paint.setStrokeCap(Paint.Cap.SQUARE);
            float cy = startF.centerX();
            float startCy = startF.top + spanWidth * 0.5f;

            float endCy = endF.top - spanWidth * 0.5f;
            canvas.drawLine(cy, startCy, cy, endCy, paint);
        } else if (endF.top - startF.top > mSpanSize.getSpanHeight(this, getRowCount())) {
            float wdt = endF.width();
            float left = startF.left + (startF.width() - wdt) * 0.5f;
            float right = left + wdt;
            float bottom = endF.top;
            float top = bottom - endF.height();
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
    /**
     * Collects vertical runs of set cells in each column and draws each run as one bar. A run ends
     * at the first unset cell or at the extra pass past the last row. endF is the cell just after
     * the run, so its top is the run's bottom edge.
     */
    private void drawSpan(Canvas canvas) {
        int columnCount = getColumnCount();
        float spanWidth = mSpanSize.getSpanWidth(this, columnCount);
        int rowCount = getRowCount();
        float spanHeight = mSpanSize.getSpanHeight(this, rowCount);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        RectF rectF = new RectF(left, top, spanWidth + left, spanHeight + top);
        for (int i = 0; i < mSpans.length; i++) {
            rectF.offset(spanWidth, 0);
            RectF startF = null;
            RectF endF = null;
            int firstLine = -1;
            int lastLine = -1;
            for (int j = 0; j < mSpans[i].length + 1; j++) {
                rectF.offset(0, spanHeight);
                // j == length acts as a sentinel that always ends an open run.
                if (hasSpanSchedule(i, j) && j < mSpans[i].length) {
                    if (firstLine == -1) {
                        startF = new RectF(rectF);
                        firstLine = j;
                    }
                } else {
                    if (firstLine != -1) {
                        lastLine = j - 1;
                        endF = new RectF(rectF);
                    }
                }
                // This is true when the cell's bottom lies above the pinned header's bottom in
                // view coordinates. While a run is hidden there, its start moves up to the header
                // position, where the header covers it, and a run that ends while hidden is
                // dropped. Example: paddingTop 0, spanHeight 40, scroll 100: row j's bottom is
                // (j+2)*40, hidden for rows 0 and 1.
                if (rectF.bottom - getScrollY() < top + spanHeight) {
                    if (firstLine != -1) {
                        startF.top = getScrollY() + top;
                        startF.bottom = startF.top + spanHeight;
                    }
                    if (lastLine != -1) {
                        startF = null;
                        endF = null;
                        firstLine = -1;
                        lastLine = -1;
                    }
                } else if (firstLine != -1 && lastLine != -1) {
                    onDrawSpan(canvas, mSpanPaint, firstLine == lastLine, startF, endF);
                    startF = null;
                    endF = null;
                    firstLine = -1;
                    lastLine = -1;
                }
            }
            rectF.set(rectF.left, top, rectF.right, top + spanHeight);
        }
    }

    /**
     * A single cell becomes a pill: its width is the cell width times spanPercent, centered, at
     * full cell height, with corner radii of half the width and half the height.
     */
    private void onDrawSpan(Canvas canvas, Paint paint, boolean singleLine, RectF startF, RectF endF) {
        if (singleLine) {
            float spanWidth = startF.width() * spanPercent;
            float left = startF.left + (startF.width() - spanWidth) * 0.5f;
            float top = startF.top;
            float right = left + spanWidth;
            float bottom = top + startF.height();
            canvas.drawRoundRect(left, top, right, bottom, (right - left) * 0.5f, (bottom - top) * 0.5f, paint);
        } else if (endF.top - startF.top >= startF.width() * spanPercent) {
            float spanWidth = mSpanSize.getSpanWidth(this, getColumnCount()) * spanPercent;
            paint.setStrokeWidth(spanWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            float cy = startF.centerX();
            float startCy = startF.top + spanWidth * 0.5f;

            float endCy = endF.top - spanWidth * 0.5f;
            canvas.drawLine(cy, startCy, cy, endCy, paint);
        } else if (endF.top - startF.top > mSpanSize.getSpanHeight(this, getRowCount())) {
            float spanWidth = endF.width() * spanPercent;
            float bottom = endF.top;
            float top = bottom - endF.height();
            float left = startF.left + (startF.width() - spanWidth) * 0.5f;
            float right = left + spanWidth;
            canvas.drawRoundRect(left, top, right, bottom, (right - left) * 0.5f, (bottom - top) * 0.5f, paint);
        }
    }

    /**
     * Adding scrollY to top and taking it away again from bottom makes the lines start under the
     * pinned header yet end at the grid bottom, paddingTop + spanHeight * (rows + 1). It draws
     * columnCount + 1 lines, which includes the title column.
     */
    private void drawVerticalLine(Canvas canvas) {
        int columnCount = getColumnCount();
        int rowCount = getRowCount();
        float spanWidth = mSpanSize.getSpanWidth(this, columnCount);
        float spanHeight = mSpanSize.getSpanHeight(this, rowCount);

        float left = (getPaddingLeft());
        float top = (getPaddingTop() + spanHeight);
        top += getScrollY();
        float bottom = top + getSpanRowCount() * spanHeight - getScrollY();

        mLinePaint.setColor(lineColor);
        for (int i = 0; i <= columnCount; i++) {
            float cx = left + spanWidth * i;
            canvas.drawLine(cx, top, cx, bottom, mLinePaint);
        }
    }

    /**
     * Line i lies on the top edge of row title i, at paddingTop + spanHeight * (i + 1), and lines
     * above the header's bottom in view coordinates are skipped. The last line, i == row count,
     * has no title and uses the normal style.
     */
    private void drawHorizontalLine(Canvas canvas) {
        int rowCount = getRowCount();
        int columnCount = getColumnCount();
        float spanHeight = mSpanSize.getSpanHeight(this, rowCount);
        float spanWidth = mSpanSize.getSpanWidth(this, columnCount);

        float top = (getPaddingTop() + 0 + spanHeight);
        float left = getPaddingLeft();
        float right = left + columnCount * spanWidth;
        for (int i = 0; i <= getSpanRowCount(); i++) {
            float cy = top + spanHeight * i;
            if (cy - getScrollY() < top + 0) {
                continue;
            }
            ExcelTitle title = null;
            if (i < mRowTitle.size()) {
                title = mRowTitle.get(i);
            }

            if (title != null && title.isDivider()) {
                mLinePaint.setStrokeWidth(3);
                int dColor = title.getDividerColor() == 0 ? dividerColor : title.getDividerColor();
                mLinePaint.setColor(dColor);
            } else {
                mLinePaint.setColor(lineColor);
                mLinePaint.setStrokeWidth(2);
            }
            canvas.drawLine(left, cy, right, cy, mLinePaint);
        }
    }

    /**
     * Draws at getScrollY so the header stays at the top of the view while content scrolls beneath
     * it; its background hides whatever cells and lines lie under it.
     */
    private void drawColumnTitle(Canvas canvas) {
        float spanWidth = mSpanSize.getSpanWidth(this, getColumnCount());
        float spanHeight = mSpanSize.getSpanHeight(this, getRowCount());
        float left = getPaddingLeft() + spanWidth;
        float top = getScrollY() + getPaddingTop();

        mBackPaint.setColor(columnTitleBackColor);
        float backRight = left + spanWidth * getColumnCount();
        float backBottom = top + spanHeight;
        canvas.drawRect(getPaddingLeft(), top, backRight, backBottom, mBackPaint);

        mLinePaint.setColor(lineColor);
        canvas.drawLine(getPaddingLeft(), top, left + spanWidth * getColumnCount(), top, mLinePaint);
        // The header's top edge uses lineColor and its bottom edge dividerColor; lineColor is set
        // again before the cell edges are drawn.
        mLinePaint.setColor(dividerColor);
        canvas.drawLine(getPaddingLeft(), backBottom, left + spanWidth * getColumnCount(), backBottom, mLinePaint);

        // rectF starts at the first schedule column, so the title column's header cell stays
        // empty.
        RectF rectF = new RectF(left, top, left + spanWidth, top + spanHeight);
        mLinePaint.setColor(lineColor);
        canvas.drawLine(getPaddingLeft(), rectF.top, getPaddingLeft(), rectF.bottom, mLinePaint);
        for (int i = 0; i < mColumnTitle.size(); i++) {
            ExcelTitle title = mColumnTitle.get(i);
            String text = title.getTitle();
            if (!TextUtils.isEmpty(text)) {
                mTitlePaint.setColor(title.getTextColor() == 0 ? columnTitleColor : title.getTextColor());
                float textSize = title.getTextSize() == 0 ? columnTitleTextSize : title.getTextSize();
                Paint.FontMetrics fontMetrics = null;
                // The text is measured in two parts: everything except the last two characters,
                // then the last two. For texts under four characters, length2 becomes 0 and the
                // whole text is measured as the second part. The two widths are summed for the fit
                // test.
                float length = text.length();
                float length2 = text.length() - 2;
                if (length2 < 2) {
                    length2 = 0;
                }
                float density = getFontScale(this.getContext());
                Rect trle1 = new Rect();
                Rect tre2 = new Rect();
                // The fit width is the whole view width divided by the grid column count, padding
                // included, using integer division.
                int trueWidth = getWidth() / getColumnCount();
                float fontSize = textSize + 1;
                // The first pass always runs at textSize, and each further pass lowers the size by
                // 1 scaled unit until the summed width fits. Example: size 14 at scaledDensity 3
                // measures at 42 px, then at 39 px.
                do {
                    fontSize = fontSize - 1;
                    mTitlePaint.setTextSize(fontSize * density);
                    mTitlePaint.getTextBounds(text, 0, (int) length2, trle1);
                    mTitlePaint.setTextSize(fontSize * density);
                    mTitlePaint.getTextBounds(text, (int) length2, (int) length, tre2);
                    fontMetrics = mTitlePaint.getFontMetrics();
                } while (((trle1.right - trle1.left) + (tre2.right - tre2.left))> trueWidth);
                float height = fontMetrics.bottom - fontMetrics.top;
                // This equals centerY - (top + bottom) / 2, which centers the font box vertically
                // in the cell. Example: top -30, bottom 8 and centerY 100 give a baseline of 111.
                float baseline = rectF.centerY() + height * 0.5f - height * (fontMetrics.bottom / height);
                canvas.drawText(text, rectF.centerX(), baseline, mTitlePaint);
            }
            // Draws the left edge of each header cell; the line after the loop closes the right
            // edge of the last cell.
            canvas.drawLine(rectF.left, rectF.top, rectF.left, rectF.bottom, mLinePaint);
            rectF.offset(spanWidth, 0);
        }
        canvas.drawLine(rectF.left, rectF.top, rectF.left, rectF.bottom, mLinePaint);
    }

    /**
     * Row title i sits in the title column at grid row i + 1. Titles whose bottom lies above the
     * pinned header's bottom in view coordinates are skipped. Text is fitted and centered the same
     * way as in drawColumnTitle.
     */
    private void drawRowTitle(Canvas canvas) {
        float spanHeight = mSpanSize.getSpanHeight(this, getRowCount());
        float top = getPaddingTop();
        float left = getPaddingLeft();
        float right = left + mSpanSize.getSpanWidth(this, getColumnCount());
        RectF rectF = new RectF(left, top, right, top + spanHeight);
        for (int i = 0; i < mRowTitle.size(); i++) {
            rectF.offset(0, spanHeight);
            if (rectF.bottom - getScrollY() < top + spanHeight) {
                continue;
            }
            ExcelTitle title = mRowTitle.get(i);
            String text = title.getTitle();
            if (!TextUtils.isEmpty(text)) {
                mTitlePaint.setColor(title.getTextColor() == 0 ? rowTitleColor : title.getTextColor());
                float textSize = title.getTextSize() == 0 ? rowTitleTextSize : title.getTextSize();
                Paint.FontMetrics fontMetrics = null;
                float length = text.length();
                float length2 = text.length() - 2;
                if (length2 < 2) {
                    length2 = 0;
                }
                float density = getFontScale(this.getContext());
                Rect trle1 = new Rect();
                Rect tre2 = new Rect();
                // The row title fit width is one column width minus a further margin taken from
                // SizeUtils.dp2px(4).
                int trueWidth = getWidth() / getColumnCount() - SizeUtils.dp2px(4);
                float fontSize = textSize + 1;
                do {
                    fontSize = fontSize - 1;
                    mTitlePaint.setTextSize(fontSize * density);
                    mTitlePaint.getTextBounds(text, 0, (int) length2, trle1);
                    mTitlePaint.setTextSize(fontSize * density);
                    mTitlePaint.getTextBounds(text, (int) length2, (int) length, tre2);
                    fontMetrics = mTitlePaint.getFontMetrics();
                } while (((trle1.right - trle1.left) + (tre2.right - tre2.left))> trueWidth);
                float height = fontMetrics.bottom - fontMetrics.top;
                float baseline = rectF.centerY() + height * 0.5f - height * (fontMetrics.bottom / height);
                canvas.drawText(text, rectF.centerX(), baseline, mTitlePaint);
            }
        }
    }

    /**
     * Truncating division gives the grid column, where 0 is the title column; the value is not
     * clamped to the column count.
     */
    protected int getColumnByX(float x) {
        float spanWidth = mSpanSize.getSpanWidth(this, getColumnCount());
        return (int) (x / spanWidth);
    }

    /**
     * Works like getColumnByX, but for rows; row 0 is the header.
     */
    protected int getRowByY(float y) {
        float spanHeight = mSpanSize.getSpanHeight(this, getRowCount());
        return (int) (y / spanHeight);
    }

    /**
     * Content width inside the padding; SimpleSpanSize divides it by the column count, title
     * column included.
     */
    public float getExcelWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) * 1f;
    }

    public float getExcelHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) * 1f;
    }

    public int getColumnCount() {
        return (getSpanColumnCount() + 1);
    }

    public int getRowCount() {
        return (getSpanRowCount() + 1);
    }

    /**
     * Derived from the title count, which matches mSpans only after commit.
     */
    public int getSpanColumnCount() {
        return (mColumnTitle.size());
    }

    public int getSpanRowCount() {
        return (mRowTitle.size());
    }

    public void setOnScheduleChangeListener(OnScheduleChangeListener onScheduleChangeListener) {
        this.onScheduleChangeListener = onScheduleChangeListener;
    }

    public void setSpanSize(SpanSize spanSize) {
        mSpanSize = spanSize;
        invalidate();
    }

    /**
     * 填充互斥数据
     */
    public void setUpMutexSpanData(int[][] mutexType) {
        // The array is kept by reference, not copied, and it must cover every cell of mSpans,
        // since setSpanStatus indexes it with the same column and row.
        mMutexType = mutexType;
        invalidate();
    }

    /**
     * 填充数据
     */
    public void setUpSpanData(int[][] spans) {
        // Kept by reference, so touch edits write into the caller's array and the listener
        // receives that same array. Its shape drives cell drawing and hit tests, while the titles
        // still set the grid geometry.
        mSpans = spans;
        invalidate();
    }

    /**
     * Takes a color resource id and resolves it into the bar paint; the change shows at the next
     * redraw.
     */
    public void setSpanColor(@ColorRes int spanColor) {
        mSpanPaint.setColor(ContextCompat.getColor(getContext(), spanColor));
    }

    /**
     * No redraw is requested; every line-drawing method sets the paint to this color again on the
     * next draw.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void callRefreshSchedule(BaseScheduleSpanLoading spanLoading) {
        if (spanLoading != null) {
            spanLoading.onLoadStart(mSpans);
        }
        // Each cell goes through setSpanStatus, so cells locked by mutex type 1 keep their value.
        // The listener is not called, and with a null loader only a redraw happens.
        for (int i = 0; i < mSpans.length; i++) {
            for (int j = 0; j < mSpans[i].length; j++) {
                if (spanLoading != null) {
                    setSpanStatus(i, j, spanLoading.getSchedule(i, j));
                }
            }
        }

        if (spanLoading != null) {
            spanLoading.onLoadFinish(mSpans);
        }

        invalidate();
    }

    /**
     * Returns the live array, not a copy.
     */
    public int[][] getScheduleData() {
        return mSpans;
    }

    public boolean hasColumnSchedule(int column) {
        if (!legalSpanColumn(column)) {
            return false;
        }
        for (int i = 0; i < mSpans[column].length; i++) {
            if (mSpans[column][i] != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Column entries are indexed by row directly. A row outside a column's range counts as empty
     * for that column. The inner loop re-tests the same cell and has no effect on the result.
     */
    public boolean hasRowSchedule(int row) {
        for (int[] span : mSpans) {
            for (int i = 0; i < span.length; i++) {
                if (row >= 0 && row < span.length && span[row] != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any cell is set; the corner tap uses this to choose between clearing and filling.
     */
    public boolean hasSchedule() {
        for (int i = 0; i < mSpans.length; i++) {
            if (hasColumnSchedule(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bounds are checked before the read, so out-of-range indices, including drawSpan's sentinel
     * row, give false.
     */
    public boolean hasSpanSchedule(int column, int row) {
        return legalSpanColumn(column) && row >= 0 && row < mSpans[column].length
                && mSpans[column][row] != 0;
    }

    /**
     * Works like hasSpanSchedule, but checks mMutexType's own bounds.
     */
    public boolean hasMutexSpanSchedule(int column, int row) {
        return column >= 0 && column < mMutexType.length && row >= 0 && row < mMutexType[column].length
                && mMutexType[column][row] != 0;
    }

    public boolean legalSpanColumn(int column) {
        return column >= 0 && column < mSpans.length;
    }

    public boolean legalSpanColumnAndRow(int column, int row) {
        return legalSpanColumn(column) && row >= 0 && row < mSpans[column].length;
    }

    /**
     * Both ends are inclusive, and cells outside the grid are skipped by the per-cell overload, so
     * callers may pass a last index one past the end. Example: (0, 3, 7, 3) on a 7-column grid
     * sets row 3 in columns 0..6.
     */
    public void setSpanStatus(int firstColumn, int firstRow, int lastColumn,
                              int lastRow, boolean status) {
        for (int i = firstColumn; i <= lastColumn; i++) {
            for (int j = firstRow; j <= lastRow; j++) {
                setSpanStatus(i, j, status);
            }
        }
    }

    /**
     * Skips out-of-range cells, then stores 1 for true and 0 for false. mMutexType must be at
     * least as large as mSpans, or the lookup below throws ArrayIndexOutOfBoundsException.
     */
    public void setSpanStatus(int column, int row, boolean status) {
        if (!legalSpanColumnAndRow(column, row)) {
            return;
        }
        //互斥类型为1的格子不可编辑
        if(mMutexType[column][row] == 1){
            return;
        }
        mSpans[column][row] = status ? 1 : 0;
    }

    /**
     * Runs over every cell, so cells locked by mutex type 1 keep their value even after a
     * clear-all.
     */
    public void setSpanStatus(boolean status) {
        for (int i = 0; i < mSpans.length; i++) {
            for (int j = 0; j < mSpans[i].length; j++) {
                setSpanStatus(i, j, status);
            }
        }
    }

    /**
     * Orders the two corners so the first index is the smaller one on each axis; the Rect carries
     * inclusive cell indices, not pixels. Example: (5, 8, 2, 3) becomes left 2, top 3, right 5,
     * bottom 8.
     */
    private Rect getSpanRangeRect(int firstColumn, int firstRow, int lastColumn, int lastRow) {
        if (firstRow > lastRow) {
            int temp = firstRow;
            firstRow = lastRow;
            lastRow = temp;
        }
        if (firstColumn > lastColumn) {
            int temp = firstColumn;
            firstColumn = lastColumn;
            lastColumn = temp;
        }
        return new Rect(firstColumn, firstRow, lastColumn, lastRow);
    }

    /**
     * Every touch edit ends here, and the listener receives the live mSpans array.
     */
    protected void reFreshSchedule() {
        invalidate();
        if (onScheduleChangeListener != null) {
            onScheduleChangeListener.onScheduleChange(mSpans);
        }
    }

    /**
     * Both matrices become new zero-filled arrays of schedule columns by schedule rows.
     */
    public void setupSpan() {
        mSpans = new int[getSpanColumnCount()][getSpanRowCount()];
        mMutexType = new int[getSpanColumnCount()][getSpanRowCount()];
    }

    /**
     * Applies to row titles added afterwards and serves as the draw-time fallback for titles whose
     * color is 0; no redraw is requested.
     */
    public void setRowTitleColor(int rowTitleColor) {
        this.rowTitleColor = rowTitleColor;
    }

    /**
     * Works the same way as setRowTitleColor, for column titles.
     */
    public void setColumnTitleColor(int columnTitleColor) {
        this.columnTitleColor = columnTitleColor;
    }

    /**
     * Read on every header draw, so the change shows at the next redraw.
     */
    public void setColumnTitleBackColor(int columnTitleBackColor) {
        this.columnTitleBackColor = columnTitleBackColor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts as single-pointer; a second pointer switches the rest of
                // the gesture to scrolling.
                multiplyPointer = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                multiplyPointer = true;
            }
            break;
        }
        // This split means one gesture can reach both detectors: the schedule detector before the
        // second finger lands, and the scroll detector after.
        result = (1 == event.getPointerCount() && !multiplyPointer ? mScheduleGestureDetector :
                mScrollGestureDetector).onTouchEvent(event);
        int flingUp = 0;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP: {
                multiplyPointer = false;
                // On release, an offset outside 0..getFlingMaxY is animated back to the nearest
                // bound over 300 ms, and the horizontal offset goes back to 0. Example: scrollY
                // -60 gives flingUp 60.
                if (getScrollY() < 0) {
                    flingUp = -getScrollY();
                } else if (getScrollY() > getFlingMaxY()) {
                    flingUp = getFlingMaxY() - getScrollY();
                }
            }
            break;
        }
        if (flingUp != 0) {
            mScroller.startScroll(getScrollX(), getScrollY(), -getScrollX(), flingUp, 300);
            invalidate();
        }
        // Falls back to View's own handling when no detector consumed the event.
        return result || super.onTouchEvent(event);
    }

    /**
     * Content height minus visible height. With SimpleSpanSize the rows exactly fill the visible
     * height, so the result is 0 apart from float truncation: 1040 px over 26 rows gives 40 px
     * rows, and 40 * 26 - 1040 = 0.
     */
    private int getFlingMaxY() {
        return (int) (mSpanSize.getSpanHeight(this, getRowCount()) * getRowCount() -
                (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Holds one title's text, color, size and divider flag; a zero color or size falls back to the
     * view defaults at draw time. It is a non-static inner class so its setters can resolve
     * resources through mContext.
     */
    public class ExcelTitle {
        private String title;
        @ColorInt
        private int textColor;
        private float textSize;
        @ColorInt
        private int dividerColor;
        private boolean divider;

        public ExcelTitle() {
        }

        public ExcelTitle(String title, @ColorInt int textColor, float textSize) {
            this.title = title;
            this.textColor = textColor;
            this.textSize = textSize;
        }

        public String getTitle() {
            return title;
        }

        public ExcelTitle setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getTextColor() {
            return textColor;
        }

        /**
         * Takes a color resource id, not a color int, and stores the resolved color.
         */
        public ExcelTitle setTextColor(@ColorRes int textColor) {
            this.textColor = ContextCompat.getColor(mContext, textColor);
            return this;
        }

        public float getTextSize() {
            return textSize;
        }

        /**
         * The size is in scaled units and is multiplied by scaledDensity when drawn.
         */
        public ExcelTitle setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public int getDividerColor() {
            return dividerColor;
        }

        public ExcelTitle setDividerColor(@ColorRes int dividerColor) {
            this.dividerColor = ContextCompat.getColor(mContext, dividerColor);
            return this;
        }

        public boolean isDivider() {
            return divider;
        }

        /**
         * On a row title, marks the horizontal line above that row as a divider.
         */
        public ExcelTitle setDivider(boolean divider) {
            this.divider = divider;
            return this;
        }
    }

    /**
     * The counts passed in include the title column or row, and every cell gets the same size.
     */
    public interface SpanSize {
        float getSpanWidth(ScrollMutexTypeSchedulesView view, int columnCount);

        float getSpanHeight(ScrollMutexTypeSchedulesView view, int rowCount);
    }

    /**
     * Divides the content area evenly, title column and row included, so the grid always fills the
     * view.
     */
    static class SimpleSpanSize implements SpanSize {

        @Override
        public float getSpanWidth(ScrollMutexTypeSchedulesView view, int columnCount) {
            return view.getExcelWidth() / columnCount;
        }

        @Override
        public float getSpanHeight(ScrollMutexTypeSchedulesView view, int rowCount) {
            return view.getExcelHeight() / rowCount;
        }
    }

    /**
     * Receives the live array after each touch edit; callRefreshSchedule and the data setters do
     * not call it.
     */
    public interface OnScheduleChangeListener {
        void onScheduleChange(int[][] spans);
    }

    /**
     * Loader for callRefreshSchedule: onLoadStart and onLoadFinish receive the live array before
     * and after getSchedule is asked for each cell, column by column.
     */
    public static abstract class BaseScheduleSpanLoading {

        /**
         * 当开始读取srcSpan数据时调用
         */
        public void onLoadStart(int[][] srcSpan) {

        }

        /**
         * 返回指定格子的状态，用于重新赋值
         */
        public abstract boolean getSchedule(int columnIndex, int rowIndex);

        /**
         * 当读取完srcSpan数据时调用
         */
        public void onLoadFinish(int[][] srcSpan) {
        }
    }
}
