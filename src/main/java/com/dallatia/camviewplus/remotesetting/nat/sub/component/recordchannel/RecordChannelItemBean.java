package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

/**
 * A record-channel grid cell under the name its screen uses; see {@link RecordChannelItem}. The
 * alarm pages' grid reads its cells as {@link RecordChannelBean}.
 */
public class RecordChannelItemBean extends RecordChannelBean {

    public RecordChannelItemBean(String name) {
        super(name);
    }

    public RecordChannelItemBean(String name, boolean selected) {
        super(name, selected);
    }
}
