package com.dallatia.camviewplus.customwidget.RSGridView;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * What an {@link RSGridView} shows: the video windows of the split screen, showView of them per
 * page. The grid asks it for the window at each position (page * showView + cell) and hands it
 * the user's gestures: select, single and double tap, drag a window onto another (exchange),
 * drop a channel or device on a window, drag a window out (close).
 */
public abstract class RSBaseGridAdapter {

    /** The number of windows per page (1, 4, 6, 8, 9 or 16). */
    private int mShowView = 4;
    /** The number of windows per page before the last change, to go back after a maximised one. */
    private int mPreShowView = 4;
    protected int mCurrentPageIndex = 0;
    protected int mTotalPageCount = 1;
    protected int mSelectedPosition = 0;

    private RSGridView mGridView;

    void setGridView(RSGridView gridView) {
        mGridView = gridView;
    }

    public int getShowView() {
        return mShowView;
    }

    /**
     * Sets the windows per page; the old value is kept as the one to go back to.
     */
    public void setmShowView(int showView) {
        if (showView <= 0) {
            return;
        }
        if (showView != mShowView) {
            mPreShowView = mShowView;
        }
        mShowView = showView;
    }

    public int getPreShowView() {
        return mPreShowView;
    }

    public void setPreShowView(int preShowView) {
        if (preShowView > 0) {
            mPreShowView = preShowView;
        }
    }

    public int getCurPageIndex() {
        return mCurrentPageIndex;
    }

    public int getTotalPageCount() {
        return mTotalPageCount;
    }

    /**
     * Goes to the page that holds the selected window, so that it stays in view when the number
     * of windows per page changes (to the last page when the window lies past them); the grid
     * reports the page change once it shows that page.
     */
    public void resetCurPageIndex() {
        mCurrentPageIndex = mShowView > 0 ? Math.min(mSelectedPosition / mShowView, mTotalPageCount - 1) : 0;
    }

    void setCurPageIndex(int pageIndex) {
        mCurrentPageIndex = pageIndex;
    }

    public int getSelectedPos() {
        return mSelectedPosition;
    }

    /**
     * Lays the grid out again with the current windows per page and page.
     */
    public void notifyDataSetChanged() {
        if (mGridView != null) {
            mGridView.refresh();
        }
    }

    public void selectedViewChanged(int position) {
        mSelectedPosition = position;
        if (mGridView != null) {
            mGridView.invalidate();
        }
    }

    public void pageIndexChanged(int newPage, int oldPage) {
        mCurrentPageIndex = newPage;
    }

    /**
     * The window at position, made anew or reused from convertView.
     */
    public abstract View getView(int position, View convertView, ViewParent parent);

    public abstract boolean closePlayView(int position);

    public abstract boolean dragEventProcess(int position, DragEvent event);

    public abstract void exchangeView(int from, int to);

    public abstract void willShowView(int index);

    public abstract void willReleaseView(int index);

    public abstract boolean onDoubleTap(int index);

    public abstract void onSingleTap();

    /**
     * Whether the grid may take the gestures on this window (false leaves them to the window).
     */
    public abstract boolean canInterceptTouchEvent(int position);

    /**
     * Whether the grid handles touches at all just now.
     */
    public abstract boolean canDispatcherTouchEvent();
}
