/*
 * Adds a gap under each item of a vertical list, or right of each item of a horizontal one, and
 * paints a divider into that gap. getItemOffsets reserves mDividerHeight pixels for each child and
 * onDraw fills the same strip for every child on screen, so both must read the same height. The
 * style is fixed when the object is built: the theme's android:listDivider drawable, a drawable
 * resource, or a rectangle filled with one colour.
 */
package com.dallatia.camviewplus.base.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the items of a linear list: the theme's list divider, a drawable, or a line
 * of a given height (px) and colour.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Read from the context's theme by the first constructor; index 0 of the result is this
     * attribute.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Paint mPaint;
    private Drawable mDivider;
    /**
     * Thickness of the gap and the strip in pixels; it stays 2 unless a drawable with a positive
     * intrinsic height or the colour constructor replaces it.
     */
    private int mDividerHeight = 2;
    private final int mOrientation;

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL
     */
    public RecyclerViewDivider(Context context, int orientation) {
        // Any other value is rejected here, so getItemOffsets and onDraw only need to tell these
        // two apart.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        mOrientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        if (mDivider != null && mDivider.getIntrinsicHeight() > 0) {
            mDividerHeight = mDivider.getIntrinsicHeight();
        }
    }

    public RecyclerViewDivider(Context context, int orientation, @DrawableRes int drawableId) {
        this(context, orientation);
        // Replaces the theme drawable; when the new one has no positive intrinsic height, the
        // height set by the first constructor is kept.
        mDivider = ContextCompat.getDrawable(context, drawableId);
        if (mDivider != null) {
            mDividerHeight = mDivider.getIntrinsicHeight() > 0 ? mDivider.getIntrinsicHeight() : mDividerHeight;
        }
    }

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, @ColorInt int dividerColor) {
        this(context, orientation);
        // Dropping the theme drawable leaves the paint as the only thing draw() uses.
        mDivider = null;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every child gets the offset, the last one too, so a strip also follows the final
            // item.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A vertical list is divided by horizontal strips, which is why the method names are
        // crossed.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /** Lines under the items of a vertical list. */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin: a child ending at 100 with an 8 px
            // margin and a 2 px height gets a strip from 108 to 110, across the list's width
            // inside its padding.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            draw(canvas, left, top, right, bottom);
        }
    }

    /** Lines right of the items of a horizontal list. */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The same turned sideways: the strip starts right of the child's right margin and
            // runs the list's height inside its padding.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;
            draw(canvas, left, top, right, bottom);
        }
    }

    private void draw(Canvas canvas, int left, int top, int right, int bottom) {
        // Both branches would run if both were set, but the constructors leave at most one of the
        // two non-null.
        if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        if (mPaint != null) {
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
