package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

/**
 * A record-channel grid cell under the name its screen uses; see {@link RecordChannelItem}.
 */
public class RecordChannelInfo extends RecordChannelItem {

    public RecordChannelInfo(String name) {
        super(name);
    }

    public RecordChannelInfo(String name, boolean selected) {
        super(name, selected);
    }
}
