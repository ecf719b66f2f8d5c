package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

/**
 * A record-channel grid cell under the name its screen uses; see {@link RecordChannelItem}. The
 * temperature rules keep these in the order of their numbers ("2" before "10").
 */
public class RecordChannelInfo extends RecordChannelItem implements Comparable<RecordChannelInfo> {

    public RecordChannelInfo(String name) {
        super(name);
    }

    public RecordChannelInfo(String name, boolean selected) {
        super(name, selected);
    }

    @Override
    public int compareTo(RecordChannelInfo other) {
        try {
            return Integer.compare(Integer.parseInt(getName()), Integer.parseInt(other.getName()));
        } catch (NumberFormatException e) {
            return String.valueOf(getName()).compareTo(String.valueOf(other.getName()));
        }
    }
}
