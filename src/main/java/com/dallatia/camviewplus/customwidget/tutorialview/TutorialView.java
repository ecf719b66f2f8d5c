/*
 * Shows a full-screen guide overlay on an activity. Builder.build creates the view, hands it the
 * targets and adds it to the window's decor view at once, so the caller only keeps the reference.
 * Drawing goes through a StandardTutorialDrawer into an offscreen bitmap sized to the view. Each
 * onDraw clears that bitmap, paints the dim layer and the targets, then copies it to the canvas. A
 * finished tap removes the view from its parent and frees the bitmap.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A guide laid over the whole activity: the screen is dimmed except around each target, which
 * gets a tip. A tap anywhere closes it.
 */
public class TutorialView extends View {

    /**
     * ARGB colour handed to the drawer for the dimmed layer.
     */
    private static final int BACKGROUND_COLOUR = 0xB3000000;

    private final TutorialDrawer mDrawer;
    private final List<TutorialViewTarget> mViewTargets = new ArrayList<>();
    /**
     * Offscreen buffer matching the view size; null before the first layout, while either size is
     * zero, and after dismiss.
     */
    private Bitmap mBitmap;

    public TutorialView(Context context) {
        super(context);
        mDrawer = new StandardTutorialDrawer(getResources());
        mDrawer.setBackgroundColour(BACKGROUND_COLOUR);
        setClickable(true);
    }

    public void setViewTargets(TutorialViewTarget... viewTargets) {
        mViewTargets.clear();
        mViewTargets.addAll(Arrays.asList(viewTargets));
        // The elements are copied into the field's list, so replacing entries in the passed array
        // later does not change the targets; invalidate then redraws with the new set.
        invalidate();
    }

    public List<TutorialViewTarget> getViewTargets() {
        return mViewTargets;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A bitmap cannot be resized, so the old buffer is freed on every size change. A zero
        // width or height leaves it null, and onDraw then draws nothing.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        if (w > 0 && h > 0) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        mDrawer.erase(mBitmap);
        mDrawer.drawTutorialView(mBitmap, mViewTargets);
        mDrawer.drawToCanvas(canvas, mBitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closes only when the finger lifts, not on press. Returning true for every event consumes
        // all touches, so nothing under the overlay receives them.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    public static class Builder {

        private final Activity mActivity;
        private TutorialViewTarget[] mViewTargets = new TutorialViewTarget[0];

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setViewTargets(TutorialViewTarget... viewTargets) {
            mViewTargets = viewTargets;
            return this;
        }

        /**
         * Builds the guide and lays it over the activity's window at once.
         */
        public TutorialView build() {
            TutorialView tutorialView = new TutorialView(mActivity);
            tutorialView.setViewTargets(mViewTargets);
            // The decor view is the window's top-level container, so MATCH_PARENT makes the guide
            // cover the whole window above the activity's content.
            ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
            decorView.addView(tutorialView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return tutorialView;
        }
    }
}
