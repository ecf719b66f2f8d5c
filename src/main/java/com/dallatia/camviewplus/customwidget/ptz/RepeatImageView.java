/*
 * ImageView that reports each press and release to one RepeatListener through doRepeat. With no
 * listener set, touches are only passed on to normal ImageView handling.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class RepeatImageView extends ImageView {

    private static final String TAG = "RepeatImageView";


    /**
     * Holds a single listener; setRepeatListener replaces any earlier one, and null turns
     * reporting off.
     */
    private RepeatListener mListener;

    public RepeatImageView(Context context) {
        super(context);
    }

    /**
     * Only this constructor, which is used for XML inflation, makes the view focusable and
     * long-clickable.
     */
    public RepeatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setLongClickable(true);
    }

    public RepeatImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void doRepeat(boolean first) {
        if (mListener != null) {
            mListener.onRepeat(this, first);
        }
    }

    /**
     * ACTION_DOWN reports false and ACTION_UP reports true, which is the reverse of what the
     * listener's "start" parameter name suggests. ACTION_CANCEL reports true like ACTION_UP;
     * other actions report nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            doRepeat(true);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            doRepeat(false);
        }
        // If the view is neither clickable nor long-clickable, super returns false on ACTION_DOWN
        // and no later ACTION_UP or ACTION_CANCEL arrives. That is why release reports depend on
        // the two-argument constructor or a later setClickable.
        return super.onTouchEvent(event);

    }

    public void setRepeatListener(RepeatListener l) {
        mListener = l;
    }

    public interface RepeatListener {
        void onRepeat(ImageView view, boolean start);
    }
}
