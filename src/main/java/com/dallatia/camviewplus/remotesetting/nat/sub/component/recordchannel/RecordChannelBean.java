package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

/**
 * A record-channel grid cell under the name its screen uses; see {@link RecordChannelItem}.
 */
public class RecordChannelBean extends RecordChannelItem {

    public RecordChannelBean(String name) {
        super(name);
    }

    public RecordChannelBean(String name, boolean selected) {
        super(name, selected);
    }
}
