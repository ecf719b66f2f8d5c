package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

/**
 * A record-channel grid cell under the name its screen uses; see {@link RecordChannelItem}.
 */
public class RecordChannelEntry extends RecordChannelItem {

    public RecordChannelEntry(String name) {
        super(name);
    }

    public RecordChannelEntry(String name, boolean selected) {
        super(name, selected);
    }
}
