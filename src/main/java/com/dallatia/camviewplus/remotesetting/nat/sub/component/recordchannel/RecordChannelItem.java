package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

import java.io.Serializable;

/**
 * One cell of the record-channel grid: the channel label (a 1-based number, or "All" for the first
 * cell) and whether it is selected.
 */
public class RecordChannelItem implements Serializable {
    private String name;
    private boolean selected;
    private boolean enable = true;

    public RecordChannelItem(String name) {
        this(name, false);
    }

    public RecordChannelItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
