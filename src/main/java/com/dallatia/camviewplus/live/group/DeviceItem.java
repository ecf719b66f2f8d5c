/*
 * Top-level, expandable list row for one device, whose sub-items are that device's channel rows.
 * Besides the device it carries an observable expanded flag, which the group editor sets with each
 * adapter expand or collapse so bound views follow.
 */
package com.dallatia.camviewplus.live.group;

import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.data.RSDevice;

public class DeviceItem extends AbstractExpandableItem<GroupChannelItem> implements MultiItemEntity {

    private RSDevice rsDevice;

    public final ObservableBoolean expanded = new ObservableBoolean(false);

    // item type of a device row
    @Override
    public int getItemType() {
        return 16;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
    }
}
