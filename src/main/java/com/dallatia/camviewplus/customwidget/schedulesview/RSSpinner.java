/*
 * Each open is paired with at most one close through mOpenInitiated. performClick sets the flag,
 * and the first window focus gain afterwards clears it and reports the close. Focus changes with
 * no click before them report nothing. The flag is kept even while no listener is set.
 */
package com.dallatia.camviewplus.customwidget.schedulesview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that reports when its drop-down opens and when it closes again (the spinner's window
 * gets the focus back).
 */
public class RSSpinner extends AppCompatSpinner {

    private OnSpinnerEventsListener mListener;
    /**
     * True from a click until the next window focus gain.
     */
    private boolean mOpenInitiated = false;

    public RSSpinner(Context context) {
        super(context);
    }

    public RSSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RSSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // The listener hears of the open before super.performClick shows the drop-down.
        mOpenInitiated = true;
        if (mListener != null) {
            mListener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only the regain of focus counts; losing it is ignored.
        if (mOpenInitiated && hasWindowFocus) {
            performClosedEvent();
        }
    }

    private void performClosedEvent() {
        // Cleared first, so that a later focus gain with no new click reports nothing.
        mOpenInitiated = false;
        if (mListener != null) {
            mListener.onSpinnerClosed(this);
        }
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
        mListener = onSpinnerEventsListener;
    }

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened(Spinner spinner);

        void onSpinnerClosed(Spinner spinner);
    }
}
