package com.dallatia.camviewplus.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;

/**
 * The date headers of the file list: space above the first file of each date, the date drawn
 * there, and the header of the group at the top kept pinned while its files scroll under it.
 */
public class FileListRecyclerDecoration extends RecyclerView.ItemDecoration {

    protected final FileListRecyclerAdapter mAdapter;
    protected final int mHeaderHeight;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FileListRecyclerDecoration(Context context, FileListRecyclerAdapter adapter) {
        mAdapter = adapter;
        mHeaderHeight = SizeUtils.dp2px(32);
        mBackgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(SizeUtils.sp2px(14));
    }

    /**
     * Whether a header is drawn above the item at position.
     */
    protected boolean hasHeader(int position) {
        return mAdapter.isFirstOfGroup(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position != RecyclerView.NO_POSITION && hasHeader(position) ? mHeaderHeight : 0, 0, 0);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        String pinnedDate = null;
        int pinnedBottom = mHeaderHeight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (pinnedDate == null) {
                pinnedDate = mAdapter.getGroupDate(position);
            }
            if (hasHeader(position)) {
                int top = child.getTop() - mHeaderHeight;
                if (top > 0) {
                    drawHeader(c, parent, top, mAdapter.getGroupDate(position));
                    // The next group's header pushes the pinned one up.
                    pinnedBottom = Math.min(pinnedBottom, top);
                }
            }
        }
        if (pinnedDate != null) {
            drawHeader(c, parent, pinnedBottom - mHeaderHeight, pinnedDate);
        }
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, String date) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeaderHeight, mBackgroundPaint);
        if (date != null) {
            float baseline = top + mHeaderHeight / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            c.drawText(date, parent.getPaddingLeft() + SizeUtils.dp2px(12), baseline, mTextPaint);
        }
    }

    /**
     * The adapter position of the first file under the header drawn at (x, y), or -1 when there
     * is no header there.
     */
    public int findHeaderPositionUnder(RecyclerView parent, int x, int y) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && hasHeader(position)
                    && y >= child.getTop() - mHeaderHeight && y < child.getTop()
                    && x >= child.getLeft() && x < child.getRight()) {
                return position;
            }
        }
        return y >= 0 && y < mHeaderHeight && parent.getChildCount() > 0
                ? parent.getChildAdapterPosition(parent.getChildAt(0)) : -1;
    }
}
