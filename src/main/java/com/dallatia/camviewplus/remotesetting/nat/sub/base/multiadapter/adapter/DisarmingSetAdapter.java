/*
 * Extends the alarm adapter with a "selection" row: a two-column grid of options plus a select-all
 * control, both tied to the item's checked flag. The flag is true only when every enabled option
 * is selected. It is recomputed on each bind and after each tap, and the option list is written
 * back to the item's LiveData after each change.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SelectionItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.SelectionAdapter;

import java.util.List;

public class DisarmingSetAdapter extends AlarmSettingMultiAdapter {
    public DisarmingSetAdapter(List<MultiItemEntity> data) {
        super(data);
        // The super constructor has already registered the parent's types, so this adds the
        // selection row on top of them.
        addItemType(R.id.remote_setting_selection, R.layout.layout_remote_item_select_round);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        super.convert(helper, item);

        if (helper.getItemViewType() == R.id.remote_setting_selection) {
            RecyclerView recyclerView = helper.getView(R.id.rv_selections);
            // Unlike the record-channel grid, the layout manager and adapter here are rebuilt on
            // every bind.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

            SelectionItem selectionItem = (SelectionItem) item;
            SelectionAdapter adapter = new SelectionAdapter(R.layout.item_setting_selection, selectionItem.getLabelValue().getValue());
            // Disabled options are ignored, so for example [enabled+selected, disabled+unselected]
            // still counts as all selected.
            boolean all = true;
            for (SelectionAdapter.SelectionItem selection : adapter.getData()) {
                if (selection.isEnable() && !selection.isSelected()) {
                    all = false;
                    break;
                }
            }
            selectionItem.checked.set(all);


            // Tapping calls onSelected on that option, redraws only its row, then recomputes the
            // all-selected flag in the same way as above.
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                List<SelectionAdapter.SelectionItem> data = selectionItem.getLabelValue().getValue();
                data.get(position).onSelected();
                adapter.notifyItemChanged(position);

                boolean b = true;
                for (SelectionAdapter.SelectionItem selection : adapter.getData()) {
                    if (selection.isEnable() && !selection.isSelected()) {
                        b = false;
                        break;
                    }
                }
                selectionItem.checked.set(b);
                selectionItem.getLabelValue().setValue(adapter.getData());
            });

            recyclerView.setAdapter(adapter);

            // Select-all sets every option to the opposite of the current flag, then stores the
            // flipped flag and the list.
            helper.getView(R.id.layout_select_all).setOnClickListener(v -> {
                boolean isAllSelected = selectionItem.checked.get();
                for (SelectionAdapter.SelectionItem itemData : adapter.getData()) {
                    itemData.setSelected(!isAllSelected);
                }
                adapter.notifyDataSetChanged();
                selectionItem.checked.set(!isAllSelected);
                selectionItem.getLabelValue().setValue(adapter.getData());

            });
        }
    }
}
