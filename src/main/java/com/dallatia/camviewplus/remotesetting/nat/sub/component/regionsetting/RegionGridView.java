/*
 * Holds a detection region as one int mask per row, with columns capped at 31 so every column bit
 * stays below the sign bit. setRegion copies the given masks, dropping extra rows and zero-filling
 * missing ones; getRegion hands out a copy; selectAll fills or clears every row. onDraw fills the
 * set cells and then draws the grid lines. onTouchEvent maps the touch to a cell: a down flips
 * that cell, a move gives each newly entered cell the same state, and any other action ends the
 * drag.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.regionsetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The detection grid of a channel (columns x rows blocks) drawn over its picture. The region is
 * kept as one bit mask a row (bit c of row r set: block (c, r) is in); a touch flips the block
 * under it, and a drag gives the blocks it crosses the state the first one got.
 */
public class RegionGridView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint();
    private int columns;
    private int rows;
    private int[] rowMasks = new int[0];
    private boolean dragSelect;
    private int lastCell = -1;

    public RegionGridView(Context context) {
        this(context, null);
    }

    public RegionGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(1f);
        fillPaint.setColor(Color.argb(110, 255, 64, 64));
    }

    public void setRegion(int columns, int rows, int[] masks) {
        // Columns are kept to 0..31 so 1 << c for any column stays a positive bit.
        this.columns = Math.max(0, Math.min(columns, 31));
        this.rows = Math.max(0, rows);
        // A new array sized to rows: masks beyond rows are ignored, and missing rows stay 0.
        rowMasks = new int[this.rows];
        if (masks != null) {
            System.arraycopy(masks, 0, rowMasks, 0, Math.min(masks.length, this.rows));
        }
        invalidate();
    }

    public int[] getRegion() {
        return rowMasks.clone();
    }

    public void selectAll(boolean selected) {
        // All low bits for the column count: 5 columns give (1 << 5) - 1 = 31, binary 11111; 31
        // columns give Integer.MAX_VALUE.
        int full = columns >= 31 ? Integer.MAX_VALUE : (1 << columns) - 1;
        for (int r = 0; r < rows; r++) {
            rowMasks[r] = selected ? full : 0;
        }
        invalidate();
    }

    private boolean isSelected(int c, int r) {
        return (rowMasks[r] & (1 << c)) != 0;
    }

    private void setSelected(int c, int r, boolean selected) {
        if (selected) {
            rowMasks[r] |= (1 << c);
        } else {
            rowMasks[r] &= ~(1 << c);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no rows or columns there is no grid, so nothing is drawn.
        if (columns == 0 || rows == 0) {
            return;
        }
        // Float cell sizes make the last line land on the view's edge even when the size does not
        // divide evenly.
        float cellW = getWidth() / (float) columns;
        float cellH = getHeight() / (float) rows;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                if (isSelected(c, r)) {
                    canvas.drawRect(c * cellW, r * cellH, (c + 1) * cellW, (r + 1) * cellH, fillPaint);
                }
            }
        }
        for (int c = 0; c <= columns; c++) {
            canvas.drawLine(c * cellW, 0, c * cellW, getHeight(), linePaint);
        }
        for (int r = 0; r <= rows; r++) {
            canvas.drawLine(0, r * cellH, getWidth(), r * cellH, linePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here declines the gesture, so the view gets no further events while it
        // has no grid or no size.
        if (columns == 0 || rows == 0 || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Scales the touch to a cell: width 300, 10 columns and x = 155 give 1550 / 300 = column
        // 5.
        int c = (int) (event.getX() * columns / getWidth());
        int r = (int) (event.getY() * rows / getHeight());
        // Points outside the grid are consumed but change nothing.
        if (c < 0 || c >= columns || r < 0 || r >= rows) {
            return true;
        }
        int cell = r * columns + c;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The drag state is the opposite of the first cell's state, so a drag either
                // paints cells in or erases them.
                dragSelect = !isSelected(c, r);
                setSelected(c, r, dragSelect);
                lastCell = cell;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A cell is set only on entering it, so moving within one cell does not redraw.
                if (cell != lastCell) {
                    setSelected(c, r, dragSelect);
                    lastCell = cell;
                    invalidate();
                }
                return true;
            default:
                // Up, cancel and other actions clear lastCell, so the next down starts a fresh
                // drag.
                lastCell = -1;
                return true;
        }
    }
}
