/*
 * Spaces the cells of a spanCount-column grid so that each cell gives up the same width and
 * adjacent cells are spacing apart, with a top gap on every row after the first.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid with spanCount columns; spacing is in pixels.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public GridDividerDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        // Clamped to at least 1, so the divisions below never divide by zero.
        this.spanCount = Math.max(spanCount, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position keeps the offsets it already has.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Assumes each item takes one span. With spacing 12 and 3 columns: column 0 gets 0 and 8,
        // column 1 gets 4 and 4, column 2 gets 8 and 0, so each loses 8 and neighbours sit 12
        // apart.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
