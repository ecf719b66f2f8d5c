package com.dallatia.camviewplus.customwidget.RSGridView;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.ArrayList;
import java.util.List;

/**
 * The split screen of video windows: one page of showView windows of an {@link RSBaseGridAdapter}
 * (1 or a square number in equal cells; 6 and 8 with one large window). A tap selects a window, a
 * double tap maximises it or goes back, a fling sideways turns the page, a long press drags a
 * window onto another to swap them or out of the grid to close it.
 */
public class RSGridView extends ViewGroup {

    private static final String EXCHANGE_LABEL = "exchange";

    private RSBaseGridAdapter mAdapter;
    private final List<View> mCells = new ArrayList<>();
    private final List<Rect> mCellRects = new ArrayList<>();
    private final GestureDetector mGestureDetector;
    private final Paint mSelectPaint = new Paint();
    private boolean mEventRegistered;
    private boolean mExchangeDropped;
    private int mShownPage = -1;
    /** The position of the first window shown (of mCells' first view), -1 before any. */
    private int mShownFirst = -1;
    private long mLastFedTime = -1;
    private int mLastFedAction = -1;
    /** The window last selected, which a tap at the selected position leaves selected. */
    private View mSelectedCell;
    /** Whether the touch going on began on a window's button, which then gets it. */
    private boolean mButtonPressed;
    /** A window selected before the adapter came, selected once its windows show (-1: none). */
    private int mPendingSelection = -1;

