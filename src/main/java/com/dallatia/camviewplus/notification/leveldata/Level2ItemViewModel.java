/*
 * Models a leaf row of the notification list, one channel under a Level1ItemViewModel. It keeps no
 * selection of its own: each click writes the channel number into the parent's channelStatus
 * through selectedChannel, and obserSelected is then read back from that list. The parent must be
 * set before setRsChannel, or the name and flag stay at their defaults.
 */
package com.dallatia.camviewplus.notification.leveldata;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.LogUtils;

public class Level2ItemViewModel implements MultiItemEntity {
    private static final String TAG = "Level2ItemViewModel";

    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableBoolean obserSelected = new ObservableBoolean(false);
    public RSChannel rsChannel;

    private Level1ItemViewModel level1ItemViewModel = null;

    @Override
    public int getItemType() {
        return 2;
    }

    public Level1ItemViewModel getLevel1ItemViewModel() {
        return level1ItemViewModel;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
        updateObserField();
    }

    /**
     * Selection comes from the parent's list by channel number; a channel without a model leaves
     * both fields unchanged.
     */
    private void updateObserField() {
        if (null != rsChannel && null != level1ItemViewModel) {
            ChannelModel channelModel = rsChannel.getModel();
            if (channelModel == null) {
                return;
            }

            boolean isSelected = level1ItemViewModel.isDallaTiaPushChannelSelected(channelModel.getChannelNO());
            obserSelected.set(isSelected);
            obserLevelName.set(channelModel.getChannelName());
        }
    }

    public void setLevel1ItemViewModel(Level1ItemViewModel level1ItemViewModel) {
        this.level1ItemViewModel = level1ItemViewModel;
    }

    /**
     * The parent must be set, as it is not checked here; Level1ItemViewModel also calls this on
     * each child to apply a select-all or clear-all.
     */
    public void updateChannelStatus(boolean isChecked) {
        if (null != rsChannel) {
            ChannelModel channelModel = rsChannel.getModel();
            if (channelModel == null) {
                return;
            }

            level1ItemViewModel.selectedChannel(isChecked, channelModel.getChannelNO());
            updateObserField();
        }
    }

    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            LogUtils.e(TAG, "=================>>onCheckedChanged " + isChecked);
            // A state already shown by obserSelected is not written to the parent again, so
            // refreshing the field does not feed back as a new change.
            if (obserSelected.get() == isChecked) return;

            buttonView.getContext();
            if (null != rsChannel) {
                ChannelModel channelModel = rsChannel.getModel();
                if (channelModel == null) {
                    return;
                }
                level1ItemViewModel.selectedChannel(isChecked, channelModel.getChannelNO());
                updateObserField();
            }
        }
    };

    public void onCheckBoxClick(View view) {
        if (!(view instanceof CheckBox)) return;
        CheckBox checkBox = (CheckBox) view;

        Context context = checkBox.getContext();
        if (null == context || null == level1ItemViewModel)
            return;
        boolean isChecked = checkBox.isChecked();
        LogUtils.e(TAG, "================>> isChecked: " + isChecked);

        updateChannelStatus(isChecked);

        // The parent recounts its children after the change, updating its none, some or all state
        // and passing it on to the top-level row.
        level1ItemViewModel.updateLevelSelectedType();
    }
}
