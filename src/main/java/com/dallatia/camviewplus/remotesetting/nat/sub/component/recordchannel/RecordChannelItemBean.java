package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

/**
 * A record-channel grid cell under the name its screen uses; see {@link RecordChannelItem}.
 */
public class RecordChannelItemBean extends RecordChannelItem {

    public RecordChannelItemBean(String name) {
        super(name);
    }

    public RecordChannelItemBean(String name, boolean selected) {
        super(name, selected);
    }
}
