package com.dallatia.camviewplus.remotesetting.nat.sub.base;

/**
 * One entry of a channel spinner: its label (a channel key or value that StringResourceMapper maps
 * to display text), whether it is the current selection and whether it is disabled.
 */
public class ChannelSpinnerItem {
    private String label;
    private boolean selected;
    private boolean disable;

    public ChannelSpinnerItem(String label) {
        this(label, false, false);
    }

    public ChannelSpinnerItem(String label, boolean selected) {
        this(label, selected, false);
    }

    public ChannelSpinnerItem(String label, boolean selected, boolean disable) {
        this.label = label;
        this.selected = selected;
        this.disable = disable;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }
}
