package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

/**
 * A record-channel grid cell under the name its screen uses; see {@link RecordChannelItem}.
 */
public class RecChannelItem extends RecordChannelItem {

    public RecChannelItem(String name) {
        super(name);
    }

    public RecChannelItem(String name, boolean selected) {
        super(name, selected);
    }
}
