/*
 * Watches touches on the file list's RecyclerView and asks FileListRecyclerDecoration which date
 * header, if any, lies under each one. A press on a header is intercepted, so the rest of the
 * gesture comes to onTouchEvent. There the GestureDetector turns a tap into a scroll to that
 * header's position, with a click sound.
 */
package com.dallatia.camviewplus.file;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.adapter.decoration.FileListRecyclerDecoration;

/**
 * Keeps taps on the date headers that the decoration draws over the file list from reaching the
 * file below them; a tap on a header scrolls to the first file of its date.
 */
public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final FileListRecyclerDecoration decoration;
    private final GestureDetector gestureDetector;

    public StickyRecyclerHeadersTouchListener(final RecyclerView recyclerView, FileListRecyclerDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A result of -1 means no header is under the touch, so the tap is not consumed.
                int position = headerPositionUnder(e);
                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                    recyclerView.playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    return true;
                }
                return false;
            }
        });
    }

    private int headerPositionUnder(MotionEvent e) {
        return decoration.findHeaderPositionUnder(recyclerView, (int) e.getX(), (int) e.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        // The detector sees every event, including the down it needs to recognise a later tap.
        if (gestureDetector.onTouchEvent(e)) {
            return true;
        }
        // Claiming the down over a header sends the rest of the gesture here instead of to the
        // item below; a down elsewhere is not claimed.
        return e.getAction() == MotionEvent.ACTION_DOWN && headerPositionUnder(e) != -1;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        // Feeds the claimed gesture on, so the up reaches onSingleTapUp.
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
