/*
 * The wheel keeps one current index and a pixel offset. onDraw places the item i rows away at the
 * centre plus i item heights plus the offset. Drags and fling frames both go through scrollBy.
 * Each time the offset passes half an item, scrollBy moves the current item one step and takes a
 * whole item height off the offset, so the offset stays within half an item. Listeners hear of
 * each step through setCurrentItem. computeScroll runs a fling frame by frame, and justify zeroes
 * the offset at the end of a touch or fling.
 */
package com.dallatia.camviewplus.customwidget.popupwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: the items of a {@link StrericWheelAdapter} in a column, the current one in the
 * middle between two lines. Dragging or flinging turns the wheel, which then snaps to an item; a
 * cyclic wheel goes round from the last item to the first.
 */
public class WheelView extends View {

    /**
     * The measured height fits five rows.
     */
    private static final int VISIBLE_ITEMS = 5;

    private StrericWheelAdapter mAdapter;
    private int mCurrentItem = 0;
    private boolean mCyclic = false;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2.2 times the text size: 16 sp at density 2 gives 32 px text and 70 px rows.
     */
    private final int mItemHeight;

    /** How far the wheel is dragged from the current item, in pixels. */
    private float mScrollOffset = 0;
    /**
     * Last touch y, so each move scrolls by the change since the one before.
     */
    private float mLastY;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * The scroller's previous y; flings start at 0, so each frame scrolls by the difference.
     */
    private int mLastScrollerY;
    private final int mMinFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.GRAY);
        mCurrentPaint.setTextSize(textSize * 1.1f);
        mCurrentPaint.setTextAlign(Paint.Align.CENTER);
        mCurrentPaint.setColor(Color.BLACK);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mItemHeight = (int) (textSize * 2.2f);
        mScroller = new Scroller(context);
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public StrericWheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(StrericWheelAdapter adapter) {
        mAdapter = adapter;
        // The offset is reset and the current item is clamped into the new range (0 when empty);
        // listeners are not told.
        mScrollOffset = 0;
        int count = getItemsCount();
        if (mCurrentItem >= count) {
            mCurrentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return mCyclic;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Makes the item at index the current one and tells the listeners; an index outside the
     * items is taken round on a cyclic wheel and ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!mCyclic) {
                return;
            }
            // Wraps into range: with 5 items, -1 becomes 4 and 7 becomes 2.
            index = ((index % count) + count) % count;
        }
        // Listeners hear only of a real change.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            notifyChangingListeners(old, mCurrentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // A copy, so that a listener may add or remove listeners while being told.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private String getTextAt(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return null;
        }
        // Outside the items a non-cyclic wheel gives null, and onDraw leaves that row blank above
        // the first item or below the last.
        if (index < 0 || index >= count) {
            if (!mCyclic) {
                return null;
            }
            index = ((index % count) + count) % count;
        }
        return mAdapter.getItem(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width in "0" widths: the longest text, at least 2 (4 with no adapter), plus 2; a longest
        // text of 6 gives 8 widths.
        int maxLength = mAdapter == null ? 4 : Math.max(2, mAdapter.getMaximumLength());
        int width = (int) (mCurrentPaint.measureText("0") * (maxLength + 2)) + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // half is 3, so seven rows are drawn, one more on each side than are visible, for rows
        // sliding in during a drag.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = getTextAt(mCurrentItem + i);
            if (text == null) {
                continue;
            }
            float y = centerY + i * mItemHeight + mScrollOffset;
            // The current item's larger paint is kept only while it is less than half a row from
            // the centre.
            Paint paint = (i == 0 && Math.abs(mScrollOffset) < mItemHeight / 2f) ? mCurrentPaint : mTextPaint;
            // ascent is negative, so this centres the glyphs vertically on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, paint);
        }
        float top = centerY - mItemHeight / 2f;
        float bottom = centerY + mItemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are not taken.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    // A touch stops a running fling so the finger takes over.
                    mScroller.forceFinished(true);
                }
                mLastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - mLastY);
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    mLastScrollerY = 0;
                    // A fling is limited to one item height per item either way: 10 items of 70 px
                    // give plus or minus 700 px.
                    mScroller.fling(0, 0, 0, (int) velocity, 0, 0, -mItemHeight * getItemsCount(), mItemHeight * getItemsCount());
                    invalidate();
                } else {
                    // A slow release just snaps to the current item.
                    justify();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the wheel by dy pixels; each whole item passed makes the next item current.
     */
    private void scrollBy(float dy) {
        mScrollOffset += dy;
        int count = getItemsCount();
        // A positive offset moves the items down, so the previous item becomes current; with 70 px
        // rows an offset of 40 becomes -30.
        while (mScrollOffset > mItemHeight / 2f) {
            if (!mCyclic && mCurrentItem == 0) {
                // A non-cyclic wheel stops half a row past the first item.
                mScrollOffset = Math.min(mScrollOffset, mItemHeight / 2f);
                break;
            }
            mScrollOffset -= mItemHeight;
            setCurrentItem(mCyclic ? (mCurrentItem - 1 + count) % count : mCurrentItem - 1);
        }
        while (mScrollOffset < -mItemHeight / 2f) {
            // The same stop, half a row past the last item.
            if (!mCyclic && mCurrentItem == count - 1) {
                mScrollOffset = Math.max(mScrollOffset, -mItemHeight / 2f);
                break;
            }
            mScrollOffset += mItemHeight;
            setCurrentItem(mCyclic ? (mCurrentItem + 1) % count : mCurrentItem + 1);
        }
        invalidate();
    }

    /**
     * Brings the current item back to the middle.
     */
    private void justify() {
        // Snaps at once, without animation.
        mScrollOffset = 0;
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called while drawing; it is true while the scroller still has a position to give.
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            scrollBy(y - mLastScrollerY);
            mLastScrollerY = y;
            if (mScroller.isFinished()) {
                // At the end of the fling the wheel snaps; until then the next frame is asked for.
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