    public RSGridView(Context context) {
        super(context);
        setWillNotDraw(false);
        mSelectPaint.setStyle(Paint.Style.STROKE);
        mSelectPaint.setColor(Color.parseColor("#1E88E5"));
        mSelectPaint.setStrokeWidth(SizeUtils.dp2px(2));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                int position = positionAt(e.getX(), e.getY());
                if (position >= 0) {
                    // a tap on the selected window leaves the selection as it is
                    if (position != mAdapter.getSelectedPos() || mCells.get(position - firstPosition()) != mSelectedCell) {
                        setVideoViewSelected(position);
                    }
                    mAdapter.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                int position = positionAt(e.getX(), e.getY());
                if (position >= 0) {
                    setVideoViewSelected(position);
                    mAdapter.onDoubleTap(position);
                    // its second tap is the first tap after the split change, which the adapter's
                    // listener swallows
                    mAdapter.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                scrollToPage(mAdapter.getCurPageIndex() + (velocityX < 0 ? 1 : -1));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int cell = cellAt(e.getX(), e.getY());
                if (cell < 0 || mAdapter.getShowView() <= 1) {
                    return;
                }
                int position = firstPosition() + cell;
                View view = mCells.get(cell);
                mExchangeDropped = false;
                ClipData data = ClipData.newPlainText(EXCHANGE_LABEL, String.valueOf(position));
                view.startDragAndDrop(data, new DragShadowBuilder(view), position, 0);
            }
        });
    }

    /**
     * Shows the adapter's windows; the adapter is registered on the EventBus while the grid's
     * events are registered. The adapter before lets its shown windows go, which are not reused.
     */
    public void setmRSGridAdapterInterface(RSBaseGridAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            for (int cell = 0; cell < mCells.size(); cell++) {
                mAdapter.willReleaseView(mShownFirst + cell);
            }
            removeAllViews();
            mCells.clear();
            mShownFirst = -1;
        }
        destroyRSGridAdapterInterface();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setGridView(this);
            if (mEventRegistered) {
                registerAdapter();
            }
            refresh();
            if (mPendingSelection >= 0) {
                setVideoViewSelected(mPendingSelection);
            }
        }
    }

    public void destroyRSGridAdapterInterface() {
        if (mAdapter != null) {
            unregisterAdapter();
            mAdapter.setGridView(null);
            mAdapter = null;
            mShownPage = -1;
        }
    }

    public void registerEvent() {
        mEventRegistered = true;
        registerAdapter();
    }

    public void unRegisterEvent() {
        mEventRegistered = false;
        unregisterAdapter();
    }

    private void registerAdapter() {
        if (mAdapter != null && !EventBus.getDefault().isRegistered(mAdapter)) {
            try {
                EventBus.getDefault().register(mAdapter);
            } catch (EventBusException e) {
                // An adapter without @Subscribe methods listens to no events.
            }
        }
    }

    private void unregisterAdapter() {
        if (mAdapter != null && EventBus.getDefault().isRegistered(mAdapter)) {
            EventBus.getDefault().unregister(mAdapter);
        }
    }

    /**
     * Turns to the page (within the adapter's pages) and shows its windows.
     */
    public void scrollToPage(int page) {
        if (mAdapter == null) {
            return;
        }
        int target = Math.max(0, Math.min(page, Math.max(0, mAdapter.getTotalPageCount() - 1)));
        mAdapter.setCurPageIndex(target);
        refresh();
    }

    public void setVideoViewSelected(int position) {
        mPendingSelection = mAdapter == null ? position : -1;
        if (mAdapter != null) {
            mAdapter.selectedViewChanged(position);
            int cell = position - firstPosition();
            mSelectedCell = cell >= 0 && cell < mCells.size() ? mCells.get(cell) : null;
        }
        invalidate();
    }

    private int firstPosition() {
        return mAdapter.getCurPageIndex() * mAdapter.getShowView();
    }

    /**
     * Takes the windows of the current page from the adapter, reusing the views already shown: a
     * position still on the page keeps its view, as the adapter keeps one player per position, and
     * the other views are reused for the positions new to the page.
     */
    void refresh() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getShowView();
        int first = firstPosition();
        View[] kept = new View[count];
        List<View> spare = new ArrayList<>();
        for (int cell = 0; cell < mCells.size(); cell++) {
            int newCell = mShownFirst + cell - first;
            if (newCell >= 0 && newCell < count) {
                kept[newCell] = mCells.get(cell);
            } else {
                // it leaves its position: the adapter lets it go there before it is reused
                mAdapter.willReleaseView(mShownFirst + cell);
                spare.add(mCells.get(cell));
            }
        }
        List<View> cells = new ArrayList<>(count);
        for (int cell = 0; cell < count; cell++) {
            View convertView = kept[cell] != null ? kept[cell] : spare.isEmpty() ? null : spare.remove(0);
            final int position = first + cell;
            mAdapter.willShowView(position);
            View view = mAdapter.getView(position, convertView, this);
            view.setOnDragListener((v, event) -> onCellDrag(position, event));
            cells.add(view);
        }
        for (View old : mCells) {
            if (!cells.contains(old)) {
                removeView(old);
            }
        }
        for (View view : cells) {
            if (view.getParent() == null) {
                addView(view);
            } else if (view.getParent() != this) {
                ((ViewGroup) view.getParent()).removeView(view);
                addView(view);
            }
        }
        mCells.clear();
        mCells.addAll(cells);
        mShownFirst = first;
        requestLayout();
        invalidate();
        // Once the windows of the page are in place, the adapter is told which page shows, so
        // that it plays this page and stops the others: also when the page and the number of
        // windows stay, as new channels may have been put in them.
        int page = mAdapter.getCurPageIndex();
        int oldPage = mShownPage;
        mShownPage = page;
        mAdapter.pageIndexChanged(page, oldPage);
    }

    /**
     * The adapter has swapped the two windows; their views change places in the grid too.
     */
    private void swapCells(int from, int to) {
        int first = firstPosition();
        int fromCell = from - first;
        int toCell = to - first;
        if (fromCell < 0 || toCell < 0 || fromCell >= mCells.size() || toCell >= mCells.size()) {
            refresh();
            return;
        }
        View fromView = mCells.get(fromCell);
        View toView = mCells.get(toCell);
        mCells.set(fromCell, toView);
        mCells.set(toCell, fromView);
        toView.setOnDragListener((v, event) -> onCellDrag(from, event));
        fromView.setOnDragListener((v, event) -> onCellDrag(to, event));
        requestLayout();
        invalidate();
    }

    private boolean onCellDrag(int position, DragEvent event) {
        if (mAdapter == null) {
            return false;
        }
        Object localState = event.getLocalState();
        if (localState instanceof Integer) {
            int from = (Integer) localState;
            switch (event.getAction()) {
                case DragEvent.ACTION_DROP:
                    mExchangeDropped = true;
                    if (from != position) {
                        mAdapter.exchangeView(from, position);
                        swapCells(from, position);
                    }
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    // Let go outside every window: the dragged window is closed.
                    if (position == from && !event.getResult() && !mExchangeDropped) {
                        mAdapter.closePlayView(from);
                        refresh();
                    }
                    return true;
                default:
                    return true;
            }
        }
        return mAdapter.dragEventProcess(position, event);
    }

    /**
     * The cell grid of a page: the side of the square grid, and how many cells the first window
     * spans (1 when all windows are equal).
     */
    private int[] gridShape(int count) {
        if (count == 6) {
            return new int[]{3, 2};
        }
        if (count == 8) {
            return new int[]{4, 3};
        }
        int side = (int) Math.ceil(Math.sqrt(count));
        return new int[]{Math.max(1, side), 1};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        computeCellRects(width, height);
        for (int i = 0; i < mCells.size() && i < mCellRects.size(); i++) {
            Rect rect = mCellRects.get(i);
            mCells.get(i).measure(MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    private void computeCellRects(int width, int height) {
        mCellRects.clear();
        int count = mCells.size();
        if (count == 0) {
            return;
        }
        int[] shape = gridShape(count);
        int side = shape[0];
        int big = shape[1];
        float cellW = width / (float) side;
        float cellH = height / (float) side;
        boolean[][] used = new boolean[side][side];
        if (big > 1) {
            mCellRects.add(new Rect(0, 0, Math.round(cellW * big), Math.round(cellH * big)));
            for (int r = 0; r < big; r++) {
                for (int c = 0; c < big; c++) {
                    used[r][c] = true;
                }
            }
        }
        for (int r = 0; r < side && mCellRects.size() < count; r++) {
            for (int c = 0; c < side && mCellRects.size() < count; c++) {
                if (!used[r][c]) {
                    mCellRects.add(new Rect(Math.round(cellW * c), Math.round(cellH * r),
                            Math.round(cellW * (c + 1)), Math.round(cellH * (r + 1))));
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mCellRects.size() != mCells.size()) {
            computeCellRects(r - l, b - t);
        }
        for (int i = 0; i < mCells.size() && i < mCellRects.size(); i++) {
            Rect rect = mCellRects.get(i);
            mCells.get(i).layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null || mAdapter.getShowView() <= 1) {
            return;
        }
        int cell = mAdapter.getSelectedPos() - firstPosition();
        if (cell >= 0 && cell < mCellRects.size()) {
            Rect rect = mCellRects.get(cell);
            float inset = mSelectPaint.getStrokeWidth() / 2;
            canvas.drawRect(rect.left + inset, rect.top + inset, rect.right - inset, rect.bottom - inset, mSelectPaint);
        }
    }

    private int cellAt(float x, float y) {
        for (int i = 0; i < mCellRects.size(); i++) {
            if (mCellRects.get(i).contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    private int positionAt(float x, float y) {
        int cell = cellAt(x, y);
        return cell < 0 || mAdapter == null ? -1 : firstPosition() + cell;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mAdapter == null) {
            return false;
        }
        if (!mAdapter.canDispatcherTouchEvent()) {
            return true;
        }
        int position = positionAt(ev.getX(), ev.getY());
        if (position >= 0 && !mAdapter.canInterceptTouchEvent(position)) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mButtonPressed = position >= 0 && onButton(mCells.get(position - firstPosition()), ev.getX(), ev.getY());
        }
        if (mButtonPressed) {
            // a press on a window's button (stream, PTZ, talk ...) is the button's
            return false;
        }
        feedGesture(ev);
        // The gestures are watched on the way down; taps and flings are handled here, so the
        // windows do not get them (but for their buttons, above).
        return ev.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || !mAdapter.canDispatcherTouchEvent()) {
            return true;
        }
        feedGesture(event);
        return true;
    }

    /** Whether the point (in this grid's coordinates) lies on a shown clickable view in the view. */
    private boolean onButton(View view, float x, float y) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(view, rect);
        if (!view.isShown() || !rect.contains((int) x, (int) y)) {
            return false;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (onButton(((ViewGroup) view).getChildAt(i), x, y)) {
                return true;
            }
        }
        return view.isClickable();
    }

    /**
     * Hands each event to the gesture detector once, whether it reaches this grid through
     * onInterceptTouchEvent, onTouchEvent or both.
     */
    private void feedGesture(MotionEvent event) {
        if (event.getEventTime() == mLastFedTime && event.getActionMasked() == mLastFedAction) {
            return;
        }
        mLastFedTime = event.getEventTime();
        mLastFedAction = event.getActionMasked();
        mGestureDetector.onTouchEvent(event);
    }
}
