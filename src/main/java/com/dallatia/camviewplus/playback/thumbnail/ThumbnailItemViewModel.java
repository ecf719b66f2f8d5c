/*
 * One thumbnail cell. setItemData copies the item's time label and picture path at bind time, so a
 * later change to the item shows only after it is bound again. onItemClick passes the item to the
 * listener and does nothing until both are set.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import androidx.databinding.ObservableField;

/**
 * The view model of one thumbnail cell: its time, picture and the tap on it.
 */
public class ThumbnailItemViewModel {
    public final ObservableField<String> timeLabel = new ObservableField<>("");
    public final ObservableField<String> imagePath = new ObservableField<>();
    private ThumbnailItem itemData;
    private ThumbnailItemListener itemInterface;

    public void setItemData(ThumbnailItem itemData) {
        this.itemData = itemData;
        // Copies the values instead of observing the item's fields.
        timeLabel.set(itemData.timeLabel.get());
        imagePath.set(itemData.imagePath.get());
    }

    public ThumbnailItem getItemData() {
        return itemData;
    }

    public void setItemInterface(ThumbnailItemListener itemInterface) {
        this.itemInterface = itemInterface;
    }

    public void onItemClick() {
        if (itemInterface != null && itemData != null) {
            itemInterface.thumbnailItemClick(itemData);
        }
    }
}
