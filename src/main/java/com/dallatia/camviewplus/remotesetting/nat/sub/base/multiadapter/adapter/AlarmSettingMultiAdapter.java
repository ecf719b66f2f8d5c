/*
 * Adds a "record channel" row type to the remote-setting list adapter and renders it as a nested
 * grid of channel chips. The grid's layout manager, divider and adapter are created on the first
 * bind and reused when the row view is rebound. Tapping a chip changes the selection flags in the
 * item's channel list. When the item's checked flag is true, the grid works as a single choice and
 * the chosen name goes into the item's checked-item value. Otherwise the first chip acts as an
 * "all" toggle that stays in step with the rest.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.GridDividerDecoration;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelBean;

import java.util.List;

public class AlarmSettingMultiAdapter extends RemoteSettingMultiAdapter {

    public AlarmSettingMultiAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    /**
     * The parent's types are registered first, so this row is added on top of them rather than
     * replacing them.
     */
    @Override
    protected void addItemTypes() {
        super.addItemTypes();
        addItemType(R.id.remote_setting_record_channel, R.layout.layout_remote_item_record_channel);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        super.convert(helper, item);

        // Only record-channel rows get this handling; the parent's convert has already handled
        // every other type.
        if (helper.getItemViewType() == R.id.remote_setting_record_channel) {
            RecyclerView recyclerView = helper.getView(R.id.rv_rec_channel);
            // Row views are recycled, so this guard sets the grid up once per view and does not
            // stack extra managers or dividers on each rebind.
            if (recyclerView.getLayoutManager() == null) {
                // The column count is the screen width divided by a 46dp cell, e.g. 1080px / 138px
                // (46dp at density 3) gives 7 columns; the max with 1 keeps a very narrow screen
                // from giving a zero span count.
                int columnCount = ScreenUtils.getScreenWidth() / SizeUtils.dp2px(46);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, Math.max(columnCount, 1));
                recyclerView.setLayoutManager(layoutManager);
                int decorationCount = recyclerView.getItemDecorationCount();
                if (decorationCount <= 0) {
                    int spacing = 10;
                    recyclerView.addItemDecoration(new GridDividerDecoration(spacing, columnCount));
                }
            }

            RecordChannelItem recordChannelItem = (RecordChannelItem) item;

            // On a rebind the existing nested adapter gets the new list instead of a new adapter
            // being built.
            RecordChannelAdapter adapter = (RecordChannelAdapter) recyclerView.getAdapter();
            if (adapter == null) {
                adapter = new RecordChannelAdapter(recordChannelItem.getLabelValue().getValue());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(recordChannelItem.getLabelValue().getValue());
            }
            // The listener is set again on every bind so it reads from the item now bound to this
            // view, not from an earlier one.
            adapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    List<RecordChannelBean> data = recordChannelItem.getLabelValue().getValue();
                    boolean single = recordChannelItem.checked.getValue();
                    // Single mode: clear every chip, then mark only the tapped one and publish its
                    // name.
                    if (single) {
                        for (RecordChannelBean item : data) {
                            item.setSelected(false);
                        }
                        data.get(position).setSelected(true);
                        recordChannelItem.getCheckedItem().setValue(data.get(position).getName());
                    } else {

                        // Multi mode, ordinary chip: toggle it, then set the "all" chip at index 0
                        // to true only if every chip from index 1 on is selected. For example,
                        // with [All, A, B] and B already on, tapping A turns All on.
                        if (position != 0) {
                            RecordChannelBean selectItem = data.get(position);
                            selectItem.setSelected(!selectItem.isSelected());
                            boolean all = true;
                            for (int i = 1; i < data.size(); ++i) {
                                if (!data.get(i).isSelected()) {
                                    all = false;
                                    break;
                                }
                            }
                            data.get(0).setSelected(all);
                        } else {
                            // Tapping the "all" chip flips every chip, itself included, to the
                            // opposite of its current state; e.g. if All was on, everything turns
                            // off.
                            boolean isSelected = data.get(0).isSelected();
                            for (RecordChannelBean itemData : data) {
                                itemData.setSelected(!isSelected);
                            }
                        }

                        // The same list is set back into the LiveData so its observers see the
                        // multi-select change.
                        recordChannelItem.getLabelValue().setValue(data);
                    }
                    // The whole grid is redrawn because one tap can change the "all" chip as well
                    // as the tapped one.
                    baseQuickAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
