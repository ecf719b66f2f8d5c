/*
 * Holds one snapshot row in plain fields, each with a getter and setter and no checks, filled
 * either through the setters or through the full constructor.
 */
package app.model;

/**
 * A snapshot of the old database (table images), moved into the current one at the first start.
 */
public class ImageRecord {

    /**
     * Boxed, so it is null after the empty constructor until setId is called.
     */
    private Long id;
    private String deviceName;
    /**
     * An int that defaults to 0, so a record not yet filled cannot be told apart from one on
     * channel 0.
     */
    private int channel;
    private String imageName;
    private String saveTime;

    public ImageRecord() {
    }

    /**
     * Assigns each argument to its field of the same name, unchanged.
     */
    public ImageRecord(Long id, String deviceName, int channel, String imageName, String saveTime) {
        this.id = id;
        this.deviceName = deviceName;
        this.channel = channel;
        this.imageName = imageName;
        this.saveTime = saveTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

}
