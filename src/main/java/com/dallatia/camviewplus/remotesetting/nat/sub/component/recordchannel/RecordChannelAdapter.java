/*
 * Shows each RecordChannelItem as a TextView cell built in code rather than inflated. convert
 * restyles that cell on every bind from the item's name, enable flag and selected flag.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The grid of record-channel cells; a selected cell is drawn highlighted, a disabled one greyed.
 * The caller's click listener toggles the cells.
 */
public class RecordChannelAdapter extends BaseQuickAdapter<RecordChannelItem, BaseViewHolder> {
    private static final int COLOR_SELECTED = Color.parseColor("#1E88E5");
    private static final int COLOR_NORMAL = Color.parseColor("#E0E0E0");

    @SuppressWarnings("unchecked")
    public RecordChannelAdapter(@Nullable List<? extends RecordChannelItem> data) {
        // Layout id 0, because onCreateDefViewHolder builds the cell itself. The unchecked cast
        // lets a list of any RecordChannelItem subclass be passed.
        super(0, (List<RecordChannelItem>) data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        // Full column width and a fixed 36 dp height.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(36)));
        return createBaseViewHolder(cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordChannelItem item) {
        TextView cell = (TextView) helper.itemView;
        cell.setText(item.getName());
        // Enabled state, alpha, background and text colour are set on every bind, so a recycled
        // cell keeps nothing from its previous item; a disabled cell ignores clicks and is drawn
        // at 0.4 alpha.
        cell.setEnabled(item.isEnable());
        cell.setAlpha(item.isEnable() ? 1f : 0.4f);
        cell.setBackgroundColor(item.isSelected() ? COLOR_SELECTED : COLOR_NORMAL);
        cell.setTextColor(item.isSelected() ? Color.WHITE : Color.BLACK);
    }
}
