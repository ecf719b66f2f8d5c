package com.dallatia.camviewplus.adapter.decoration;

import android.content.Context;
import android.util.SparseIntArray;

import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;

/**
 * The date headers of the file grid. Each date group starts on a new row: the last file of a
 * group spans the rest of its row (getHeaderSpanArray gives those span sizes by position), and
 * the whole first row of a group has its header above it.
 */
public class FileListGridLayoutDecoration extends FileListRecyclerDecoration {

    private final int mSpanCount;

    public FileListGridLayoutDecoration(Context context, FileListRecyclerAdapter adapter, int spanCount) {
        super(context, adapter);
        mSpanCount = spanCount;
    }

    /**
     * Position of the last file of each group that does not fill its row, and the span it takes
     * to fill it; files not in the array take one column.
     */
    public SparseIntArray getHeaderSpanArray() {
        SparseIntArray spans = new SparseIntArray();
        int count = mAdapter.getData().size();
        int indexInGroup = 0;
        for (int position = 0; position < count; position++) {
            if (mAdapter.isFirstOfGroup(position)) {
                indexInGroup = 0;
            }
            boolean lastOfGroup = position == count - 1 || mAdapter.isFirstOfGroup(position + 1);
            int column = indexInGroup % mSpanCount;
            if (lastOfGroup && column != mSpanCount - 1) {
                spans.put(position, mSpanCount - column);
            }
            indexInGroup++;
        }
        return spans;
    }

    /**
     * Every file of a group's first row has the header space above it.
     */
    @Override
    protected boolean hasHeader(int position) {
        int first = position;
        while (first > 0 && !mAdapter.isFirstOfGroup(first)) {
            first--;
        }
        return position - first < mSpanCount;
    }
}
