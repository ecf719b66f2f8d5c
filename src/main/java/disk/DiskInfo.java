/*
 * Mutable row model for the disk settings list: the text fields hold display strings as given,
 * with no validation or derived values. The two int fields start at 0 and selected starts false,
 * so a new row reads as index 0, unselected and overwrite position 0 until its setters run.
 */
package disk;

/**
 * One hard disk row of the disk settings: its name, state, free space, recording time, model,
 * firmware and type, whether it is selected (not formattable), and the overwrite choice.
 */
public class DiskInfo {

    /**
     * Set by whoever fills the list; nothing here keeps it unique or in range.
     */
    private int index;
    private String sdInfo;
    private String sdState;
    /**
     * Kept as text, so any units stay inside the string; nothing here parses it into a number.
     */
    private String free;
    private String recTime;
    private String model;
    private String softwareVersion;
    private String diskType;
    private boolean selected;
    /**
     * A plain position number, 0 until set; nothing here checks it against the available overwrite
     * choices.
     */
    private int overwritePosition;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSdInfo() {
        return sdInfo;
    }

    public void setSdInfo(String sdInfo) {
        this.sdInfo = sdInfo;
    }

    public String getSdState() {
        return sdState;
    }

    public void setSdState(String sdState) {
        this.sdState = sdState;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getRecTime() {
        return recTime;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getDiskType() {
        return diskType;
    }

    public void setDiskType(String diskType) {
        this.diskType = diskType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getOverwritePosition() {
        return overwritePosition;
    }

    public void setOverwritePosition(int overwritePosition) {
        this.overwritePosition = overwritePosition;
    }
}
