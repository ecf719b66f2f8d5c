package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

/**
 * A record-channel grid row under the name its screen uses; see {@link RecordChannelItem}.
 */
public class RecordChannelListItem extends RecordChannelItem {

    public RecordChannelListItem(int itemType, String title) {
        super(itemType, title);
    }
}
