/*
 * Shows ChannelSpinnerItem entries, with labels resolved through StringResourceMapper. The closed
 * spinner draws disabled channels in grey. The drop-down gives the selected channel a background
 * color and a check icon. setCurSelect updates each item's selected flag as well as the stored
 * index, so the drop-down highlight follows the selection.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

import dialog.StringResourceMapper;

import java.util.List;

public class ChannelSpinnerAdapter extends BaseSpinnerAdapter<ChannelSpinnerItem> {
    public ChannelSpinnerAdapter(@LayoutRes int spinnerLayout, @LayoutRes int spinnerListLayout) {
        this(null, spinnerLayout, spinnerListLayout);
    }

    public ChannelSpinnerAdapter(@Nullable List<ChannelSpinnerItem> data, @LayoutRes int spinnerLayout, @LayoutRes int spinnerListLayout) {
        super(data, spinnerLayout, spinnerListLayout);
    }

    @Override
    protected void convertSpinner(@NonNull SpinnerViewHolder spinnerViewHolder, ChannelSpinnerItem data) {
        // Disabled items use color_gray; all others use the normal channel text color.
        spinnerViewHolder.setText(R.id.spinner_channel_tv_channel_name, StringResourceMapper.getResource(data.getLabel()))
                .setTextColor(R.id.spinner_channel_tv_channel_name, data.isDisable() ? R.color.color_gray : R.color.remote_setting_spinner_channel_text_color);
    }

    @Override
    protected void convertDropDownView(@NonNull SpinnerViewHolder spinnerViewHolder, ChannelSpinnerItem data) {
        // A selected item gets the highlight background and a visible check icon; every other item
        // gets a transparent background and a hidden icon.
        spinnerViewHolder.setText(R.id.spinner_channel_list_tv_channel_name, StringResourceMapper.getResource(data.getLabel()))
                .setBackgroundRes(R.id.spinner_channel_list_cl, data.isSelected() ? R.color.remote_setting_spinner_channel_list_item_bg : R.color.transparent)
                .setVisible(R.id.spinner_channel_list_iv_channel_select, data.isSelected());
    }

    // 设置当前选中通道
    @Override
    public void setCurSelect(int index) {
        super.setCurSelect(index);
        if (mDataList == null) return;
        // Marks exactly the item at index as selected and clears the rest. For example, index 2
        // with 4 items selects only item 2, and an index outside 0 to 3 leaves none selected.
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setSelected(index == i);
        }
    }
}
