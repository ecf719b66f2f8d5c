/*
 * Spaces and paints the rows of a sectioned settings list in a RecyclerView. On the first layout
 * pass with a new BaseSectionQuickAdapter, it registers an observer and splits the data into
 * sections that start after each header. getItemOffsets then gives headers and most rows a 1dp
 * bottom gap, the last row of a section an 8dp gap, and the final row none. onDraw fills each
 * child's decorated bounds with a grey colour, so the gaps show as dividers beneath the rows.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class SettingSubContentsItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The adapter whose sections are currently cached; it is swapped in getItemOffsets when the
     * RecyclerView's adapter changes.
     */
    private BaseSectionQuickAdapter sectionAdapter;
    private List<Section> sections = new ArrayList<>();
    private final Rect tempRect = new Rect();
    private Paint dividerPaint = new Paint();

    public SettingSubContentsItemDecoration() {
        initPaint();
    }

    /**
     * Returns the first section whose inclusive range holds the data index, or null when none
     * does, as for a header's own index.
     */
    private Section findSectionLastItemPos(int curAdapterPos) {
        for (Section section : sections) {
            if (section.contains(curAdapterPos)) {
                return section;
            }
        }
        return null;
    }

    private void initPaint() {
        dividerPaint.setColor(Color.parseColor("#D8D7DC"));
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(10);
    }

    /**
     * Rebuilds the sections from scratch. Items [H,a,b,H,c] give {1..2} and {4..4}. If the first
     * item is not a header, the first section starts at 0. An empty adapter yields one {0..0}
     * section.
     */
    private void markSections() {
        BaseQuickAdapter adapter = sectionAdapter;
        if (adapter == null) {
            return;
        }
        sections.clear();
        Section section = new Section();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // Every item must be a SectionEntity, or this cast throws.
            SectionEntity sectionEntity = (SectionEntity) adapter.getItem(i);
            if (sectionEntity != null && sectionEntity.isHeader) {
                if (i != 0) {
                    section.endPos = i - 1;
                    sections.add(section);
                }
                section = new Section();
                section.startPos = i + 1;
            } else {
                section.endPos = i;
            }
        }
        if (!sections.contains(section)) {
            sections.add(section);
        }
    }

    private void setUpWithAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        if (sectionAdapter != null) {
            // The old observer is removed so that changes in a previous adapter no longer rebuild
            // this adapter's sections.
            sectionAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.sectionAdapter = adapter;
        adapter.registerAdapterDataObserver(dataObserver);
        markSections();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int curAdapterPos;
        int position;
        // For other layout managers or adapters, no offsets are added.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
        if (sectionAdapter != adapter) {
            setUpWithAdapter(adapter);
        }

        curAdapterPos = parent.getChildAdapterPosition(view);
        // Subtracts the adapter's header-layout views to turn the RecyclerView position into an
        // index into the data list.
        position = curAdapterPos - sectionAdapter.getHeaderLayoutCount();

        SectionEntity sectionEntity = (SectionEntity) adapter.getItem(position);
        if (sectionEntity == null || sectionEntity.isHeader) {
            outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            return;
        }
        if (position == sectionAdapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        Section section = findSectionLastItemPos(position);
        // In section {1..4}, the count is 4 and the threshold is 1+4-2=3. Indexes 1 to 3 get 1dp,
        // and index 4, the section's last row, gets 8dp before the next header.
        int b = (position > section.startPos + section.getCount() - 2) ? SizeUtils.dp2px(8) : SizeUtils.dp2px(1);
        outRect.set(0, 0, 0, b);

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Fills each child's bounds, including its offsets, before the children draw. Where a
        // child's background covers its own area, only the offset gaps stay grey.
        c.save();
        final int top;
        final int bottom;
        // With clipToPadding, drawing is kept out of the padding area.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        }

        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, tempRect);
            c.drawRect(tempRect, dividerPaint);
        }
        c.restore();
    }

    /**
     * Every change notification rescans all items, so any insert, remove, move or change keeps the
     * cached sections matching the data.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            markSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            markSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            markSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            markSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            markSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            markSections();
        }
    };

    /**
     * An inclusive range of data indexes for the rows between two headers.
     */
    private class Section {
        public int startPos = 0;
        public int endPos = 0;

        public boolean contains(int adapterPosition) {
            return adapterPosition >= startPos && adapterPosition <= endPos;
        }

        public int getCount() {
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }

}
